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
 * GST calculator screen. Gstme holds the direction ("add" or "remove"), check is "yes" while the
 * custom rate field is in use, and gstRate holds the percent used by every calculation.
 */
public class Finance_Maruti_GST extends BaseActivity {
    public EditText t1, t2;
    public TextView t3, t4, t5,t6,t7,t8,t9,t10,t11;
    public TextView calculateButton, resetButton;
    public RadioButton r1, r2;
    public String Gstme = "add", check = "no";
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
        t3 = findViewById(R.id.original_price);

        // Find the TextView with the id "gst_price" in the layout
        t4 = findViewById(R.id.gst_price);

        // Find the TextView with the id "net_price" in the layout
        t5 = findViewById(R.id.net_price);

        // Find the RadioButton with the id "add_gst" in the layout
        r1 = findViewById(R.id.add_gst);

        // Find the RadioButton with the id "remove_gst" in the layout
        r2 = findViewById(R.id.remove_gst);

        // Find the EditText with the id "original_amount" in the layout
        t1 = findViewById(R.id.original_amount);

        // Find the EditText with the id "other_gst_rate" in the layout
        t2 = findViewById(R.id.other_gst_rate);

        // Find the CardView with the id "final_result" in the layout
        finalResult = findViewById(R.id.final_result);

        // Find the TextView with the id "two_radio_button" in the layout
        t6 = findViewById(R.id.two_radio_button);

        // Find the TextView with the id "five_radio_button" in the layout
        t7 = findViewById(R.id.five_radio_button);

        // Find the TextView with the id "twelve_radio_button" in the layout
        t8 = findViewById(R.id.twelve_radio_button);

        // Find the TextView with the id "eighteen_radio_button" in the layout
        t9 = findViewById(R.id.eighteen_radio_button);

        t10 = (TextView) findViewById(R.id.twenty_eight_radio_button);
        t11 = (TextView) findViewById(R.id.other_radio_button);

        // Preset rate buttons all follow the same steps. Each sets gstRate, hides the custom field
        // and sets check to "no" so calculate uses the preset. It then highlights itself.
        t6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=2;
                t2.setVisibility(View.GONE);
                check="no";
                // clearRateButtons resets all six buttons, so it must run before this button is
                // highlighted, or the highlight would be wiped.
                clearRateButtons();
                t6.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                t6.setTextColor(getResources().getColor(R.color.white));

            }
        });
        t7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=5;
                t2.setVisibility(View.GONE);
                check="no";
                clearRateButtons();
                t7.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                t7.setTextColor(getResources().getColor(R.color.white));

            }
        });
        t8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=12;
                t2.setVisibility(View.GONE);
                check="no";
                clearRateButtons();
                t8.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                t8.setTextColor(getResources().getColor(R.color.white));

            }
        });
        t9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=18;
                t2.setVisibility(View.GONE);
                check="no";
                clearRateButtons();
                t9.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                t9.setTextColor(getResources().getColor(R.color.white));
            }
        });
        t10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gstRate=28;
                t2.setVisibility(View.GONE);
                check="no";
                clearRateButtons();
                t10.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                t10.setTextColor(getResources().getColor(R.color.white));

            }
        });

        // The "Other" button leaves gstRate unchanged. The rate is read from t2 only when
        // calculate runs.
        t11.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                t2.setVisibility(View.VISIBLE);
                check="yes";
                clearRateButtons();
                t11.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
                t11.setTextColor(getResources().getColor(R.color.white));

            }
        });

        r1.setOnClickListener(new View.OnClickListener() {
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

        r2.setOnClickListener(new View.OnClickListener() {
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
                // The custom rate path takes priority over Gstme. calculateOtherGst then calls the
                // add or remove method itself. Text that is not a number is taken as missing.
                try {
                    if (check.equals("yes")) {
                        calculateOtherGst();
                    } else if (Gstme.equals("add")) {
                        calculateAddGst();
                    } else if (Gstme.equals("remove")) {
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
        t1.setText("");
        t2.setText("");
        t2.setVisibility(View.GONE);
        gstRate=18;
        t3.setText("0");
        t4.setText("0");
        t5.setText("0");
        finalResult.setVisibility(View.GONE);
        Gstme="add";
        check="no";
        r1.setChecked(true);
        clearRateButtons();
        t9.setBackground(getResources().getDrawable(R.drawable.calculate_btn_bg));
        t9.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Treats t1 as the net price. For example, 1000 at 18% gives 180 GST and 1180 in total.
     */
    public final void calculateAddGst() {
        if (t1.getText().toString().trim().isEmpty()) {
            finalResult.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
        } else {
            amount = Float.parseFloat(t1.getText().toString().trim());

            finalAmount =  amount;
            // Divides by 100 before multiplying: 1000 / 100 * 18 = 180.
            gstAmount=finalAmount/100*gstRate;
            finalAmount=finalAmount+gstAmount;

            t3.setText("" + decimalFormat.format(amount));
            t4.setText("" + decimalFormat.format(gstAmount));
            t5.setText("" + decimalFormat.format(finalAmount));
        }
    }

    // Uses the custom rate typed into the "other" field
    public final void calculateOtherGst() {
        // Both the amount and the custom rate must be filled. If either is empty, the method falls
        // through to the card being hidden and the toast.
        if (!t1.getText().toString().trim().isEmpty()) {
            amount = Float.parseFloat(t1.getText().toString().trim());
            if (!t2.getText().toString().trim().isEmpty()) {
                // The custom rate overwrites the shared gstRate so that the add and remove methods
                // use it. It stays there until a preset button or Reset replaces it.
                gstRate = Float.parseFloat(t2.getText().toString().trim());
                if (Gstme.equals("add")) {
                    calculateAddGst();
                    return;
                }
                if (Gstme.equals("remove")) {
                    calculateRemoveGst();
                }
                return;
            }
        }
        finalResult.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
    }

    /**
     * Treats t1 as a price that already includes GST and splits it into the net price and the GST
     * part.
     */
    public final void calculateRemoveGst() {
        if (t1.getText().toString().trim().isEmpty()) {
            finalResult.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "Please fill all the information to Calculate GST", Toast.LENGTH_LONG).show();
        } else {
            amount = Float.parseFloat(t1.getText().toString().trim());
            // Example at 18% on 1180: 18 + 100 = 118.
            gstAmount=gstRate+100;
            // 100 / 118 ≈ 0.8475, the net share of the gross amount.
            gstAmount=100/gstAmount;
            // 0.8475 × 1180 = 1000, the net price.
            gstAmount=gstAmount*amount;
            // 1180 − 1000 = 180 GST.
            gstAmount=amount-gstAmount;
            // 1180 − 180 = 1000 again, so t5 shows the net price.
            finalAmount=amount-gstAmount;

            t3.setText("" + decimalFormat.format(amount));
            t4.setText("" + decimalFormat.format(gstAmount));
            t5.setText("" + decimalFormat.format(finalAmount));
        }
    }

    /**
     * Only Gstme decides the direction at calculate time.
     */
    public final void selectAddGst() {
        r1.isChecked();
        Gstme = "add";
    }

    public final void selectRemoveGst() {
        r2.isChecked();
        Gstme = "remove";
    }

    /**
     * Puts all six rate buttons back to the unselected background and hint-coloured text.
     */
    public final void clearRateButtons() {
        t6.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        t7.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        t8.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        t9.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        t10.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));
        t11.setBackground(getResources().getDrawable(R.drawable.bg_edit_text));

        t6.setTextColor(getResources().getColor(R.color.hint));
        t7.setTextColor(getResources().getColor(R.color.hint));
        t8.setTextColor(getResources().getColor(R.color.hint));
        t9.setTextColor(getResources().getColor(R.color.hint));
        t10.setTextColor(getResources().getColor(R.color.hint));
        t11.setTextColor(getResources().getColor(R.color.hint));
    }
    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "GSTCalculatorActivity", "GSTCalculatorActivity");
    }
}
