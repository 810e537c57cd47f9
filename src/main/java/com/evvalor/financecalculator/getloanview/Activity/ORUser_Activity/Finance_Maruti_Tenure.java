/*
 * Works out how many months a loan takes to repay, given its principal, monthly EMI and annual
 * interest rate. It shows that tenure together with the total principal, total payment and total
 * interest. onCreate loads the banner, sets the title, looks up the views and wires back,
 * calculate and reset. Calculate runs calculateTenure inside a handler that turns any
 * NumberFormatException from unparsable input into the same hidden card and toast that empty input
 * gets. Reset hides the card and clears the three inputs, but leaves the last figures in the
 * result views.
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

public class Finance_Maruti_Tenure extends BaseActivity {

    public ImageView backArrow;
    public TextView titleView;
    public EditText principalInput;
    public EditText emiInput;
    public EditText interestInput;

    public TextView totalInterestView;
    public TextView totalPrincipalView;
    public TextView totalPaymentView;
    public TextView loanTenureView;
    public TextView calculateView;
    public TextView resetView;
    public CardView finalResult;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_finance_maruti_tenure);


        LinearLayout llLine = findViewById(R.id.llline_full);
        LinearLayout bannerAd = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, bannerAd, llLine, "big");

        backArrow = findViewById(R.id.iv_back);

        titleView = findViewById(R.id.tv_title);

        titleView.setText("Tenure Calculator");

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_Tenure.this.onBackPressed();
            }
        });

        principalInput = findViewById(R.id.enter_principal_amount);
        emiInput = findViewById(R.id.enter_emi);
        interestInput = findViewById(R.id.enter_interest);

        totalInterestView = findViewById(R.id.total_interest_amount);
        totalPrincipalView = findViewById(R.id.total_principal);
        totalPaymentView = findViewById(R.id.total_payment);
        loanTenureView = findViewById(R.id.loan_tenure);

        calculateView = findViewById(R.id.calculate);
        resetView = findViewById(R.id.reset);
        finalResult = findViewById(R.id.final_result);

        calculateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is not a number is taken as missing.
                try {
                    // calculateTenure makes the result card visible before it parses anything, so
                    // this catch must hide the card again when parsing fails.
                    Finance_Maruti_Tenure.this.calculateTenure();
                } catch (NumberFormatException e) {
                    finalResult.setVisibility(View.GONE);
                    Toast.makeText(Finance_Maruti_Tenure.this, "Please fill all the information to Calculate Loan Tenure", Toast.LENGTH_SHORT).show();
                }
            }
        });

        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finalResult.setVisibility(View.GONE);
                principalInput.setText("");
                emiInput.setText("");
                interestInput.setText("");
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Tenure","Finance_Maruti_Tenure");
    }

    public void calculateTenure() {
        // Blank or whitespace-only fields stop here with a toast, before the card is shown. Text
        // that is present but not a number reaches the parse below, and its exception is caught by
        // the click handler.
        if (principalInput.getText().toString().trim().isEmpty() ||
                emiInput.getText().toString().trim().isEmpty() ||
                interestInput.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, "Please fill all the information to Calculate Loan Tenure", Toast.LENGTH_SHORT).show();
            return;
        }
        finalResult.setVisibility(View.VISIBLE);

        double amount = Double.parseDouble(principalInput.getText().toString());
        double emi = Double.parseDouble(emiInput.getText().toString());
        double rateOfInterest = Double.parseDouble(interestInput.getText().toString());
        double monthlyRate = rateOfInterest / 100.0 / 12.0;
        // Rejects an EMI that is no larger than one month's interest. At 0 % this check becomes
        // emi <= 0, which also keeps the P/E path from dividing by zero or giving a negative
        // tenure.
        if (emi <= amount * monthlyRate) {
            finalResult.setVisibility(View.GONE);
            Toast.makeText(this, "EMI must be more than one month's interest", Toast.LENGTH_SHORT).show();
            return;
        }

        // n = -ln(1 - P*r/E) / ln(1 + r). The EMI must exceed one month's interest P*r, or the
        // logarithm's argument is not positive. Example: P 100000, r 0.01 and EMI 10000 give
        // -ln(0.9)/ln(1.01), about 10.59 months. At 0 % the EMI only repays the principal: P/E.
        double tenure = monthlyRate == 0 ? amount / emi : -(Math.log(1 - ((amount * monthlyRate) / emi)) / Math.log(1 + monthlyRate));
        // Tenure is fractional here, so the total is the EMI times the exact number of months, not
        // a count of whole payments. The example above gives about 10000 * 10.589 = 105886 paid,
        // of which about 5886 is interest.
        double totalPayment = emi * tenure;
        double totalInterest = totalPayment - amount;
        double tenureYears = tenure / 12.0;
        // Both parts are truncated below, never rounded. For example, 30.4 months gives 2.53 years
        // and 6.4 months, which shows as "2 Years 6 Months".
        double tenureMonths = tenure % 12.0;

        String tenureText;
        int years = (int) tenureYears;
        int months = (int) tenureMonths;
        // A whole number of years drops the months part, so 24 months shows as "2 Years". Anything
        // under a year shows months only, so the 10.59-month example shows "10 Months" and a
        // tenure below one month shows "0 Months".
        if ((int) tenureYears > 0 && (int) tenureMonths > 0) {
            tenureText = years + " Years " + months + " Months";
        } else if ((int) tenureYears > 0) {
            tenureText = years + " Years";
        } else {
            tenureText = months + " Months";
        }

        // %.2f rounds to two decimals and uses the decimal separator of the default locale.
        totalInterestView.setText(String.format("%.2f", totalInterest));
        totalPrincipalView.setText(String.format("%.2f", amount));
        totalPaymentView.setText(String.format("%.2f", totalPayment));
        loanTenureView.setText(tenureText);
    }

}
