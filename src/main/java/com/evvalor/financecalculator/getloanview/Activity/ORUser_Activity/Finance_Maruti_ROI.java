/*
 * Compares an amount invested with the amount returned over a term and shows the gain, total ROI,
 * simple yearly ROI and compound annualized ROI. Two tabs set the inMonths flag, which the
 * calculate click reads to convert the term into years. The tab chosen before pressing calculate
 * therefore decides the unit. The results card appears only after a successful calculation, and
 * reset hides it again.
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

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_ROI extends BaseActivity {

    public EditText amountInvested;
    public EditText amountReturned;
    public EditText term;
    public TextView gain;
    public TextView roi;
    public TextView simpleRoi;
    public TextView annualizedRoi;
    public TextView yearsTab;
    public TextView monthsTab;
    public CardView resultCard;
    /**
     * False until the months tab is clicked, so the term is read in years by default; only the tab
     * clicks change it.
     */
    public boolean inMonths;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_roi);

        LinearLayout llLine = (LinearLayout) findViewById(R.id.llline_full);

        LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.llnative_full);
        BannerAdLoader.load(Finance_Maruti_ROI.this, nativeAdLayout, llLine, "big");
        amountInvested = (EditText) findViewById(R.id.et_amountint);
        amountReturned = (EditText) findViewById(R.id.et_amounreturn);
        term = (EditText) findViewById(R.id.et_term);
        gain = (TextView) findViewById(R.id.tv_gain);
        roi = (TextView) findViewById(R.id.tv_roi);
        simpleRoi = (TextView) findViewById(R.id.iv_simple);
        annualizedRoi = (TextView) findViewById(R.id.iv_annualizes);
        resultCard = findViewById(R.id.final_result);

        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The years and months tabs recolour each other and set the unit the term is read in.
        yearsTab = (TextView) findViewById(R.id.tv_years);
        yearsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inMonths = false;
                yearsTab.setTextColor(getResources().getColor(R.color.app_color));
                monthsTab.setTextColor(getResources().getColor(R.color.black));
            }
        });

        monthsTab = (TextView) findViewById(R.id.tv_months);
        monthsTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inMonths = true;
                monthsTab.setTextColor(getResources().getColor(R.color.app_color));
                yearsTab.setTextColor(getResources().getColor(R.color.black));
            }
        });


        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityHelper.isEmpty(amountInvested))
                    amountInvested.setError("Enter Amount Invested");
                else if (ActivityHelper.isEmpty(amountReturned))
                    amountReturned.setError("Enter Amount Returned");
                else if (ActivityHelper.isEmpty(term))
                    term.setError("Enter Tenure");
                else if (!ActivityHelper.isEmpty(term) && ActivityHelper.getDouble(term) != 0) {
                    double double_amountInvested = ActivityHelper.getDouble(amountInvested);
                    double double_amountReturned = ActivityHelper.getDouble(amountReturned);
                    // In months the term is turned into years, so 18 becomes 1.5.
                    double double_term = ActivityHelper.getDouble(term) / (inMonths ? 12 : 1);

                    double double_gain = double_amountReturned - double_amountInvested;
                    // Total return as a percent of the amount invested: 1000 in and 1210 back
                    // gives a gain of 210 and an ROI of 21.
                    double double_roi = (double_gain / double_amountInvested) * 100;

                    // Simple ROI spreads the total evenly over the years: 21 over 2 years gives
                    // 10.5.
                    double double_simple_rio = (double_gain / (double_amountInvested * double_term)) * 100;

                    double x1 = ((double_roi / 100) + 1);
                    double x2 = 1 / double_term;
                    // Annualized ROI takes the term-th root of the growth factor: 1.21 over 2
                    // years gives 1.21^0.5 - 1 = 0.1, shown as about 10. With months selected and
                    // 18 entered, the root is taken over 1.5 years.
                    double anualized_roi = Math.pow(x1, x2) - 1;
                    double double_annualized_roi = anualized_roi * 100;

                    resultCard.setVisibility(View.VISIBLE);

                    // Values are appended to empty strings, so they show the full double text with
                    // no rounding.
                    gain.setText(double_gain + "");
                    roi.setText(double_roi + "");
                    simpleRoi.setText(double_simple_rio + "");
                    annualizedRoi.setText(double_annualized_roi + "");
                }
            }
        });

        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset hides the card and sets every result to 0.0, but it leaves inMonths and
                // the tab colours unchanged.
                resultCard.setVisibility(View.GONE);

                amountInvested.setText("");
                amountReturned.setText("");
                term.setText("");

                gain.setText("0.0");
                roi.setText("0.0");
                simpleRoi.setText("0.0");
                annualizedRoi.setText("0.0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen under its class name each time it resumes.
        ActivityHelper.logScreen(this, "Finance_Maruti_ROI", "Finance_Maruti_ROI");
    }

    @Override
    public void onBackPressed() {

        ActivityHelper.handleBack(this);
    }
}
