/*
 * Works out gross profit and margin percentage from a cost price and a revenue amount. The
 * calculate listener stops with a toast if either input is missing. Otherwise it shows the result
 * card and writes cost, revenue, profit and margin, each to two decimals. Reset hides the card and
 * clears both inputs but leaves the old result texts, which are replaced on the next calculation.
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
import common.BannerAdLoader;
import common.BaseActivity;

/**
 * All view fields are bound in onCreate before any click can reach the listeners.
 */
public class Finance_Maruti_Margin extends BaseActivity {

    public EditText costPriceInput;

    public EditText revenueInput;

    public TextView costPriceView;

    public TextView revenueView;

    public TextView grossProfitView;

    public TextView marginView;

    public TextView calculateButton;

    public TextView resetButton;

    public CardView finalResultCard;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finance_maruti_margin);
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llline_full);
        BannerAdLoader.load(this, (LinearLayout) findViewById(R.id.llnative_full), linearLayout, "big");
        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_Margin.this.onBackPressed();
            }
        });
        this.costPriceInput = (EditText) findViewById(R.id.enter_cost_price);
        this.revenueInput = (EditText) findViewById(R.id.enter_revenue_amount);
        this.costPriceView = (TextView) findViewById(R.id.cost_price);
        this.revenueView = (TextView) findViewById(R.id.revenue_amount);
        this.grossProfitView = (TextView) findViewById(R.id.gross_profit);
        this.marginView = (TextView) findViewById(R.id.margin);
        this.calculateButton = (TextView) findViewById(R.id.calculate);
        this.resetButton = (TextView) findViewById(R.id.reset);
        this.finalResultCard = (CardView) findViewById(R.id.final_result);
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input, or text that is not a number, counts as missing.
                if (ActivityHelper.isEmpty(Finance_Maruti_Margin.this.costPriceInput) || ActivityHelper.isEmpty(Finance_Maruti_Margin.this.revenueInput)) {
                    Toast.makeText(Finance_Maruti_Margin.this, "Please fill all the information to Calculate Total Margin", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The card is made visible before the values are parsed and written.
                Finance_Maruti_Margin.this.finalResultCard.setVisibility(View.VISIBLE);
                double costPrice = Double.parseDouble(Finance_Maruti_Margin.this.costPriceInput.getText().toString());
                double revenue = Double.parseDouble(Finance_Maruti_Margin.this.revenueInput.getText().toString());
                // A cost above revenue gives a negative profit and therefore a negative margin.
                // For example, cost 120 and revenue 100 give −20.00 and −20.00.
                double grossProfit = revenue - costPrice;
                // String.format without a locale uses the device's decimal separator, so some
                // locales show a comma.
                Finance_Maruti_Margin.this.costPriceView.setText(String.format("%.2f", costPrice));
                Finance_Maruti_Margin.this.revenueView.setText(String.format("%.2f", revenue));
                Finance_Maruti_Margin.this.grossProfitView.setText(String.format("%.2f", grossProfit));
                // Margin is profit as a share of revenue, not of cost. Cost 80 and revenue 100
                // give 20.00, where a cost-based markup would be 25. With revenue 0 the double
                // division does not throw, and the margin shows as Infinity, -Infinity or NaN.
                Finance_Maruti_Margin.this.marginView.setText(String.format("%.2f", (grossProfit / revenue) * 100.0d));
            }
        });
        this.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four result TextViews keep their last values, but they are hidden with the
                // card and overwritten by the next calculation.
                Finance_Maruti_Margin.this.finalResultCard.setVisibility(View.GONE);
                Finance_Maruti_Margin.this.costPriceInput.setText("");
                Finance_Maruti_Margin.this.revenueInput.setText("");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen under its class name on every resume.
        ActivityHelper.logScreen(this, "Finance_Maruti_Margin", "Finance_Maruti_Margin");
    }
}
