/*
 * Growth calculator: the calculate button checks that initial value, growth rate and term are
 * filled in and flags the first empty one with an error on that field. Otherwise it shows initial
 * value × (1 + rate/100)^term in a result card. Reset hides the card and clears the fields.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Cumulative extends BaseActivity {

    public EditText principalInput, growthInput, termInput;
    public TextView finalPriceView;
    public CardView resultCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_cumulative);
        LinearLayout llbannerad = findViewById(R.id.llline_full);
        BannerAdLoader.load(Finance_Maruti_Cumulative.this, findViewById(R.id.llnative_full), llbannerad,"big");

        principalInput = findViewById(R.id.et_principle);
        growthInput = findViewById(R.id.et_growth);
        termInput = findViewById(R.id.et_term);
        finalPriceView = findViewById(R.id.tv_finalprice);
        resultCard = findViewById(R.id.final_result);


        ImageView backArrowView = findViewById(R.id.iv_back_arrow);
        backArrowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TextView calculateButton = findViewById(R.id.iv_calculate);
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Checks run in order and only the first empty field gets an error, so fixing one
                // field may reveal the next.
                if (ActivityHelper.isEmpty(principalInput)) {
                    principalInput.setError("Enter Initial Value");
                } else if (ActivityHelper.isEmpty(growthInput)) {
                    growthInput.setError("Enter Growth Rate%");
                } else if (ActivityHelper.isEmpty(termInput)) {
                    termInput.setError("Enter Term (Year)");
                } else if (!ActivityHelper.isEmpty(termInput)
                        && ActivityHelper.getDouble(termInput) != 0d) {
                    resultCard.setVisibility(View.VISIBLE);
                    // Computes initial × (1 + growth/100)^term and prints the double without
                    // rounding: 1000 at 5% for 2 years gives about 1000 × 1.05² ≈ 1102.5, possibly
                    // with trailing digits.
                    finalPriceView.setText(Math.pow(Double.parseDouble(growthInput.getText().toString()) / 100 + 1, Double.parseDouble(termInput.getText().toString())) * ActivityHelper.getDouble(principalInput) + "");
                }
            }
        });

        TextView resetButton = findViewById(R.id.iv_reset);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultCard.setVisibility(View.GONE);
                principalInput.setText("");
                growthInput.setText("");
                termInput.setText("");
                // The result text goes back to 0.0 while the card is hidden.
                finalPriceView.setText("0.0");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen through ActivityHelper on each resume.
        ActivityHelper.logScreen(this, "Finance_Maruti_Cumulative", "Finance_Maruti_Cumulative");

    }

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }
}
