/*
 * Robolectric tests for the calculators opened from home. Each screen gets a worked example whose
 * expected texts are traced in comments, then tests of its empty fields, its zero or limit cases
 * and Reset. Three helpers drive the empty-field checks: errorsInOrder for screens that set a
 * field error, toastWith for screens that show a toast instead, and assertEmpty after Reset. Each
 * input id array lists the fields in the order the screen checks them, because values and errors
 * are matched to ids by position.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import static com.evvalor.financecalculator.getloanview.AppDriver.assertTexts;
import static com.evvalor.financecalculator.getloanview.AppDriver.fill;
import static com.evvalor.financecalculator.getloanview.AppDriver.visibility;
import static com.evvalor.financecalculator.getloanview.AppDriver.openFromHome;
import static com.evvalor.financecalculator.getloanview.AppDriver.tap;
import static com.evvalor.financecalculator.getloanview.AppDriver.text;
import static com.evvalor.financecalculator.getloanview.AppDriver.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.evvalor.financecalculator.getloanview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InvestmentCalculatorsTest {
    /**
     * Each array lists one screen's inputs in the order its checks run; fill, errorsInOrder and
     * toastWith pair values with ids by position.
     */
    private static final int[] SIP = {R.id.enter_amount, R.id.interest, R.id.years, R.id.months};
    private static final int[] GOAL = {R.id.et_goal, R.id.et_rate, R.id.et_term};
    private static final int[] SWP = {R.id.et_investment, R.id.et_returnrate, R.id.et_term, R.id.et_withdrawal};
    private static final int[] LUMP = {R.id.et_investment, R.id.et_rate, R.id.et_tenure};
    private static final int[] SCSS = {R.id.et_principle, R.id.et_rate, R.id.et_tenure};
    private static final int[] TIPS = {R.id.et_totalbill, R.id.et_tip, R.id.et_splite};
    private static final int[] MARGIN = {R.id.enter_cost_price, R.id.enter_revenue_amount};
    private static final int[] CUMUL = {R.id.et_principle, R.id.et_growth, R.id.et_term};

    /** On an empty screen each tap flags the first empty field, which is then filled with values[i]. */
    private static void errorsInOrder(Activity a, int calc, int[] ids, String[] values, String... errors) {
        // Runs errors.length rounds, and each tap must flag ids[i]. This holds only because the
        // previous round filled ids[i-1]. After the loop every checked field holds its value, so
        // the caller's next tap gets past the empty checks.
        for (int i = 0; i < errors.length; i++) {
            tap(a, calc);
            CharSequence e = ((EditText) a.findViewById(ids[i])).getError();
            // A field with no error yields null, so a null entry in errors asserts that the field
            // has no error.
            assertEquals(errors[i], e == null ? null : e.toString());
            type(a, ids[i], values[i]);
        }
    }

    /** Taps Calculate with the first filled fields only and expects the toast and a hidden card. */
    private static void toastWith(Activity a, int[] ids, String[] values, int filled, String toast) {
        for (int i = 0; i < ids.length; i++) {
            // Fields past filled get "", so text left by an earlier call never counts as filled.
            type(a, ids[i], i < filled ? values[i] : "");
        }
        // Cleared so that a toast from an earlier tap cannot satisfy the check.
        ShadowToast.reset();
        tap(a, R.id.calculate);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A rejected calculation must leave the card hidden.
        assertEquals(View.GONE, visibility(a, R.id.final_result));
    }

    private static void assertEmpty(Activity a, int[] ids) {
        String[] empty = new String[ids.length];
        Arrays.fill(empty, "");
        // After Reset every input must read as the empty string.
        assertTexts(a, ids, empty);
    }

    // ---- SIP (iv_sip) ----

    @Test
    public void sipMaturityUsesFullGrowthFactor() throws Exception {
        Activity a = openFromHome(R.id.iv_sip);
        fill(a, SIP, "100", "1200", "1", "2");
        // SIP calculates through R.id.calculate, while the errorsInOrder screens use iv_calculate.
        tap(a, R.id.calculate);
        // r = 1200/12/100 = 1, n = 1*12 + 2 = 14: 100 * (2^14 - 1) / 1 * 2 = 3276600
        // (the old (1+r)^(n-1) form gives 100 * (2^13 - 1) * 2 = 1638200)
        // invested 100 * 14 = 1400; interest 3276600 - 1400 = 3275200
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // Shown values carry a leading space and two decimals.
        assertTexts(a, new int[]{R.id.sip_maturity_amount, R.id.total_interest, R.id.investment_amount},
                " 3276600.00", " 3275200.00", " 1400.00");
    }

    @Test
    public void sipEmptyFieldsBlankYearsAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_sip);
        String[] values = {"1000", "600", "", "2"};
        String toast = "Please fill all the information to Calculate SIP";
        // Filled counts of 0 and 1 leave the amount or the rate blank, and each must toast and
        // keep the card hidden.
        toastWith(a, SIP, values, 0, toast);
        toastWith(a, SIP, values, 1, toast);
        toastWith(a, SIP, values, 2, toast); // years and months both blank
        // Only years is blank now, and the screen accepts that because months is filled.
        fill(a, SIP, values);
        tap(a, R.id.calculate);
        // blank years counts as 0: r = 0.5, n = 2: 1000 * (1.5^2 - 1) / 0.5 * 1.5 = 3750
        int[] out = {R.id.sip_maturity_amount, R.id.total_interest, R.id.investment_amount};
        assertTexts(a, out, " 3750.00", " 1750.00", " 2000.00");

        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, SIP);
        // Reset writes "0" into the outputs, without decimals.
        assertTexts(a, out, "0", "0", "0");
    }

    // ---- Goal SIP (iv_advance_sip) ----

    @Test
    public void goalSipMonthlyAmount() throws Exception {
        Activity a = openFromHome(R.id.iv_advance_sip);
        fill(a, GOAL, "81900", "1200", "1");
        // Goal SIP calculates through iv_calculate and shows its result in liner_result.
        tap(a, R.id.iv_calculate);
        // rate = 12 / 12 = 1 a month, 12 months: 81900 / ((2^12 - 1) * 2 / 1) = 81900 / 8190 = 10
        assertEquals(View.VISIBLE, visibility(a, R.id.liner_result));
        // The two outputs use different formats: tv_need keeps one decimal and tv_financialgoal
        // none.
        assertTexts(a, new int[]{R.id.tv_need, R.id.tv_financialgoal}, "10.0", "10");
    }

    @Test
    public void goalSipEmptyFieldsZeroTermAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_advance_sip);
        // The last value is 0, so after the third round every field is filled but the term is
        // zero.
        errorsInOrder(a, R.id.iv_calculate, GOAL, new String[]{"81900", "1200", "0"},
                "Enter Financial Goal", "Enter Interest Rate%", "Enter Term (Year)");
        // This tap gets past the empty checks, yet it must not show the result.
        tap(a, R.id.iv_calculate);
        assertEquals(View.GONE, visibility(a, R.id.liner_result)); // term 0 computes nothing

        type(a, R.id.et_term, "1");
        // A valid term calculates first, so Reset is tested against a result that is on screen.
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.liner_result));
        assertEmpty(a, GOAL);
        // After Reset both outputs read "0.0".
        assertTexts(a, new int[]{R.id.tv_need, R.id.tv_financialgoal}, "0.0", "0.0");
    }

    // ---- SWP (iv_swp) ----

    @Test
    public void swpFinalAmount() throws Exception {
        Activity a = openFromHome(R.id.iv_swp);
        // A rate of 409500 % a year is growth of 4096 times, which the monthly factor spreads as 2
        // each month. The starting 2000 leaves 1000 above the withdrawal to double.
        fill(a, SWP, "2000", "409500", "1", "1000");
        tap(a, R.id.iv_calculate);
        // 12 months: factor 4096^(1/12) = 2, M = 2M - 1000, so M - 1000 doubles:
        // 1000 * 2^12 = 4096000, M = 4096000 + 1000 = 4097000
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("4097000.00", text(a, R.id.tv_maturity));
        // Half a year is 6 months: 1000 * 2^6 + 1000 = 65000
        type(a, R.id.et_term, "0.5");
        tap(a, R.id.iv_calculate);
        assertEquals("65000.00", text(a, R.id.tv_maturity));
    }

    @Test
    public void swpEmptyFieldsZeroWithdrawalAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_swp);
        // Withdrawal is 0 in the last round, so the next tap gets past the empty checks with a
        // zero withdrawal.
        errorsInOrder(a, R.id.iv_calculate, SWP, new String[]{"1369", "409500", "1", "0"},
                "Enter Monthly Investment", "Expected Rate Of Interest", "Enter Term (Year)",
                "Enter Monthly Withdrawal Amount");
        tap(a, R.id.iv_calculate);
        assertEquals(View.GONE, visibility(a, R.id.final_result)); // withdrawal 0 computes nothing

        // A non-zero withdrawal lets the calculation run before Reset is tested.
        type(a, R.id.et_withdrawal, "1365");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, SWP);
        // Reset puts "0.0" back in tv_maturity.
        assertEquals("0.0", text(a, R.id.tv_maturity));
    }

    // ---- Lumpsum (iv_lumpsum) ----

    @Test
    public void lumpsumShownFigures() throws Exception {
        Activity a = openFromHome(R.id.iv_lumpsum);
        fill(a, LUMP, "10", "100", "2");
        tap(a, R.id.iv_calculate);
        // total amount = 10 * (1 + 100/100)^2 = 40; expected return = 40 - 10
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // tv_expectreturn shows a whole number, while tv_totalamount keeps one decimal.
        assertTexts(a, new int[]{R.id.tv_expectreturn, R.id.tv_totalamount}, "30", "40.0");
    }

    @Test
    public void lumpsumEmptyFieldsZeroTenureAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_lumpsum);
        // Tenure is 0 in the last round; that is the zero case checked by the next tap.
        errorsInOrder(a, R.id.iv_calculate, LUMP, new String[]{"10", "100", "0"},
                "Enter Total Investment", "Expected Return Rate%", "Enter Tenure");
        tap(a, R.id.iv_calculate);
        assertEquals(View.GONE, visibility(a, R.id.final_result)); // tenure 0 computes nothing

        type(a, R.id.et_tenure, "2");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, LUMP);
        assertTexts(a, new int[]{R.id.tv_expectreturn, R.id.tv_totalamount}, "0.0", "0.0");
    }

    // ---- SCSS (iv_scss) ----

    @Test
    public void scssFigures() throws Exception {
        Activity a = openFromHome(R.id.iv_scss);
        fill(a, SCSS, "100000", "8", "5");
        tap(a, R.id.iv_calculate);
        // interest 8 % a year, paid each quarter: 100000 * 0.08 / 4 = 2000
        // over 5 years 100000 * 0.08 * 5 = 40000; maturity 100000 + 40000 = 140000
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // tv_earned shows interest and principal with two decimals and the maturity with one.
        assertTexts(a, new int[]{R.id.tv_maturity, R.id.tv_quarterly, R.id.tv_earned},
                "140000.0", "2000", "40000.00 + 100000.00 = 140000.0");
    }

    @Test
    public void scssEmptyFieldsZeroTenureAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_scss);
        // Tenure is 0 in the last round, which makes the next tap the zero case.
        errorsInOrder(a, R.id.iv_calculate, SCSS, new String[]{"1000", "600", "0"},
                "Enter Principle Amount", "Enter Interest Rate%", "Enter Tenure");
        tap(a, R.id.iv_calculate);
        assertEquals(View.GONE, visibility(a, R.id.final_result)); // tenure 0 computes nothing

        type(a, R.id.et_tenure, "2");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, SCSS);
        assertTexts(a, new int[]{R.id.tv_maturity, R.id.tv_quarterly, R.id.tv_earned}, "0.0", "0.0", "0.0");
    }

    // ---- Compound (iv_compound) ----

    private static final int[] CI_IN = {R.id.enter_amount, R.id.interest, R.id.years, R.id.months};
    private static final int[] CI_OUT = {R.id.principle_amount, R.id.compound_interest, R.id.total_amount};

    @Test
    public void compoundInterestYearlyOverYearsAndMonths() throws Exception {
        // The compound screen uses the same input ids as SIP.
        Activity a = openFromHome(R.id.iv_compound);
        fill(a, CI_IN, "1000", "10", "1", "12");
        tap(a, R.id.calculate);
        // yearly by default; 1 year + 12/12 = 2 years: 1000 * 1.1^2 = 1210, interest 210
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, CI_OUT, " 1000.00", " 210.00", " 1210.00");
    }

    @Test
    public void compoundEachFrequencyAndResetBackToYearly() throws Exception {
        Activity a = openFromHome(R.id.iv_compound);
        // 100 at 1200% for 1 year; rate per period = 12 / n
        int[] buttons = {R.id.yearly, R.id.half_yearly, R.id.quarterly, R.id.monthly};
        String[][] shown = {
                {" 1200.00", " 1300.00"},   // n=1:  100 * 13^1 = 1300
                {" 4800.00", " 4900.00"},   // n=2:  100 * 7^2 = 4900
                {" 25500.00", " 25600.00"}, // n=4:  100 * 4^4 = 25600
                {" 409500.00", " 409600.00"}}; // n=12: 100 * 2^12 = 409600
        for (int i = 0; i < 4; i++) {
            // performClick selects that frequency's radio button before the fields are filled.
            a.findViewById(buttons[i]).performClick();
            // Months stays blank each time, so the term is exactly one year.
            fill(a, CI_IN, "100", "1200", "1", "");
            tap(a, R.id.calculate);
            assertTexts(a, CI_OUT, " 100.00", shown[i][0], shown[i][1]);
        }

        tap(a, R.id.reset);
        // Reset re-checks the yearly button, and the calculation after it confirms that the yearly
        // figures return.
        assertEquals(R.id.yearly, ((RadioGroup) a.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, CI_IN);
        assertTexts(a, CI_OUT, "0", "0", "0");
        fill(a, CI_IN, "100", "1200", "1", "");
        tap(a, R.id.calculate);
        assertTexts(a, CI_OUT, " 100.00", " 1200.00", " 1300.00");
    }

    @Test
    public void compoundEmptyFieldsAndMonthsOnly() throws Exception {
        Activity a = openFromHome(R.id.iv_compound);
        String[] values = {"1000", "10", "", "24"};
        String toast = "Please fill all the information to Calculate Compound Interest";
        toastWith(a, CI_IN, values, 0, toast);
        toastWith(a, CI_IN, values, 1, toast);
        toastWith(a, CI_IN, values, 2, toast); // years and months both blank
        // All four fields hold text, yet the rate "." does not parse, so the screen must toast as
        // it does for a blank field.
        toastWith(a, CI_IN, new String[]{"1000", ".", "", "24"}, 4, toast); // a lone decimal point
        // Years is blank and months is 24, so months alone must be accepted.
        fill(a, CI_IN, values);
        tap(a, R.id.calculate);
        // blank years counts as 0: 24/12 = 2 years, 1000 * 1.1^2 = 1210
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertTexts(a, CI_OUT, " 1000.00", " 210.00", " 1210.00");
    }

    // ---- Tips (iv_tips) ----

    private static final int[] TIPS_OUT = {R.id.tv_perperson, R.id.tv_bill, R.id.tv_tip};

    @Test
    public void tipsSplitEvenly() throws Exception {
        Activity a = openFromHome(R.id.iv_tips);
        // The outputs below carry one decimal and a trailing space.
        fill(a, TIPS, "1000", "10", "4");
        tap(a, R.id.iv_calculate);
        // tip 1000 * 10 / 100 = 100, / 4 = 25 each; bill 1000 / 4 = 250; total tip 25 * 4 = 100
        assertTexts(a, TIPS_OUT, "25.0 ", "250.0 ", "100.0 ");
    }

    @Test
    public void tipsEmptyFieldsLimitsAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_tips);
        // The split field ends at "1", which the limit checks reject, so nothing has calculated
        // yet in this test.
        errorsInOrder(a, R.id.iv_calculate, TIPS, new String[]{"1000", "10", "1"},
                "Enter Total Bill", "Enter Tip%", "Enter Splite Person");
        // Each case gives tip, split and the expected toast: a split of 1 is refused, and so are a
        // tip or split of 501.
        String[][] limits = {{"10", "1", "Split minimum 2 Person"},
                {"501", "2", "Tip so more.."}, {"10", "501", "Split so more.."}};
        for (String[] c : limits) {
            fill(a, TIPS, "1000", c[0], c[1]);
            ShadowToast.reset();
            tap(a, R.id.iv_calculate);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Rejected taps leave the outputs at their starting "0.0", since nothing has
            // calculated in this test.
            assertTexts(a, TIPS_OUT, "0.0", "0.0", "0.0"); // results untouched
        }

        fill(a, TIPS, "1000", "10", "4");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEmpty(a, TIPS);
        // Reset writes "0.0" without the trailing space.
        assertTexts(a, TIPS_OUT, "0.0", "0.0", "0.0");
    }

    // ---- Margin (iv_margin) ----

    private static final int[] MARGIN_OUT = {R.id.cost_price, R.id.revenue_amount, R.id.gross_profit, R.id.margin};

    @Test
    public void marginProfitAndPercent() throws Exception {
        Activity a = openFromHome(R.id.iv_margin);
        fill(a, MARGIN, "150", "200");
        tap(a, R.id.calculate);
        // profit 200 - 150 = 50; margin 50 / 200 * 100 = 25
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // All four margin outputs use two decimals and no space.
        assertTexts(a, MARGIN_OUT, "150.00", "200.00", "50.00", "25.00");
    }

    @Test
    public void marginEmptyFieldAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_margin);
        String toast = "Please fill all the information to Calculate Total Margin";
        // The cost is blank here; in the next call only the revenue is blank.
        toastWith(a, MARGIN, new String[]{"150", "200"}, 0, toast); // cost blank
        toastWith(a, MARGIN, new String[]{"150", "200"}, 1, toast); // revenue blank

        // A valid calculation runs first, so Reset is checked against results on screen.
        fill(a, MARGIN, "150", "200");
        tap(a, R.id.calculate);
        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, MARGIN);
        // Reset leaves the result texts as they were
        assertTexts(a, MARGIN_OUT, "150.00", "200.00", "50.00", "25.00");
    }

    // ---- Cumulative (iv_cumulative) ----

    @Test
    public void cumulativeFinalValue() throws Exception {
        Activity a = openFromHome(R.id.iv_cumulative);
        fill(a, CUMUL, "1000", "50", "2");
        tap(a, R.id.iv_calculate);
        // (50/100 + 1)^2 * 1000 = 2.25 * 1000 = 2250
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // tv_finalprice shows one decimal.
        assertEquals("2250.0", text(a, R.id.tv_finalprice));
    }

    @Test
    public void cumulativeEmptyFieldsZeroTermAndReset() throws Exception {
        Activity a = openFromHome(R.id.iv_cumulative);
        // The term is 0 in the last round, which makes the next tap the zero case.
        errorsInOrder(a, R.id.iv_calculate, CUMUL, new String[]{"1000", "50", "0"},
                "Enter Initial Value", "Enter Growth Rate%", "Enter Term (Year)");
        tap(a, R.id.iv_calculate);
        assertEquals(View.GONE, visibility(a, R.id.final_result)); // term 0 computes nothing

        type(a, R.id.et_term, "2");
        tap(a, R.id.iv_calculate);
        tap(a, R.id.iv_reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEmpty(a, CUMUL);
        // Reset puts "0.0" back in tv_finalprice.
        assertEquals("0.0", text(a, R.id.tv_finalprice));
    }
}
