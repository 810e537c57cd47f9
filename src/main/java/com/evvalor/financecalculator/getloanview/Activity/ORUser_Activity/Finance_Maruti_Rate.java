/*
 * Works out simple interest and the total repayable from a principal, an annual rate in percent
 * and a term given in years, months or both. The calculate click hides the soft keyboard, shows
 * the results card and calls calculateInterest. calculateInterest parses the inputs into float
 * fields and writes the figures formatted to two decimals. Any missing or non-numeric input ends
 * with the card hidden and the same toast, whether the check in calculateInterest or the
 * NumberFormatException catch in the click handler catches it. Reset zeroes the results, blanks
 * the inputs and hides the card.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.content.Context;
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

public class Finance_Maruti_Rate extends BaseActivity {

    public EditText principal, rate, years, months;
    public TextView calculateButton, resetButton, interestAmount, totalAmount, principalAmount;
    public ImageView backButton;
    public TextView titleView;
    public CardView resultCard;
    /**
     * Parsed inputs and the last results are kept as float fields between clicks, so the
     * arithmetic below runs in float precision; each calculation overwrites the inputs it reads
     * before using them.
     */
    public float annualRate = 0, monthCount = 0, savedPrincipal = 0, principalValue = 0, interestValue = 0, yearCount = 0;
    /**
     * Two fixed decimals for every displayed amount; DecimalFormat rounds half-even by default.
     */
    public DecimalFormat amountFormat = new DecimalFormat("0.00");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_rate);

        LinearLayout llLine = (LinearLayout) findViewById(R.id.llline_full);

        LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_Rate.this, nativeAdLayout, llLine, "big");
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("Interest Rate");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        principal = (EditText) findViewById(R.id.et_principal);
        rate = (EditText) findViewById(R.id.et_emi);
        years = (EditText) findViewById(R.id.years);
        months = (EditText) findViewById(R.id.months);
        calculateButton = (TextView) findViewById(R.id.calculate);
        resetButton = (TextView) findViewById(R.id.reset);
        interestAmount = (TextView) findViewById(R.id.tv_interest_amt);
        principalAmount = (TextView) findViewById(R.id.principle_amount);
        totalAmount = (TextView) findViewById(R.id.total_amount);
        resultCard = findViewById(R.id.final_result);

        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    // no focused view, keyboard stays as it is
                }
                // The card is shown first so that each missing-input branch in calculateInterest
                // can hide it again. Text that is not a number is taken as missing.
                resultCard.setVisibility(View.VISIBLE);
                try {
                    calculateInterest();
                } catch (NumberFormatException e) {
                    resultCard.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(),
                            "Please fill all the information to Calculate Interest Rate",
                            Toast.LENGTH_SHORT).show();
                }
            }

        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset goes through clearFields, which leaves the float fields holding the last
                // parsed values.
                clearFields();
            }

        });
    }

    /**
     * Each check stops at the first blank input and hides the card with a toast. Non-numeric text
     * makes parseFloat throw, and the click handler shows the same toast.
     */
    public void calculateInterest() {
        if (principal.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),
                    "Please fill all the information to Calculate Interest Rate",
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            // Each field is parsed as soon as it passes its blank check, so a non-numeric
            // principal throws before the rate is read.
            principalValue = Float.parseFloat(principal.getText().toString().trim());
        }

        if (rate.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),
                    "Please fill all the information to Calculate Interest Rate",
                    Toast.LENGTH_SHORT).show();
            return;
        } else {
            annualRate = Float.parseFloat(rate.getText().toString().trim());
        }

        // The term needs only one of years or months, and a blank one of the pair counts as 0.
        // This branch hides the card without returning, and no result text is changed.
        if (years.getText().toString().trim().isEmpty()
                && months.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(),
                    "Please fill all the information to Calculate Interest Rate",
                    Toast.LENGTH_SHORT).show();
        } else {

            if (years.getText().toString().trim().isEmpty()) {
                yearCount = 0;
            } else {
                yearCount = Float.parseFloat(years.getText().toString().trim());
            }

            if (months.getText().toString().trim().isEmpty()) {
                monthCount = 0;
            } else {
                monthCount = Float.parseFloat(months.getText().toString().trim());
            }

            float amount = principalValue;

            // simple interest over the whole term in years
            float interestFraction = annualRate / 100 * (yearCount + (monthCount / 12));

            // savedPrincipal is a copy of the principal, used only for the total below.
            savedPrincipal = amount;

            // With principal 10000 and interestFraction 0.18, this is 1800 and the total is 11800.
            interestValue = amount * (1 + interestFraction) - amount;

            interestAmount.setText(" " + amountFormat.format(interestValue));
            principalAmount.setText(" " + amountFormat.format(principalValue));
            // Each amount gets a leading space before the formatted number; the total is interest
            // plus principal, not a separately computed figure.
            totalAmount.setText(" " + amountFormat.format(interestValue + savedPrincipal));
        }
    }

    private void clearFields() {
        // Clearing writes 0 without decimals, unlike the 0.00 format used for real results.
        interestAmount.setText(0 + "");
        principalAmount.setText(0 + "");
        totalAmount.setText(0 + "");

        principal.setText("");
        rate.setText("");
        years.setText("");
        months.setText("");

        resultCard.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {

        ActivityHelper.handleBack(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen under its class name each time it resumes.
        ActivityHelper.logScreen(this, "Finance_Maruti_Rate", "Finance_Maruti_Rate");
    }

}
