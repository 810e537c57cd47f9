/*
 * Simulates monthly withdrawals from a lump sum. Calculate checks investment, rate, term and
 * withdrawal in that order and flags the first empty one. Otherwise it runs a month-by-month loop
 * that grows the balance and subtracts the withdrawal, then shows the final balance in the result
 * card. Reset hides the card, clears the four inputs and writes "0.0" into the result. A banner
 * and a native ad are loaded into two separate containers when the screen is created.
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
import common.BaseActivity;
import common.BannerAdLoader;
import common.NativeAdLoader;

public class Finance_Maruti_SWP extends BaseActivity {
    public EditText et_investment,et_withdrawal,et_term,et_returrate;
    public CardView final_result;
    public TextView tv_maturity;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_swp);
        LinearLayout line = findViewById(R.id.llline_full);
        BannerAdLoader.load(this, findViewById(R.id.llnative_full), line, "big");
        LinearLayout line1 = findViewById(R.id.llline);
        NativeAdLoader.load(this, findViewById(R.id.llnative), line1, AdUnitConfig.getNativeAdType());
        et_investment = findViewById(R.id.et_investment);
        et_withdrawal = findViewById(R.id.et_withdrawal);
        et_term = findViewById(R.id.et_term);
        et_returrate = findViewById(R.id.et_returnrate);
        tv_maturity = findViewById(R.id.tv_maturity);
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

                if (ActivityHelper.isEmpty(et_investment))
                {
                    et_investment.setError("Enter Monthly Investment");
                }
                else if (ActivityHelper.isEmpty(et_returrate))
                {
                    et_returrate.setError("Expected Rate Of Interest");
                }
                else if (ActivityHelper.isEmpty(et_term))
                {
                    et_term.setError("Enter Term (Year)");
                }
                else if (ActivityHelper.isEmpty(et_withdrawal))
                {
                    et_withdrawal.setError("Enter Monthly Withdrawal Amount");
                }
                else
                {
                    if (!ActivityHelper.isEmpty(et_withdrawal))
                    {
                        // A withdrawal of 0 skips the calculation entirely, so the card and its
                        // text stay as they were.
                        if(ActivityHelper.getDouble(et_withdrawal)!=0){
                            double maturityAmount = 0;
                            double amountInvestment = ActivityHelper.getDouble(et_investment);
                            double amountWithdraw = ActivityHelper.getDouble(et_withdrawal);

                            // The term is in years, and may be a part year: 2.5 gives 30 months.
                            double term = ActivityHelper.getDouble(et_term);

                            // Monthly interest rate
                            double monthlyInterestRate = Math.pow(1 + Double.parseDouble(et_returrate.getText().toString()) / 100, 1.0 / 12);

                            final_result.setVisibility(View.VISIBLE);

                            // The interest variable is really a monthly growth factor: the annual
                            // rate is compounded down to one month, so 12 % gives 1.12^(1/12) ≈
                            // 1.009489, not 1.01. The rate text is parsed directly with
                            // Double.parseDouble, not through the helper. The balance starts at
                            // the lump sum, so 100000 with 1000 withdrawn ends month one at about
                            // 100000 × 1.009489 − 1000 = 99948.9.
                            maturityAmount = amountInvestment;

                            // Calculate final_result sum
                            for (int i = 0; i < term * 12; i++) {
                                // The loop runs while i < term × 12, so a fractional month count
                                // is rounded up: a term of 2.55 gives 30.6, which means 31
                                // iterations. Nothing stops the loop at zero, so withdrawals
                                // larger than the growth drive the balance, and the shown result,
                                // negative.
                                maturityAmount = (maturityAmount * monthlyInterestRate) - amountWithdraw;
                            }

                            // The result is formatted to two decimals with String.format, which
                            // uses the device's default locale for the decimal separator.
                            tv_maturity.setText(String.format("%.2f", maturityAmount));

                        }
                    }
                }
            }
        });
        TextView reset_btn = findViewById(R.id.iv_reset);
        reset_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_result.setVisibility(View.GONE);
                et_investment.setText("");
                et_returrate.setText("");
                et_term.setText("");
                et_withdrawal.setText("");
                tv_maturity.setText("0.0");

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the class name as both arguments to ActivityHelper.logScreen on every resume.
        ActivityHelper.logScreen(this, "Finance_Maruti_SWP", "Finance_Maruti_SWP");
    }
}
