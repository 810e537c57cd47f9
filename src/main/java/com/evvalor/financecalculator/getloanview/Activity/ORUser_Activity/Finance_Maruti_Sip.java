/*
 * Computes the fixed monthly deposit needed to reach a savings goal from an annual rate and a term
 * in years. onCreate passes two layouts to BannerAdLoader, looks up the input and result views,
 * and wires three click handlers: back, calculate and clear. The calculate handler checks the
 * three inputs in order and stops at the first empty one. It then writes the deposit twice:
 * unformatted in needView and rounded to two decimals in financialGoalView. Clear blanks the
 * inputs, hides the result card and puts "0.0" back in both result views.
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

public class Finance_Maruti_Sip extends BaseActivity {
    public EditText rateInput, goalInput, termInput;
    public TextView needView;
    public TextView financialGoalView;
    public CardView resultCard;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_sip2);

        LinearLayout llLine = findViewById(R.id.llline_full);
        LinearLayout bannerAd = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, bannerAd, llLine, "big");


        goalInput = findViewById(R.id.et_goal);
        rateInput = findViewById(R.id.et_rate);
        termInput = findViewById(R.id.et_term);

        needView = findViewById(R.id.tv_need);
        financialGoalView = findViewById(R.id.tv_financialgoal);
        resultCard = findViewById(R.id.liner_result);

        ImageView back = findViewById(R.id.iv_back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_Sip.this.onBackPressed();
            }
        });

        final TextView calculate = findViewById(R.id.iv_calculate);
        calculate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the first empty field, in the order goal, rate, term, is marked with an
                // error on each click, and nothing is computed until all three hold text.
                if (ActivityHelper.isEmpty(goalInput)) {
                    goalInput.setError("Enter Financial Goal");
                } else if (ActivityHelper.isEmpty(rateInput)) {
                    rateInput.setError("Enter Interest Rate%");
                } else if (ActivityHelper.isEmpty(termInput)) {
                    termInput.setError("Enter Term (Year)");
                } else if (ActivityHelper.isEmpty(termInput) || ActivityHelper.getDouble(termInput) == 0) {
                    // when term is empty or zero set nothing
                } else {
                    // Reached only with a nonzero term, because the branch above produces no
                    // output for a zero term, so term * 12 below is never zero in either formula.
                    resultCard.setVisibility(View.VISIBLE);

                    double goal = ActivityHelper.getDouble(goalInput);
                    double term = ActivityHelper.getDouble(termInput);
                    double ratePas = Double.parseDouble(rateInput.getText().toString()) / 100.0;
                    // Worked example: goal 120000, rate 12 and term 1 give r = 0.01 and 12 months.
                    // The factor ((1.01^12 - 1) / 0.01) * 1.01 is about 12.809, so the deposit is
                    // about 9368.17. The extra (1 + r) counts each deposit as made at the start of
                    // its month. At 0 % the goal is simply split evenly: 120000 / 12 = 10000.
                    double rate = ratePas / 12; // Monthly interest rate (converting annual rate to monthly)

                    // Calculate monthly investment
                    double SIP = rate == 0 ? goal / (term * 12) : goal / ((Math.pow(1 + rate, term * 12) - 1) * (1 + rate) / rate);
                    // set monthly investment value
                    needView.setText(String.valueOf(SIP));

                    // monthly investment again, rounded to two decimals
                    double roundedSip = rate == 0 ? goal / (term * 12) : goal / ((Math.pow(1 + rate, term * 12) - 1) / rate * (1 + rate));
                    // The #.## pattern keeps at most two decimals and drops trailing zeros, so
                    // 10000 shows as "10000" and the example above as "9368.17".
                    DecimalFormat df = new DecimalFormat("#.##");
                    String formatSip = df.format(roundedSip);
                    financialGoalView.setText(formatSip);
                }
            }
        });

        TextView clear = findViewById(R.id.iv_reset);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resultCard.setVisibility(View.GONE);

                goalInput.setText("");
                termInput.setText("");
                rateInput.setText("");
                needView.setText("0.0");
                financialGoalView.setText("0.0");
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Sip","Finance_Maruti_Sip");
    }

}
