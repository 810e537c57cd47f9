/*
 * Compares two loans side by side: for each, it turns an amount, annual percentage rate and term
 * into a monthly instalment, total interest and total payment, then shows the absolute gaps
 * between the two. The calculate handler runs validate(), computes loan two and writes its views,
 * computes loan one and writes its views, and only then reads both sets of views back to form the
 * differences. Small float helpers carry each step of the instalment formula. termUnit starts at
 * 2, so terms are read as years.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_CompareLoan extends BaseActivity {

    public EditText ed1, ed1_rate, ed1_term;
    public EditText ed2, ed2_rate, ed2_term;
    /**
     * Selects how terms are read: 2 multiplies by 12 (years to months); any other value takes the
     * term as months already.
     */
    public int termUnit = 2;
    /**
     * emi, interest and total hold loan one; the names ending in o hold loan two; diff, dinterst
     * and dtotal hold the gaps. total and totalo show the total paid, while interest and interesto
     * show the interest.
     */
    public TextView emi, emio, diff, total, totalo, dtotal, interest, interesto, dinterst;
    public CardView ic_result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_compare_loan);

        BannerAdLoader.load(this,(LinearLayout)findViewById(R.id.llnative_full),(LinearLayout)findViewById(R.id.llline_full),"big");
        this.ed1 = (EditText) findViewById(R.id.et1_amount);
        this.ed1_rate = (EditText) findViewById(R.id.et1_rate);
        this.ed1_term = (EditText) findViewById(R.id.et1_term);
        this.ed2 = (EditText) findViewById(R.id.et2_amount);
        this.ed2_rate = (EditText) findViewById(R.id.et2_rate);
        this.ed2_term = (EditText) findViewById(R.id.et2_term);
        this.emi = (TextView) findViewById(R.id.emi_result_one);
        this.emio = (TextView) findViewById(R.id.emi_result_two);
        this.diff = (TextView) findViewById(R.id.difference_emi_result);
        this.total = (TextView) findViewById(R.id.interest_result_one);
        this.totalo = (TextView) findViewById(R.id.interest_result_two);
        this.dtotal = (TextView) findViewById(R.id.tv1_difference);
        this.interest = (TextView) findViewById(R.id.total_result_one);
        this.interesto = (TextView) findViewById(R.id.total_result_twq);
        this.dinterst = (TextView) findViewById(R.id.difference_total_result);
        this.ic_result = (CardView) findViewById(R.id.ic_result);
        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Any exception during the calculation is printed and reported in a toast.
                    // Views already updated before it keep their new values.
                    if (Finance_Maruti_CompareLoan.this.validate()) {
                        // validate() only checks that the six fields are non-empty, so text such
                        // as "abc" or a lone space passes it, then fails in Float.parseFloat below
                        // and lands in the catch after the card is already visible.
                        Finance_Maruti_CompareLoan.this.ic_result.setVisibility(View.VISIBLE);
                        // Loan two is computed first from ed2, ed2_rate and ed2_term and written
                        // to the views ending in o.
                        String amountText = Finance_Maruti_CompareLoan.this.ed2.getText().toString();
                        String rateText = Finance_Maruti_CompareLoan.this.ed2_rate.getText().toString();
                        String termText = Finance_Maruti_CompareLoan.this.ed2_term.getText().toString();
                        float amount = Float.parseFloat(amountText);
                        float annualRate = Float.parseFloat(rateText);
                        float term = Float.parseFloat(termText);
                        float principal = identity(amount);
                        float rate = monthlyRate(annualRate);
                        float months = termInMonths(term);
                        // For instance, amount 100000, rate 12 and term 1 give principal 100000,
                        // monthly rate 0.01, 12 months and a factor of 1.01^12 ≈ 1.126825.
                        float factor = compoundFactor(rate, months);
                        // EMI = P·r·(1+r)^n / ((1+r)^n − 1), ≈ 8884.88 for the example above, or
                        // P/n at 0 %. Float arithmetic may differ in the last digits.
                        float emifinal = rate == 0.0f ? principal / months : divide(emiNumerator(principal, rate, factor), minusOne(factor));
                        // The instalment is rounded to two decimals through its text form, with
                        // Locale.US keeping '.' so Float.parseFloat can read it back. Interest is
                        // that rounded instalment times the months minus the principal: 8884.88 ×
                        // 12 − 100000 ≈ 6618.56, for a total paid of about 106618.56.
                        String temp = String.format(Locale.US, "%.2f", emifinal);
                        float totalfinal = subtract(multiply(Float.parseFloat(temp), months), principal);
                        float totalfinalloan = add(totalfinal, principal);
                        // "##.##" rounds half-even to at most two decimals before the value is
                        // formatted again for display, with '.' for Float.parseFloat below.
                        String getotal = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalfinal);
                        Finance_Maruti_CompareLoan.this.emio.setText(String.format(Locale.US, "%.2f", emifinal));
                        Finance_Maruti_CompareLoan.this.interesto.setText(String.format(Locale.US, "%.2f", Float.parseFloat(getotal)));
                        Finance_Maruti_CompareLoan.this.totalo.setText(String.format(Locale.US, "%.2f", totalfinalloan));
                        // Loan one repeats the same steps on ed1, ed1_rate and ed1_term and writes
                        // emi, interest and total.
                        String amountText1 = Finance_Maruti_CompareLoan.this.ed1.getText().toString();
                        String rateText1 = Finance_Maruti_CompareLoan.this.ed1_rate.getText().toString();
                        String termText1 = Finance_Maruti_CompareLoan.this.ed1_term.getText().toString();
                        float amount1 = Float.parseFloat(amountText1);
                        float annualRate1 = Float.parseFloat(rateText1);
                        float term1 = Float.parseFloat(termText1);
                        float principal1 = identity(amount1);
                        float rate1 = monthlyRate(annualRate1);
                        float months1 = termInMonths(term1);
                        float factor1 = compoundFactor(rate1, months1);
                        float emifinal1 = rate1 == 0.0f ? principal1 / months1 : divide(emiNumerator(principal1, rate1, factor1), minusOne(factor1));
                        String temp1 = String.format(Locale.US, "%.2f", emifinal1);
                        float totalfinal1 = subtract(multiply(Float.parseFloat(temp1), months1), principal1);
                        float totalfinalloan1 = add(totalfinal1, principal1);
                        String getotal1 = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(totalfinal1);
                        Finance_Maruti_CompareLoan.this.emi.setText(String.format(Locale.US, "%.2f", emifinal1));
                        Finance_Maruti_CompareLoan.this.interest.setText(String.format(Locale.US, "%.2f", Float.parseFloat(getotal1)));
                        Finance_Maruti_CompareLoan.this.total.setText(String.format(Locale.US, "%.2f", totalfinalloan1));
                        // The differences parse the text just written to the result views, so they
                        // must run after both loans are shown, and they rely on the Locale.US '.'
                        // separator. Each is the absolute gap with " ₹" appended: 12 % against 10
                        // % on 100000 over a year gives instalments 8884.88 and 8791.59, a
                        // difference of 93.29.
                        Finance_Maruti_CompareLoan.this.dtotal.setText(String.format(Locale.US, "%.2f", Math.abs(Float.parseFloat(totalo.getText().toString()) - Float.parseFloat(total.getText().toString()))) + " ₹");
                        Finance_Maruti_CompareLoan.this.dinterst.setText(String.format(Locale.US, "%.2f", Math.abs(Float.parseFloat(interesto.getText().toString()) - Float.parseFloat(interest.getText().toString()))) + " ₹");
                        Finance_Maruti_CompareLoan.this.diff.setText(String.format(Locale.US, "%.2f", Math.abs(Float.parseFloat(emio.getText().toString()) - Float.parseFloat(emi.getText().toString()))) + " ₹");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Finance_Maruti_CompareLoan.this, "Please Enter Valid Value", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // All six inputs and all nine result views are reset, covering every field the
                // calculation writes.
                Finance_Maruti_CompareLoan.this.ic_result.setVisibility(View.GONE);
                ed1.setText("");
                ed1_rate.setText("");
                ed1_term.setText("");
                ed2.setText("");
                ed2_rate.setText("");
                ed2_term.setText("");
                emio.setText("0.0");
                emi.setText("0.0");
                diff.setText("0.0");
                totalo.setText("0.0");
                total.setText("0.0");
                dtotal.setText("0.0");
                interest.setText("0.0");
                interesto.setText("0.0");
                dinterst.setText("0.0");
            }
        });
    }

    /**
     * Converts loan one's term text to whole months and returns 0 for empty text. With termUnit 2
     * the years are multiplied by 12 and the cast truncates, so 1.3 gives 15.6 and then 15;
     * termInMonths keeps the fraction instead. Non-numeric text makes Float.parseFloat throw.
     */
    public final int termMonths1() {
        if (TextUtils.isEmpty(this.ed1_term.getText().toString())) {
            return 0;
        }
        if (this.termUnit == 2) {
            return (int) (Float.parseFloat(this.ed1_term.getText().toString()) * 12);
        }
        return (int) Float.parseFloat(this.ed1_term.getText().toString());
    }

    public final int termMonths2() {
        if (TextUtils.isEmpty(this.ed2_term.getText().toString())) {
            return 0;
        }
        if (this.termUnit == 2) {
            return (int) (Float.parseFloat(this.ed2_term.getText().toString()) * 12);
        }
        return (int) Float.parseFloat(this.ed2_term.getText().toString());
    }

    /**
     * Checks the six inputs in a fixed order (both amounts, both rates, loan one's term, then loan
     * two's term), sets an error on the first empty one and returns false; it returns true only
     * when all six have text. termMonths2 parses loan two's term here, so a non-numeric term
     * throws before the card is shown, and the click handler's catch reports it.
     */
    public boolean validate() {
        if (this.ed1.getText().length() == 0) {
            this.ed1.setError("Enter Principal");
            return false;
        } else if (this.ed2.getText().length() == 0) {
            this.ed2.setError("Enter Principal");
            return false;
        } else if (this.ed1_rate.getText().length() == 0) {
            this.ed1_rate.setError("Enter Interest");
            return false;
        } else if (this.ed2_rate.getText().length() == 0) {
            this.ed2_rate.setError("Enter Interest");
            return false;
        } else if (this.ed1_term.getText().length() == 0) {
            this.ed1_term.setError("Enter Tenure");
            termMonths1();
            return false;
        } else if (this.ed2_term.getText().length() > 0) {
            termMonths2();
            return true;
        } else {
            this.ed2_term.setError("Enter Tenure");
            return false;
        }
    }

    /**
     * Denominator (1+r)^n − 1 of the instalment formula; it is 0 when the rate is 0, which is why
     * the caller uses P/n for a zero rate.
     */
    public final float minusOne(float factor) {
        return factor - 1.0f;
    }

    /**
     * Math.pow works in double and the result is narrowed to float. The months need not be whole,
     * because termInMonths keeps fractions, so 1.1 years gives 13.2.
     */
    public final float compoundFactor(float rate, float months) {
        return (float) Math.pow(rate + 1.0f, months);
    }

    public final float divide(float numerator, float denominator) {
        return numerator / denominator;
    }

    /**
     * Returns P·r·(1+r)^n, the numerator of the EMI formula.
     */
    public final float emiNumerator(float principal, float rate, float factor) {
        return principal * rate * factor;
    }

    /**
     * Annual percentage to monthly fraction: 12 becomes 1, then 0.01.
     */
    public final float monthlyRate(float annualRate) {
        return (annualRate / 12.0f) / 100.0f;
    }

    /**
     * Converts the term to months without rounding: with termUnit 2, 1.5 becomes 18.0; otherwise
     * the term is returned unchanged.
     */
    public final float termInMonths(float term) {
        return this.termUnit == 2 ? 12.0f * term : term;
    }

    /**
     * Passes the entered amount through unchanged as the principal.
     */
    public final float identity(float value) {
        return value;
    }

    public final float multiply(float value, float times) {
        return value * times;
    }

    public final float subtract(float value, float amount) {
        return value - amount;
    }

    public final float add(float value, float amount) {
        return value + amount;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen logging on each resume, as in the other calculators.
        ActivityHelper.logScreen(this, "Finance_Maruti_CompareLoan", "Finance_Maruti_CompareLoan");
    }

    @Override
    public void onBackPressed() {
        // Back, from the system or the arrow, goes to ActivityHelper.handleBack.
        ActivityHelper.handleBack(this);
    }

}
