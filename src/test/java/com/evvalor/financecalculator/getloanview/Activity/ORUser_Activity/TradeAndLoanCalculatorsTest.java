/*
 * Drives the trade-charge screens (intraday, futures, options, delivery) and the loan screens
 * (comparison, amount, tenure, rate, moratorium) under Robolectric, opening each from home through
 * AppDriver. Each test fills input ids by position, taps a button and asserts the exact text
 * shown, with comments tracing how each expected figure is derived. The shared id arrays fix both
 * the order in which fill and assertTexts pair values with views and the field order the
 * validation helpers rely on. The helpers check the empty-field, toast and reset paths that
 * several screens share.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.evvalor.financecalculator.getloanview.AppDriver;
import com.evvalor.financecalculator.getloanview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.evvalor.financecalculator.getloanview.AppDriver.assertTexts;
import static com.evvalor.financecalculator.getloanview.AppDriver.fill;
import static com.evvalor.financecalculator.getloanview.AppDriver.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class TradeAndLoanCalculatorsTest {

    /**
     * Order matters: the expected strings in the charge tests line up with these ids by position,
     * ending with the investment amount and the net-profit line.
     */
    private static final int[] CHARGES = {R.id.turnover, R.id.brokerage, R.id.stt_total, R.id.exchange_txn_charge,
            R.id.gst, R.id.sebi_turnover_fees, R.id.stamp_duty, R.id.total_tax_and_charges,
            R.id.investment_amount, R.id.net_profit};
    /**
     * Buy, sell, quantity in that order; assertTradeFieldErrors pairs its three messages with
     * these indices.
     */
    private static final int[] TRADE = {R.id.enter_buy_price, R.id.enter_sell_price, R.id.enter_quantity};
    private static final int[] LOANS = {R.id.et_principal1, R.id.et_interest1, R.id.et_tenure1,
            R.id.et_principal2, R.id.et_interest2, R.id.et_tenure2};
    /**
     * The amount and tenure screens reuse the enter_emi and enter_interest ids, so each array is
     * used only with its own screen.
     */
    private static final int[] AMOUNT = {R.id.enter_emi, R.id.enter_interest, R.id.enter_loan_tenure};
    private static final int[] TENURE = {R.id.enter_principal_amount, R.id.enter_emi, R.id.enter_interest};
    /**
     * Years and months both feed the period; the tests leave either one blank to cover the other
     * alone.
     */
    private static final int[] RATE = {R.id.et_principal, R.id.et_emi, R.id.years, R.id.months};
    private static final int[] MORATORIUM = {R.id.enter_principal_amount, R.id.enter_interest,
            R.id.enter_loan_tenure, R.id.enter_installments_paid, R.id.enter_moratorium_period};

    /** Taps and returns the text of the toast that tap showed. */
    private static String toastOf(Activity a, int id) {
        // Kept so the check below can prove the tap raised a new toast, not one still lingering
        // from an earlier step.
        Toast before = ShadowToast.getLatestToast();
        AppDriver.tap(a, id);
        // Without this, a tap that shows nothing would still pass whenever the previous toast had
        // the same text.
        assertNotSame(before, ShadowToast.getLatestToast());
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Spinner position picks the state (position 0 gives the same stamp figures as the default
     * screen, 7 is Kerala per the tests) and the radio button picks the exchange.
     */
    private static void select(Activity a, int spinnerPosition, int radioId) {
        ((Spinner) a.findViewById(R.id.states_spinner)).setSelection(spinnerPosition);
        ((RadioGroup) a.findViewById(R.id.radioGroup)).check(radioId);
        // Idles after both changes so the selection has settled before the caller taps Calculate.
        AppDriver.idle();
    }

    /** Each empty trade field in turn stops Calculate with its own error; blanks count as empty where trimmed. */
    private static void assertTradeFieldErrors(Activity a, String blank) {
        // Indexed like TRADE, so the check order buy, sell, quantity must match the order the
        // screen validates in.
        String[] messages = {"Enter Buy Price", "Enter sell Price", "Enter Quantity"};
        for (int i = 0; i < 3; i++) {
            // Only the quantity field gets the blank string; buy and sell are emptied outright, so
            // a blank case covers just the last field.
            AppDriver.type(a, TRADE[i], i == 2 ? blank : "");
            AppDriver.tap(a, R.id.calculate);
            assertEquals(messages[i], String.valueOf(((EditText) a.findViewById(TRADE[i])).getError()));
            assertEquals(View.GONE, visibility(a, R.id.final_result));
            // Filling the field with 1 before moving on keeps the earlier field from masking the
            // next one's error; all three hold 1 when the loop ends.
            AppDriver.type(a, TRADE[i], "1");
        }
    }

    /**
     * Reset must empty all three inputs and hide the result card.
     */
    private static void assertTradeReset(Activity a) {
        AppDriver.tap(a, R.id.reset);
        assertTexts(a, TRADE, "", "", "");
        assertEquals(View.GONE, visibility(a, R.id.final_result));
    }

    @Test
    public void intradayChargesOnNse() throws Exception {
        // No spinner or radio change here, so these figures are the screen's default exchange and
        // state.
        Activity a = AppDriver.openFromHome(R.id.intraday);
        fill(a, TRADE, "500", "700", "100");
        AppDriver.tap(a, R.id.calculate);
        // buy 50000, sell 70000, turnover 120000; brokerage min(20, 15) + min(20, 21) = 35
        // STT 70000 * 0.00025 = 17.50; NSE 120000 * 0.0000345 = 4.14; GST (35 + 4.14) * 0.18 = 7.0452
        // SEBI 120000 / 1e7 * 10 = 0.12; stamp (Maharashtra) 120000 * 0.00005 = 6.00
        // total 35 + 17.50 + 4.14 + 7.05 + 0.12 + 6.00 = 69.81; net 70000 - 50000 - 69.81 = 19930.19
        assertTexts(a, CHARGES, "120000.00 ₹", "35.00 ₹", "17.50 ₹", "4.14 ₹", "7.05 ₹", "0.12 ₹", "6.00 ₹",
                "69.81 ₹", "50000.00 ₹", "Net Profit :   19930.19 ₹");
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
    }

    @Test
    public void intradayBseEmptyFieldsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.intraday);
        // Quantity gets two spaces, so this also proves the intraday screen trims before treating
        // a field as empty.
        assertTradeFieldErrors(a, "  ");
        fill(a, TRADE, "500", "700", "100");
        // Position 0 keeps the 6.00 stamp from the NSE test, so only the exchange figure and what
        // follows from it change.
        select(a, 0, R.id.bse);
        AppDriver.tap(a, R.id.calculate);
        // BSE 120000 * 0.00003 = 3.60; GST (35 + 3.60) * 0.18 = 6.948
        // total 35 + 17.50 + 3.60 + 6.95 + 0.12 + 6.00 = 69.17; net 20000 - 69.17 = 19930.83
        assertTexts(a, new int[]{R.id.exchange_txn_charge, R.id.gst, R.id.total_tax_and_charges, R.id.net_profit},
                "3.60 ₹", "6.95 ₹", "69.17 ₹", "Net Profit :   19930.83 ₹");
        assertTradeReset(a);
        // Reset clears inputs and results but leaves the exchange choice as it was.
        assertEquals(R.id.bse, ((RadioGroup) a.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void futuresChargesOnBseInKerala() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.futures);
        // State and exchange are set before the prices, showing the selection survives typing.
        select(a, 7, R.id.bse);
        fill(a, TRADE, "500", "700", "100");
        AppDriver.tap(a, R.id.calculate);
        // brokerage 15 + 20 = 35; STT 70000 * 0.0001 = 7.00; BSE exchange 0; GST 35 * 0.18 = 6.30
        // SEBI 0.12; stamp (Kerala) 120000 * 0.00006 = 7.20
        // total 35 + 7 + 0 + 6.30 + 0.12 + 7.20 = 55.62; net 20000 - 55.62 = 19944.38
        assertTexts(a, CHARGES, "120000.00 ₹", "35.00 ₹", "7.00 ₹", "0.00 ₹", "6.30 ₹", "0.12 ₹", "7.20 ₹",
                "55.62 ₹", "50000.00 ₹", "Net Profit :   19944.38 ₹");
    }

    @Test
    public void futuresExchangeChargeOnNse() throws Exception {
        // Default exchange again; only the exchange-dependent rows are checked since brokerage,
        // STT, SEBI and stamp match the Kerala test apart from stamp.
        Activity a = AppDriver.openFromHome(R.id.futures);
        fill(a, TRADE, "500", "700", "100");
        AppDriver.tap(a, R.id.calculate);
        // NSE 120000 * 0.00002 = 2.40; GST (35 + 2.40) * 0.18 = 6.732
        // total 35 + 7 + 2.40 + 6.73 + 0.12 + 6.00 = 57.25; net 20000 - 57.25 = 19942.75
        assertTexts(a, new int[]{R.id.exchange_txn_charge, R.id.gst, R.id.total_tax_and_charges, R.id.net_profit},
                "2.40 ₹", "6.73 ₹", "57.25 ₹", "Net Profit :   19942.75 ₹");
    }

    @Test
    public void optionsChargesShowTheirTotal() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.options);
        // Same shares as the other tests would overflow brokerage caps differently; 200 and 220
        // give a turnover of 42000 for these rates.
        fill(a, TRADE, "200", "220", "100");
        AppDriver.tap(a, R.id.calculate);
        // turnover 20000 + 22000 = 42000; brokerage 40; STT (int) (22000 * 0.00025 * 2) = 11
        // NSE 42000 * 0.0005 = 21.00; GST (40 + 21) * 0.18 = 10.98; SEBI 0.042; stamp 42000 * 0.00005 = 2.10
        // total 40 + 11 + 21 + 10.98 + 0.04 + 2.10 = 85.12; net 2000 - 85.12 = 1914.88; investment 200 * 100 + 0.0f
        assertTexts(a, CHARGES, "42000.00 ₹", "40.00 ₹", "11 ₹", "21.00 ₹", "10.98 ₹", "0.04 ₹", "2.10 ₹",
                "85.12 ₹", "20000.0 ₹", "Net Profit :   1914.88 ₹");
        // A premium with paise: 200.5 * 100
        AppDriver.type(a, R.id.enter_buy_price, "200.5");
        AppDriver.tap(a, R.id.calculate);
        // Investment here prints with one decimal (20050.0) unlike the two-decimal rows, so the
        // format of this field is checked on its own.
        assertEquals("20050.0 ₹", AppDriver.text(a, R.id.investment_amount));
    }

    @Test
    public void optionsBseStatesInvalidInputAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.options);
        // Options treats an empty quantity, not a blank one, as missing, so this screen is checked
        // with the empty string.
        assertTradeFieldErrors(a, "");
        fill(a, TRADE, "200", "220", "100");
        // stamp on 42000 by state case: Gujarat 0.00002, Tamil Nadu 0.00003, Kerala 0.00006, UP 2 * 0.00001
        int[] states = {1, 3, 7, 8};
        String[] stamps = {"0.84 ₹", "1.26 ₹", "2.52 ₹", "0.84 ₹"};
        for (int i = 0; i < states.length; i++) {
            select(a, states[i], R.id.bse);
            AppDriver.tap(a, R.id.calculate);
            assertEquals(stamps[i], AppDriver.text(a, R.id.stamp_duty));
        }
        // BSE: exchange 0, GST 40 * 0.18 = 7.20; total 40 + 11 + 0 + 7.20 + 0.04 + 0.84 = 59.08
        assertTexts(a, new int[]{R.id.exchange_txn_charge, R.id.gst, R.id.total_tax_and_charges},
                "0.00 ₹", "7.20 ₹", "59.08 ₹");
        // Text that does not parse zeroes the figures and leaves the card up.
        AppDriver.type(a, R.id.enter_sell_price, "1.2.3");
        // Two decimal points fail to parse, so Calculate takes its fallback path instead of the
        // validation errors.
        AppDriver.tap(a, R.id.calculate);
        // On that path the total shows a bare 0 with no rupee sign and the net line has no space
        // before the colon.
        assertEquals("0", AppDriver.text(a, R.id.total_tax_and_charges));
        assertEquals("Net Profit:   0", AppDriver.text(a, R.id.net_profit));
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTradeReset(a);
    }

    @Test
    public void deliveryChargesOnNse() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.delivery);
        // Sets NSE and position 0 explicitly, so the figures do not rely on what the screen starts
        // with.
        select(a, 0, R.id.nse);
        fill(a, TRADE, "150", "250", "100");
        AppDriver.tap(a, R.id.calculate);
        // turnover 15000 + 25000 = 40000; brokerage 0; STT (int) (40000 * 0.001) = 40
        // NSE 40000 * 0.0000325 = 1.30; GST 1.30 * 0.18 = 0.234; SEBI 0.04; stamp 40000 * 0.00005 = 2.00
        // total 0 + 40 + 1.30 + 0.23 + 0.04 + 2.00 = 43.57; net 10000 - 43.57 = 9956.43; investment 100 * 150 + 0.0f
        assertTexts(a, CHARGES, "40000.00 ₹", "0.00 ₹", "40 ₹", "1.30 ₹", "0.23 ₹", "0.04 ₹", "2.00 ₹",
                "43.57 ₹", "15000.0 ₹", "Net Profit :   9956.43 ₹");
        // A buy price with paise: 150.5 * 100
        AppDriver.type(a, R.id.enter_buy_price, "150.5");
        AppDriver.tap(a, R.id.calculate);
        // 150.5 * 100 = 15050.0; like options, investment keeps one decimal.
        assertEquals("15050.0 ₹", AppDriver.text(a, R.id.investment_amount));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void deliveryChargesWhereCommaIsTheDecimalMark() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.delivery);
        fill(a, TRADE, "150", "250", "100");
        AppDriver.tap(a, R.id.calculate);
        // the figures of deliveryChargesOnNse, shown with the device's decimal comma
        assertEquals("43,57 ₹", AppDriver.text(a, R.id.total_tax_and_charges));
        assertEquals("Net Profit :   9956,43 ₹", AppDriver.text(a, R.id.net_profit));
    }

    @Test
    public void deliveryBseStatesInvalidInputAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.delivery);
        assertTradeFieldErrors(a, "");
        fill(a, TRADE, "150", "250", "100");
        // stamp on 40000 by state case: 0.00002, 0.00003, 0.00006, 0.00002
        int[] states = {1, 3, 7, 8};
        // 40000 * 0.00002 = 0.80, * 0.00003 = 1.20, * 0.00006 = 2.40, and the last state again
        // gives 0.80.
        String[] stamps = {"0.80 ₹", "1.20 ₹", "2.40 ₹", "0.80 ₹"};
        for (int i = 0; i < states.length; i++) {
            select(a, states[i], R.id.bse);
            AppDriver.tap(a, R.id.calculate);
            assertEquals(stamps[i], AppDriver.text(a, R.id.stamp_duty));
        }
        // BSE 40000 * 0.00003 = 1.20; GST 1.20 * 0.18 = 0.216; total 40 + 1.20 + 0.22 + 0.04 + 0.80 = 42.26
        assertTexts(a, new int[]{R.id.exchange_txn_charge, R.id.gst, R.id.total_tax_and_charges},
                "1.20 ₹", "0.22 ₹", "42.26 ₹");
        // A fractional share count does not parse on this screen, so the figures fall back to 0 as
        // with bad prices.
        AppDriver.type(a, R.id.enter_quantity, "1.5");
        AppDriver.tap(a, R.id.calculate);
        // Turnover is checked as well as net profit, showing the fallback zeroes the whole card,
        // not only the totals.
        assertEquals("0", AppDriver.text(a, R.id.turnover));
        assertEquals("Net Profit:   0", AppDriver.text(a, R.id.net_profit));
        assertTradeReset(a);
    }

    @Test
    public void loanComparisonInYears() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.ll_LoanComparison);
        fill(a, LOANS, "10000", "12", "1", "5000", "12", "1");
        // Differences are loan 1 minus loan 2: 888.49 - 444.24 = 444.25, 661.88 - 330.88 = 331.00,
        // 10661.88 - 5330.88 = 5331.00; only the differences carry the rupee sign.
        AppDriver.tap(a, R.id.btn_calculate);
        // r = 0.01, n = 12: EMI 10000 * 0.01 * 1.01^12 / (1.01^12 - 1) = 888.49, half that 444.24
        // interest 12 * 888.49 - 10000 = 661.88 and 12 * 444.24 - 5000 = 330.88
        assertTexts(a, new int[]{R.id.tv_emi1, R.id.tv_emi2, R.id.tv_interest_amt1, R.id.tv_interest_amt2,
                        R.id.tv_total_pay_amt1, R.id.tv_total_pay_amt2, R.id.tv_diff_emi, R.id.tv_diff_interest,
                        R.id.tv_diff_total_pay},
                "888.49", "444.24", "661.88", "330.88", "10661.88", "5330.88", "444.25 ₹", "331.00 ₹", "5331.00 ₹");
    }

    @Test
    public void loanComparisonMonthsToastsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.ll_LoanComparison);
        // With every field empty the principal message comes first, so validation runs principal,
        // then interest, then tenure.
        assertEquals("Enter Principal", toastOf(a, R.id.btn_calculate));
        fill(a, LOANS, "10000", "", "", "5000", "", "");
        assertEquals("Enter Interest", toastOf(a, R.id.btn_calculate));
        // Loan 1's tenure is empty while loan 2 is complete.
        fill(a, LOANS, "10000", "12", "", "5000", "12", "1");
        assertEquals("Enter Tenure", toastOf(a, R.id.btn_calculate));
        // Loan 2's tenure empty gives the same message, so both loans are checked before any
        // result is shown.
        fill(a, LOANS, "10000", "12", "1", "5000", "12", "");
        assertEquals("Enter Tenure", toastOf(a, R.id.btn_calculate));
        // A lone decimal point passes the empty checks but fails to parse, giving the separate
        // invalid-value toast.
        fill(a, LOANS, ".", "12", "1", "5000", "12", "1");
        assertEquals("Please Enter Valid Value", toastOf(a, R.id.btn_calculate));
        AppDriver.tap(a, R.id.btn_reset);
        assertTexts(a, LOANS, "", "", "", "", "", "");
        // Reset also puts 0 back in the result views, not just empty inputs.
        assertTexts(a, new int[]{R.id.tv_emi1, R.id.tv_diff_emi, R.id.tv_total_pay_amt2}, "0", "0", "0");
        // Months tab: 12 is taken as 12 months (not 144), the same EMIs as 1 year: 888.49 and 444.24.
        // Reset keeps the unit.
        AppDriver.tap(a, R.id.tv_months);
        // Reset after switching tabs, so the calculation below proves the months unit was kept
        // through it.
        AppDriver.tap(a, R.id.btn_reset);
        fill(a, LOANS, "10000", "12", "12", "5000", "12", "12");
        AppDriver.tap(a, R.id.btn_calculate);
        assertTexts(a, new int[]{R.id.tv_emi1, R.id.tv_emi2, R.id.tv_diff_emi}, "888.49", "444.24", "444.25 ₹");
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void loanComparisonZeroRateAndPartYearWhereCommaIsTheDecimalMark() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.ll_LoanComparison);
        fill(a, LOANS, "12000", "0", "1", "5000", "12", "1.5");
        // No new toast proves that 0 % and a tenure of 1.5 years both pass validation.
        Toast before = ShadowToast.getLatestToast();
        AppDriver.tap(a, R.id.btn_calculate);
        assertSame(before, ShadowToast.getLatestToast());
        // Loan 1 at 0 %: 12000 / 12 = 1000 a month, no interest.
        // Loan 2: r = 0.01, n = 18: EMI 5000 * 0.01 * 1.01^18 / (1.01^18 - 1) = 304.91; 18 * 304.91 - 5000 = 488.38
        assertTexts(a, new int[]{R.id.tv_emi1, R.id.tv_interest_amt1, R.id.tv_total_pay_amt1, R.id.tv_emi2,
                        R.id.tv_interest_amt2, R.id.tv_total_pay_amt2, R.id.tv_diff_emi},
                "1000.00", "0.00", "12000.00", "304.91", "488.38", "5488.38", "695.09 ₹");
    }

    @Test
    public void amountEmiForOneYear() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.amount_calculator);
        fill(a, AMOUNT, "10000", "12", "1");
        AppDriver.tap(a, R.id.btn_calculate);
        // EMI 10000 * 0.01 / (1 - 1.01^-12) = 888.4879; paid 12 * 888.4879 = 10661.85; interest 661.85
        assertTexts(a, new int[]{R.id.emi, R.id.total_interest_amount, R.id.total_principal, R.id.total_payment},
                "888.49", "661.85", "10000.00", "10661.85");
        // The detail card only appears after a successful calculation.
        assertEquals(View.VISIBLE, visibility(a, R.id.fullinfo));
        // A part year, with blanks around it: 1.5 years is 18 months.
        // EMI 10000 * 0.01 / (1 - 1.01^-18) = 609.82; paid 18 * 609.8205 = 10976.77
        AppDriver.type(a, R.id.enter_loan_tenure, " 1.5 ");
        AppDriver.tap(a, R.id.btn_calculate);
        // Interest is 10976.77 - 10000 = 976.77; the principal row is unchanged so it is not
        // rechecked.
        assertTexts(a, new int[]{R.id.emi, R.id.total_interest_amount, R.id.total_payment}, "609.82", "976.77", "10976.77");
    }

    @Test
    public void amountZeroRateEmptyFieldsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.amount_calculator);
        // A blank rate counts as missing on this screen.
        fill(a, AMOUNT, "12000", " ", "1");
        assertEquals("Please fill all the information to Calculate Loan Amount", toastOf(a, R.id.btn_calculate));
        assertEquals(View.GONE, visibility(a, R.id.fullinfo));
        // A lone decimal point is also treated as missing here, with the same toast, rather than
        // as an invalid value.
        AppDriver.type(a, R.id.enter_interest, ".");
        assertEquals("Please fill all the information to Calculate Loan Amount", toastOf(a, R.id.btn_calculate));
        assertEquals(View.GONE, visibility(a, R.id.fullinfo));
        AppDriver.type(a, R.id.enter_interest, "0");
        // Zero rate must not hit the annuity formula, whose divisor would be zero.
        AppDriver.tap(a, R.id.btn_calculate);
        // zero rate: 12000 / 12 = 1000, no interest
        assertTexts(a, new int[]{R.id.emi, R.id.total_interest_amount, R.id.total_payment}, "1000.00", "0.00", "12000.00");
        AppDriver.tap(a, R.id.btn_reset);
        assertTexts(a, AMOUNT, "", "", "");
        assertEquals(View.GONE, visibility(a, R.id.fullinfo));
    }

    @Test
    public void tenureUnderAYearInMonths() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.tenure_calculator);
        fill(a, TENURE, "10000", "1000", "12");
        // The screen labels the field order principal, EMI, rate, per TENURE.
        AppDriver.tap(a, R.id.calculate);
        // n = -ln(1 - 10000 * 0.01 / 1000) / ln(1.01) = 0.105361 / 0.00995033 = 10.5886
        // paid 1000 * 10.5886 = 10588.64; interest 588.64
        assertTexts(a, new int[]{R.id.loan_tenure, R.id.total_interest_amount, R.id.total_principal, R.id.total_payment},
                "10 Months", "588.64", "10000.00", "10588.64");
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
    }

    @Test
    public void tenureYearsWithAndWithoutMonthsEmptyAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.tenure_calculator);
        fill(a, TENURE, "10000", "", "12");
        assertEquals("Please fill all the information to Calculate Loan Tenure", toastOf(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        AppDriver.type(a, R.id.enter_emi, ".");
        assertEquals("Please fill all the information to Calculate Loan Tenure", toastOf(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // -ln(1 - 100 / 800) / ln(1.01) = 13.42 -> 1 year 1 month
        AppDriver.type(a, R.id.enter_emi, "800");
        AppDriver.tap(a, R.id.calculate);
        // 13.42 truncates to 13 months, which splits into 1 year and 1 month.
        assertEquals("1 Years 1 Months", AppDriver.text(a, R.id.loan_tenure));
        // -ln(1 - 100 / 470) / ln(1.01) = 24.04 -> 2 years, no months
        AppDriver.type(a, R.id.enter_emi, "470");
        AppDriver.tap(a, R.id.calculate);
        // 24 months is exactly 2 years, and a zero month part is left off the label.
        assertEquals("2 Years", AppDriver.text(a, R.id.loan_tenure));
        // An EMI no more than one month's interest (10000 * 0.01 = 100) never pays the loan off.
        AppDriver.type(a, R.id.enter_emi, "100");
        assertEquals("EMI must be more than one month's interest", toastOf(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // At 0 % the EMI only repays the principal: 10000 / 1000 = 10 months.
        fill(a, TENURE, "10000", "1000", "0");
        AppDriver.tap(a, R.id.calculate);
        assertTexts(a, new int[]{R.id.loan_tenure, R.id.total_interest_amount, R.id.total_payment},
                "10 Months", "0.00", "10000.00");
        AppDriver.tap(a, R.id.reset);
        assertTexts(a, TENURE, "", "", "");
        assertEquals(View.GONE, visibility(a, R.id.final_result));
    }

    @Test
    public void rateSimpleInterestOverYears() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.rate_calculator);
        // Months is left empty, so years alone sets the period.
        fill(a, RATE, "10000", "18", "1", "");
        AppDriver.tap(a, R.id.calculate);
        // 10000 * 18 / 100 * 1 = 1800; total 11800
        assertTexts(a, new int[]{R.id.tv_interest_amt, R.id.principle_amount, R.id.total_amount},
                " 1800.00", " 10000.00", " 11800.00");
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
    }

    @Test
    public void rateMonthsOnlyEmptyFieldsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.rate_calculator);
        // A lone decimal point is no number either.
        String[][] gaps = {{"", "18", "1", ""}, {"10000", " ", "1", ""}, {"10000", ".", "1", ""}, {"10000", "18", "", " "}};
        for (String[] gap : gaps) {
            fill(a, RATE, gap);
            assertEquals("Please fill all the information to Calculate Interest Rate", toastOf(a, R.id.calculate));
            assertEquals(View.GONE, visibility(a, R.id.final_result));
        }
        // Years is still empty from the last row; with months set it counts as 0 years, and the
        // calculation goes ahead.
        AppDriver.type(a, R.id.months, "6");
        AppDriver.tap(a, R.id.calculate);
        // 10000 * 0.18 * (0 + 6 / 12) = 900; total 10900
        assertTexts(a, new int[]{R.id.tv_interest_amt, R.id.total_amount}, " 900.00", " 10900.00");
        AppDriver.tap(a, R.id.reset);
        assertTexts(a, RATE, "", "", "", "");
        // After reset the result views read 0 with no leading space.
        assertTexts(a, new int[]{R.id.tv_interest_amt, R.id.principle_amount, R.id.total_amount}, "0", "0", "0");
        assertEquals(View.GONE, visibility(a, R.id.final_result));
    }

    @Test
    public void moratoriumAddsInterestForThePause() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.moratorium_calculator);
        fill(a, MORATORIUM, "100000", "12", "12", "4", "6");
        AppDriver.tap(a, R.id.calculate);
        // moratorium interest 12 * 100000 * 6 / 1200 = 6000 -> 106000, over the 12 - 4 = 8 months left
        // EMI on 106000, r = 0.01, n = 8: 13853.17; paid 8 * 13853.1710 = 110825.37; interest 10825.37
        assertTexts(a, new int[]{R.id.total_interest_amount, R.id.total_principal, R.id.overall_tenure,
                R.id.total_payment, R.id.emi_monthly_payment}, "10825.37", "106000.00", "8", "110825.37", "13853.17");
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
    }

    @Test
    public void moratoriumEmptyFieldAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.moratorium_calculator);
        // Zero installments paid is accepted; only the blank moratorium period triggers the toast.
        fill(a, MORATORIUM, "100000", "12", "12", "0", " ");
        assertEquals("Please fill all the information to Calculate Moratorium", toastOf(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // A lone decimal point in the period counts as missing too.
        AppDriver.type(a, R.id.enter_moratorium_period, ".");
        assertEquals("Please fill all the information to Calculate Moratorium", toastOf(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        AppDriver.type(a, R.id.enter_moratorium_period, "6");
        // A successful calculation first, so the reset below has a shown card to hide.
        AppDriver.tap(a, R.id.calculate);
        AppDriver.tap(a, R.id.reset);
        assertTexts(a, MORATORIUM, "", "", "", "", "");
        assertEquals(View.GONE, visibility(a, R.id.final_result));
    }
}
