/*
 * Computes a simple-interest deposit on one screen. onCreate binds the inputs, the result texts
 * and the result card, then wires the back, calculate and reset buttons. Calculate checks
 * principal, rate and tenure in that order, flags only the first empty one and stops. Otherwise it
 * derives the maturity, the quarterly payout and the interest, fills the three texts and shows the
 * card. Reset hides the card, clears the inputs and sets each result text to "0.0".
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

import java.text.DecimalFormat;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_SCSS extends BaseActivity {
    public EditText et_rate,et_principle,et_tenure;
    public CardView final_result;
    public TextView tv_maturity,tv_quaterly,tv_earned;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_scss);
        LinearLayout line = findViewById(R.id.llline_full);
        BannerAdLoader.load(this, findViewById(R.id.llnative_full), line, "big");

        et_principle = findViewById(R.id.et_principle);
        et_rate = findViewById(R.id.et_rate);
        et_tenure = findViewById(R.id.et_tenure);
        tv_maturity = findViewById(R.id.tv_maturity);
        tv_quaterly = findViewById(R.id.tv_quarterly);
        tv_earned = findViewById(R.id.tv_earned);
        final_result = findViewById(R.id.final_result);

        ImageView goBackArrowImageView = findViewById(R.id.iv_back_arrow);
        goBackArrowImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        TextView calculate_btn = findViewById(R.id.iv_calculate);
        calculate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only one error is raised per click, because the else-if chain stops at the first
                // field judged empty. A second empty field is flagged on a later click.
                if (ActivityHelper.isEmpty(et_principle))
                {
                    et_principle.setError("Enter Principle Amount");
                }
                else if (ActivityHelper.isEmpty(et_rate))
                {
                    et_rate.setError("Enter Interest Rate%");
                }
                else if (ActivityHelper.isEmpty(et_tenure))
                {
                    et_tenure.setError("Enter Tenure");
                }
                else
                {
                    if (!ActivityHelper.isEmpty(et_principle) && !ActivityHelper.isEmpty(et_tenure))
                    {
                        // With a tenure of 0 nothing is calculated and the card keeps whatever it
                        // showed before.
                        if(ActivityHelper.getDouble(et_tenure)!=0){
                            double principleAmount =ActivityHelper.getDouble(et_principle);
                            double rateAmount = ActivityHelper.getDouble(et_rate);
                            double tenureInYears = ActivityHelper.getDouble(et_tenure);

                            // Calculate monthly interest rate
                            double monthlyRate = rateAmount / 12 / 100;
                            // Calculate Mature-value: the principal plus simple interest for the tenure
                            double maturityAmount = (rateAmount / 100 * principleAmount * tenureInYears) + principleAmount;

                            // Example: principal 100000, rate 8 and tenure 5 give 8/100 × 100000 ×
                            // 5 = 40000 of interest and a maturity of 140000. Concatenating the
                            // double prints this as "140000.0" with no rounding, unlike the other
                            // two texts.
                            tv_maturity.setText(maturityAmount + "");

                            // Calculate interest earned
                            double interestEarned = maturityAmount - principleAmount;
                            final_result.setVisibility(View.VISIBLE);
                            // Calculate the interest paid out each quarter: three months of interest
                            double quarterlyDeposit = principleAmount * monthlyRate * 3;
                            // The monthly rate is used only for the quarterly figure: 100000 ×
                            // (8/1200) × 3 = 2000. The "#.##" pattern drops trailing zeros, so it
                            // shows "2000", while 2000.5 would show "2000.5".
                            DecimalFormat df = new DecimalFormat("#.##");
                            tv_quaterly.setText(df.format(quarterlyDeposit));
                            // Interest and principal are shown with two decimals through
                            // String.format, which follows the device's default locale, followed
                            // by their plain double total, for example "40000.00 + 100000.00 =
                            // 140000.0".
                            tv_earned.setText(String.format("%.2f", interestEarned)+" + "+String.format("%.2f", principleAmount) + " = " + (interestEarned+principleAmount));

                        }
                    }
                }
            }
        });
        TextView reset_btn = findViewById(R.id.iv_reset);
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is hidden before anything is cleared, so the zeroed results stay out of
                // sight until a new calculation fills them and shows the card again.
                final_result.setVisibility(View.GONE);
                et_principle.setText("");
                et_rate.setText("");
                et_tenure.setText("");
                tv_maturity.setText("0.0");
                tv_quaterly.setText("0.0");
                tv_earned.setText("0.0");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the class name as both arguments to ActivityHelper.logScreen on every resume, not
        // only when the screen is first created.
        ActivityHelper.logScreen(this, "Finance_Maruti_SCSS", "Finance_Maruti_SCSS");
    }


}
