/*
 * Computes a loan's monthly instalment, total interest and total payable from a principal, a
 * yearly rate and a tenure in months, and shows them in a result card. onCreate loads the layout
 * and a banner and stores the inputs and result labels in fields. It then wires calculate and
 * reset. Calculate checks the three inputs in order and marks only the first blank one with an
 * error before applying the instalment formula. Reset hides the card, clears the inputs and puts
 * placeholder text back in the labels.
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

public class Finance_Maruti_EMI extends BaseActivity {
    public EditText et_principle, et_rate , et_tenure;
    public TextView tv_interest, tv_total, tv_payment;
    public CardView final_result;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_emi);
        LinearLayout llTop = findViewById(R.id.llline_full);
        LinearLayout llMain = findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_EMI.this, llMain, llTop, "big");

        et_principle = findViewById(R.id.et_principle);
        et_rate = findViewById(R.id.et_rate);
        et_tenure = findViewById(R.id.et_tenure);

        tv_interest = findViewById(R.id.tv_interest);
        tv_total = findViewById(R.id.tv_total);
        tv_payment = findViewById(R.id.tv_payment);
        final_result = findViewById(R.id.final_result);

        ImageView iv_back_arrow = findViewById(R.id.iv_back_arrow);
        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView iv_calculate = findViewById(R.id.iv_calculate);

        iv_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The else-if chain stops at the first blank field, so if principal and rate are
                // both blank, only the principal shows an error.
                if (ActivityHelper.isEmpty(et_principle)) {
                    et_principle.setError("Enter Principle Amount");
                    return;
                } else if (ActivityHelper.isEmpty(et_rate)) {
                    et_rate.setError("Enter Interest Rate");
                    return;
                } else if (ActivityHelper.isEmpty(et_tenure)) {
                    et_tenure.setError("Enter Tenure");
                    return;
                }

                // Blank fields were already handled above, so this check only adds the zero case:
                // a tenure of 0 skips the block with no error, and the card keeps whatever state
                // it had.
                if (!ActivityHelper.isEmpty(et_tenure)
                        && ActivityHelper.getDouble(et_tenure) != 0) {
                    final_result.setVisibility(View.VISIBLE);
                    double amount = ActivityHelper.getDouble(et_principle);
                    double rate = ActivityHelper.getDouble(et_rate);
                    // With a rate of 0 the general formula's denominator, (1+0)^n - 1, is 0, which
                    // is why a separate P/n branch follows.
                    double number = ActivityHelper.getDouble(et_tenure);
                    // monthly rate from the yearly percentage
                    double intrestRate = rate / 12 / 100;
                    // EMI = P*r*(1+r)^n / ((1+r)^n - 1). For 100000 at 12% over 12 months, r =
                    // 0.01 and (1.01)^12 ≈ 1.126825, so the EMI is ≈ 8884.88. At 0 % it is P/n.
                    double emi = intrestRate == 0 ? amount / number : (intrestRate * amount * Math.pow((1 + intrestRate), number)) / (Math.pow((1 + intrestRate), number) - 1);
                    // The instalment is written as the raw double, with no rounding to two places.
                    tv_payment.setText("" + emi);
                    // Total interest is all instalments minus the principal; for 100000 at 12 %
                    // over 12 months, 8884.88 * 12 - 100000 ≈ 6618.55.
                    double interest = (emi * number) - amount;
                    tv_interest.setText("" + interest);
                    // Interest and principal are rounded to two places, but the sum after "=" is
                    // written unrounded, giving text such as 6618.55 + 100000.00 = 106618.55… with
                    // further digits.
                    tv_total.setText("" + String.format("%.2f", interest) + " + " + String.format("%.2f", amount) + " = " + (interest + amount));
                }
            }
        });

        TextView iv_reset = findViewById(R.id.iv_reset);
        iv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_result.setVisibility(View.GONE);
                et_principle.setText("");
                et_rate.setText("");
                et_tenure.setText("");
                // These placeholders sit in the hidden card, and the next successful calculate
                // overwrites all three.
                tv_interest.setText( "0.0 ");
                tv_total.setText( "0.0 ");
                tv_payment.setText( "0.0 ");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back arrow calls this method too, so both ways back reach ActivityHelper.handleBack
        // through here.
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, so logScreen is called each time, not only
        // on the first open.
        ActivityHelper.logScreen(Finance_Maruti_EMI.this, "Finance_Maruti_EMI", "Finance_Maruti_EMI");
    }
}
