/*
 * Exercises the sales tax, GST, VAT, inflation, unit price, discount, profit margin and break-even
 * screens under Robolectric, checking shown figures, validation and reset. Validation comes in two
 * forms: a toast for an incomplete form (sales tax, GST, VAT, unit price, discount) or an error
 * set on the first bad field (inflation, profit margin, break-even). toastOn and err read these
 * back. In the GST and VAT tests, the chosen add or remove mode and rate button carry over from
 * tap to tap until reset brings back add at 18 %. Every test opens a fresh activity with
 * AppDriver.openFromHome, so no state crosses tests.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvalor.financecalculator.getloanview.AppDriver;
import com.evvalor.financecalculator.getloanview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.evvalor.financecalculator.getloanview.AppDriver.assertTexts;
import static com.evvalor.financecalculator.getloanview.AppDriver.visibility;
import static com.evvalor.financecalculator.getloanview.AppDriver.tap;
import static com.evvalor.financecalculator.getloanview.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TaxAndPriceCalculatorsTest {

    /**
     * These are the exact toast texts the GST and VAT screens show when the form is incomplete.
     */
    private static final String GST_EMPTY = "Please fill all the information to Calculate GST";
    private static final String VAT_EMPTY = "Please fill all the information to Calculate VAT";

    /** Types id/text pairs: fill(a, R.id.x, "1", R.id.y, "2"). */
    private static void fill(Activity a, Object... pairs) {
        // The arguments must alternate an autoboxed id and a String. An odd count throws
        // ArrayIndexOutOfBoundsException on the last pair, and a wrong type throws
        // ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            AppDriver.type(a, (Integer) pairs[i], (String) pairs[i + 1]);
        }
    }

    /** Taps the view and returns the toast it raised (null if none). */
    private static CharSequence toastOn(Activity a, int id) {
        // Clearing the shadow's record first means a null result proves this tap raised no toast,
        // rather than picking up one from an earlier tap.
        ShadowToast.reset();
        tap(a, id);
        return ShadowToast.getTextOfLatestToast();
    }

    private static CharSequence err(Activity a, int id) {
        // Returns null when the field has no error. The ordered-validation tests use this to prove
        // that only the first bad field is flagged.
        return ((EditText) a.findViewById(id)).getError();
    }

    /**
     * The GST and VAT screens share the original and net price ids and differ only in the tax
     * output id.
     */
    private static final int[] GST_OUT = {R.id.original_price, R.id.gst_price, R.id.net_price};
    private static final int[] VAT_OUT = {R.id.original_price, R.id.vat_price, R.id.net_price};

    // ---------- Sales tax ----------

    @Test
    public void salesTaxAddsPercentOfNetPrice() throws Exception {
        // Sales tax outputs are raw doubles with one decimal, unlike the two-decimal GST and VAT
        // figures.
        Activity a = AppDriver.openFromHome(R.id.iv_sales_tax);
        fill(a, R.id.enter_net_price, "200", R.id.enter_sales_tax, "8");
        tap(a, R.id.calculate);
        // 8 * 200 / 100 = 16.0; 200 + 16 = 216.0 (raw doubles)
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, new int[]{R.id.before_tax_amount, R.id.sales_tax, R.id.after_tax_amount},
                "200.0", "16.0", "216.0");
    }

    @Test
    public void salesTaxEmptyFieldsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_sales_tax);
        // Only the net price is filled, so the missing tax rate must raise the toast and keep the
        // card hidden.
        fill(a, R.id.enter_net_price, "200");
        assertEquals("Please fill all the information to Calculate Sale Tax", toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));

        fill(a, R.id.enter_sales_tax, "8");
        tap(a, R.id.calculate);
        // Reset follows a successful calculation, so it must hide the card as well as clear both
        // inputs.
        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEquals("", text(a, R.id.enter_net_price));
        assertEquals("", text(a, R.id.enter_sales_tax));
    }

    // ---------- GST ----------

    @Test
    public void gstAddsEighteenPercentByDefault() throws Exception {
        // No rate button or mode is tapped, so add mode at 18 % must be the screen's starting
        // state.
        Activity a = AppDriver.openFromHome(R.id.iv_gst);
        fill(a, R.id.original_amount, "1000");
        tap(a, R.id.calculate);
        // 1000 / 100 * 18 = 180; 1000 + 180 = 1180
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, GST_OUT, "1000.00", "180.00", "1180.00");
    }

    @Test
    public void gstRateButtonsAndOtherRate() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_gst);
        fill(a, R.id.original_amount, "1000");
        // 1000 / 100 * rate: 2 -> 20, 5 -> 50, 12 -> 120, 28 -> 280, 18 -> 180
        int[] buttons = {R.id.two_radio_button, R.id.five_radio_button, R.id.twelve_radio_button,
                R.id.twenty_eight_radio_button, R.id.eighteen_radio_button};
        String[] gst = {"20.00", "50.00", "120.00", "280.00", "180.00"};
        String[] net = {"1020.00", "1050.00", "1120.00", "1280.00", "1180.00"};
        // Each rate button replaces the rate chosen before it, while the amount stays at 1000
        // throughout.
        for (int i = 0; i < buttons.length; i++) {
            tap(a, buttons[i]);
            tap(a, R.id.calculate);
            assertTexts(a, GST_OUT, "1000.00", gst[i], net[i]);
        }

        // Choosing other shows the custom rate field. Left empty, it must cause the toast and hide
        // the card that the loop had shown.
        tap(a, R.id.other_radio_button);
        assertEquals(View.VISIBLE, visibility(a, R.id.other_gst_rate));
        assertEquals(GST_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        fill(a, R.id.other_gst_rate, "10");
        tap(a, R.id.calculate);
        // 1000 / 100 * 10 = 100
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, GST_OUT, "1000.00", "100.00", "1100.00");

        // A preset replaces the custom rate and hides its field.
        tap(a, R.id.five_radio_button);
        assertEquals(View.GONE, visibility(a, R.id.other_gst_rate));
        tap(a, R.id.calculate);
        assertTexts(a, GST_OUT, "1000.00", "50.00", "1050.00");
    }

    @Test
    public void gstRemoveSplitsGrossAmount() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_gst);
        // In remove mode the amount is a gross figure that includes tax. The output order stays
        // original, tax, net, so the net figure lands in the last field.
        tap(a, R.id.remove_gst);
        fill(a, R.id.original_amount, "1180");
        tap(a, R.id.calculate);
        // net = 100 / 118 * 1180 = 1000; gst = 1180 - 1000 = 180; net price shown last
        assertTexts(a, GST_OUT, "1180.00", "180.00", "1000.00");

        // Remove mode stays chosen while the rate switches to a custom 25.
        tap(a, R.id.other_radio_button);
        fill(a, R.id.original_amount, "1250", R.id.other_gst_rate, "25");
        tap(a, R.id.calculate);
        // net = 100 / 125 * 1250 = 1000; gst = 250
        assertTexts(a, GST_OUT, "1250.00", "250.00", "1000.00");
    }

    @Test
    public void gstEmptyAmountAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_gst);
        assertEquals(GST_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // A lone "." counts as no amount, in add mode and then in remove mode.
        fill(a, R.id.original_amount, ".");
        assertEquals(GST_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        tap(a, R.id.remove_gst);
        assertEquals(GST_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));

        tap(a, R.id.other_radio_button);
        // A custom rate of "." is rejected the same way as an empty one.
        fill(a, R.id.original_amount, "1000", R.id.other_gst_rate, ".");
        assertEquals(GST_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        fill(a, R.id.other_gst_rate, "7");
        tap(a, R.id.calculate);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));

        // Reset writes "0" to the outputs, hides the custom field and brings back add at 18 %. The
        // 18 % button's white text and the other button's hint colour show this.
        tap(a, R.id.reset);
        assertEquals("", text(a, R.id.original_amount));
        assertEquals("", text(a, R.id.other_gst_rate));
        assertEquals(View.GONE, visibility(a, R.id.other_gst_rate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertTexts(a, GST_OUT, "0", "0", "0");
        // Add and 18 % show as chosen again.
        assertTrue(((RadioButton) a.findViewById(R.id.add_gst)).isChecked());
        assertEquals(a.getColor(R.color.white), ((TextView) a.findViewById(R.id.eighteen_radio_button)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.hint), ((TextView) a.findViewById(R.id.other_radio_button)).getCurrentTextColor());

        // Reset restores Add at 18 %: 1000 / 100 * 18 = 180
        fill(a, R.id.original_amount, "1000");
        // A calculation with no rate tapped proves that reset restored the rate itself, not just
        // the highlight.
        tap(a, R.id.calculate);
        assertTexts(a, GST_OUT, "1000.00", "180.00", "1180.00");
    }

    // ---------- VAT ----------

    @Test
    public void vatAddsEighteenPercentByDefault() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_vat);
        fill(a, R.id.original_amount, "1000");
        tap(a, R.id.calculate);
        // 1000 / 100 * 18 = 180; 1000 + 180 = 1180
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // Same formula and defaults as GST, read through the vat_price output.
        assertTexts(a, VAT_OUT, "1000.00", "180.00", "1180.00");
    }

    @Test
    public void vatRateChoicesAndOtherRate() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_vat);
        // Unlike the GST test, no 2 % button is tapped here.
        fill(a, R.id.original_amount, "1000");
        // 1000 / 100 * rate: 5 -> 50, 12 -> 120, 28 -> 280, 18 -> 180
        int[] buttons = {R.id.five_radio_button, R.id.twelve_radio_button,
                R.id.twenty_eight_radio_button, R.id.eighteen_radio_button};
        String[] vat = {"50.00", "120.00", "280.00", "180.00"};
        String[] net = {"1050.00", "1120.00", "1280.00", "1180.00"};
        for (int i = 0; i < buttons.length; i++) {
            tap(a, buttons[i]);
            tap(a, R.id.calculate);
            assertTexts(a, VAT_OUT, "1000.00", vat[i], net[i]);
        }

        tap(a, R.id.other_radio_button);
        assertEquals(View.VISIBLE, visibility(a, R.id.other_vat_rate));
        assertEquals(VAT_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        fill(a, R.id.other_vat_rate, "10");
        tap(a, R.id.calculate);
        // 1000 / 100 * 10 = 100
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, VAT_OUT, "1000.00", "100.00", "1100.00");
    }

    @Test
    public void vatRemoveExtractsTaxFromGrossAmount() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_vat);
        // The split matches GST: net = 100 / (100 + rate) * gross, and tax = gross - net.
        tap(a, R.id.remove_vat);
        fill(a, R.id.original_amount, "1180");
        tap(a, R.id.calculate);
        // net = 100 / 118 * 1180 = 1000; vat = 1180 - 1000 = 180; net price shown last
        assertTexts(a, VAT_OUT, "1180.00", "180.00", "1000.00");

        tap(a, R.id.other_radio_button);
        fill(a, R.id.original_amount, "1250", R.id.other_vat_rate, "25");
        tap(a, R.id.calculate);
        // net = 100 / 125 * 1250 = 1000; vat = 250
        assertTexts(a, VAT_OUT, "1250.00", "250.00", "1000.00");
    }

    @Test
    public void vatEmptyAmountAndResetChecksEighteenPercent() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_vat);
        assertEquals(VAT_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        fill(a, R.id.original_amount, ".");
        assertEquals(VAT_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        tap(a, R.id.remove_vat);
        assertEquals(VAT_EMPTY, toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));

        // Picking 12 % before reset lets the test prove that reset moves the check back to 18 and
        // clears it from 12.
        tap(a, R.id.twelve_radio_button);
        fill(a, R.id.original_amount, "1000");
        tap(a, R.id.calculate);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));

        tap(a, R.id.reset);
        assertTrue(((RadioButton) a.findViewById(R.id.add_vat)).isChecked());
        assertTrue(((RadioButton) a.findViewById(R.id.eighteen_radio_button)).isChecked());
        assertFalse(((RadioButton) a.findViewById(R.id.twelve_radio_button)).isChecked());
        assertEquals("", text(a, R.id.original_amount));
        assertEquals(View.GONE, visibility(a, R.id.other_vat_rate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertTexts(a, VAT_OUT, "0", "0", "0");

        // Reset restores Add at 18 %: 1000 / 100 * 18 = 180
        fill(a, R.id.original_amount, "1000");
        tap(a, R.id.calculate);
        assertTexts(a, VAT_OUT, "1000.00", "180.00", "1180.00");
    }

    // ---------- Inflation ----------

    @Test
    public void inflationCompoundsRateOverTerm() throws Exception {
        // A 50 % rate makes the yearly factor 1.5, so two years give exactly 2.25.
        Activity a = AppDriver.openFromHome(R.id.iv_inflation);
        fill(a, R.id.et_initialvalue, "1000", R.id.et_initialrate, "50", R.id.et_initialterm, "2");
        tap(a, R.id.iv_calculate);
        // (1 + 50/100)^2 * 1000 = 2.25 * 1000 = 2250.0
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("2250.0", text(a, R.id.tv_finalprice));
    }

    @Test
    public void inflationFieldErrorsZeroTermAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_inflation);
        // With every field blank, only the initial value is flagged and the other two stay null,
        // so checking stops at the first failure.
        tap(a, R.id.iv_calculate);
        assertEquals("Enter Initial Value", err(a, R.id.et_initialvalue).toString());
        assertNull(err(a, R.id.et_initialrate));
        assertNull(err(a, R.id.et_initialterm));
        fill(a, R.id.et_initialvalue, "1000");
        tap(a, R.id.iv_calculate);
        assertEquals("Enter Inflation Rate%", err(a, R.id.et_initialrate).toString());
        fill(a, R.id.et_initialrate, "50");
        tap(a, R.id.iv_calculate);
        assertEquals("Enter Term (Year)", err(a, R.id.et_initialterm).toString());

        // A zero term keeps the card hidden, yet tv_finalprice already reads "0.0".
        fill(a, R.id.et_initialterm, "0");
        tap(a, R.id.iv_calculate);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEquals("0.0", text(a, R.id.tv_finalprice));

        fill(a, R.id.et_initialterm, "2");
        tap(a, R.id.iv_calculate);
        // Reset follows a successful calculation and must hide the card, set the price to "0.0"
        // and empty all three inputs.
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEquals("0.0", text(a, R.id.tv_finalprice));
        for (int id : new int[]{R.id.et_initialvalue, R.id.et_initialrate, R.id.et_initialterm}) {
            assertEquals("", text(a, id));
        }
    }

    // ---------- Unit price ----------

    @Test
    public void unitPriceShowsSavingPerUnitAndInTotal() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_unit);
        // The existing 10 * 3 uses l_qty, the second quantity; the first quantity of 2 plays no
        // part in the figures checked.
        fill(a, R.id.qty, "2", R.id.price, "50", R.id.l_qty, "3", R.id.l_price, "40");
        tap(a, R.id.calculate);
        // 50 - 40 = 10 per unit; 10 * 3 = 30
        assertEquals(View.VISIBLE, visibility(a, R.id.fullinfo));
        assertEquals("10.00", text(a, R.id.saved));
        assertEquals("30.00", text(a, R.id.saved_total));
    }

    @Test
    public void unitPriceValidatesFieldsInOrderAndResets() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_unit);
        String qty = "Please enter the quantity", price = "Please enter the price";
        // {qty, price, compare qty, compare price, toast}: first failing field picks the toast
        String[][] cases = {
                {"", "", "", "", qty}, {"0", "", "", "", qty},
                {"2", "", "", "", price}, {"2", "0", "", "", price},
                {"2", "50", "", "", qty}, {"2", "50", "0", "", qty},
                {"2", "50", "3", "", price}, {"2", "50", "3", "0", price},
                {"2", "50", "3", ".", "Invalid input"}};
        // All four fields are retyped for each case, so one case's input never leaks into the
        // next. "0" counts as missing, while a "." in the last price passes that check and gets
        // its own "Invalid input" toast.
        for (String[] c : cases) {
            fill(a, R.id.qty, c[0], R.id.price, c[1], R.id.l_qty, c[2], R.id.l_price, c[3]);
            assertEquals(c[4], toastOn(a, R.id.calculate));
            assertEquals(View.GONE, visibility(a, R.id.fullinfo));
        }

        // After the loop the other fields still hold "2", "50" and "3", so only the last price
        // needs a valid value.
        fill(a, R.id.l_price, "40");
        tap(a, R.id.calculate);
        assertEquals(View.VISIBLE, visibility(a, R.id.fullinfo));
        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.fullinfo));
        // The reset outputs read "0.0 " with a trailing space.
        assertEquals("0.0 ", text(a, R.id.saved));
        assertEquals("0.0 ", text(a, R.id.saved_total));
        for (int id : new int[]{R.id.qty, R.id.price, R.id.l_qty, R.id.l_price}) {
            assertEquals("", text(a, id));
        }
    }

    // ---------- Discount ----------

    @Test
    public void discountTakesPercentOffPrice() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_discount);
        fill(a, R.id.enter_initial_value, "200", R.id.enter_discount, "10");
        tap(a, R.id.calculate);
        // 10 * 200 / 100 = 20 off; 200 - 20 = 180
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // Both results are shown with two decimals.
        assertEquals("180.00", text(a, R.id.final_value));
        assertEquals("20.00", text(a, R.id.discount_value));
        // 12.5 * 200 / 100 = 25 off
        fill(a, R.id.enter_discount, "12.5");
        // A fractional rate must be accepted, and the result must still show two decimals.
        tap(a, R.id.calculate);
        assertEquals("175.00", text(a, R.id.final_value));
    }

    @Test
    public void discountEmptyFieldsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_discount);
        // Only the price is filled, so the missing discount must raise the toast and keep the card
        // hidden.
        fill(a, R.id.enter_initial_value, "200");
        assertEquals("Please fill all the information to Calculate Discount", toastOn(a, R.id.calculate));
        assertEquals(View.GONE, visibility(a, R.id.final_result));

        fill(a, R.id.enter_discount, "10");
        tap(a, R.id.calculate);
        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEquals("", text(a, R.id.enter_initial_value));
        assertEquals("", text(a, R.id.enter_discount));
    }

    // ---------- Profit margin ----------

    @Test
    public void profitMarginShowsMarginMarkupAndGrossPrice() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_profit);
        // The values are chosen so that every derived figure is a whole number. The margin output
        // appends "%", and the other outputs are raw doubles.
        fill(a, R.id.et_costprice, "80", R.id.et_amount, "100", R.id.et_tax, "25");
        tap(a, R.id.iv_calculate);
        // profit 100 - 80 = 20; margin 20*100/100 = 20%; markup 20*100/80 = 25;
        // gross 25/100 * 100 + 100 = 125
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, new int[]{R.id.tv_profitmargin, R.id.tv_marginper, R.id.tv_markup, R.id.tv_grossprice},
                "20.0", "20.0%", "25.0", "125.0");
    }

    @Test
    public void profitMarginFieldErrorsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_profit);
        // Each tap flags only the first empty field, here the cost price, while the amount stays
        // without an error.
        tap(a, R.id.iv_calculate);
        assertEquals("Enter Cost Price", err(a, R.id.et_costprice).toString());
        assertNull(err(a, R.id.et_amount));
        fill(a, R.id.et_costprice, "80");
        tap(a, R.id.iv_calculate);
        assertEquals("Enter Revenue Amount", err(a, R.id.et_amount).toString());
        fill(a, R.id.et_amount, "100");
        tap(a, R.id.iv_calculate);
        assertEquals("Enter Sales tax", err(a, R.id.et_tax).toString());
        // The card stays hidden while any field is flagged.
        assertEquals(View.GONE, visibility(a, R.id.final_result));

        fill(a, R.id.et_tax, "25");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // After reset the four outputs read "0.0" and the three inputs are empty.
        assertTexts(a, new int[]{R.id.tv_profitmargin, R.id.tv_marginper, R.id.tv_markup, R.id.tv_grossprice,
                R.id.et_costprice, R.id.et_amount, R.id.et_tax}, "0.0", "0.0", "0.0", "0.0", "", "", "");
    }

    // ---------- Break-even ----------

    @Test
    public void breakEvenDividesFixedCostByPerUnitDifference() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_break_event);
        fill(a, R.id.et_fixcost, "10000", R.id.et_sellprice, "50", R.id.et_costunit, "30");
        tap(a, R.id.iv_calculate);
        // 10000 / (sell price 50 - cost unit 30) = 500.0 units.
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // The result appends "  Units" with two spaces.
        assertEquals("500.0  Units", text(a, R.id.tv_breakeventpoint));
    }

    @Test
    public void breakEvenFieldErrorsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_break_event);
        // Error texts are not asserted: they are EMI's (reported), only which field gets one.
        tap(a, R.id.iv_calculate);
        // Each assertNotNull and assertNull pair shows that a tap flags exactly the first empty
        // field and leaves the next one alone.
        assertNotNull(err(a, R.id.et_fixcost));
        assertNull(err(a, R.id.et_sellprice));
        fill(a, R.id.et_fixcost, "10000");
        tap(a, R.id.iv_calculate);
        assertNotNull(err(a, R.id.et_sellprice));
        assertNull(err(a, R.id.et_costunit));
        fill(a, R.id.et_sellprice, "50");
        tap(a, R.id.iv_calculate);
        assertNotNull(err(a, R.id.et_costunit));
        assertEquals(View.GONE, visibility(a, R.id.final_result));

        fill(a, R.id.et_costunit, "30");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // After reset the result reads "0.0" and the three inputs are empty.
        assertTexts(a, new int[]{R.id.tv_breakeventpoint, R.id.et_fixcost, R.id.et_sellprice, R.id.et_costunit},
                "0.0", "", "", "");
    }
}
