/*
 * Calculates simple interest from an amount, a yearly rate and a time given as years plus months,
 * and shows the interest, principal and total in a result card. The calculate button hides the
 * keyboard, shows the card and calls calculateSimpleInterest. That method parses the inputs into
 * the float fields. On the first required field left blank it hides the card and shows a toast;
 * otherwise it writes the three results. Reset clears the inputs, sets the results to 0 and hides
 * the card. Ads are loaded once when the screen is created, and the screen is logged each time it
 * resumes.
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
import common.BannerAdLoader;
import common.BaseActivity;

public class Finance_Maruti_Interest extends BaseActivity {
    public ImageView backButton;
    public EditText amountInput, interestInput, yearsInput, monthsInput;
    public TextView titleView, calculateButton, resetButton, simpleInterestView, principalAmountView, totalAmountView;
    public CardView resultCard;
    /**
     * Written by calculateSimpleInterest. A run that stops at a blank field leaves the later
     * values from the previous run in place, and reset clears only the views, not these values.
     */
    public float interestRate = 0.0f, months = 0.0f, principal = 0.0f, amount = 0.0f, rateFraction = 0.0f, interest = 0.0f, time = 0.0f, years = 0.0f;
    /**
     * Always two decimal places and at least one integer digit, so 0.5 prints as 0.50.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Interest", "Finance_Maruti_Interest");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_interest);

        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnative_full = findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_Interest.this, llnative_full, llline_full, "big");


        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        titleView.setText("Simple Interest");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        amountInput = findViewById(R.id.enter_amount);
        interestInput = findViewById(R.id.interest);
        yearsInput = findViewById(R.id.years);
        monthsInput = findViewById(R.id.months);
        calculateButton = findViewById(R.id.calculate);
        resetButton = findViewById(R.id.reset);
        simpleInterestView = findViewById(R.id.simple_interest);
        principalAmountView = findViewById(R.id.principle_amount);
        totalAmountView = findViewById(R.id.total_amount);
        resultCard = findViewById(R.id.final_result);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no view has focus, getCurrentFocus returns null and the exception is
                // swallowed here, so the calculation still runs with the keyboard left as it was.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                // The card is made visible before calculating because calculateSimpleInterest
                // hides it again on a blank required field. This order leaves it showing only
                // after a successful calculation. Text that is not a number is taken as missing.
                resultCard.setVisibility(View.VISIBLE);
                try {
                    calculateSimpleInterest();
                } catch (NumberFormatException e) {
                    resultCard.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Simple Interest", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Only the views are reset; the float fields keep their last values until the next
        // calculation overwrites them.
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                simpleInterestView.setText("0");
                principalAmountView.setText("0");
                totalAmountView.setText("0");

                amountInput.setText("");
                interestInput.setText("");
                yearsInput.setText("");
                monthsInput.setText("");
                resultCard.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Inputs are read in the order amount, rate, time. Float.parseFloat throws
     * NumberFormatException on text that is not a number, and that exception reaches the caller's
     * catch before any result is written.
     */
    public void calculateSimpleInterest() {
        if (amountInput.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Simple Interest", Toast.LENGTH_LONG).show();
            return;
        } else {
            amount = Float.parseFloat(amountInput.getText().toString().trim());
        }
        if (interestInput.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Simple Interest", Toast.LENGTH_LONG).show();
            return;
        } else {
            interestRate = Float.parseFloat(interestInput.getText().toString().trim());
        }
        // Time needs at least one of years or months; a blank one of the two counts as zero.
        if (yearsInput.getText().toString().trim().isEmpty() && monthsInput.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Simple Interest", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (yearsInput.getText().toString().trim().isEmpty()) {
                years = 0.0f;
            } else {
                years = Float.parseFloat(yearsInput.getText().toString().trim());
            }
            if (monthsInput.getText().toString().trim().isEmpty()) {
                months = 0.0f;
            } else {
                months = Float.parseFloat(monthsInput.getText().toString().trim());
            }
        }
        principal = amount;
        rateFraction = interestRate / 100;
        // Months are not limited to below 12, so 18 months with no years gives a time of 1.5.
        time = years + months / 12;
        // Since principal equals amount, this comes to amount * rate * time. For 1000 at 10% over
        // 1 year 6 months: 1000 * (1 + 0.1 * 1.5) - 1000 = 150, and the total is 1150. Float
        // arithmetic can leave tiny errors, which the two-decimal format rounds away.
        interest = amount * (1 + rateFraction * time) - principal;
        // Each result is prefixed with a space, unlike the plain 0 that reset writes.
        simpleInterestView.setText(" " + decimalFormat.format(interest));
        principalAmountView.setText(" " + decimalFormat.format(amount));
        totalAmountView.setText(" " + decimalFormat.format(interest + principal));
    }
}
