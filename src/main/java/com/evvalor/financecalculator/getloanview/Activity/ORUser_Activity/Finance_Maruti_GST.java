package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.text.DecimalFormat;

import common.ActivityHelper;
import common.BannerAdLoader;
import common.BaseActivity;

/**
 * GST calculator screen. mode holds the direction ("add" or "remove"), otherRateSelected is "yes"
 * while the custom rate field is in use, and gstRate holds the percent used by every calculation.
 */
public class Finance_Maruti_GST extends BaseActivity {
    public EditText amountInput, otherRateInput;
    public TextView originalPriceView, gstPriceView, netPriceView,twoPercentButton,fivePercentButton,twelvePercentButton,eighteenPercentButton,twentyEightPercentButton,otherRateButton;
    public TextView calculateButton, resetButton;
    public RadioButton addGstButton, removeGstButton;
    public String mode = "add", otherRateSelected = "no";
    /**
     * gstRate starts at 18, the same value Reset restores, so the first calculation works with no
     * rate button tapped.
     */
    public float gstRate = 18.0f, finalAmount = 0, amount = 0, gstAmount = 0;
    /**
     * Every result shows two decimals, e.g. 1234.5 is displayed as "1234.50".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public CardView finalResult;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_gst);


        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout ll_native_full = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, ll_native_full, llline_full, "big");

        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Find the TextView with the id "calculate" in the layout
        calculateButton = findViewById(R.id.calculate);

        // Find the TextView with the id "reset" in the layout
        resetButton = findViewById(R.id.reset);

        // Find the TextView with the id "original_price" in the layout
        originalPriceView = findViewById(R.id.original_price);

        // Find the TextView with the id "gst_price" in the layout
        gstPriceView = findViewById(R.id.gst_price);

        // Find the TextView with the id "net_price" in the layout
        netPriceView = findViewById(R.id.net_price);

        // Find the RadioButton with the id "add_gst" in the layout
        addGstButton = findViewById(R.id.add_gst);

        // Find the RadioButton with the id "remove_gst" in the layout
        removeGstButton = findViewById(R.id.remove_gst);

        // Find the EditText with the id "original_amount" in the layout
        amountInput = findViewById(R.id.original_amount);

        // Find the EditText with the id "other_gst_rate" in the layout
        otherRateInput = findViewById(R.id.other_gst_rate);

        // Find the CardView with the id "final_result" in the layout
        finalResult = findViewById(R.id.final_result);

        // Find the TextView with the id "two_radio_button" in the layout
        twoPercentButton = findViewById(R.id.two_radio_button);

        // Find the TextView with the id "five_radio_button" in the layout
        fivePercentButton = findViewById(R.id.five_radio_button);

        // Find the TextView with the id "twelve_radio_button" in the layout
        twelvePercentButton = findViewById(R.id.twelve_radio_button);

        // Find the TextView with the id "eighteen_radio_button" in the layout
        eighteenPercentButton = findViewById(R.id.eighteen_radio_button);

        twentyEightPercentButton = (TextView) findViewById(R.id.twenty_eight_radio_button);
        otherRateButton = (TextView) findViewById(R.id.other_radio_button);

        // Preset rate buttons all follow the same steps. Each sets gstRate, hides the custom field
        // and sets otherRateSelected to "no" so calculate uses the preset. It then highlights
        // itself.
        twoPercentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=2;
                otherRateInput.setVisibility(View.GONE);
                otherRateSelected="no";
                // clearRateButtons resets all six buttons, so it must run before this button is
                // highlighted, or the highlight would be wiped.
                clearRateButtons();
                twoPercentButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                twoPercentButton.setTextColor(getResources().getColor(R.color.white));

            }
        });
        fivePercentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=5;
                otherRateInput.setVisibility(View.GONE);
                otherRateSelected="no";
                clearRateButtons();
                fivePercentButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                fivePercentButton.setTextColor(getResources().getColor(R.color.white));

            }
        });
        twelvePercentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=12;
                otherRateInput.setVisibility(View.GONE);
                otherRateSelected="no";
                clearRateButtons();
                twelvePercentButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                twelvePercentButton.setTextColor(getResources().getColor(R.color.white));

            }
        });
        eighteenPercentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=18;
                otherRateInput.setVisibility(View.GONE);
                otherRateSelected="no";
                clearRateButtons();
                eighteenPercentButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                eighteenPercentButton.setTextColor(getResources().getColor(R.color.white));
            }
        });
        twentyEightPercentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=28;
                otherRateInput.setVisibility(View.GONE);
                otherRateSelected="no";
                clearRateButtons();
                twentyEightPercentButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                twentyEightPercentButton.setTextColor(getResources().getColor(R.color.white));

            }
        });

        // The "Other" button leaves gstRate unchanged. The rate is read from otherRateInput only
        // when calculate runs.
        otherRateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                otherRateInput.setVisibility(View.VISIBLE);
                otherRateSelected="yes";
                clearRateButtons();
                otherRateButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                otherRateButton.setTextColor(getResources().getColor(R.color.white));

            }
        });

        addGstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus() returns null when no view has focus. The catch lets the
                // direction change go ahead even when the keyboard cannot be hidden.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }catch (Exception e)
                {

                }

                selectAddGst();
            }
        });

        removeGstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }catch (Exception e)
                {

                }

                selectRemoveGst();
            }
        });

        // calculate
        calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);

                }catch (Exception e)
                {

                }

                // The card is shown first. Each calculate method hides it again if a required
                // field is empty.
                finalResult.setVisibility(View.VISIBLE);
                // The custom rate path takes priority over mode. calculateOtherGst then calls the
                // add or remove method itself. Text that is not a number is taken as missing.
                try {
                    if (otherRateSelected.equals("yes")) {
                        calculateOtherGst();
                    } else if (mode.equals("add")) {
                        calculateAddGst();
                    } else if (mode.equals("remove")) {
                        calculateRemoveGst();
                    }
                } catch (NumberFormatException e) {
                    finalResult.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
                }
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Reset(view);
            }
        });
    }

    /**
     * Returns the screen to its starting state: 18% rate, add direction, custom field hidden, and
     * results set to 0. The buttons show that choice.
     */
    public void Reset(View view) {
        amountInput.setText("");
        otherRateInput.setText("");
        otherRateInput.setVisibility(View.GONE);
        gstRate=18;
        originalPriceView.setText("0");
        gstPriceView.setText("0");
        netPriceView.setText("0");
        finalResult.setVisibility(View.GONE);
        mode="add";
        otherRateSelected="no";
        addGstButton.setChecked(true);
        clearRateButtons();
        eighteenPercentButton.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
        eighteenPercentButton.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Treats amountInput as the net price. For example, 1000 at 18% gives 180 GST and 1180 in
     * total.
     */
    public final void calculateAddGst() {
        if (amountInput.getText().toString().trim().isEmpty()) {
            finalResult.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
        } else {
            amount = Float.parseFloat(amountInput.getText().toString().trim());

            finalAmount =  amount;
            // Divides by 100 before multiplying: 1000 / 100 * 18 = 180.
            gstAmount=finalAmount/100*gstRate;
            finalAmount=finalAmount+gstAmount;

            originalPriceView.setText("" + decimalFormat.format(amount));
            gstPriceView.setText("" + decimalFormat.format(gstAmount));
            netPriceView.setText("" + decimalFormat.format(finalAmount));
        }
    }

    // Uses the custom rate typed into the "other" field
    public final void calculateOtherGst() {
        // Both the amount and the custom rate must be filled. If either is empty, the method falls
        // through to the card being hidden and the toast.
        if (!amountInput.getText().toString().trim().isEmpty()) {
            amount = Float.parseFloat(amountInput.getText().toString().trim());
            if (!otherRateInput.getText().toString().trim().isEmpty()) {
                // The custom rate overwrites the shared gstRate so that the add and remove methods
                // use it. It stays there until a preset button or Reset replaces it.
                gstRate = Float.parseFloat(otherRateInput.getText().toString().trim());
                if (mode.equals("add")) {
                    calculateAddGst();
                    return;
                }
                if (mode.equals("remove")) {
                    calculateRemoveGst();
                }
                return;
            }
        }
        finalResult.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
    }

    /**
     * Treats amountInput as a price that already includes GST and splits it into the net price
     * and the GST part.
     */
    public final void calculateRemoveGst() {
        if (amountInput.getText().toString().trim().isEmpty()) {
            finalResult.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
        } else {
            amount = Float.parseFloat(amountInput.getText().toString().trim());
            // Example at 18% on 1180: 18 + 100 = 118.
            gstAmount=gstRate+100;
            // 100 / 118 ≈ 0.8475, the net share of the gross amount.
            gstAmount=100/gstAmount;
            // 0.8475 × 1180 = 1000, the net price.
            gstAmount=gstAmount*amount;
            // 1180 − 1000 = 180 GST.
            gstAmount=amount-gstAmount;
            // 1180 − 180 = 1000 again, so netPriceView shows the net price.
            finalAmount=amount-gstAmount;

            originalPriceView.setText("" + decimalFormat.format(amount));
            gstPriceView.setText("" + decimalFormat.format(gstAmount));
            netPriceView.setText("" + decimalFormat.format(finalAmount));
        }
    }

    /**
     * Only mode decides the direction at calculate time.
     */
    public final void selectAddGst() {
        addGstButton.isChecked();
        mode = "add";
    }

    public final void selectRemoveGst() {
        removeGstButton.isChecked();
        mode = "remove";
    }

    /**
     * Puts all six rate buttons back to the unselected background and hint-coloured text.
     */
    public final void clearRateButtons() {
        twoPercentButton.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        fivePercentButton.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        twelvePercentButton.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        eighteenPercentButton.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        twentyEightPercentButton.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        otherRateButton.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));

        twoPercentButton.setTextColor(getResources().getColor(R.color.hint));
        fivePercentButton.setTextColor(getResources().getColor(R.color.hint));
        twelvePercentButton.setTextColor(getResources().getColor(R.color.hint));
        eighteenPercentButton.setTextColor(getResources().getColor(R.color.hint));
        twentyEightPercentButton.setTextColor(getResources().getColor(R.color.hint));
        otherRateButton.setTextColor(getResources().getColor(R.color.hint));
    }
    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "GSTCalculatorActivity", "GSTCalculatorActivity");
    }
}
