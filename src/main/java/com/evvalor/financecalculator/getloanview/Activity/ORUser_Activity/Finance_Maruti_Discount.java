/*
 * Computes a price after a percentage discount from two text fields, and shows the amount taken
 * off and what remains in a result card. onCreate loads the layout and passes two layout
 * containers to BannerAdLoader. It then looks up every view into the fields before wiring the
 * buttons, because the click handlers read those fields. Calculate fills the card and makes it
 * visible, and reset hides it and clears the inputs.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Discount extends BaseActivity {
    /**
     * The two inputs are the starting price and the discount in percent.
     */
    public EditText enter_initial_value,enter_discount;
    public TextView calculate,reset;
    public CardView final_result;
    /**
     * Output labels inside the card hold the price after discount and the amount taken off, both
     * written with two decimals.
     */
    public TextView final_value,discount_value;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_discount);
        LinearLayout llTop = findViewById(R.id.llline_full);
        LinearLayout llMain = findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_Discount.this, llMain, llTop, "big");

        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        enter_initial_value = findViewById(R.id.enter_initial_value);
        enter_discount = findViewById(R.id.enter_discount);

        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);
        final_value = findViewById(R.id.final_value);
        discount_value = findViewById(R.id.discount_value);
        final_result = findViewById(R.id.final_result);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must hold a number. Otherwise only a toast is shown and the card
                // stays as it was.
                if (!ActivityHelper.isEmpty(enter_initial_value)
                        && !ActivityHelper.isEmpty(enter_discount)){
                    final_result.setVisibility(View.VISIBLE);

                    double initialValue = Double.parseDouble(enter_initial_value.getText().toString());
                    // This holds the amount taken off, not the percentage. For example, 500000 at
                    // 10 gives 10*500000/100 = 50000.
                    double discount_percent = Double.parseDouble(enter_discount.getText().toString())*initialValue/100;
                    // With 500000 and 10 this shows 450000.00, and the next line shows 50000.00.
                    final_value.setText(String.format("%.2f", initialValue - discount_percent));
                    discount_value.setText(String.format("%.2f", discount_percent));
                }else {
                    Toast.makeText(Finance_Maruti_Discount.this, "Please fill all the information to Calculate Discount", Toast.LENGTH_SHORT).show();
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old result texts stay in the labels, but the card is hidden until the next
                // calculate writes over them.
                final_result.setVisibility(View.GONE);
                enter_initial_value.setText("");
                enter_discount.setText("");
            }
        });
    }


    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen comes back to the front, so this screen name is
        // passed to logScreen on every return, not only on the first open.
        ActivityHelper.logScreen(Finance_Maruti_Discount.this, "Finance_Maruti_Discount", "Finance_Maruti_Discount");
    }
}
