/*
 * Computes a fixed monthly instalment for a loan from the amount, annual rate and term in years
 * entered on screen, and shows the instalment, total interest, principal and total payment on a
 * result card. onCreate binds the views and wires three buttons. Back hands off to
 * ActivityHelper.handleBack, and calculate calls calculate(), turning a NumberFormatException into
 * a hidden card and a toast. Reset hides the card and empties the inputs. calculate() reads
 * everything through the bound fields, so onCreate must have run before it.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Amount extends BaseActivity {
    public CardView finalresult;
    public EditText et_amount;
    public EditText et_irate;
    public EditText et_term;
    public TextView tvFinalInterestAmount, tvFinalPrincipal, tvFinalPayment;
    public TextView emi;
    public TextView btnGenerate;
    public TextView reset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_amount);

        BannerAdLoader.load(this,(LinearLayout)findViewById(R.id.llnative_full),(LinearLayout)findViewById(R.id.llline_full),"big");
        TextView tv_titletop = findViewById(R.id.tv_title);
        tv_titletop.setSelected(true);
        tv_titletop.setText(R.string.loan_amount);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        this.et_amount = (EditText) findViewById(R.id.enter_emi);
        this.et_irate = (EditText) findViewById(R.id.enter_interest);
        this.et_term = (EditText) findViewById(R.id.enter_loan_tenure);
        this.tvFinalInterestAmount = (TextView) findViewById(R.id.total_interest_amount);
        this.tvFinalPrincipal = (TextView) findViewById(R.id.total_principal);
        this.tvFinalPayment = (TextView) findViewById(R.id.total_payment);
        this.emi = (TextView) findViewById(R.id.emi);
        this.btnGenerate = (TextView) findViewById(R.id.btn_calculate);
        this.reset = (TextView) findViewById(R.id.btn_reset);
        this.finalresult = (CardView) findViewById(R.id.fullinfo);
        this.btnGenerate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Text that is not a number is taken as missing.
                try {
                    Finance_Maruti_Amount.this.calculate();
                } catch (NumberFormatException e) {
                    Finance_Maruti_Amount.this.finalresult.setVisibility(View.GONE);
                    Toast.makeText(Finance_Maruti_Amount.this, "Please fill all the information to Calculate Loan Amount", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Reset only empties the inputs and hides the card; the four result views keep their last
        // text until the next calculation overwrites them.
        this.reset.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Finance_Maruti_Amount.this.finalresult.setVisibility(View.GONE);
                Finance_Maruti_Amount.this.et_amount.setText("");
                Finance_Maruti_Amount.this.et_irate.setText("");
                Finance_Maruti_Amount.this.et_term.setText("");
            }
        });
    }

    /**
     * Checks that each input has non-blank text, makes the card visible, then parses and computes.
     * A field with text that is not a number makes Double.parseDouble throw out of this method,
     * and the click handler hides the card again.
     */
    public void calculate() {
        boolean missingInput = true;
        if (!this.et_amount.getText().toString().trim().isEmpty() && !this.et_irate.getText().toString().trim().isEmpty() && !this.et_term.getText().toString().trim().isEmpty()) {
            missingInput = false;
        }
        // A missing field shows a toast but leaves the card's visibility as it was, so results
        // from an earlier run stay on screen.
        if (missingInput) {
            Toast.makeText(this, "Please fill all the information to Calculate Loan Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        this.finalresult.setVisibility(View.VISIBLE);
        String initialAMount = this.et_amount.getText().toString();
        String rate = this.et_irate.getText().toString();
        String numOfYears = this.et_term.getText().toString();
        double amount = Double.parseDouble(initialAMount);
        // The annual percentage becomes a monthly fraction: 12 gives 12 / 100 / 12 = 0.01.
        double monthlyRate = Double.parseDouble(rate) / 100.0d / 12.0d;
        // The term is read in years and rounded to whole months, so 5 gives 60 and 1.5 gives 18.
        int months = (int) Math.round(Double.parseDouble(numOfYears) * 12);
        // A term under half a month, such as 0.04 years (0.48 months), rounds to zero and would
        // divide by zero below, so it is rejected like missing input.
        if (months == 0) {
            this.finalresult.setVisibility(View.GONE);
            Toast.makeText(this, "Please fill all the information to Calculate Loan Amount", Toast.LENGTH_SHORT).show();
            return;
        }
        // Monthly instalment; a zero rate spreads the principal evenly
        double calculateEMI;
        if (monthlyRate == 0.0d) {
            calculateEMI = amount / months;
        } else {
            // Annuity formula P·r / (1 − (1+r)^−n): 100000 at 12 % over 1 year gives r = 0.01, n =
            // 12 and an instalment of about 8884.88.
            calculateEMI = (amount * monthlyRate) / (1.0d - Math.pow(monthlyRate + 1.0d, -months));
        }
        // Total paid is the unrounded instalment times the months, about 106618.55 in that
        // example, and interest is that total minus the principal, about 6618.55; all four values
        // are shown with two decimals.
        double totalPayment = months * calculateEMI;
        this.tvFinalInterestAmount.setText(String.format("%.2f", totalPayment - amount));
        this.tvFinalPrincipal.setText(String.format("%.2f", amount));
        this.tvFinalPayment.setText(String.format("%.2f", totalPayment));
        this.emi.setText(String.format("%.2f", calculateEMI));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the screen resumes it is passed to ActivityHelper.logScreen with the class
        // name as both string arguments.
        ActivityHelper.logScreen(this, "Finance_Maruti_Amount", "Finance_Maruti_Amount");
    }

    @Override
    public void onBackPressed() {
        // Back presses from the system and from the toolbar arrow both go through
        // ActivityHelper.handleBack; super is not called, so the default back handling does not
        // run here.
        ActivityHelper.handleBack(this);
    }
}
