/*
 * Computes the maturity value and interest earned on a deposit compounded once a year, from an
 * amount, a yearly rate in percent and a term in years, and shows them in a result card. onCreate
 * loads the layout, stores the inputs and result labels in fields, and then wires calculate and
 * reset. Calculate flags the first blank field and stops. Otherwise it reads the three values and
 * writes both results before showing the card. Reset clears the inputs, puts 0.0 back in the
 * labels and hides the card.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;

public class Finance_Maruti_FD extends BaseActivity {
    public EditText et_invest,et_rate,et_term;
    public TextView tv_earned,tv_maturity;
    public CardView final_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_fd);

        et_invest = findViewById(R.id.et_invest);
        et_rate = findViewById(R.id.et_rate);
        et_term = findViewById(R.id.et_term);

        tv_earned = findViewById(R.id.tv_earned);
        tv_maturity = findViewById(R.id.tv_maturity);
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
                // Fields are checked in the order amount, rate, term, and only the first blank one
                // gets an error message.
                if (ActivityHelper.isEmpty(et_invest)) {
                    et_invest.setError("Enter Toal Investment");
                    return;
                } else if (ActivityHelper.isEmpty(et_rate)) {
                    et_rate.setError("Enter Interest Rate");
                    return;
                } else if (ActivityHelper.isEmpty(et_term)) {
                    et_term.setError("Enter Tenure");
                    return;
                }

                // A term of 0 passes the blank checks but stops here, so nothing is shown and no
                // error is set.
                if (!ActivityHelper.isEmpty(et_term)
                        && ActivityHelper.getDouble(et_term) != 0) {
                    double invest = ActivityHelper.getDouble(et_invest);
                    // The percentage becomes a fraction, so 5 becomes 0.05.
                    double intrestRate = Double.parseDouble(et_rate.getText().toString()) / 100;
                    double tenure = Double.parseDouble(et_term.getText().toString());
                    // yearly compounded interest
                    double interest = (invest * Math.pow((1 + intrestRate), tenure) ) - invest;
                    // For 10000 at 5 % over 2 years, 1.05^2 = 1.1025, so the interest is about
                    // 1025 and the maturity about 11025; both are written as raw doubles, not
                    // rounded.
                    tv_maturity.setText(""+(invest + interest));
                    tv_earned.setText(""+interest);
                    // The card becomes visible only after both labels hold the new values.
                    final_result.setVisibility(View.VISIBLE);
                }
            }
        });

        TextView iv_reset = findViewById(R.id.iv_reset);
        iv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset runs whether or not a result was shown, and it always leaves the screen in
                // its starting state.
                et_invest.setText("");
                et_rate.setText("");
                et_term.setText("");
                tv_earned.setText( "0.0");
                tv_maturity.setText( "0.0");
                final_result.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back arrow calls this method, so the arrow and the system back key both go through
        // ActivityHelper.handleBack.
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs each time the screen returns to the front, so this screen name is passed
        // to logScreen on every return.
        ActivityHelper.logScreen(Finance_Maruti_FD.this, "Finance_Maruti_FD", "Finance_Maruti_FD");
    }
}
