/*
 * Estimates the maturity value of a fixed monthly investment from a yearly return rate and a term
 * in years. The calculate button checks the three inputs in a fixed order and marks the first
 * empty one with an error. For a non-zero term it computes the value and shows it, with the
 * monthly amount, in a result card. Reset clears the inputs and results and hides the card. Two ad
 * areas are filled when the screen is created, and the screen is logged on each resume.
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
import common.AdUnitConfig;
import common.BannerAdLoader;
import common.BaseActivity;
import common.NativeAdLoader;

public class Finance_Maruti_Investment extends BaseActivity {
    public EditText monthlyInvestmentInput, returnRateInput, termInput;
    public TextView amountView, maturityView;
    public CardView resultCard;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Investment", "Finance_Maruti_Investment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_investment);



        LinearLayout llline_full=findViewById(R.id.llline_full);
        LinearLayout llnative_full=findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_Investment.this,llnative_full,llline_full,"big");


        LinearLayout llline = findViewById(R.id.llline);
        LinearLayout llnative = findViewById(R.id.llnative);
        // This is a second ad area, separate from the big banner above, and its ad type comes from
        // AdUnitConfig.
        NativeAdLoader.load(Finance_Maruti_Investment.this, llnative, llline, AdUnitConfig.getNativeAdType());


        monthlyInvestmentInput = findViewById(R.id.et_monthinvest);
        returnRateInput = findViewById(R.id.et_returnrate);
        termInput = findViewById(R.id.et_term);
        amountView = findViewById(R.id.tv_amount);
        maturityView = findViewById(R.id.tv_maturity);
        resultCard = findViewById(R.id.final_result);

        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first empty field in this order gets an error, and nothing is computed
                // until all three are filled.
                if (ActivityHelper.isEmpty(monthlyInvestmentInput)) {
                    monthlyInvestmentInput.setError("Enter Monthly Investment");
                }
                else if (ActivityHelper.isEmpty(returnRateInput)) {
                    returnRateInput.setError("Enter Expecter Return Rate%");
                }
                else if (ActivityHelper.isEmpty(termInput)) {
                    termInput.setError("Enter Term (Year)");
                }
                else {
                    // A zero term gives no result
                    if (ActivityHelper.isEmpty(termInput) || ActivityHelper.getDouble(termInput) == 0) {

                    }
                    else {
                        // The term is read in years, and may be a part year.
                        double PA = ActivityHelper.getDouble(monthlyInvestmentInput);
                        // Because t may be fractional, 12 * t need not be a whole number of
                        // months; 1.5 years gives 18.
                        double t = ActivityHelper.getDouble(termInput);
                        // Turns the yearly percent into a monthly fraction, so 12 becomes 12 / 12
                        // / 100 = 0.01.
                        double r = ActivityHelper.getDouble(returnRateInput) / 12 / 100;
                        // Future value with each deposit made at the start of a month, compounded
                        // monthly over 12 * t months. For example, 1000 a month at 12% for 1 year
                        // gives 1000 * (1.01^12 - 1) / 0.01 * 1.01 ≈ 12809.33. At 0 % it is what
                        // was paid in.
                        double A = r == 0 ? PA * 12 * t : PA * (Math.pow((1 + r), (12 * t)) - 1) / r * (1 + r);
                        // The card is shown only once a result exists. The amount line repeats the
                        // monthly input as typed, not the total paid in.
                        resultCard.setVisibility(View.VISIBLE);
                        amountView.setText(monthlyInvestmentInput.getText().toString());
                        // String.format uses the default locale, so the decimal separator follows
                        // the device settings.
                        maturityView.setText(String.format("%.2f", A));
                    }

                }
            }
        });
        findViewById(R.id.reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Results go back to 0.0 here, whereas a calculation writes the maturity with two
                // decimals.
                resultCard.setVisibility(View.GONE);
                monthlyInvestmentInput.setText("");
                returnRateInput.setText("");
                termInput.setText("");
                amountView.setText("0.0");
                maturityView.setText("0.0");
            }
        });

    }
}
