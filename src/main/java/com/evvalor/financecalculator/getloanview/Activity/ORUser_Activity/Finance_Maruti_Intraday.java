/*
 * Reads buy price, sell price and quantity, then on Calculate works out every trade charge and the
 * net profit and shows them in a result card that Reset hides again. The STT and exchange rates
 * come from sttRate and exchangeRate, and the header from title, so a subclass such as Futures
 * overrides only those while calculate stays shared. Brokerage, GST, the SEBI fee and the
 * stamp-duty table are fixed here. The state spinner's position picks the stamp-duty rate and the
 * checked exchange button picks the exchange rate. onCreate must bind every view before calculate
 * can run.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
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

/**
 * Intraday-trade charges calculator, on the Options screen's layout. It works out turnover,
 * brokerage, STT, exchange charge, GST, SEBI fee, stamp duty and net profit from buy price, sell
 * price and quantity. Futures differs only in its title and its STT and exchange rates.
 */
public class Finance_Maruti_Intraday extends BaseActivity {

    /**
     * Stamp-duty rate of turnover by position in R.array.States, as the Options screen charges it.
     */
    public static final double[] STAMP_DUTY_RATES = {0.00005, 0.00002, 0.00002, 0.00003, 0.00002, 0.00002, 0.00003, 0.00006, 0.00002, 0.00002};

    /**
     * Bound once in onCreate. calculate and reset are TextViews used as tap targets, and
     * final_result is the card that holds every output.
     */
    public EditText buy_price_input, sell_price_input, quantity_input;
    public TextView turnover, brokerage, stamp_duty, stt_total, exchange_txn_charge, gst, sebi_turnover_fees, total_tax_and_charges, investment_amount, net_profit, calculate, reset;
    public RadioGroup exchangeGroup;
    public Spinner states_spinner;
    public CardView final_result;

    /**
     * Read once in onCreate for the header text, so an override changes the title without touching
     * the layout.
     */
    public String title() {
        return "Intraday Calculator";
    }

    /** STT as a share of the sell value: 0.025 %. */
    public double sttRate() {
        return 0.00025;
    }

    /** Exchange charge as a share of turnover for the exchange at this index of the group. */
    public double exchangeRate(int exchangeIndex) {
        return exchangeIndex == 0 ? 0.0000345 : 0.00003;
    }

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen and Futures both use the Options layout, so every id looked up below must
        // exist there.
        setContentView(R.layout.activity_finance_maruti_options);
        LinearLayout ll_big_banner = findViewById(R.id.llline_full);
        LinearLayout ll_large_banner = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, ll_large_banner, ll_big_banner, "big");
        ImageView iv_back = findViewById(R.id.iv_back);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title());
        iv_back.setOnClickListener(v -> onBackPressed());

        buy_price_input = findViewById(R.id.enter_buy_price);
        sell_price_input = findViewById(R.id.enter_sell_price);
        quantity_input = findViewById(R.id.enter_quantity);
        states_spinner = findViewById(R.id.states_spinner);
        exchangeGroup = findViewById(R.id.radioGroup);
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

        // The selected position of this spinner indexes STAMP_DUTY_RATES directly, so
        // R.array.States and the rate table must keep the same order, and the table must have a
        // rate for every entry.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.States, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        states_spinner.setAdapter(adapter);

        calculate.setOnClickListener(v -> calculate());
        // Reset clears only the three inputs and hides the card; the result texts, the chosen
        // state and the checked exchange stay as they were.
        reset.setOnClickListener(v -> {
            buy_price_input.setText("");
            sell_price_input.setText("");
            quantity_input.setText("");
            final_result.setVisibility(View.GONE);
        });
    }

    private void calculate() {
        // Fields are checked in order. Only the first empty one gets an error.
        if (ActivityHelper.isEmpty(buy_price_input)) {
            buy_price_input.setError("Enter Buy Price");
            return;
        }
        if (ActivityHelper.isEmpty(sell_price_input)) {
            sell_price_input.setError("Enter sell Price");
            return;
        }
        if (ActivityHelper.isEmpty(quantity_input)) {
            quantity_input.setError("Enter Quantity");
            return;
        }
        // The checks above guarantee that all three fields parse, so these reads cannot throw. For
        // example 100 × 10 gives a buy value of 1000, and 110 × 10 gives a sell value of 1100.
        double buyValue = ActivityHelper.getDouble(buy_price_input) * ActivityHelper.getDouble(quantity_input);
        double sellValue = ActivityHelper.getDouble(sell_price_input) * ActivityHelper.getDouble(quantity_input);
        // This is the position of the checked button among the group's children. Position 0 is the
        // first exchange; any other result, including -1 when nothing is checked, takes the other
        // rate.
        int exchangeIndex = exchangeGroup.indexOfChild(exchangeGroup.findViewById(exchangeGroup.getCheckedRadioButtonId()));
        int state = states_spinner.getSelectedItemPosition();

        // With buy 1000 and sell 1100 the turnover is 2100, and the brokerage below is 0.30 + 0.33
        // = 0.63. A leg reaches the cap of 20 once its value passes about 66,667.
        double turnoverAmount = buyValue + sellValue;
        // Each leg pays 0.03 % of its value, at most 20.
        double brokerageValue = Math.min(20, buyValue * 0.0003) + Math.min(20, sellValue * 0.0003);
        // STT is charged on the sell leg only: 1100 × 0.00025 = 0.275 for Intraday and 1100 ×
        // 0.0001 = 0.11 for Futures.
        double sttValue = sellValue * sttRate();
        // On the first exchange this is 2100 × 0.0000345 = 0.07245 for Intraday; Futures charges
        // 2100 × 0.00002 = 0.042 there and nothing on the other exchange.
        double exchangeValue = turnoverAmount * exchangeRate(exchangeIndex);
        // GST is 18 % of brokerage plus exchange charge only, not of STT, the SEBI fee or stamp
        // duty: (0.63 + 0.07245) × 0.18 ≈ 0.1264.
        double gstValue = (brokerageValue + exchangeValue) * 0.18;
        // The SEBI fee is 10 for every 10,000,000 of turnover: 2100 / 10,000,000 × 10 = 0.0021.
        double sebiValue = turnoverAmount / 10000000 * 10;
        // Stamp duty applies to the whole turnover at the state's rate; at position 0 it is 2100 ×
        // 0.00005 = 0.105.
        double stampDuty = turnoverAmount * STAMP_DUTY_RATES[state];

        turnover.setText(rupees(turnoverAmount));
        brokerage.setText(rupees(brokerageValue));
        stt_total.setText(rupees(sttValue));
        exchange_txn_charge.setText(rupees(exchangeValue));
        gst.setText(rupees(gstValue));
        sebi_turnover_fees.setText(rupees(sebiValue));
        stamp_duty.setText(rupees(stampDuty));

        // Each charge is rounded to two decimals before summing, so the total matches the figures
        // on screen.
        double totalCharges = 0;
        for (double charge : new double[]{brokerageValue, sttValue, exchangeValue, gstValue, sebiValue, stampDuty}) {
            // A fee of 0.0021 becomes 0.00 here and adds nothing to the total, just as it shows
            // 0.00 on screen.
            totalCharges += Math.round(charge * 100) / 100.0;
        }
        total_tax_and_charges.setText(rupees(totalCharges));
        // The buy and sell values are each rounded to whole rupees before the charges are
        // subtracted.
        double netProfit = Math.round(sellValue) - Math.round(buyValue) - totalCharges;
        // A loss shows as a negative figure: sell 1000, buy 1100 and 1.50 in charges give -101.50.
        net_profit.setText("Net Profit :   " + rupees(netProfit));
        // Investment is the buy value as computed, without the rounding to whole rupees that the
        // profit uses.
        investment_amount.setText(rupees(buyValue));
        // The card is shown only after every text is set. A failed field check returns before this
        // point and leaves any earlier result on screen unchanged.
        final_result.setVisibility(View.VISIBLE);
    }

    private static String rupees(double value) {
        // Locale.US keeps a point as the decimal separator on any device, so 1234.5 becomes
        // "1234.50 ₹".
        return String.format(Locale.US, "%.2f", value) + " ₹";
    }

    @Override
    public void onResume() {
        super.onResume();
        // getClass() gives the runtime class, so a Futures screen logs under its own class name
        // rather than Intraday's.
        ActivityHelper.logScreen(this, getClass().getSimpleName(), getClass().getSimpleName());
    }
}
