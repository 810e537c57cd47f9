/*
 * Computes a loan EMI after a moratorium. The principal first grows by simple interest over the
 * moratorium months. That amount is then amortized at the same annual rate over the tenure left
 * after the installments already paid. onCreate binds the five inputs and five result views, loads
 * the banner and wires both buttons. calculate reads every field afresh on each click and writes
 * into a result card that it shows, and reset hides the card and clears the inputs.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Moratorium extends BaseActivity {

    /**
     * Inputs are the principal, the annual rate in percent, the tenure and installments paid in
     * months, and the moratorium months. The three month fields must hold whole numbers because
     * they go through Integer.parseInt.
     */
    public EditText enter_principal_amount, enter_interest, enter_loan_tenure, enter_installments_paid, enter_moratorium_period;
    public TextView total_interest_amount, total_principal, overall_tenure, total_payment, emi_monthly_payment, calculate, reset;
    public CardView final_result;
    public ImageView iv_back;
    public TextView tv_title;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_moratorium);
        LinearLayout ll_big_banner = findViewById(R.id.llline_full);
        LinearLayout ll_large_banner = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, ll_large_banner, ll_big_banner, "big");
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Moratorium Calculator");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        enter_principal_amount = findViewById(R.id.enter_principal_amount);
        enter_interest = findViewById(R.id.enter_interest);
        enter_loan_tenure = findViewById(R.id.enter_loan_tenure);
        enter_installments_paid = findViewById(R.id.enter_installments_paid);
        enter_moratorium_period = findViewById(R.id.enter_moratorium_period);
        total_interest_amount = findViewById(R.id.total_interest_amount);
        total_principal = findViewById(R.id.total_principal);
        overall_tenure = findViewById(R.id.overall_tenure);
        total_payment = findViewById(R.id.total_payment);
        emi_monthly_payment = findViewById(R.id.emi_monthly_payment);
        final_result = findViewById(R.id.final_result);
        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not a number, or months that are not whole, is taken as missing.
                try {
                    calculate();
                } catch (NumberFormatException e) {
                    // The card may already have been made visible inside calculate before parsing
                    // failed, so it is hidden again here.
                    final_result.setVisibility(View.GONE);
                    Toast.makeText(Finance_Maruti_Moratorium.this, "Please fill all the information to Calculate Moratorium", Toast.LENGTH_SHORT).show();
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final_result.setVisibility(View.GONE);
                enter_principal_amount.setText("");
                enter_interest.setText("");
                enter_loan_tenure.setText("");
                enter_installments_paid.setText("");
                enter_moratorium_period.setText("");
            }
        });

    }

    /**
     * Checks that no field is blank after trimming, then computes. Parse errors are not caught
     * here; they reach the click listener.
     */
    private void calculate() {
        if (enter_principal_amount.getText().toString().trim().isEmpty() || enter_interest.getText().toString().trim().isEmpty() || enter_loan_tenure.getText().toString().trim().isEmpty() || enter_installments_paid.getText().toString().trim().isEmpty() || enter_moratorium_period.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please fill all the information to Calculate Moratorium", Toast.LENGTH_SHORT).show();
        } else {
            // The card is shown before any parsing, so a NumberFormatException below relies on the
            // caller's catch block to hide it.
            final_result.setVisibility(View.VISIBLE);

            double P = Double.parseDouble(enter_principal_amount.getText().toString());
            // Simple interest for the moratorium is rate × P × months / 1200, where 1200 turns a
            // yearly percent into a monthly fraction. With P = 100000, 12% and 3 months this is 12
            // × 100000 × 3 / 1200 = 3000.
            double interest = Double.parseDouble(enter_interest.getText().toString()) * P * Integer.parseInt(enter_moratorium_period.getText().toString());
            interest = interest / 1200;

            // From here interest holds the whole amount to repay, not the interest alone: 103000
            // in the example.
            interest = P + interest;

            // Monthly fraction of the annual percent: 12% gives 0.01.
            double monthlyInterestRate = (Double.parseDouble(enter_interest.getText().toString()) / 100) / 12;

            // Fields are parsed without trim. Double.parseDouble accepts surrounding spaces but
            // Integer.parseInt does not, so a padded month value lands in the listener's catch.
            int N = Integer.parseInt(enter_loan_tenure.getText().toString()); // in months

            int earlyPaid = Integer.parseInt(enter_installments_paid.getText().toString());
            // From here N counts the months left to pay.
            N = N - earlyPaid;

            // Amortizing EMI on the moratorium-adjusted amount over the months left. With a zero
            // rate it is that amount in equal parts.
            double EMI = monthlyInterestRate == 0 ? interest / N : interest * monthlyInterestRate * Math.pow(1 + monthlyInterestRate, N) / (Math.pow(1 + monthlyInterestRate, N) - 1);
            // Sum of all remaining installments.
            double totalAmtPaid = EMI * N;
            String remainingTenure = String.valueOf(N);

            // Total interest is measured against the original principal, so it includes the
            // moratorium interest as well as the amortization interest.
            String disp_inte = String.format("%.2f", totalAmtPaid - P);
            total_interest_amount.setText(disp_inte);

            // The principal shown is the moratorium-adjusted amount, 103000 in the example.
            String disp_prin = String.format("%.2f", interest);
            total_principal.setText(disp_prin);

            // The tenure shown is the months left after subtracting the installments paid.
            overall_tenure.setText(remainingTenure);

            String disp_tot = String.format("%.2f", totalAmtPaid);
            total_payment.setText(disp_tot);

            String disp_emi = String.format("%.2f", EMI);
            emi_monthly_payment.setText(disp_emi);
        }
    }

    /**
     * Records the screen each time the activity comes to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Moratorium", "Finance_Maruti_Moratorium");
    }

}
