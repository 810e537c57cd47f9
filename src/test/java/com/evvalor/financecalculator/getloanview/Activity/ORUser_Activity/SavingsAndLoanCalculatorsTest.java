/*
 * Drives the EMI, PPF, FD, RD, ROI, value added tax, investment, loan comparison and simple
 * interest screens under Robolectric, checking both the figures each screen shows and how it
 * handles bad input. Each test opens one screen with AppDriver.openFromHome, types into its
 * fields, taps its calculate or reset view, then reads back text, visibility, field errors or
 * toasts. The helpers fill, errorsInOrder and assertBlank keep no state, and every test builds a
 * fresh activity, so the tests don't depend on each other. The validation tests need each screen
 * to check its fields in a fixed order and to flag only the first one that fails.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvalor.financecalculator.getloanview.AppDriver;
import com.evvalor.financecalculator.getloanview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.evvalor.financecalculator.getloanview.AppDriver.visibility;
import static com.evvalor.financecalculator.getloanview.AppDriver.tap;
import static com.evvalor.financecalculator.getloanview.AppDriver.text;
import static org.junit.Assert.assertEquals;

/** EMI, PPF, FD, RD, ROI, VAT, investment, loan comparison and simple interest screens. */
@RunWith(RobolectricTestRunner.class)
public class SavingsAndLoanCalculatorsTest {

    /**
     * Most screens here share these calculate and reset ids; the investment and simple interest
     * screens use R.id.calculate and R.id.reset instead.
     */
    private static final int CALC = R.id.iv_calculate, RESET = R.id.iv_reset;

    /** Types "a,b,c" into the given fields in order. */
    private static void fill(Activity a, String values, int... ids) {
        // The limit -1 keeps trailing empty entries: "1200,10,3," gives four values with "" last,
        // so the months field is still typed blank. The default split would give three values, and
        // v[3] would throw.
        String[] v = values.split(",", -1);
        // There must be at least as many values as ids; extra values are ignored, and too few
        // throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < ids.length; i++) {
            AppDriver.type(a, ids[i], v[i]);
        }
    }

    /** Taps calc with every field blank, then fills them one by one: each tap flags the next. */
    private static void errorsInOrder(Activity a, int calc, String[] msgs, int... ids) {
        // Every field is blanked first, so only the screen's check order decides which error
        // appears, not text left from earlier typing.
        for (int id : ids) {
            AppDriver.type(a, id, "");
        }
        for (int i = 0; i < ids.length; i++) {
            // At tap i the fields before i hold "2" and the rest are blank, so the screen must
            // flag field i. This only passes if msgs and ids follow the screen's own check order.
            tap(a, calc);
            // String.valueOf turns a missing error into "null", so a field without an error fails
            // as a readable mismatch rather than a NullPointerException.
            assertEquals(msgs[i], String.valueOf(((EditText) a.findViewById(ids[i])).getError()));
            // "2" is a value every screen accepts. When the loop ends, every field holds "2", and
            // later steps in several tests rely on that.
            AppDriver.type(a, ids[i], "2");
        }
    }

    /**
     * Reset must leave each input with truly empty text, not "0" or a leftover value.
     */
    private static void assertBlank(Activity a, int... ids) {
        for (int id : ids) {
            assertEquals("", text(a, id));
        }
    }

    // ---- EMI ----

    @Test
    public void emiShowsRawPaymentAndInterestPlusPrincipal() throws Exception {
        // A rate of 600 makes the monthly rate a round 0.5, which keeps the EMI exactly 900.
        // tv_payment and tv_interest show raw doubles, while tv_total shows its two parts with two
        // decimals.
        Activity a = AppDriver.openFromHome(R.id.iv_emical);
        fill(a, "1000,600,2", R.id.et_principle, R.id.et_rate, R.id.et_tenure);
        tap(a, CALC);
        // r = 600/12/100 = 0.5; (1.5)^2 = 2.25; EMI = 0.5*1000*2.25 / 1.25 = 900
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("900.0", text(a, R.id.tv_payment));
        // interest = 900*2 - 1000 = 800; total 800 + 1000 = 1800
        assertEquals("800.00 + 1000.00 = 1800.0", text(a, R.id.tv_total));
        assertEquals("800.0", text(a, R.id.tv_interest));
    }

    @Test
    public void emiEmptyFieldsZeroTenureAndReset() throws Exception {
        // After errorsInOrder all three fields hold "2", so the later steps change only principal
        // and tenure while the rate stays at 2.
        Activity a = AppDriver.openFromHome(R.id.iv_emical);
        errorsInOrder(a, CALC, new String[]{"Enter Principle Amount", "Enter Interest Rate", "Enter Tenure"},
                R.id.et_principle, R.id.et_rate, R.id.et_tenure);
        // A lone decimal point is no amount either.
        AppDriver.type(a, R.id.et_principle, ".");
        // A lone "." must give the same message as a blank field and keep the result card hidden.
        tap(a, CALC);
        assertEquals("Enter Principle Amount", String.valueOf(((EditText) a.findViewById(R.id.et_principle)).getError()));
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        AppDriver.type(a, R.id.et_principle, "2");
        // Principal and rate are valid here, so a tenure of 0 is the only reason the result must
        // stay hidden.
        AppDriver.type(a, R.id.et_tenure, "0");
        tap(a, CALC);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        AppDriver.type(a, R.id.et_tenure, "2");
        tap(a, CALC);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // Reset comes right after a shown result, so it must both hide the card and clear it. The
        // cleared outputs read "0.0 " with a trailing space, and the assertions need that exact
        // text.
        tap(a, RESET);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, R.id.et_principle, R.id.et_rate, R.id.et_tenure);
        assertEquals("0.0 ", text(a, R.id.tv_payment));
        assertEquals("0.0 ", text(a, R.id.tv_interest));
        assertEquals("0.0 ", text(a, R.id.tv_total));
    }

    // ---- PPF ----

    @Test
    public void ppfMaturityAtSevenPointOnePercent() throws Exception {
        // The screen has no rate field; the 7.1 % comes from the screen itself.
        Activity a = AppDriver.openFromHome(R.id.iv_ppf);
        fill(a, "1000,1", R.id.et_investment, R.id.et_term);
        tap(a, CALC);
        // 1000 + 1000*7.1/100 + 1000 = 2071, less the first deposit = 1071
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("1071.0", text(a, R.id.tv_maturity));
    }

    @Test
    public void ppfEmptyFieldsZeroTenureAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_ppf);
        errorsInOrder(a, CALC, new String[]{"Enter Monthly Investment", "Enter Tenure"},
                R.id.et_investment, R.id.et_term);
        // errorsInOrder leaves investment and term at "2", and only the term is then set to 0.
        AppDriver.type(a, R.id.et_term, "0");
        tap(a, CALC);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // Before any successful calculation the maturity text is empty, unlike the "0.0 " that
        // reset writes later.
        assertEquals("", text(a, R.id.tv_maturity));
        AppDriver.type(a, R.id.et_term, "1");
        tap(a, CALC);
        tap(a, RESET);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, R.id.et_investment, R.id.et_term);
        assertEquals("0.0 ", text(a, R.id.tv_maturity));
    }

    // ---- FD ----

    @Test
    public void fdMaturityCompoundsYearly() throws Exception {
        // A 25 % rate makes the yearly factor 1.25, so two years compound to exactly 1.5625 with
        // no rounding.
        Activity a = AppDriver.openFromHome(R.id.iv_fd);
        fill(a, "1000,25,2", R.id.et_invest, R.id.et_rate, R.id.et_term);
        tap(a, CALC);
        // 1000 * 1.25^2 = 1000 * 1.5625 = 1562.5
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("1562.5", text(a, R.id.tv_maturity));
        assertEquals("562.5", text(a, R.id.tv_earned)); // 1562.5 - 1000
    }

    @Test
    public void fdEmptyFieldsZeroTermAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_fd);
        errorsInOrder(a, CALC, new String[]{"Enter Toal Investment", "Enter Interest Rate", "Enter Tenure"},
                R.id.et_invest, R.id.et_rate, R.id.et_term);
        AppDriver.type(a, R.id.et_term, "0");
        tap(a, CALC);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        // The maturity stays empty until a calculation succeeds. Reset later writes "0.0" here,
        // without the trailing space that the EMI and PPF screens use.
        assertEquals("", text(a, R.id.tv_maturity));
        AppDriver.type(a, R.id.et_term, "1");
        tap(a, CALC);
        tap(a, RESET);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, R.id.et_invest, R.id.et_rate, R.id.et_term);
        assertEquals("0.0", text(a, R.id.tv_maturity));
        assertEquals("0.0", text(a, R.id.tv_earned));
    }

    // ---- RD ----

    @Test
    public void rdMaturityCompoundsEachInstalmentQuarterly() throws Exception {
        // A 7 % rate gives a quarterly factor of 1 + 7/400 = 1.0175. The outputs are parsed as
        // doubles and compared within 0.01.
        Activity a = AppDriver.openFromHome(R.id.iv_rd);
        fill(a, "5000,7,2", R.id.et_investment, R.id.et_rate, R.id.et_term);
        tap(a, CALC);
        // sum over g = 1..24 of 5000 * 1.0175^((24 - g + 1) / 3) = 129098.90; less 5000 * 24 paid in
        assertEquals(129098.90, Double.parseDouble(text(a, R.id.tv_amount)), 0.01);
        assertEquals(9098.90, Double.parseDouble(text(a, R.id.tv_return)), 0.01);
    }

    @Test
    public void rdEmptyFieldsZeroTermAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_rd);
        errorsInOrder(a, CALC, new String[]{"Enter Monthly Investment", "Enter Interest Rate", "Enter Tenure"},
                R.id.et_investment, R.id.et_rate, R.id.et_term);
        // Unlike PPF and FD, a zero term here writes "0.0" into the amount instead of leaving it
        // empty.
        AppDriver.type(a, R.id.et_term, "0");
        tap(a, CALC);
        assertEquals("0.0", text(a, R.id.tv_amount));
        AppDriver.type(a, R.id.et_term, "1");
        // With investment 2, rate 2 and a one-year term, the quarterly factor is 1.005. The sum of
        // 2 * 1.005^(k/3) for k = 1..12 comes to about 24.26.
        tap(a, CALC);
        // precondition for Reset: 2 a month at 2 % for a year, 24.26
        assertEquals(24.26, Double.parseDouble(text(a, R.id.tv_amount)), 0.01);
        // Reset must clear both the amount and the return to "0.0", not just hide them.
        tap(a, RESET);
        assertBlank(a, R.id.et_investment, R.id.et_rate, R.id.et_term);
        assertEquals("0.0", text(a, R.id.tv_amount));
        assertEquals("0.0", text(a, R.id.tv_return));
    }

    // ---- ROI ----

    @Test
    public void roiGainSimpleAndAnnualized() throws Exception {
        // The term is read as years by default. The annualized figure takes the square root of the
        // total growth factor 4000 / 1000 = 4.
        Activity a = AppDriver.openFromHome(R.id.iv_roi);
        fill(a, "1000,4000,2", R.id.et_amountint, R.id.et_amounreturn, R.id.et_term);
        tap(a, CALC);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("3000.0", text(a, R.id.tv_gain));         // 4000 - 1000
        assertEquals("150.0", text(a, R.id.iv_simple));        // 3000 / (1000*2) * 100
        assertEquals("100.0", text(a, R.id.iv_annualizes));    // (1 + 3)^(1/2) - 1 = 1 -> 100
        assertEquals("300.0", text(a, R.id.tv_roi));           // 3000 / 1000 * 100
    }

    @Test
    public void roiYearsAndMonthsTabsSwapHighlightAndTermUnit() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_roi);
        // The colours are read from resources, so the check follows whatever app_color and black
        // resolve to.
        int blue = a.getColor(R.color.app_color), black = a.getColor(R.color.black);
        TextView years = a.findViewById(R.id.tv_years), months = a.findViewById(R.id.tv_months);
        fill(a, "50000,56000,18", R.id.et_amountint, R.id.et_amounreturn, R.id.et_term);
        // Picking months must highlight that tab and change how the same 18 is read in the next
        // calculation.
        tap(a, R.id.tv_months);
        assertEquals(blue, months.getCurrentTextColor());
        assertEquals(black, years.getCurrentTextColor());
        tap(a, CALC);
        // 18 months = 1.5 years: 6000 / (50000 * 1.5) * 100 = 8; 1.12^(1/1.5) - 1 = 7.848 %
        assertEquals("8.0", text(a, R.id.iv_simple));
        assertEquals(7.848, Double.parseDouble(text(a, R.id.iv_annualizes)), 0.001);
        // Switching back makes the 18 count as years. Only the simple figure is checked after
        // that.
        tap(a, R.id.tv_years);
        assertEquals(blue, years.getCurrentTextColor());
        assertEquals(black, months.getCurrentTextColor());
        tap(a, CALC);
        assertEquals(0.6667, Double.parseDouble(text(a, R.id.iv_simple)), 0.0001); // 6000 / (50000 * 18) * 100
    }

    @Test
    public void roiEmptyFieldsZeroTermAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_roi);
        errorsInOrder(a, CALC, new String[]{"Enter Amount Invested", "Enter Amount Returned", "Enter Tenure"},
                R.id.et_amountint, R.id.et_amounreturn, R.id.et_term);
        // A term of 0 hides the card; a term of 1, with the other fields still at "2", shows it.
        AppDriver.type(a, R.id.et_term, "0");
        tap(a, CALC);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        AppDriver.type(a, R.id.et_term, "1");
        tap(a, CALC);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        tap(a, RESET);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, R.id.et_amountint, R.id.et_amounreturn, R.id.et_term);
        // Reset writes "0.0" into all four outputs.
        for (int id : new int[]{R.id.tv_gain, R.id.tv_roi, R.id.iv_simple, R.id.iv_annualizes}) {
            assertEquals("0.0", text(a, id));
        }
    }

    // ---- Value added tax ----

    @Test
    public void valueAddedGrossPriceAndRate() throws Exception {
        // A 25 % rate keeps the tax a whole 50. The rate output echoes the input with " %" added.
        Activity a = AppDriver.openFromHome(R.id.iv_valueadded);
        fill(a, "200,25", R.id.et_net, R.id.et_rate);
        tap(a, CALC);
        // tax = 25/100 * 200 = 50; gross = 200 + 50 = 250
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("250.0", text(a, R.id.iv_gross));
        assertEquals("25.0 %", text(a, R.id.iv_rate));
        assertEquals("200.0", text(a, R.id.iv_net));
        assertEquals("50.0", text(a, R.id.iv_amount));
    }

    @Test
    public void valueAddedEmptyFieldsZeroRateAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_valueadded);
        // Only net price and rate are checked, in that order.
        errorsInOrder(a, CALC, new String[]{"Enter Net Price", "Enter Tex Rate"}, R.id.et_net, R.id.et_rate);
        // A zero rate hides the card and leaves gross empty, since nothing has been computed yet.
        AppDriver.type(a, R.id.et_rate, "0");
        tap(a, CALC);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertEquals("", text(a, R.id.iv_gross));
        AppDriver.type(a, R.id.et_rate, "50");
        tap(a, CALC);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        tap(a, RESET);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, R.id.et_net, R.id.et_rate);
        // All four outputs read "0.0" after reset.
        for (int id : new int[]{R.id.iv_net, R.id.iv_rate, R.id.iv_amount, R.id.iv_gross}) {
            assertEquals("0.0", text(a, id));
        }
    }

    // ---- Investment ----

    @Test
    public void investmentMaturityOfMonthlyDeposits() throws Exception {
        // tv_amount echoes the monthly investment with no decimals, while the maturity shows two.
        Activity a = AppDriver.openFromHome(R.id.iv_investment);
        fill(a, "1000,12,1", R.id.et_monthinvest, R.id.et_returnrate, R.id.et_term);
        tap(a, R.id.calculate);
        // r = 0.01, n = 12: 1000 * (1.01^12 - 1) / 0.01 * 1.01 = 1000 * 12.682503 * 1.01 = 12809.33
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals("1000", text(a, R.id.tv_amount));
        assertEquals("12809.33", text(a, R.id.tv_maturity));
        // At 0 % the maturity is what was paid in: 1000 * 12
        fill(a, "1000,0,1", R.id.et_monthinvest, R.id.et_returnrate, R.id.et_term);
        // The expected figure is the plain sum paid in. The (1+r)^n formula would divide by r = 0,
        // so this case fixes the zero-rate result separately.
        tap(a, R.id.calculate);
        assertEquals("12000.00", text(a, R.id.tv_maturity));
        // A part year: 1.5 years is 18 months, 1000 * (1.01^18 - 1) / 0.01 * 1.01 = 19810.895
        fill(a, "1000,12,1.5", R.id.et_monthinvest, R.id.et_returnrate, R.id.et_term);
        // A term of 1.5 years must count as 18 monthly deposits, and the result is shown to two
        // decimals.
        tap(a, R.id.calculate);
        assertEquals("19810.90", text(a, R.id.tv_maturity));
    }

    @Test
    public void investmentEmptyFieldsZeroTermAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_investment);
        // The messages follow the screen's check order: investment, then return rate, then term.
        errorsInOrder(a, R.id.calculate, new String[]{"Enter Monthly Investment", "Enter Expecter Return Rate%",
                "Enter Term (Year)"}, R.id.et_monthinvest, R.id.et_returnrate, R.id.et_term);
        AppDriver.type(a, R.id.et_term, "0");
        tap(a, R.id.calculate);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        AppDriver.type(a, R.id.et_term, "1");
        tap(a, R.id.calculate);
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        // Reset clears the inputs and sets both outputs to "0.0".
        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, R.id.et_monthinvest, R.id.et_returnrate, R.id.et_term);
        assertEquals("0.0", text(a, R.id.tv_amount));
        assertEquals("0.0", text(a, R.id.tv_maturity));
    }

    // ---- Compare loan ----

    private static final int[] LOANS = {R.id.et1_amount, R.id.et1_rate, R.id.et1_term,
            R.id.et2_amount, R.id.et2_rate, R.id.et2_term};

    @Test
    public void compareLoanEmisTotalsAndDifferences() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_compareloan);
        // LOANS orders the ids the way fill expects its values: amount, rate and term for loan 1,
        // then the same for loan 2.
        fill(a, "100000,24,3,120000,12,3", LOANS);
        tap(a, CALC);
        // This screen's result card is R.id.ic_result, not final_result.
        assertEquals(View.VISIBLE, visibility(a, R.id.ic_result));
        // Loan 1: r = 0.02, n = 36, 1.02^36 = 2.039887: EMI = 100000 * 0.02 * 2.039887 / 1.039887
        // = 3923.29; total = 3923.29 * 36 = 141238.44; interest = 141238.44 - 100000 = 41238.44
        assertEquals("3923.29", text(a, R.id.emi_result_one));
        assertEquals("41238.44", text(a, R.id.total_result_one));
        assertEquals("141238.44", text(a, R.id.interest_result_one));
        // Loan 2: r = 0.01, n = 36, 1.01^36 = 1.430769: EMI = 1200 * 1.430769 / 0.430769 = 3985.72;
        // total = 3985.72 * 36 = 143485.92; interest = 23485.92
        assertEquals("3985.72", text(a, R.id.emi_result_two));
        assertEquals("23485.92", text(a, R.id.total_result_twq));
        assertEquals("143485.92", text(a, R.id.interest_result_two));
        // Absolute differences, whichever loan is larger: 3985.72 - 3923.29, 41238.44 - 23485.92,
        // 143485.92 - 141238.44
        assertEquals("62.43 ₹", text(a, R.id.difference_emi_result));
        assertEquals("17752.52 ₹", text(a, R.id.difference_total_result));
        assertEquals("2247.48 ₹", text(a, R.id.tv1_difference));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void compareLoanPartYearWhereCommaIsTheDecimalMark() throws Exception {
        // The de-rDE qualifier runs the screen with German resources, where a comma is the decimal
        // mark. The term is still typed as "1.5", and every output is expected with a dot, so both
        // parsing and formatting must ignore the locale.
        Activity a = AppDriver.openFromHome(R.id.iv_compareloan);
        fill(a, "100000,24,3,120000,12,1.5", LOANS);
        tap(a, CALC);
        // Loan 2 over 18 months: EMI = 1200 * 1.01^18 / (1.01^18 - 1) = 7317.85; total 18 * 7317.85
        // = 131721.30; interest 11721.30. Loan 1 as above: 3923.29, 41238.44, 141238.44.
        assertEquals("7317.85", text(a, R.id.emi_result_two));
        assertEquals("11721.30", text(a, R.id.total_result_twq));
        assertEquals("131721.30", text(a, R.id.interest_result_two));
        // The total difference is 41238.44 - 11721.30 = 29517.14, a loan 1 figure minus a loan 2
        // figure.
        assertEquals("29517.14 ₹", text(a, R.id.difference_total_result));
    }

    @Test
    public void compareLoanEmptyFieldsAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_compareloan);
        // The expected order shows that both principals are checked before either rate, then both
        // rates, then both tenures.
        errorsInOrder(a, CALC, new String[]{"Enter Principal", "Enter Principal", "Enter Interest", "Enter Interest",
                        "Enter Tenure", "Enter Tenure"}, R.id.et1_amount, R.id.et2_amount, R.id.et1_rate,
                R.id.et2_rate, R.id.et1_term, R.id.et2_term);
        // The last errorsInOrder tap flagged et2_term before it was filled, so no result shows
        // yet. The next tap, with all six fields at "2", shows it.
        assertEquals(View.GONE, visibility(a, R.id.ic_result));
        tap(a, CALC);
        assertEquals(View.VISIBLE, visibility(a, R.id.ic_result));
        tap(a, RESET);
        assertEquals(View.GONE, visibility(a, R.id.ic_result));
        assertBlank(a, LOANS);
        // Reset writes "0.0" into all nine outputs, including the three difference fields that
        // otherwise end in " ₹".
        for (int id : new int[]{R.id.emi_result_one, R.id.emi_result_two, R.id.difference_emi_result,
                R.id.total_result_one, R.id.total_result_twq, R.id.difference_total_result,
                R.id.interest_result_one, R.id.interest_result_two, R.id.tv1_difference}) {
            assertEquals("0.0", text(a, id));
        }
    }

    // ---- Simple interest ----

    private static final int[] SI = {R.id.enter_amount, R.id.interest, R.id.years, R.id.months};

    @Test
    public void simpleInterestOverYearsAndMonths() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_interest);
        // SI orders the values as amount, rate, years and months. The outputs carry a leading
        // space and two decimals.
        fill(a, "10000,8,2,6", SI);
        tap(a, R.id.calculate);
        // t = 2 + 6/12 = 2.5; 10000 * 0.08 * 2.5 = 2000; total 12000
        assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
        assertEquals(" 2000.00", text(a, R.id.simple_interest));
        assertEquals(" 10000.00", text(a, R.id.principle_amount));
        assertEquals(" 12000.00", text(a, R.id.total_amount));
    }

    @Test
    public void simpleInterestBlankYearsOrMonthsCountAsZero() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_interest);
        // With years left blank and 6 months, t is 0.5, so a blank years field counts as zero.
        fill(a, "1200,10,,6", SI);
        tap(a, R.id.calculate);
        assertEquals(" 60.00", text(a, R.id.simple_interest)); // 1200 * 0.10 * 6/12
        // The trailing comma types "" into months, which works only because fill splits with -1.
        fill(a, "1200,10,3,", SI);
        tap(a, R.id.calculate);
        assertEquals(" 360.00", text(a, R.id.simple_interest)); // 1200 * 0.10 * 3
        // 1200 + 360 = 1560.
        assertEquals(" 1560.00", text(a, R.id.total_amount));
    }

    @Test
    public void simpleInterestMissingFieldsToastAndReset() throws Exception {
        Activity a = AppDriver.openFromHome(R.id.iv_interest);
        String msg = "Please fill all the information to Calculate Simple Interest";
        // Blank amount, then blank rate, then both years and months blank, then a rate that is no
        // number: each hides the card.
        for (String values : new String[]{",8,2,6", "10000,,2,6", "10000,8,,", "10000,.,2,6"}) {
            // Each case starts from a shown result, so the test can see the bad input hide it.
            fill(a, "10000,8,2,6", SI);
            tap(a, R.id.calculate);
            assertEquals(View.VISIBLE, visibility(a, R.id.final_result));
            fill(a, values, SI);
            // Recorded toasts are cleared first, so the message read back belongs to this tap.
            ShadowToast.reset();
            tap(a, R.id.calculate);
            assertEquals(msg, ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, visibility(a, R.id.final_result));
            assertEquals(" 2000.00", text(a, R.id.simple_interest)); // previous figures stay
        }
        tap(a, R.id.reset);
        assertEquals(View.GONE, visibility(a, R.id.final_result));
        assertBlank(a, SI);
        // Reset writes "0" here, not the "0.0" that the other screens use.
        assertEquals("0", text(a, R.id.simple_interest));
        assertEquals("0", text(a, R.id.principle_amount));
        assertEquals("0", text(a, R.id.total_amount));
    }
}
