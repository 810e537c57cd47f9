/*
 * Compound-interest screen: the frequency radio group keeps periodsPerYear at 1, 2, 4 or 12. The
 * calculate button reads amount, annual rate and a term given in years plus months, then fills the
 * interest, principal and total views inside a result card. calculateCompoundInterest does its own
 * checks: on a missing field it hides the card and shows a toast, and the click handler handles
 * parse failures the same way. Reset clears inputs and results and checks the yearly button, which
 * sets periodsPerYear back to 1 through the listener. Each calculation overwrites the public float
 * fields that hold its values.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.text.DecimalFormat;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Compound extends BaseActivity {
    public TextView calculateButton, resetButton, compoundInterestView, totalView, principalView;
    public EditText amountInput, interestInput, yearsInput, monthsInput;
    /**
     * Working values of the last calculation; each press of calculate overwrites them, and only
     * periodsPerYear is also changed elsewhere, by the frequency listener.
     */
    public float compoundInterest = 0;
    public float rate = 0;
    /**
     * Compounding periods per year; starts at 1, the same value the yearly button sets.
     */
    public float periodsPerYear = 1;
    public float monthsValue = 0;
    public float principal = 0, amount = 0;
    public float ratePerPeriod = 0;
    public float totalYears = 0;
    public float years = 0;
    public CardView resultCard;
    /**
     * Prints two decimals with at least one digit before the point, e.g. 0.5 becomes 0.50.
     */
    public DecimalFormat formatter = new DecimalFormat("0.00");
    public RadioButton yearlyButton, halfYearlyButton, quarterlyButton, monthlyButton;
    public RadioGroup radioGroup;



    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_compound);

        LinearLayout llbannerad = findViewById(R.id.llline_full);
        BannerAdLoader.load(Finance_Maruti_Compound.this, findViewById(R.id.llnative_full), llbannerad, "small");
        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        amountInput = findViewById(R.id.enter_amount);
        interestInput = findViewById(R.id.interest);
        yearsInput = findViewById(R.id.years);
        monthsInput = findViewById(R.id.months);
        calculateButton = findViewById(R.id.calculate);
        resetButton = findViewById(R.id.reset);
        compoundInterestView = findViewById(R.id.compound_interest);
        principalView = findViewById(R.id.principle_amount);
        totalView = findViewById(R.id.total_amount);
        yearlyButton = findViewById(R.id.yearly);
        halfYearlyButton = findViewById(R.id.half_yearly);
        quarterlyButton = findViewById(R.id.quarterly);
        monthlyButton = findViewById(R.id.monthly);
        resultCard = findViewById(R.id.final_result);

        radioGroup = findViewById(R.id.radioGroup);

        // Maps the checked button to periods per year; any other id, such as -1 when the group is
        // cleared, returns early and keeps the previous value.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            float numberOfTimes = 1;
            switch (checkedId) {
                case R.id.yearly:
                    numberOfTimes = 1;
                    break;
                case R.id.half_yearly:
                    numberOfTimes = 2;
                    break;
                case R.id.quarterly:
                    numberOfTimes = 4;
                    break;
                case R.id.monthly:
                    numberOfTimes = 12;
                    break;
                default:
                    return;
            }
            periodsPerYear = numberOfTimes;
        });

        calculateButton.setOnClickListener(v -> {

            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus can return null when no view has focus; the catch keeps that from
            // stopping the calculation.
            try {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
            // The card is shown before calculating because calculateCompoundInterest hides it
            // again if an input is missing. Text that is not a number is taken as missing.
            resultCard.setVisibility(View.VISIBLE);
            try {
                calculateCompoundInterest();
            } catch (NumberFormatException e) {
                resultCard.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Compound Interest", Toast.LENGTH_LONG).show();
            }
        });

        resetButton.setOnClickListener(v -> {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            // Same keyboard hiding as calculate; a missing focus is ignored.
            try {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
            compoundInterestView.setText("0");
            principalView.setText("0");
            totalView.setText("0");
            amountInput.setText("");
            interestInput.setText("");
            yearsInput.setText("");
            monthsInput.setText("");
            resultCard.setVisibility(View.GONE);
            // Checking yearly fires the frequency listener when another button was checked,
            // putting periodsPerYear back to 1.
            radioGroup.check(R.id.yearly);
        });

    }


    /**
     * Reads the fields in order and stops at the first gap: amount and rate are required, and the
     * term needs years or months, with a blank one counting as 0. A non-numeric entry throws
     * NumberFormatException, which the click handler catches.
     */
    public void calculateCompoundInterest() {
        if (amountInput.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Compound Interest", Toast.LENGTH_LONG).show();
            return;
        } else {
            amount = Float.parseFloat(amountInput.getText().toString().trim());
        }
        if (interestInput.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Compound Interest", Toast.LENGTH_LONG).show();
            return;
        } else {
            rate = Float.parseFloat(interestInput.getText().toString().trim());
        }
        // Either years or months alone is enough; only both empty is rejected.
        if (yearsInput.getText().toString().trim().isEmpty()
                && monthsInput.getText().toString().trim().isEmpty()) {
            resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate Compound Interest", Toast.LENGTH_LONG).show();
            return;
        } else {
            if (yearsInput.getText().toString().trim().isEmpty()) {
                years = 0;
            } else {
                years = Float.parseFloat(yearsInput.getText().toString().trim());
            }
            if (monthsInput.getText().toString().trim().isEmpty()) {
                monthsValue = 0;
            } else {
                monthsValue = Float.parseFloat(monthsInput.getText().toString().trim());
            }
            principal = amount;
            // Splits the annual percentage across periods: 10% compounded quarterly gives 10 / 4 /
            // 100 = 0.025 per period.
            ratePerPeriod = rate / periodsPerYear / 100;
            // Months become fractions of a year, so 1 year and 6 months gives 1.5.
            totalYears = years + monthsValue / 12;
            // Interest is principal × (1 + ratePerPeriod)^(totalYears × periodsPerYear) −
            // principal; with 1000 at 0.025 over 1.5 years quarterly the exponent is 6, 1.025^6 ≈
            // 1.1597, so interest ≈ 159.69 and the total ≈ 1159.69.
            compoundInterest = (float) Math.pow(1 + ratePerPeriod, (totalYears * periodsPerYear)) * principal - principal;
            compoundInterestView.setText(" " + formatter.format(compoundInterest));
            principalView.setText(" " + formatter.format(amount));
            totalView.setText(" " + formatter.format(compoundInterest + principal));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen through ActivityHelper each time the activity comes to the front.
        ActivityHelper.logScreen(this, "Finance_Maruti_Compound", "Finance_Maruti_Compound");

    }

    @Override
    public void onBackPressed() {
        // Back navigation, from the arrow or the system button, goes through
        // ActivityHelper.handleBack without calling the superclass method.
        ActivityHelper.handleBack(this);
    }
}
