/*
 * Computes a break-even quantity from a fixed cost, a selling price and a per-unit cost entered on
 * screen, and shows it with a units label on a result card. onCreate binds the three inputs and
 * the result views, then wires back, calculate and reset. All computation happens inside the
 * calculate click handler, which reads the inputs straight from the bound fields.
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

public class Finance_Maruti_Breakevent extends BaseActivity {

    public CardView final_result;
    public EditText et_fixcost;
    public EditText et_sellprice;
    public EditText et_costunit;
    public TextView tv_breakeventpoint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_breakevent);

        BannerAdLoader.load(this,(LinearLayout)findViewById(R.id.llnative_full),(LinearLayout)findViewById(R.id.llline_full),"big");

        this.et_fixcost = (EditText) findViewById(R.id.et_fixcost);
        this.et_sellprice = (EditText) findViewById(R.id.et_sellprice);
        this.et_costunit = (EditText) findViewById(R.id.et_costunit);
        this.tv_breakeventpoint = (TextView) findViewById(R.id.tv_breakeventpoint);
        this.final_result = (CardView) findViewById(R.id.final_result);
        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The checks stop at the first empty field and set an error only on it, so later
                // empty fields are flagged only on later clicks.
                if (ActivityHelper.isEmpty(et_fixcost)) {
                    et_fixcost.setError("Enter Principle Amount");
                } else if (ActivityHelper.isEmpty(et_sellprice)) {
                    et_sellprice.setError("Enter Interest Rate");
                } else if (ActivityHelper.isEmpty(et_costunit)) {
                    et_costunit.setError("Enter Tenure");
                } else if (ActivityHelper.getDouble(et_sellprice) != ActivityHelper.getDouble(et_costunit)) {
                    final_result.setVisibility(View.VISIBLE);
                    // Divisor is et_sellprice minus et_costunit. Fixed 10000, sell price 50 and
                    // cost unit 30 give 10000 / 20 = 500. Equal values have no break-even point,
                    // so nothing is calculated for them.
                    double number = (ActivityHelper.getDouble(et_fixcost) / (ActivityHelper.getDouble(et_sellprice) - Double.parseDouble(et_costunit.getText().toString())));
                    // The raw double is concatenated, so 500 shows as "500.0" followed by the
                    // units string; a per-unit cost above the price gives a negative count, which
                    // is shown as is.
                    tv_breakeventpoint.setText(number + "  " + getResources().getString(R.string.units11));
                }
            }
        });
        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Reset also puts "0.0" back into the result view, so the hidden card holds no
                // figure from the last run.
                Finance_Maruti_Breakevent.this.final_result.setVisibility(View.GONE);
                et_fixcost.setText("");
                et_sellprice.setText("");
                et_costunit.setText("");
                tv_breakeventpoint.setText("0.0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Screen logging on each resume, with this class name for both arguments.
        ActivityHelper.logScreen(this, "Finance_Maruti_Breakevent", "Finance_Maruti_Breakevent");
    }

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }
}
