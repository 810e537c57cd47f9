/*
 * Reuses the Intraday charges screen and its calculate step whole. Only the three values that step
 * reads through overridable methods change: the title, the STT rate and the charge rate for each
 * exchange.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

/**
 * Futures-trade charges calculator: the Intraday screen with the futures STT and exchange rates.
 */
public class Finance_Maruti_Futures extends Finance_Maruti_Intraday {

    @Override
    public String title() {
        return "Futures Calculator";
    }

    /** STT as a share of the sell value: 0.01 %. */
    @Override
    public double sttRate() {
        return 0.0001;
    }

    /** 0.002 % of turnover on the first exchange, nothing on the other. */
    @Override
    public double exchangeRate(int exchangeIndex) {
        return exchangeIndex == 0 ? 0.00002 : 0;
    }
}
