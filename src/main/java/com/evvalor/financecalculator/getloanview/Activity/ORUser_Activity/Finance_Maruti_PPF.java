/*
 * Projects a savings total from a periodic investment and a term, compounding a fixed 7.1% per
 * period. onCreate binds the two inputs and the result views and wires three buttons: back,
 * calculate and reset. The calculate listener validates both fields, runs the compounding loop and
 * shows the gain over one investment in the result card. Reset clears the inputs and hides the
 * card.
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

public class Finance_Maruti_PPF extends BaseActivity {
    public EditText investmentInput;
    public CardView resultCard;
    public TextView maturityView;
    public EditText termInput;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_finance_maruti_ppf);
        LinearLayout llLine = this.findViewById(R.id.llline_full);
        LinearLayout llnative_full = this.findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, llnative_full, llLine, "big");
        this.investmentInput = this.findViewById(R.id.et_investment);
        this.termInput = this.findViewById(R.id.et_term);
        this.maturityView = this.findViewById(R.id.tv_maturity);
        this.resultCard = this.findViewById(R.id.final_result);
        ((ImageView)this.findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                Finance_Maruti_PPF.this.onBackPressed();
            }
        });
        ((TextView)this.findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                String maturityText;
                // Stops at the first empty field and puts an error on it. A term of zero returns
                // with no message and no result.
                if (ActivityHelper.isEmpty(Finance_Maruti_PPF.this.investmentInput)) {
                    Finance_Maruti_PPF.this.investmentInput.setError("Enter Monthly Investment");
                    return;
                }
                if (ActivityHelper.isEmpty(Finance_Maruti_PPF.this.termInput)) {
                    Finance_Maruti_PPF.this.termInput.setError("Enter Tenure");
                    return;
                }
                if (ActivityHelper.isEmpty(Finance_Maruti_PPF.this.termInput)) return;
                if (ActivityHelper.getDouble(Finance_Maruti_PPF.this.termInput) == 0.0) return;
                double investment = ActivityHelper.getDouble(Finance_Maruti_PPF.this.investmentInput);
                // The total starts from one investment, which is subtracted again before display.
                double maturity = investment;
                // each period adds 7.1% interest and another investment
                for (int i = 0; i < ActivityHelper.getDouble(Finance_Maruti_PPF.this.termInput); ++i) {
                    // With 1000 over 2 periods the total goes 1000 → 2071 → 3218.041 and is shown
                    // as about 2218.041. The bound is re-read on each pass, so a fractional term
                    // such as 2.5 runs three times.
                    maturity += 7.1 * maturity / 100.0 + investment;
                }
                Finance_Maruti_PPF.this.resultCard.setVisibility(View.VISIBLE);
                // String concatenation prints the full double, with no rounding or grouping.
                maturityText = "" + (maturity - investment);
                Finance_Maruti_PPF.this.maturityView.setText(maturityText);
            }
        });
        ((TextView)this.findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener(){

            public void onClick(View view) {
                Finance_Maruti_PPF.this.investmentInput.setText("");
                Finance_Maruti_PPF.this.termInput.setText("");
                // The result text is reset to a default before the card is hidden.
                Finance_Maruti_PPF.this.maturityView.setText("0.0 ");
                Finance_Maruti_PPF.this.resultCard.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the screen on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_PPF", "Finance_Maruti_PPF");
    }
}
