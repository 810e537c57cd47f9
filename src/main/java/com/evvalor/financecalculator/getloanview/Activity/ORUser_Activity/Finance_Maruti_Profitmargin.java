/*
 * Turns a cost, a revenue and a sales-tax percentage into four results: profit, margin percent,
 * markup and a tax-inclusive gross price. onCreate binds the input and result views to fields,
 * then wires the back, calculate and reset clicks. Only the calculate click reads the inputs. The
 * results card stays out of view until a calculation succeeds, and reset hides it again. Results
 * are written as raw double strings with no rounding.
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

public class Finance_Maruti_Profitmargin extends BaseActivity {

    /**
     * Input and output views are looked up once in onCreate, and the click handlers read them from
     * these fields afterwards.
     */
    public EditText costPrice;
    public EditText revenueAmount;
    public EditText salesTax;
    public TextView grossPrice;
    public TextView profitMargin;
    public TextView marginPercent;
    public TextView markup;
    public CardView resultCard;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_profitmargin);

        LinearLayout llLine = (LinearLayout) findViewById(R.id.llline_full);

        LinearLayout nativeAdLayout = (LinearLayout) findViewById(R.id.llnative_full);

        BannerAdLoader.load(Finance_Maruti_Profitmargin.this, nativeAdLayout, llLine, "big");
        costPrice = (EditText) findViewById(R.id.et_costprice);
        revenueAmount = (EditText) findViewById(R.id.et_amount);
        salesTax = (EditText) findViewById(R.id.et_tax);
        grossPrice = (TextView) findViewById(R.id.tv_grossprice);
        profitMargin = (TextView) findViewById(R.id.tv_profitmargin);
        marginPercent = (TextView) findViewById(R.id.tv_marginper);
        markup = (TextView) findViewById(R.id.tv_markup);
        resultCard = findViewById(R.id.final_result);

        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in field order and stop at the first empty field, so only that field
                // gets an error and nothing is computed.
                if (ActivityHelper.isEmpty(costPrice))
                    costPrice.setError("Enter Cost Price");
                else if (ActivityHelper.isEmpty(revenueAmount))
                    revenueAmount.setError("Enter Revenue Amount");
                else if (ActivityHelper.isEmpty(salesTax))
                    salesTax.setError("Enter Sales tax");
                else {
                    double double_costPrice = ActivityHelper.getDouble(costPrice);
                    double double_revenueAmount = ActivityHelper.getDouble(revenueAmount);
                    double double_salesTax = ActivityHelper.getDouble(salesTax);

                    double double_profitmargin = double_revenueAmount - double_costPrice;
                    double CONSTANT = 100;
                    // Profit times 100, which both percentages below share: with cost 80 and
                    // revenue 100 it is 2000, giving a margin of 2000 / 100 = 20 and a markup of
                    // 2000 / 80 = 25.
                    double double_marginper = double_profitmargin * CONSTANT;
                    // Revenue plus the tax on revenue: with revenue 100 and tax 5 this is 5 + 100
                    // = 105.
                    double double_grossprice = ((double_salesTax / 100) * double_revenueAmount) + double_revenueAmount;

                    resultCard.setVisibility(View.VISIBLE);

                    profitMargin.setText("" + double_profitmargin);
                    // Margin is taken on revenue and markup on cost; a zero divisor yields
                    // Infinity or NaN in double arithmetic rather than an exception.
                    marginPercent.setText(double_marginper / double_revenueAmount + "%");
                    markup.setText("" + double_marginper / double_costPrice);
                    grossPrice.setText("" + double_grossprice);
                }
            }
        });

        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultCard.setVisibility(View.GONE);

                costPrice.setText("");
                revenueAmount.setText("");
                salesTax.setText("");

                // Result texts are set to 0.0 placeholders while the card is hidden.
                grossPrice.setText("0.0");
                profitMargin.setText("0.0");
                marginPercent.setText("0.0");
                markup.setText("0.0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen under its class name each time it resumes.
        ActivityHelper.logScreen(this, "Finance_Maruti_Profitmargin", "Finance_Maruti_Profitmargin");
    }

    @Override
    public void onBackPressed() {

        ActivityHelper.handleBack(this);
    }
}
