/*
 * Computes the maturity of a monthly investment plan. The calculate button hides the keyboard,
 * shows the result card and calls calculateSip, which reads the amount, the annual rate and a term
 * split into years and months, then writes the invested amount, the interest and the maturity. The
 * numeric state lives in float fields shared between calls, and calculateSip reassigns the values
 * it displays before each computation, so nothing carries over from an earlier click. A missing
 * input or a parse failure hides the card again and shows the same toast. Reset hides the card,
 * sets each result to "0" and clears all four inputs.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.text.DecimalFormat;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_SIP_Activity extends BaseActivity {
    public EditText amount, years, months, interest;
    public TextView calculate, reset;
    public TextView investment, maturity, TotalInterest;

    /**
     * All values are float, so results carry about seven significant digits. With large amounts or
     * long terms the last shown decimals can drift from an exact calculation.
     */
    public float sipMaturity = 0, sipAmount = 0, totalInvested = 0, annualInterestRate = 0, maturityValue = 0, monthlyRate = 0,
            monthlyInvestment = 0, factor = 0,
            growthFactor = 0, years_number = 0, number_of_months = 0,
            totalMonths = 0, interestPercent = 0, investedPercent = 0, totalInterest = 0;
    public ImageView back_arrow;
    public CardView final_result;

    /* Format in Digits */
    public DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Reads and checks the inputs, then writes the three result texts. Any missing required input
     * hides the card, shows a toast and returns before anything is computed. Text that is not a
     * number, such as a lone ".", makes Float.parseFloat throw, and the click handler shows the
     * same toast.
     */
    public void calculateSip() {

        // Amount is required and is parsed as soon as it is found non-empty, so a bad amount
        // throws before the rate is looked at.
        if (amount.getText().toString().trim().isEmpty()) {
            final_result.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate SIP", Toast.LENGTH_LONG).show();
            return;
        } else {
            monthlyInvestment = Float.parseFloat(amount.getText().toString().trim());
        }

        if (interest.getText().toString().trim().isEmpty()) {
            final_result.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate SIP", Toast.LENGTH_LONG).show();
            return;
        } else {
            annualInterestRate = Float.parseFloat(interest.getText().toString().trim());
        }

        // The term needs at least one of years or months, and a blank one counts as 0. For
        // example, years "2" with months blank gives 24 months, and fractional values such as 1.5
        // years are accepted.
        if (years.getText().toString().trim().isEmpty() && months.getText().toString().trim().isEmpty()) {
            final_result.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate SIP", Toast.LENGTH_LONG).show();
            return;
        }

        if (years.getText().toString().trim().isEmpty()) {
            years_number = 0;
        } else {
            years_number = Float.parseFloat(years.getText().toString().trim());
        }
        if (months.getText().toString().trim().isEmpty()) {
            number_of_months = 0;
        } else {
            number_of_months = Float.parseFloat(months.getText().toString().trim());
        }

        maturityValue = 0;
        sipMaturity = 0;
        growthFactor = 0;
        factor = 4.0f;
        sipAmount = monthlyInvestment;
        // Total months are months + years × 12, so years 1 and months 6 give 18.
        totalMonths = number_of_months + years_number * 12;
        monthlyRate = annualInterestRate / 12 / 100;
        // This is (1 + i)^n − 1 with i as the monthly rate. Example: 1000 a month at 12 % for 12
        // months gives i = 0.01 and a growth of about 0.126825. The formula below treats each
        // payment as made at the start of a month, hence the extra (1 + i): 0.126825 / 0.01 × 1000
        // × 1.01 ≈ 12809.33, against 12000 invested.
        growthFactor = (float) Math.pow(monthlyRate + 1, totalMonths) - 1;
        // At 0 % the maturity is what was paid in.
        maturityValue = monthlyRate == 0 ? sipAmount * totalMonths : growthFactor / monthlyRate * sipAmount * (monthlyRate + 1);
        sipMaturity = maturityValue;
        totalInvested = sipAmount * totalMonths;
        totalInterest = maturityValue - totalInvested;
        interestPercent = (totalInterest / maturityValue) * 100;
        investedPercent = (totalInvested / maturityValue) * 100;
        // Each result gets a leading space and two decimals, for example " 12809.33". The invested
        // text is recomputed from sipAmount × totalMonths, which is the same value held in
        // totalInvested.
        maturity.setText(" " + df.format(sipMaturity));
        TotalInterest.setText(" " + df.format(totalInterest));
        investment.setText(" " + df.format(sipAmount * totalMonths));
    }

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_sip);
        LinearLayout line = findViewById(R.id.llline_full);
        BannerAdLoader.load(this, findViewById(R.id.llnative_full), line, "big");
        back_arrow = findViewById(R.id.iv_back_arrow);
        back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        amount = findViewById(R.id.enter_amount);
        interest = findViewById(R.id.interest);
        years = findViewById(R.id.years);
        months = findViewById(R.id.months);

        investment = findViewById(R.id.investment_amount);
        TotalInterest = findViewById(R.id.total_interest);
        maturity = findViewById(R.id.sip_maturity_amount);

        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);
        final_result = findViewById(R.id.final_result);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Hiding the keyboard is best effort. getCurrentFocus returns null when no
                    // view has focus, and the resulting exception is swallowed so the calculation
                    // still runs.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }
                // The card is shown before the calculation, and calculateSip hides it again when
                // an input is missing. Text that is not a number is taken as missing.
                final_result.setVisibility(View.VISIBLE);
                try {
                    // Only NumberFormatException is caught here, and it can come from any field
                    // that calculateSip parses. Blank fields never reach this catch, because
                    // calculateSip returns early for them.
                    calculateSip();
                } catch (NumberFormatException e) {
                    final_result.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate SIP", Toast.LENGTH_LONG).show();
                }
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {

                }

                final_result.setVisibility(View.GONE);
                // Reset writes a plain "0", without the leading space and two decimals that
                // calculateSip uses.
                maturity.setText("0");
                TotalInterest.setText("0");
                investment.setText("0");

                // With the inputs cleared, the next calculate finds the amount blank and shows the
                // toast until the fields are filled again.
                amount.setText("");
                interest.setText("");
                years.setText("");
                months.setText("");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Passes the class name as both arguments to ActivityHelper.logScreen on every resume.
        ActivityHelper.logScreen(this, "Finance_Maruti_SIP_Activity", "Finance_Maruti_SIP_Activity");
    }

}
