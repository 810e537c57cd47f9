/*
 * Computes the maturity value of a recurring deposit from a monthly instalment, an annual interest
 * rate and a tenure. The tenure field is multiplied by 12 to get the number of instalments. Each
 * instalment is compounded quarterly for the months it stays deposited, and the sum is shown
 * together with the interest part. Two ad containers are filled in onCreate before the inputs are
 * bound, and the calculate and reset clicks work only on the bound fields.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.AdUnitConfig;
import common.BaseActivity;
import common.BannerAdLoader;
import common.NativeAdLoader;

/**
 * Recurring-deposit screen: it shows the maturity value of the monthly instalments and the interest
 * earned on them.
 */
public class Finance_Maruti_RD extends BaseActivity {

    public EditText investment;
    public EditText interestRate;
    public EditText term;
    public TextView returnValue;
    public TextView amountValue;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_rd);

        LinearLayout llLine = (LinearLayout) findViewById(R.id.llline_full);

        LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_RD.this, nativeAdLayout, llLine, "big");

        LinearLayout foot = (LinearLayout) findViewById(R.id.llline);
        LinearLayout nativeAdLayoutfoot = (LinearLayout) findViewById(R.id.llnative);
        NativeAdLoader.load(Finance_Maruti_RD.this, nativeAdLayoutfoot, foot, AdUnitConfig.getNativeAdType());

        investment = (EditText) findViewById(R.id.et_investment);
        interestRate = (EditText) findViewById(R.id.et_rate);
        term = (EditText) findViewById(R.id.et_term);
        returnValue = (TextView) findViewById(R.id.tv_return);
        amountValue = (TextView) findViewById(R.id.tv_amount);

        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityHelper.isEmpty(investment))
                    investment.setError("Enter Monthly Investment");
                else if (ActivityHelper.isEmpty(interestRate))
                    interestRate.setError("Enter Interest Rate");
                else if (ActivityHelper.isEmpty(term))
                    term.setError("Enter Tenure");
                else if (!ActivityHelper.isEmpty(term) && ActivityHelper.getDouble(term) != 0) {

                    double double_investmentEditText = ActivityHelper.getDouble(investment);
                    double double_interestRateEditText = ActivityHelper.getDouble(interestRate);

                    String monthsstr = term.getText().toString();
                    double double_months = Double.parseDouble(monthsstr);
                    // Number of monthly instalments: a tenure of 1.5 gives 18.
                    double double_mytenure = 12 * double_months;

                    // Annual rate as a fraction; the exponent below splits it into quarters.
                    double double_interest = double_interestRateEditText / 100;

                    // Each instalment grows by quarterly compounding over the months it stays in.
                    double double_amount = 0;
                    for (int g = 1; g <= double_mytenure; g++) {
                        // double_mytenure is a double, so the months left divide by 12 without
                        // truncation. With tenure 1, instalment g = 1 stays 12 months and grows by
                        // (1 + r/4)^4, while g = 12 stays one month and grows by (1 + r/4)^(1/3).
                        // A fractional count such as 1.2 instalments runs the loop once.
                        double_amount += double_investmentEditText * Math.pow(1 + double_interest / 4, 4 * (((double_mytenure - g) + 1) / 12));
                    }

                    // The return is the maturity value less the total paid in.
                    returnValue.setText("" + (double_amount - double_investmentEditText * double_mytenure));
                    // The maturity value is the plain double sum, shown without rounding.
                    amountValue.setText("" + double_amount);

                }
            }
        });

        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the inputs and returns both results to 0.0; this screen has no
                // result card to hide.
                investment.setText("");
                interestRate.setText("");
                term.setText("");

                returnValue.setText("0.0");
                amountValue.setText("0.0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_RD", "Finance_Maruti_RD");
    }

    @Override
    public void onBackPressed() {

        ActivityHelper.handleBack(this);
    }

}
