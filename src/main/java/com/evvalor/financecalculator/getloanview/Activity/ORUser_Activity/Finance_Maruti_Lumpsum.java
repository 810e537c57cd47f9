/*
 * Works out the growth of a one-off investment compounded once a year. The calculate listener
 * checks investment, rate and tenure in that order, marks the first empty field with an error, and
 * skips the calculation when the tenure reads as zero. The future value is investment × (1 +
 * rate/100)^years, and the expected return is that value minus the investment. Reset hides the
 * result card, clears the inputs and sets both results to "0.0".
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
import common.BannerAdLoader;
import common.BaseActivity;

/**
 * All view fields are bound in onCreate before any listener can run.
 */
public class Finance_Maruti_Lumpsum extends BaseActivity {

    public TextView expectedReturnView;

    public TextView totalAmountView;

    public EditText investmentInput;

    public EditText rateInput;

    public EditText tenureInput;

    /**
     * The card stays hidden until a calculation succeeds, and reset hides it again.
     */
    public CardView resultCard;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finance_maruti_lumpsum);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llline_full);
        BannerAdLoader.load(this, (LinearLayout) findViewById(R.id.llnative_full), linearLayout, "big");
        this.investmentInput = (EditText) findViewById(R.id.et_investment);
        this.rateInput = (EditText) findViewById(R.id.et_rate);
        this.tenureInput = (EditText) findViewById(R.id.et_tenure);
        this.expectedReturnView = (TextView) findViewById(R.id.tv_expectreturn);
        this.totalAmountView = (TextView) findViewById(R.id.tv_totalamount);
        this.resultCard = (CardView) findViewById(R.id.final_result);
        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_Lumpsum.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText emptyField;
                String error;
                // The nested checks pick exactly one field and message. Only that field gets
                // setError, so after the first fix the next empty field is reported on the next
                // click.
                if (ActivityHelper.isEmpty(Finance_Maruti_Lumpsum.this.investmentInput)) {
                    emptyField = Finance_Maruti_Lumpsum.this.investmentInput;
                    error = "Enter Total Investment";
                } else {
                    if (ActivityHelper.isEmpty(Finance_Maruti_Lumpsum.this.rateInput)) {
                        emptyField = Finance_Maruti_Lumpsum.this.rateInput;
                        error = "Expected Return Rate%";
                    } else {
                        if (ActivityHelper.isEmpty(Finance_Maruti_Lumpsum.this.tenureInput)) {
                            emptyField = Finance_Maruti_Lumpsum.this.tenureInput;
                            error = "Enter Tenure";
                        } else {
                            // When the tenure reads as zero the click returns with no result and
                            // no error shown. The card keeps whatever it showed before.
                            if (!ActivityHelper.isEmpty(Finance_Maruti_Lumpsum.this.rateInput) && ActivityHelper.getDouble(Finance_Maruti_Lumpsum.this.tenureInput) != 0.0d) {
                                double investment = ActivityHelper.getDouble(Finance_Maruti_Lumpsum.this.investmentInput);
                                double years = Double.parseDouble(Finance_Maruti_Lumpsum.this.tenureInput.getText().toString());
                                double rate = Double.parseDouble(Finance_Maruti_Lumpsum.this.rateInput.getText().toString());
                                // Compounding is yearly at the full rate: 10% gives a factor of
                                // 1.1, with no split into months.
                                double growthFactor = 1.0d + (rate / 100.0d);
                                double tenure = Double.parseDouble(Finance_Maruti_Lumpsum.this.tenureInput.getText().toString());
                                double futureValue = Math.pow(growthFactor, tenure) * investment;
                                // Uses the same formula as futureValue minus the investment. For
                                // 10000 at 10% over 2 years this is 10000 × 1.21 − 10000 = 2100.
                                double expectedReturn = investment * Math.pow(growthFactor, years) - investment;
                                Finance_Maruti_Lumpsum.this.resultCard.setVisibility(View.VISIBLE);
                                // The pattern drops trailing zeros and rounds to at most two
                                // decimals, so 2100.00 is shown as "2100". The decimal separator
                                // follows the device locale.
                                String expectedText = new DecimalFormat("#.##").format(expectedReturn);
                                Finance_Maruti_Lumpsum.this.expectedReturnView.setText("" + expectedText);
                                // The future value is shown as the plain double text, without the
                                // two-decimal rounding used for the expected return.
                                Finance_Maruti_Lumpsum.this.totalAmountView.setText("" + futureValue);
                                return;
                            } else {
                                return;
                            }
                        }
                    }
                }
                emptyField.setError(error);
            }
        });
        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the card first means the "0.0" placeholders below are never seen until
                // the next successful calculation.
                Finance_Maruti_Lumpsum.this.resultCard.setVisibility(View.GONE);
                Finance_Maruti_Lumpsum.this.investmentInput.setText("");
                Finance_Maruti_Lumpsum.this.rateInput.setText("");
                Finance_Maruti_Lumpsum.this.tenureInput.setText("");
                Finance_Maruti_Lumpsum.this.expectedReturnView.setText("0.0");
                Finance_Maruti_Lumpsum.this.totalAmountView.setText("0.0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen under its class name each time the activity resumes.
        ActivityHelper.logScreen(this, "Finance_Maruti_Lumpsum", "Finance_Maruti_Lumpsum");
    }
}
