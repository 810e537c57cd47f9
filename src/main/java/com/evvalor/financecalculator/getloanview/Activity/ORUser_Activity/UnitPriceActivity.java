/*
 * Compares two offers by price and shows how much the second one saves per unit and in total.
 * onCreate loads the banner, binds four inputs and two result labels, and attaches back, reset and
 * calculate handlers. Calculate hides the keyboard, then walks nested checks over quantity, price,
 * compare quantity and compare price; each must be non-empty and non-zero, and the first failing
 * check shows a toast. When all checks pass, the price difference and that difference times the
 * compare quantity are formatted into the two labels and the result card is shown. Any parse
 * failure inside the handler lands in one catch that shows a generic invalid-input toast.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.text.TextUtils;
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

public class UnitPriceActivity extends BaseActivity {

    /**
     * The first pair is one offer and the compare pair is the other. Quantity only takes part in
     * the checks and is not used in either figure.
     */
    public EditText quantity, price, compareQuantity, comparePrice;
    /**
     * savedUnitPrice gets the per-unit price difference, and savedTotal gets that difference
     * scaled by the compare quantity.
     */
    public TextView savedTotal, savedUnitPrice;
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
        setContentView(R.layout.activity_finance_maruti_unit);
        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnativeAdView_full = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, llnativeAdView_full, llline_full, "big");
        resultCard = findViewById(R.id.fullinfo);

        findViewById(R.id.iv_back_arrow)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        savedUnitPrice = findViewById(R.id.saved);
        quantity = findViewById(R.id.qty);
        price = findViewById(R.id.price);
        compareQuantity = findViewById(R.id.l_qty);
        comparePrice = findViewById(R.id.l_price);
        savedTotal = findViewById(R.id.saved_total);
        // Starts the per-unit label at the same zero text, trailing space included, that reset
        // writes later.
        savedUnitPrice.setText("0.0 ");
        findViewById(R.id.reset)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears all four inputs and puts both labels back to "0.0 ", matching the
                        // start-up text.
                        resultCard.setVisibility(View.GONE);
                        quantity.setText("");
                        price.setText("");
                        compareQuantity.setText("");
                        comparePrice.setText("");
                        savedUnitPrice.setText("0.0 ");
                        savedTotal.setText("0.0 ");
                    }
                });
        findViewById(R.id.calculate)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The keyboard is hidden before any check, so it closes even when
                        // validation fails.
                        ActivityHelper.hideKeyboard(UnitPriceActivity.this);
                        // Double.parseDouble throws NumberFormatException on text such as "." or
                        // "-", and the catch below turns that into the invalid toast instead of a
                        // crash.
                        try {
                            if (!TextUtils.isEmpty(quantity.getText().toString())) {
                                // Text that parses to zero, such as "0" or "0.00", counts as
                                // missing and gets the same toast as an empty field.
                                if (Double.parseDouble(quantity.getText().toString()) != 0.0) {
                                    if (!TextUtils.isEmpty(price.getText().toString())) {
                                        if (Double.parseDouble(price.getText().toString()) != 0.0) {
                                            if (!TextUtils.isEmpty(compareQuantity.getText().toString())) {
                                                if (Double.parseDouble(compareQuantity.getText().toString()) != 0.0) {
                                                    if (!TextUtils.isEmpty(comparePrice.getText().toString())) {
                                                        if (Double.parseDouble(comparePrice.getText().toString()) != 0.0) {
                                                            // Example: price 50, compare price 45 and compare
                                                            // quantity 3 give 5 saved per unit and 15 in total.
                                                            // A higher compare price yields negative figures.
                                                            resultCard.setVisibility(View.VISIBLE);
                                                            // calculate result
                                                            double v1 = Double.parseDouble(price.getText().toString()) - Double.parseDouble(comparePrice.getText().toString());
                                                            double v2 = v1 * Double.parseDouble(compareQuantity.getText().toString());
                                                            savedUnitPrice.setText(ActivityHelper.format(v1));
                                                            savedTotal.setText(ActivityHelper.format(v2));
                                                        } else {
                                                            // Price and compare price failures share the
                                                            // enter_price_1 message, and both quantity fields
                                                            // share enter_quantity_1, so the toast does not say
                                                            // which field of the pair is wrong.
                                                            Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_price_1), Toast.LENGTH_SHORT)
                                                                    .show();
                                                        }
                                                    } else {
                                                        Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_price_1), Toast.LENGTH_SHORT)
                                                                .show();
                                                    }
                                                } else {
                                                    Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_quantity_1), Toast.LENGTH_SHORT)
                                                            .show();
                                                }
                                            } else {
                                                Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_quantity_1), Toast.LENGTH_SHORT)
                                                        .show();
                                            }
                                        } else {
                                            Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_price_1), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    } else {
                                        Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_price_1), Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                } else {
                                    // For a quantity that parses to zero, the result is still
                                    // worked out after the toast when both compare fields have
                                    // text, using price as typed.
                                    String error = getString(R.string.enter_quantity_1);
                                    Toast.makeText(UnitPriceActivity.this, error, Toast.LENGTH_SHORT)
                                            .show();

                                    // With an empty compare quantity, nothing happens beyond the
                                    // toast already shown.
                                    if (!TextUtils.isEmpty(compareQuantity.getText().toString())) {

                                        if (!TextUtils.isEmpty(comparePrice.getText().toString())) {
                                            resultCard.setVisibility(View.VISIBLE);

                                            // calculate result
                                            double v1 = Double.parseDouble(price.getText().toString()) - Double.parseDouble(comparePrice.getText().toString());
                                            // Price is not checked on this path. Empty text makes
                                            // parseDouble throw into the catch, while "0" gives a
                                            // saving equal to minus the compare price.
                                            savedUnitPrice.setText(ActivityHelper.format(v1));
                                            double v2 = v1 * Double.parseDouble(compareQuantity.getText().toString());

                                            savedTotal.setText(ActivityHelper.format(v2));
                                        } else {
                                            Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_price_1), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }

                                }
                            } else {
                                // An empty quantity takes the same route as a zero quantity above:
                                // a toast, then a result if both compare fields have text.
                                String error = getString(R.string.enter_quantity_1);
                                Toast.makeText(UnitPriceActivity.this, error, Toast.LENGTH_SHORT)
                                        .show();

                                if (!TextUtils.isEmpty(compareQuantity.getText().toString())) {

                                    if (!TextUtils.isEmpty(comparePrice.getText().toString())) {
                                        // The card is made visible before price is parsed, so a
                                        // parse failure here leaves it showing the labels'
                                        // previous text.
                                        resultCard.setVisibility(View.VISIBLE);

                                        // calculate result
                                        double v1 = Double.parseDouble(price.getText().toString()) - Double.parseDouble(comparePrice.getText().toString());
                                        savedUnitPrice.setText(ActivityHelper.format(v1));
                                        double v2 = v1 * Double.parseDouble(compareQuantity.getText().toString());

                                        savedTotal.setText(ActivityHelper.format(v2));
                                    } else {
                                        Toast.makeText(UnitPriceActivity.this, getString(R.string.enter_price_1), Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // One handler covers every parse failure in the branches above, and
                            // the exception itself is discarded.
                            Toast.makeText(UnitPriceActivity.this, R.string.invalid_1, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen by name each time it resumes.
        ActivityHelper.logScreen(this, "UnitPriceActivity", "UnitPriceActivity");

    }

}
