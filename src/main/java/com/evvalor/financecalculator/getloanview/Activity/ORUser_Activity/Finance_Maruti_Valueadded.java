/*
 * Adds a percentage tax to a net price and shows net, rate, tax and gross on a result card.
 * onCreate loads the screen's banner, binds the two inputs and four result labels, then attaches
 * handlers for back, calculate and reset. Calculate checks the inputs in order and fills the
 * labels before showing the card. Reset hides the card, clears the inputs and writes "0.0" into
 * every label.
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

public class Finance_Maruti_Valueadded extends BaseActivity {

    /**
     * These are the inputs the user types into; the four labels below only receive computed text
     * and are read by no code here.
     */
    public EditText netPrice, rate;
    public TextView netPriceLabel, rateLabel, amountLabel, grossLabel;
    public CardView resultCard;

    @Override
    public void onBackPressed() {
        // Back navigation, from the system or from the arrow below, goes through the shared
        // helper.
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_valueadded);
        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnativeAdView_full = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, llnativeAdView_full, llline_full, "big");

        netPrice = findViewById(R.id.et_net);
        rate = findViewById(R.id.et_rate);
        netPriceLabel = findViewById(R.id.iv_net);
        rateLabel = findViewById(R.id.iv_rate);
        amountLabel = findViewById(R.id.iv_amount);
        grossLabel = findViewById(R.id.iv_gross);
        resultCard = findViewById(R.id.final_result);

        ((ImageView) findViewById(R.id.iv_back_arrow))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        ((TextView) findViewById(R.id.iv_calculate))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only the first empty field gets an error, so a missing rate is flagged
                        // only once the net price is filled in.
                        if (ActivityHelper.isEmpty(netPrice)) {
                            netPrice.setError("Enter Net Price");
                        } else if (ActivityHelper.isEmpty(rate)) {
                            rate.setError("Enter Tex Rate");
                        } else {
                            // A rate that parses to zero leaves the card and labels as they were,
                            // and no error is shown.
                            if (!ActivityHelper.isEmpty(rate) && ActivityHelper.getDouble(rate) != 0) {
                                resultCard.setVisibility(View.VISIBLE);
                                double mNetPrice = ActivityHelper.getDouble(netPrice);
                                double mVatPercentage = ActivityHelper.getDouble(rate);
                                // Example: net 200 and rate 5 give tax 5 / 100 * 200 = 10.0 and
                                // gross 210.0.
                                double mValueAddedTax = mVatPercentage / 100 * mNetPrice;
                                double total = mNetPrice + mValueAddedTax;
                                // Concatenating with an empty string prints the double in Java's
                                // default form, so 210 shows as 210.0 and very large or very small
                                // values appear in exponent notation.
                                grossLabel.setText(total + "");
                                netPriceLabel.setText(mNetPrice + "");
                                amountLabel.setText(mValueAddedTax + "");
                                rateLabel.setText(mVatPercentage + " %");
                            }
                        }

                    }
                });

        ((TextView) findViewById(R.id.iv_reset))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears both inputs and writes "0.0" into all four labels, so a later
                        // calculate starts from a blank screen.
                        resultCard.setVisibility(View.GONE);
                        netPrice.setText("");
                        rate.setText("");
                        netPriceLabel.setText("0.0");
                        rateLabel.setText("0.0");
                        amountLabel.setText("0.0");
                        grossLabel.setText("0.0");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen by name each time it comes to the foreground, including returns from
        // other screens.
        ActivityHelper.logScreen(this, "Finance_Maruti_Valueadded", "Finance_Maruti_Valueadded");
    }
}
