/*
 * Estimates the charges and net profit of an options trade from a buy price, sell price and
 * quantity, plus an option type chosen by radio button and a state chosen in a spinner. Three
 * TextWatchers keep buyPrice, sellPrice and quantity parsed from their fields as the user types.
 * The spinner listener stores the chosen position in selectedState. calculate reads this shared
 * state and computes turnover, brokerage, STT, exchange charge, GST, SEBI fee and stamp duty,
 * writing each amount with a rupee sign into the result card. Reset clears the three inputs and
 * hides the card.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.util.Locale;

import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;

public class Finance_Maruti_Options extends BaseActivity implements AdapterView.OnItemSelectedListener {

    public EditText buy_price_input, sell_price_input, quantity_input;
    public TextView turnover, brokerage, stamp_duty, stt_total, exchange_txn_charge, gst, sebi_turnover_fees, total_tax_and_charges, investment_amount, net_profit, calculate, reset;
    public RadioGroup optionsGroup;
    public Spinner states_spinner;
    /**
     * These values mirror the input fields through the TextWatchers. Each is null while its field
     * is empty or not a valid number, and calculate treats that as missing input.
     */
    public Integer quantity;
    public Float buyPrice, sellPrice;
    public CardView final_result;
    public ImageView iv_back;
    public TextView tv_title;

    /**
     * These hold the last computed amounts and are overwritten on each successful calculation.
     */
    public float turnoverAmount, brokerage_value, totalCharges = 0,
            stampDuty, netProfit, gst_value, sebi_turnover_fees_value, exchange_txn_charge_value;

    /**
     * STT is kept as a whole number of rupees. selectedState is the spinner position in the States
     * array.
     */
    public int STT, selectedState;

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_options);
        LinearLayout ll_big_banner = findViewById(R.id.llline_full);
        LinearLayout ll_large_banner = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, ll_large_banner, ll_big_banner, "big");
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Options Calculator");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        buy_price_input = findViewById(R.id.enter_buy_price);
        sell_price_input = findViewById(R.id.enter_sell_price);
        quantity_input = findViewById(R.id.enter_quantity);

        states_spinner = findViewById(R.id.states_spinner);
        optionsGroup = findViewById(R.id.radioGroup);

        turnover = findViewById(R.id.turnover);
        brokerage = findViewById(R.id.brokerage);
        stamp_duty = findViewById(R.id.stamp_duty);
        stt_total = findViewById(R.id.stt_total);
        exchange_txn_charge = findViewById(R.id.exchange_txn_charge);
        gst = findViewById(R.id.gst);
        sebi_turnover_fees = findViewById(R.id.sebi_turnover_fees);
        total_tax_and_charges = findViewById(R.id.total_tax_and_charges);
        investment_amount = findViewById(R.id.investment_amount);
        net_profit = findViewById(R.id.net_profit);
        calculate = findViewById(R.id.calculate);
        reset = findViewById(R.id.reset);

        final_result = findViewById(R.id.final_result);

        calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy_price_input.setText("");
                sell_price_input.setText("");
                quantity_input.setText("");
                final_result.setVisibility(View.GONE);
            }
        });

        // Spinner entries come from the States array resource, and their order fixes the index
        // used by the stamp duty switch in calculate.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.States, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        states_spinner.setAdapter(adapter);
        states_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the position is stored. The field starts at 0, so case 0 of the stamp duty
                // switch applies until another entry is picked.
                selectedState = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        optionsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });

        buy_price_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty and unparseable text both clear the value, so calculate takes its zero
                // branch rather than using a stale number.
                if (s.length() > 0) {
                    try {
                        buyPrice = Float.parseFloat(s.toString());
                    } catch (Exception ignored) {
                        buyPrice = null;
                    }
                } else buyPrice = null;
            }
        });

        sell_price_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    try {
                        sellPrice = Float.parseFloat(s.toString());
                    } catch (Exception ignored) {
                        sellPrice = null;
                    }
                } else sellPrice = null;
            }
        });

        quantity_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    try {
                        // Quantity must be a whole number, so a decimal entry leaves it null.
                        quantity = Integer.parseInt(s.toString());
                    } catch (Exception ignored) {
                        quantity = null;
                    }
                } else quantity = null;
            }
        });
    }

    /**
     * True only for zero-length text; spaces count as filled.
     */
    public static boolean isFieldEmpty(EditText editText) {
        return editText.getText().toString().isEmpty();
    }

    public static float getValue(EditText editText) {
        // Throws NumberFormatException on non-numeric text.
        return Float.parseFloat(editText.getText().toString());

    }

    /**
     * Works in three stages. First, the first empty field found gets an error and stops the
     * calculation. Next, the watcher-parsed values decide between computing and zeroing the
     * results. Last, every amount is formatted to two decimals.
     */
    private void calculate() {
        if (isFieldEmpty(buy_price_input)) {
            buy_price_input.setError("Enter Buy Price");
            return;
        }
        if (isFieldEmpty(sell_price_input)) {
            sell_price_input.setError("Enter sell Price");
            return;
        }
        if (isFieldEmpty(quantity_input)) {
            quantity_input.setError("Enter Quantity");
            return;
        }

        // Text can be non-empty yet fail to parse, so the watcher values are checked as well.
        boolean nullValue = null == buyPrice || null == sellPrice;
        if (null != quantity && !nullValue) {
            // The option type is read from whichever radio button is checked at this moment. Only
            // the first child turns on the exchange charge.
            int radioButtonID = optionsGroup.getCheckedRadioButtonId();
            View radioButton = optionsGroup.findViewById(radioButtonID);
            int idx = optionsGroup.indexOfChild(radioButton);

            // Turnover counts both legs. For example, buy 100, sell 120 and quantity 50 give 5000
            // + 6000 = 11000.
            turnoverAmount = (buyPrice * quantity) + (sellPrice * quantity);
            // Brokerage is a flat 40 per calculation, whatever the trade size.
            brokerage_value = 40;
            // Two 0.025% parts of the sell value, truncated by the int cast: a sell value of 6000
            // gives 1.5 + 1.5 = 3.
            STT = (int) (((sellPrice * quantity * 0.00025) + (sellPrice * quantity * 0.00025)));

            if (idx == 0) {
                // 0.05% of turnover for the first option type: 11000 gives 5.5.
                exchange_txn_charge_value = (float) (turnoverAmount * 0.0005);
            } else {
                exchange_txn_charge_value = 0f;
            }
            // GST is 18% of brokerage plus exchange charge: (40 + 5.5) × 0.18 = 8.19.
            gst_value = (brokerage_value + exchange_txn_charge_value) * 0.18f;

            // 10 per 10,000,000 of turnover: 11000 gives 0.011.
            sebi_turnover_fees_value = turnoverAmount / 10000000f * 10f;

            // stamp duty rate depends on the selected state
            switch (selectedState) {
                // Index 0 pays 0.005% of turnover, 0.55 on 11000. Positions 10 and beyond fall to
                // the default of zero.
                case 0:
                    stampDuty = (float) (turnoverAmount * 0.00005);
                    break;
                case 1:
                case 2:
                case 4:
                case 5:
                case 9:
                    stampDuty = (float) (turnoverAmount * 0.00002);
                    break;
                case 6:
                case 3:
                    stampDuty = (float) (turnoverAmount * 0.00003);
                    break;
                case 7:
                    stampDuty = (float) (turnoverAmount * 0.00006);
                    break;
                case 8:
                    // Two 0.001% parts, 0.002% of turnover in all.
                    stampDuty = (float) ((turnoverAmount * 0.00001) + (turnoverAmount * 0.00001));
                    break;
                default:
                    stampDuty = 0f;
                    break;
            }

            // Display strings use the default locale, so their decimal separator may differ from
            // the one used to build the total below.
            turnover.setText(String.format("%.2f", turnoverAmount) + " ₹");
            brokerage.setText(String.format("%.2f", brokerage_value) + " ₹");
            stt_total.setText(STT + " ₹");
            exchange_txn_charge.setText(String.format("%.2f", exchange_txn_charge_value) + " ₹");
            gst.setText(String.format("%.2f", gst_value) + " ₹");
            sebi_turnover_fees.setText(String.format("%.2f", sebi_turnover_fees_value) + " ₹");
            stamp_duty.setText(String.format("%.2f", stampDuty) + " ₹");

            // Each part is rounded to two decimals with Locale.US so that Float.parseFloat always
            // sees a dot separator. The total is therefore a sum of rounded values: 40 + 3 + 5.5 +
            // 8.19 + 0.01 + 0.55 + 0 = 57.25.
            totalCharges = Float.parseFloat(String.format(Locale.US, "%.2f", brokerage_value)) + Float.parseFloat(String.valueOf(STT)) + Float.parseFloat(String.format(Locale.US, "%.2f", exchange_txn_charge_value)) + Float.parseFloat(String.format(Locale.US, "%.2f", gst_value)) + Float.parseFloat(String.format(Locale.US, "%.2f", sebi_turnover_fees_value)) + Float.parseFloat(String.format(Locale.US, "%.2f", stampDuty)) + Float.parseFloat(String.format(Locale.US, "%.2f", 0f));

            total_tax_and_charges.setText(String.format("%.2f", totalCharges) + " ₹");

            // Math.round takes the sell and buy values to whole rupees before the charges are
            // subtracted: 6000 − 5000 − 57.25 = 942.75.
            netProfit = Math.round((sellPrice * quantity)) - Math.round(buyPrice * quantity) - totalCharges;

            net_profit.setText("Net Profit :   " + String.format("%.2f", netProfit) + " ₹");

            // The buy price is parsed again here. Adding 0.0f makes the result print as a float,
            // for example 5000.0.
            investment_amount.setText(getValue(buy_price_input) * Integer.parseInt(quantity_input.getText().toString()) + 0.0f + " ₹");
            final_result.setVisibility(View.VISIBLE);
        } else {
            // When any parsed value is missing, every charge line shows 0. The card's visibility
            // and the investment amount are left as they were.
            turnover.setText("0");
            brokerage.setText("0");
            stt_total.setText("0");
            exchange_txn_charge.setText("0");
            gst.setText("0");
            sebi_turnover_fees.setText("0");
            stamp_duty.setText("0");
            total_tax_and_charges.setText("0");
            net_profit.setText("Net Profit:   0");
        }
    }

    /**
     * Records the screen each time the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ActivityHelper.logScreen(this, "Finance_Maruti_Options", "Finance_Maruti_Options");
    }

}
