/*
 * Splits a bill and a percentage tip among two or more people. The calculate handler requires all
 * three fields. It rejects a split under 2, a tip over 500 percent or a split over 500 with a
 * toast, and leaves the earlier results in place. Otherwise it shows each person's tip, each
 * person's share of the bill and the whole tip. Reset clears the inputs and sets the three results
 * to "0.0".
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Tips extends BaseActivity {
    public TextView billView, perPersonView, tipView;
    public EditText tipInput, totalBillInput, splitInput;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_tips);

        LinearLayout llLine = findViewById(R.id.llline_full);
        LinearLayout bannerAd = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, bannerAd, llLine, "big");


        totalBillInput = findViewById(R.id.et_totalbill);
        tipInput = findViewById(R.id.et_tip);
        splitInput = findViewById(R.id.et_splite);

        perPersonView = findViewById(R.id.tv_perperson);
        billView = findViewById(R.id.tv_bill);
        tipView = findViewById(R.id.tv_tip);

        ((ImageView) findViewById(R.id.iv_back_arrow)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_Tips.this.onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.iv_calculate)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the first empty field, in the order bill, tip, split, gets an error mark on
                // each click.
                if (ActivityHelper.isEmpty(totalBillInput)) {
                    totalBillInput.setError("Enter Total Bill");
                } else if (ActivityHelper.isEmpty(tipInput)) {
                    tipInput.setError("Enter Tip%");
                }else if (ActivityHelper.isEmpty(splitInput)) {
                    splitInput.setError("Enter Splite Person");
                }  else {
                    double bill = ActivityHelper.getDouble(totalBillInput);
                    double tip = ActivityHelper.getDouble(tipInput);
                    // The split is parsed as a whole number with Integer.parseInt and then widened
                    // to double for the divisions below.
                    double split = Integer.parseInt(splitInput.getText().toString());

                    // A split under 2 is reported first. A tip over 500 % is reported before a
                    // split over 500, which is only checked once the tip has passed.
                    if (split < 2) {
                        Toast.makeText(Finance_Maruti_Tips.this, "Split minimum 2 Person", Toast.LENGTH_SHORT).show();
                    } else if (tip > 500) {
                        Toast.makeText(Finance_Maruti_Tips.this, "Tip so more..", Toast.LENGTH_SHORT).show();
                    } else {
                        if (split <= 500) {
                            // Example: bill 1000, tip 10 and split 4 give 100 of tip, which is 25
                            // per person. The bill share is 250.0 and the total tip is 25 * 4 =
                            // 100.0.
                            double tipAmt = ((tip * bill) / 100) / split;
                            // Results are shown as Double.toString text with a trailing space and
                            // are not rounded, so a per-person tip of 100 / 3 shows as
                            // 33.333333333333336.
                            String s = "" + (0.0 + tipAmt);
                            perPersonView.setText(s + " ");
                            billView.setText(bill / split + " ");
                            tipView.setText(tipAmt * split + " ");
                        } else {
                            Toast.makeText(Finance_Maruti_Tips.this, "Split so more..", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        ((TextView) findViewById(R.id.iv_reset)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                totalBillInput.setText("");
                tipInput.setText("");
                splitInput.setText("");
                // Nothing is hidden here; the three results simply go back to "0.0".
                perPersonView.setText("0.0");
                billView.setText("0.0");
                tipView.setText("0.0");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Tips","Finance_Maruti_Tips");
    }
}
