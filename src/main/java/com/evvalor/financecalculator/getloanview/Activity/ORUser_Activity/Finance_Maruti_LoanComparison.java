/*
 * Compares two loans side by side on one screen by working out each loan's monthly EMI, total
 * interest and total repayment, then the absolute gap between them. The calculate listener checks
 * the inputs with validateInputs and works out the second loan, then the first. It writes every
 * figure into its TextView and then reads those texts back to get the three differences. The two
 * tenure tabs only set tenureUnit, which the calculate listener reads on each click, so changing
 * the unit after a calculation leaves the shown results unchanged until the next click. Reset
 * clears all inputs and sets every result to 0.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalor.financecalculator.getloanview.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import common.ActivityHelper;
import common.BannerAdLoader;
import common.BaseActivity;

/**
 * Every view reference is filled by findViewById in onCreate, so no field can be used before
 * onCreate has run.
 */
public class Finance_Maruti_LoanComparison extends BaseActivity {

    public TextView monthsTab;

    public TextView yearsTab;

    public TextView diffEmiView;

    public TextView diffInterestView;

    public TextView diffTotalPayView;

    public TextView emi1View;

    public TextView emi2View;

    public TextView interest1View;

    public TextView interest2View;

    public TextView totalPay1View;

    public TextView totalPay2View;

    public TextView calculateButton;

    public TextView resetButton;

    public EditText interest1Input;

    public EditText interest2Input;

    public EditText principal1Input;

    public EditText principal2Input;

    public EditText tenure1Input;

    public EditText tenure2Input;

    // 1 = tenure entered in months, 2 = tenure entered in years
    public int tenureUnit = 2;

    /**
     * Both tabs end up with a white background; only the text colour, primary for the chosen tab
     * and black for the other, shows which tenure unit is active.
     */
    public final void highlightTab(TextView selectedTab, TextView otherTab) {
        otherTab.setBackgroundColor(getResources().getColor(R.color.white));
        otherTab.setTextColor(getResources().getColor(R.color.black));
        selectedTab.setBackground(getResources().getDrawable(R.color.white));
        selectedTab.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    /**
     * Checks the inputs in a fixed order: both principals, then both rates, then each tenure. It
     * shows one toast for the first gap it finds and returns false. Values are not range-checked
     * here, so zero or negative numbers pass.
     */
    public final boolean validateInputs() {
        if (this.principal1Input.getText().length() == 0 || this.principal2Input.getText().length() == 0) {
            Toast.makeText(this, "Enter Principal", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.interest1Input.getText().length() == 0 || this.interest2Input.getText().length() == 0) {
            Toast.makeText(this, "Enter Interest", Toast.LENGTH_SHORT).show();
            return false;
        } else if (this.tenure1Input.getText().length() == 0) {
            Toast.makeText(this, "Enter Tenure", Toast.LENGTH_SHORT).show();
            if (!TextUtils.isEmpty(this.tenure1Input.getText().toString())) {
                Integer.parseInt(this.tenure1Input.getText().toString());
            }
            return false;
        } else if (this.tenure2Input.getText().length() == 0) {
            Toast.makeText(this, "Enter Tenure", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(this.tenure2Input.getText().toString())) {
            return true;
        } else {
            // The parsed value is discarded, but a non-numeric second tenure makes this throw. The
            // calculate listener calls validateInputs inside its try, so that case ends in the
            // "Please Enter Valid Value" toast instead of a result.
            Float.parseFloat(this.tenure2Input.getText().toString());
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // The toolbar back arrow calls onBackPressed as well, so both ways of leaving share this
        // one handling.
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finance_maruti_loan_comparison);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llline_full);
        BannerAdLoader.load(this, (LinearLayout) findViewById(R.id.llnative_full), linearLayout, "big");
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_LoanComparison.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.tv_title)).setText("Loan Comparisons");
        this.monthsTab = (TextView) findViewById(R.id.tv_months);
        this.yearsTab = (TextView) findViewById(R.id.tv_years);
        this.diffEmiView = (TextView) findViewById(R.id.tv_diff_emi);
        this.diffInterestView = (TextView) findViewById(R.id.tv_diff_interest);
        this.diffTotalPayView = (TextView) findViewById(R.id.tv_diff_total_pay);
        this.emi1View = (TextView) findViewById(R.id.tv_emi1);
        this.emi2View = (TextView) findViewById(R.id.tv_emi2);
        this.interest1View = (TextView) findViewById(R.id.tv_interest_amt1);
        this.interest2View = (TextView) findViewById(R.id.tv_interest_amt2);
        this.totalPay1View = (TextView) findViewById(R.id.tv_total_pay_amt1);
        this.totalPay2View = (TextView) findViewById(R.id.tv_total_pay_amt2);
        this.calculateButton = (TextView) findViewById(R.id.btn_calculate);
        this.resetButton = (TextView) findViewById(R.id.btn_reset);
        this.interest1Input = (EditText) findViewById(R.id.et_interest1);
        this.interest2Input = (EditText) findViewById(R.id.et_interest2);
        this.principal1Input = (EditText) findViewById(R.id.et_principal1);
        this.principal2Input = (EditText) findViewById(R.id.et_principal2);
        this.tenure1Input = (EditText) findViewById(R.id.et_tenure1);
        this.tenure2Input = (EditText) findViewById(R.id.et_tenure2);
        // A non-numeric principal, rate or tenure throws NumberFormatException inside the try and
        // is reported by one generic toast. Results written before the throw stay on screen.
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (Finance_Maruti_LoanComparison.this.validateInputs()) {
                        // Second loan
                        String principalText2 = Finance_Maruti_LoanComparison.this.principal2Input.getText().toString();
                        String rateText2 = Finance_Maruti_LoanComparison.this.interest2Input.getText().toString();
                        String tenureText2 = Finance_Maruti_LoanComparison.this.tenure2Input.getText().toString();
                        float principal2 = Float.parseFloat(principalText2);
                        float annualRate2 = Float.parseFloat(rateText2);
                        float tenure2 = Float.parseFloat(tenureText2);
                        float monthlyRate2 = annualRate2 / 12.0f / 100.0f;
                        // tenureUnit 2 means years, so the count is turned into months. A
                        // fractional entry such as 1.5 years becomes 18 months, because the tenure
                        // is parsed as a float.
                        if (Finance_Maruti_LoanComparison.this.tenureUnit == 2) {
                            tenure2 *= 12.0f;
                        }
                        float pow2 = (float) Math.pow(1.0f + monthlyRate2, tenure2);
                        // Amortised EMI, P·r·(1+r)^n / ((1+r)^n − 1). With P = 100000, r = 0.01
                        // and n = 12, pow ≈ 1.126825 and EMI ≈ 8884.88. A 0% rate repays the
                        // principal in equal parts. A zero tenure makes pow exactly 1, so this
                        // becomes 0/0 and yields NaN instead of throwing.
                        float emi2 = monthlyRate2 == 0.0f ? principal2 / tenure2 : ((monthlyRate2 * principal2) * pow2) / (pow2 - 1.0f);
                        // Interest is based on the EMI rounded to two decimals, so it matches what
                        // the user sees. From the example above, 12 × 8884.88 − 100000 = 6618.56.
                        float totalInterest2 = (tenure2 * Float.parseFloat(String.format(Locale.US, "%.2f", emi2))) - principal2;
                        // The pattern rounds to at most two decimals and drops trailing zeros, so
                        // 6618.50 becomes "6618.5". The next lines parse it back and print it
                        // again with "%.2f" to restore two decimals.
                        String interestText2 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalInterest2);
                        // Locale.US keeps '.' as the decimal separator, as in the interest text
                        // above. The difference lines below rely on that when they parse these
                        // texts back with Float.parseFloat.
                        Finance_Maruti_LoanComparison.this.emi2View.setText(String.format(Locale.US, "%.2f", emi2));
                        Finance_Maruti_LoanComparison.this.interest2View.setText(String.format(Locale.US, "%.2f", Float.parseFloat(interestText2)));
                        // Principal plus interest equals tenure times the rounded EMI, 106618.56
                        // in the example.
                        Finance_Maruti_LoanComparison.this.totalPay2View.setText(String.format(Locale.US, "%.2f", principal2 + totalInterest2));
                        // First loan
                        String principalText1 = Finance_Maruti_LoanComparison.this.principal1Input.getText().toString();
                        String rateText1 = Finance_Maruti_LoanComparison.this.interest1Input.getText().toString();
                        String tenureText1 = Finance_Maruti_LoanComparison.this.tenure1Input.getText().toString();
                        float principal1 = Float.parseFloat(principalText1);
                        float annualRate1 = Float.parseFloat(rateText1);
                        float tenure1 = Float.parseFloat(tenureText1);
                        float monthlyRate1 = annualRate1 / 12.0f / 100.0f;
                        // Both loans read the same tenureUnit, so their tenures are always taken
                        // in the same unit.
                        if (Finance_Maruti_LoanComparison.this.tenureUnit == 2) {
                            tenure1 *= 12.0f;
                        }
                        float pow1 = (float) Math.pow(1.0f + monthlyRate1, tenure1);
                        // Uses the same formula as the second loan. With a 0% rate the EMI is
                        // principal / months, for example 120000 over 12 months gives 10000.
                        float emi1 = monthlyRate1 == 0.0f ? principal1 / tenure1 : ((monthlyRate1 * principal1) * pow1) / (pow1 - 1.0f);
                        float totalInterest1 = (tenure1 * Float.parseFloat(String.format(Locale.US, "%.2f", emi1))) - principal1;
                        String interestText1 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalInterest1);
                        Finance_Maruti_LoanComparison.this.emi1View.setText(String.format(Locale.US, "%.2f", emi1));
                        Finance_Maruti_LoanComparison.this.interest1View.setText(String.format(Locale.US, "%.2f", Float.parseFloat(interestText1)));
                        Finance_Maruti_LoanComparison.this.totalPay1View.setText(String.format(Locale.US, "%.2f", principal1 + totalInterest1));
                        // Each difference parses the two texts shown just above, so it is computed
                        // from the rounded figures and not the raw floats. Math.abs means the
                        // result never says which loan costs more. The difference views get a
                        // trailing rupee sign, which is why they are never parsed back.
                        Finance_Maruti_LoanComparison.this.diffTotalPayView.setText(String.format(Locale.US, "%.2f", Math.abs(Float.parseFloat(Finance_Maruti_LoanComparison.this.totalPay2View.getText().toString()) - Float.parseFloat(Finance_Maruti_LoanComparison.this.totalPay1View.getText().toString()))) + " \u20b9");
                        Finance_Maruti_LoanComparison.this.diffInterestView.setText(String.format(Locale.US, "%.2f", Math.abs(Float.parseFloat(Finance_Maruti_LoanComparison.this.interest2View.getText().toString()) - Float.parseFloat(Finance_Maruti_LoanComparison.this.interest1View.getText().toString()))) + " \u20b9");
                        Finance_Maruti_LoanComparison.this.diffEmiView.setText(String.format(Locale.US, "%.2f", Math.abs(Float.parseFloat(Finance_Maruti_LoanComparison.this.emi2View.getText().toString()) - Float.parseFloat(Finance_Maruti_LoanComparison.this.emi1View.getText().toString()))) + " \u20b9");
                        // The keyboard is hidden only after all values have been written, so it
                        // stays open when validation fails or parsing throws.
                        View currentFocus = Finance_Maruti_LoanComparison.this.getCurrentFocus();
                        if (currentFocus != null) {
                            ((InputMethodManager) Finance_Maruti_LoanComparison.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Finance_Maruti_LoanComparison.this, "Please Enter Valid Value", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Result views go back to "0" and not "0.00". tenureUnit and the tab highlight are not
        // touched, so the last chosen unit still applies.
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Finance_Maruti_LoanComparison.this.principal1Input.setText("");
                    Finance_Maruti_LoanComparison.this.principal2Input.setText("");
                    Finance_Maruti_LoanComparison.this.interest1Input.setText("");
                    Finance_Maruti_LoanComparison.this.interest2Input.setText("");
                    Finance_Maruti_LoanComparison.this.tenure1Input.setText("");
                    Finance_Maruti_LoanComparison.this.tenure2Input.setText("");
                    Finance_Maruti_LoanComparison.this.emi1View.setText("0");
                    Finance_Maruti_LoanComparison.this.emi2View.setText("0");
                    Finance_Maruti_LoanComparison.this.diffEmiView.setText("0");
                    Finance_Maruti_LoanComparison.this.interest1View.setText("0");
                    Finance_Maruti_LoanComparison.this.interest2View.setText("0");
                    Finance_Maruti_LoanComparison.this.diffInterestView.setText("0");
                    Finance_Maruti_LoanComparison.this.totalPay1View.setText("0");
                    Finance_Maruti_LoanComparison.this.totalPay2View.setText("0");
                    Finance_Maruti_LoanComparison.this.diffTotalPayView.setText("0");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        this.monthsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    highlightTab(monthsTab, yearsTab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The unit is set even if highlightTab throws, so the calculation still follows
                // the tab the user tapped.
                Finance_Maruti_LoanComparison.this.tenureUnit = 1;
            }
        });
        this.yearsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    highlightTab(yearsTab, monthsTab);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Finance_Maruti_LoanComparison.this.tenureUnit = 2;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes the class name as both arguments on every resume, so each return to this screen
        // is reported again.
        ActivityHelper.logScreen(this, "Finance_Maruti_LoanComparison", "Finance_Maruti_LoanComparison");
    }
}
