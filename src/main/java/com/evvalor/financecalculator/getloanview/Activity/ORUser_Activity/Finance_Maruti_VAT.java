/*
 * Adds VAT to a price, or takes VAT out of a VAT-inclusive price, at a preset rate of 5, 12, 18 or
 * 28 percent or at a rate the user types. State lives in fields. The add and remove buttons set
 * mode, the rate radio group sets vatRate and otherRateSelected, and Calculate reads these fields
 * to choose a path. With a custom rate, calculateWithCustomRate parses the typed rate into vatRate
 * and then runs the same add or remove routine as the presets. Results go to three views with two
 * decimals, inside a card that is hidden again whenever input is missing or not a number.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.text.DecimalFormat;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_VAT extends BaseActivity {
    public float vatAmount;
    public float originalPrice;
    /**
     * Starts at 18 and is set by the preset radio buttons or parsed from the custom field. A
     * custom value stays here until another preset is picked or Reset runs.
     */
    public float vatRate;
    public float netPrice;
    public RadioButton addVatButton;
    public RadioButton removeVatButton;
    public TextView calculateView;
    public TextView resetView;

    public CardView resultCard;
    public EditText originalAmountInput;

    public TextView originalPriceView, vatPriceView, netPriceView;
    public EditText otherVatRateInput;

    /**
     * Holds "add" or "remove"; no other value is assigned anywhere in this class, so one branch in
     * Calculate always runs.
     */
    public String mode;
    /**
     * Holds "yes" while the custom rate option is checked and "no" otherwise.
     */
    public String otherRateSelected;
    public DecimalFormat priceFormat;
    public RadioGroup vatRadioGroup;

    public void Calculate(View view) {
        // getCurrentFocus returns null when no view has focus; the exception this causes is
        // swallowed so the calculation still runs.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        // The card is shown first; each path, and the catch below, hide it again when input is
        // missing or not a number.
        this.resultCard.setVisibility(View.VISIBLE);
        // Text that is not a number is taken as missing.
        try {
            // The custom flag is tested before the mode because calculateWithCustomRate sets
            // vatRate and then applies the mode itself.
            if (this.otherRateSelected.equals("yes")) {
                calculateWithCustomRate();
            } else if (this.mode.equals("add")) {
                addVat();
            } else if (this.mode.equals("remove")) {
                removeVat();
            }
        } catch (NumberFormatException e) {
            this.resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate VAT", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the same mode, flag and 18 percent rate that onCreate starts with, checks their
     * buttons, and hides the custom rate field.
     */
    public void Reset(View view) {
        this.originalAmountInput.setText("");
        this.otherVatRateInput.setText("");
        this.otherVatRateInput.setVisibility(View.GONE);
        // Changing the checked button fires the group's listener, which sets the same 18 % rate
        // and "no" flag that the following lines set.
        this.vatRadioGroup.check(R.id.eighteen_radio_button);
        this.vatRate = 18.0f;
        this.originalPriceView.setText("0");
        this.vatPriceView.setText("0");
        this.netPriceView.setText("0");
        this.resultCard.setVisibility(View.GONE);
        this.mode = "add";
        this.otherRateSelected = "no";
        // Checks the add button so the screen matches the mode, because assigning the mode field
        // does not update the button.
        this.addVatButton.setChecked(true);
    }

    private void addVat() {
        if (this.originalAmountInput.getText().toString().trim().isEmpty()) {
            this.resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate VAT", Toast.LENGTH_LONG).show();
            return;
        }
        this.originalPrice = Float.parseFloat(this.originalAmountInput.getText().toString().trim());
        // Example: a price of 1000 at 18 % gives VAT of 10 * 18 = 180 and a net price of 1180.
        this.vatAmount = (this.originalPrice / 100.0f) * this.vatRate;
        this.netPrice = this.originalPrice + this.vatAmount;
        this.originalPriceView.setText("" + priceFormat.format(this.originalPrice));
        this.vatPriceView.setText("" + priceFormat.format(this.vatAmount));
        this.netPriceView.setText("" + priceFormat.format(this.netPrice));
    }

    private void removeVat() {
        if (this.originalAmountInput.getText().toString().trim().isEmpty()) {
            this.resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate VAT", Toast.LENGTH_LONG).show();
            return;
        }
        this.originalPrice = Float.parseFloat(this.originalAmountInput.getText().toString().trim());
        // Treats the entered price as VAT-inclusive. For 1180 at 18 %, the base is 100 / 118 *
        // 1180 = 1000, so VAT is 180 and the net price shown is the base, 1000.
        this.vatAmount = (100.0f / (this.vatRate + 100.0f)) * this.originalPrice;
        this.vatAmount = this.originalPrice - this.vatAmount;
        this.netPrice = this.originalPrice - this.vatAmount;
        this.originalPriceView.setText("" + priceFormat.format(this.originalPrice));
        this.vatPriceView.setText("" + priceFormat.format(this.vatAmount));
        this.netPriceView.setText("" + priceFormat.format(this.netPrice));
    }

    private void selectAddVat() {
        this.addVatButton.isChecked();
        // Only records the mode; nothing is recalculated until Calculate runs.
        this.mode = "add";
    }

    private void selectRemoveVat() {
        this.removeVatButton.isChecked();
        this.mode = "remove";
    }

    private void calculateWithCustomRate() {
        // Both the price and the custom rate must hold text; a value that is present but not a
        // number throws to the catch in Calculate.
        if (this.originalAmountInput.getText().toString().trim().isEmpty() || this.otherVatRateInput.getText().toString().trim().isEmpty()) {
            this.resultCard.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate VAT", Toast.LENGTH_LONG).show();
            return;
        }
        this.originalPrice = Float.parseFloat(this.originalAmountInput.getText().toString().trim());
        // The typed rate replaces vatRate and stays there after this call, until a preset button
        // or Reset sets it again.
        this.vatRate = Float.parseFloat(this.otherVatRateInput.getText().toString().trim());
        if (this.mode.equals("add")) {
            addVat();
        } else if (this.mode.equals("remove")) {
            removeVat();
        }
    }


    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_vat);

        LinearLayout llLine = findViewById(R.id.llline_full);
        LinearLayout bannerAd = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, bannerAd, llLine, "big");

        this.mode = "add";
        this.otherRateSelected = "no";
        this.vatRate = 18.0f;
        this.originalPrice = 0.0f;
        this.vatAmount = 0.0f;
        this.netPrice = 0.0f;
        // The 0.00 pattern always keeps two decimals and rounds half-even, so 180 shows as
        // "180.00". It is built here, so results can only be formatted after onCreate has run.
        this.priceFormat = new DecimalFormat("0.00");

        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_VAT.this.onBackPressed();
            }
        });

        this.vatRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        this.calculateView = (TextView) findViewById(R.id.calculate);
        this.resetView = (TextView) findViewById(R.id.reset);

        this.originalPriceView = (TextView) findViewById(R.id.original_price);
        this.vatPriceView = (TextView) findViewById(R.id.vat_price);
        this.netPriceView = (TextView) findViewById(R.id.net_price);
        this.addVatButton = (RadioButton) findViewById(R.id.add_vat);
        this.removeVatButton = (RadioButton) findViewById(R.id.remove_vat);

        this.originalAmountInput = (EditText) findViewById(R.id.original_amount);
        this.otherVatRateInput = (EditText) findViewById(R.id.other_vat_rate);
        this.resultCard = (CardView) findViewById(R.id.final_result);

        this.vatRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Preset cases set vatRate and hide the custom field. The custom case only shows
                // the field and raises the flag, leaving vatRate at its previous value until
                // Calculate parses the typed rate.
                switch (checkedId) {
                    case R.id.eighteen_radio_button:
                        Finance_Maruti_VAT.this.vatRate = 18.0f;
                        Finance_Maruti_VAT.this.otherVatRateInput.setVisibility(View.GONE);
                        Finance_Maruti_VAT.this.otherRateSelected = "no";
                        return;
                    case R.id.five_radio_button:
                        Finance_Maruti_VAT.this.vatRate = 5.0f;
                        Finance_Maruti_VAT.this.otherVatRateInput.setVisibility(View.GONE);
                        Finance_Maruti_VAT.this.otherRateSelected = "no";
                        return;
                    case R.id.other_radio_button:
                        Finance_Maruti_VAT.this.otherVatRateInput.setVisibility(View.VISIBLE);
                        Finance_Maruti_VAT.this.otherRateSelected = "yes";
                        return;
                    case R.id.twelve_radio_button:
                        Finance_Maruti_VAT.this.vatRate = 12.0f;
                        Finance_Maruti_VAT.this.otherVatRateInput.setVisibility(View.GONE);
                        Finance_Maruti_VAT.this.otherRateSelected = "no";
                        return;
                    case R.id.twenty_eight_radio_button:
                        Finance_Maruti_VAT.this.vatRate = 28.0f;
                        Finance_Maruti_VAT.this.otherVatRateInput.setVisibility(View.GONE);
                        Finance_Maruti_VAT.this.otherRateSelected = "no";
                        return;
                    default:
                        return;
                }
            }
        });

        // The mode changes only through these two button clicks; the rate radio group's listener
        // never touches it.
        this.addVatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_VAT.this.onAddVatClick(view);
            }
        });

        this.removeVatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_VAT.this.onRemoveVatClick(view);
            }
        });
        this.calculateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_VAT.this.Calculate(view);
            }
        });

        this.resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Finance_Maruti_VAT.this.Reset(view);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "VATCalculatorActivity","VATCalculatorActivity");
    }

    public void onAddVatClick(View v) {
        // The same keyboard-hiding step as in Calculate, with any failure ignored.
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        selectAddVat();
    }

    public void onRemoveVatClick(View v) {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
        selectRemoveVat();
    }
}
