/*
 * Adds a sales-tax percentage to a net price. Calculate requires both fields, shows the result
 * card and writes the net price, the tax amount and their sum as plain doubles. Reset hides the
 * card and clears the two inputs.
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

public class Finance_Maruti_Salestax extends BaseActivity {
    public EditText enter_net_price, enter_sales_tax;
    public TextView calculate, reset, before_tax_amount, sales_tax, after_tax_amount;
    public CardView final_result;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_salestax);
        LinearLayout line = findViewById(R.id.llline_full);
        BannerAdLoader.load(this, findViewById(R.id.llnative_full), line, "big");
        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        enter_net_price = findViewById(R.id.enter_net_price);
        enter_sales_tax = findViewById(R.id.enter_sales_tax);

        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);
        before_tax_amount = findViewById(R.id.before_tax_amount);
        sales_tax = findViewById(R.id.sales_tax);
        after_tax_amount = findViewById(R.id.after_tax_amount);

        final_result = findViewById(R.id.final_result);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are required, and whitespace-only text, or text that is not a
                // number, counts as empty. In that case only a toast is shown and the result card
                // is left as it was.
                if (ActivityHelper.isEmpty(enter_net_price) || ActivityHelper.isEmpty(enter_sales_tax)) {
                    Toast.makeText(Finance_Maruti_Salestax.this, "Please fill all the information to Calculate Sale Tax", Toast.LENGTH_SHORT).show();
                    return;
                }

                final_result.setVisibility(View.VISIBLE);
                // Double.parseDouble ignores leading and trailing whitespace, so the untrimmed
                // text parses.
                double priceNet = Double.parseDouble(enter_net_price.getText().toString());
                double taxSales = Double.parseDouble(enter_sales_tax.getText().toString());
                // The tax is rate × price / 100, so a price of 200 at 5 % gives a tax of 10.0 and
                // an after-tax amount of 210.0.
                double amountTax = taxSales * priceNet / 100;
                // String.valueOf prints the raw doubles with no rounding. This keeps the trailing
                // ".0" in "200.0", and some inputs show a long fractional tail from binary
                // rounding.
                String beforeTax = String.valueOf(priceNet);
                String saleTax = String.valueOf(amountTax);
                String afterTax = String.valueOf(priceNet + amountTax);

                before_tax_amount.setText(beforeTax);
                sales_tax.setText(saleTax);
                after_tax_amount.setText(afterTax);
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the card and the inputs are reset. The three result texts keep their last
                // values until the next calculation overwrites them.
                final_result.setVisibility(View.GONE);
                enter_net_price.setText("");
                enter_sales_tax.setText("");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the class name as both arguments to ActivityHelper.logScreen on every resume.
        ActivityHelper.logScreen(this, "Finance_Maruti_Salestax", "Finance_Maruti_Salestax");
    }

}
