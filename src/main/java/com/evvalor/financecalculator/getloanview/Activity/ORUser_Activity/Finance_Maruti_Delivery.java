/*
 * Trade-charges screen: text watchers keep buyPrice, sellPrice and quantity parsed from their
 * fields, set to null when a field is empty or not a number, and the spinner records the chosen
 * state position. calculateCharges combines them into turnover, the stt amount, exchange charge,
 * gst, sebiFees, stamp duty, total charges, net profit and investment. It checks the raw text
 * first, then the parsed values, and shows zeros when any value failed to parse. The exchange rate
 * follows the position of the checked radio button and the stamp duty rate follows the state
 * position.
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
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import java.util.Locale;

import common.ActivityHelper;
import common.BaseActivity;

public class Finance_Maruti_Delivery extends BaseActivity implements AdapterView.OnItemSelectedListener {

  public EditText buyPriceInput, sellPriceInput, quantityInput;
  public TextView resetButton, calculateButton, turnoverView, brokerageView, stampDutyView, sttView, exchangeChargeView, gstView, sebiFeesView, totalTaxView, investmentView, netProfitView;
  public ImageView backButton;
  public TextView titleView;
  public Spinner statesSpinner;

  /**
   * Spinner position of the chosen state; 0 until the spinner reports a selection.
   */
  public int selectedState;
  /**
   * Charge figures of the last calculation, kept as floats.
   */
  public float sebiFees, gst, exchangeCharge, turnover, stampDuty, netProfit, totalTaxAndCharges;
  public RadioGroup radioGroup;
  public CardView resultCard;
  /**
   * Parsed inputs kept current by the text watchers; null means the field is empty or did not
   * parse, e.g. a lone '.' or a decimal quantity.
   */
  public Integer quantity;
  public Float buyPrice;
  public Float sellPrice;
  /**
   * Whole-number stt charge; the int cast drops any fraction.
   */
  public int sttAmount;


  @SuppressLint("ResourceType")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_finance_maruti_delivery);
    backButton = findViewById(R.id.iv_back);
    titleView = findViewById(R.id.tv_title);
    titleView.setText("Total Margin Calculator");

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    buyPriceInput = findViewById(R.id.enter_buy_price);
    sellPriceInput = findViewById(R.id.enter_sell_price);
    quantityInput = findViewById(R.id.enter_quantity);
    statesSpinner = findViewById(R.id.states_spinner);
    radioGroup = findViewById(R.id.radioGroup);
    turnoverView = findViewById(R.id.turnover);
    brokerageView = findViewById(R.id.brokerage);
    stampDutyView = findViewById(R.id.stamp_duty);
    sttView = findViewById(R.id.stt_total);
    exchangeChargeView = findViewById(R.id.exchange_txn_charge);
    gstView = findViewById(R.id.gst);
    sebiFeesView = findViewById(R.id.sebi_turnover_fees);
    totalTaxView = findViewById(R.id.total_tax_and_charges);
    investmentView = findViewById(R.id.investment_amount);
    netProfitView = findViewById(R.id.net_profit);
    calculateButton = findViewById(R.id.calculate);
    resetButton = findViewById(R.id.reset);
    resultCard = findViewById(R.id.final_result);


    calculateButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        calculateCharges();
      }
    });

    resetButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        resetInputs(view);
      }
    });

    ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
        R.array.States, android.R.layout.simple_spinner_item);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    statesSpinner.setAdapter(adapter);
    // Only the position is stored; the stamp duty switch maps positions to rates.
    statesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      public void onItemSelected(AdapterView<?> arg0, View arg1, int pos, long id) {
        selectedState = pos;
      }

      public void onNothingSelected(AdapterView<?> arg0) {
      }
    });

    // Nothing happens on change; the checked button is read only when calculating.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      }
    });

    // Parsing happens on each edit, so calculateCharges reads these fields rather than the text,
    // except for the investment figure.
    buyPriceInput.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          try {
            buyPrice = Float.parseFloat(s.toString());
          } catch (Exception e) {
            buyPrice = null;
          }
        } else {
          buyPrice = null;
        }
      }

      public void beforeTextChanged(CharSequence s, int start,
                                    int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start,
                                int before, int count) {
      }
    });

    sellPriceInput.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          try {
            sellPrice = Float.parseFloat(s.toString());
          } catch (Exception e) {
            sellPrice = null;
          }
        } else {
          sellPrice = null;
        }
      }

      public void beforeTextChanged(CharSequence s, int start,
                                    int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start,
                                int before, int count) {
      }
    });

    quantityInput.addTextChangedListener(new TextWatcher() {
      public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
          try {
            quantity = Integer.parseInt(s.toString());
          } catch (Exception e) {
            quantity = null;
          }
        } else {
          quantity = null;
        }
      }

      public void beforeTextChanged(CharSequence s, int start,
                                    int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start,
                                int before, int count) {
      }
    });


  }


  private void calculateCharges() {
    // These checks catch only empty text; text that is present but does not parse is caught by the
    // null check below.
    if (isFieldEmpty(buyPriceInput)) {
      buyPriceInput.setError("Enter Buy Price");
    } else if (isFieldEmpty(sellPriceInput)) {
      sellPriceInput.setError("Enter sell Price");
    } else if (isFieldEmpty(quantityInput)) {
      quantityInput.setError("Enter Quantity");
    } else {
      Float[] inputs = new Float[]{buyPrice, sellPrice};
      boolean nullable = false;
      for (Float num : inputs) {
        if (num == null) {
          nullable = true;
          break;
        }
      }
      // Any unparsed value sets the charge views to 0 instead of showing an error; the loop skips
      // null entries in the array.
      if (quantity == null || nullable) {
        TextView[] textViews = new TextView[]{
            turnoverView,
            brokerageView,
            sttView,
            exchangeChargeView,
            null,
            gstView,
            sebiFeesView,
            stampDutyView,
            totalTaxView};
        for (TextView textView : textViews) {
          if (textView != null) {
            textView.setText("0");
          }
        }
        if (netProfitView != null) {
          netProfitView.setText("Net Profit:   0");
        }
      } else {
        // The checked button's position among the group's children picks the exchange rate:
        // position 0 uses 0.0000325, any other position 0.00003.
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // find the radio button by returned id
        View radioButton = radioGroup.findViewById(selectedId);
        int index = radioGroup.indexOfChild(radioButton);
        // Turnover counts both buy and sell value: buy 100, sell 110, quantity 10 gives 1100 +
        // 1000 = 2100.
        turnover = (sellPrice * quantity) + (buyPrice * quantity);
        double amount = (turnover);
        // At 0.001 of turnover, 2100 gives 2.1, truncated to 2.
        sttAmount = (int) computeCharge(amount, 0.001);
        exchangeCharge = (float) computeCharge(amount, index == 0 ? 0.0000325 : 0.00003);
        // 18% of the exchange charge alone.
        gst = (exchangeCharge + 0.0f) * 0.18f;
        // 10 per 10,000,000 of turnover: 2100 gives 0.0021.
        sebiFees = (float) (turnover / 10000000 * 10);

        // stamp duty rate depends on the selected state
        switch (selectedState) {
          case 0:
            stampDuty = (float) computeCharge(amount, 0.00005);
            break;
          case 1:
          case 2:
          case 4:
          case 5:
          case 9:
            stampDuty = (float) computeCharge(amount, 0.00002);
            break;
          case 3:
          case 6:
            stampDuty = (float) computeCharge(amount, 0.00003);
            break;
          case 7:
            // E.g. 2100 of turnover gives 0.126 here.
            stampDuty = (float) computeCharge(amount, 0.00006);
            break;
          case 8:
            stampDuty = (float) computeCharge(amount, 0.00002);
            break;
          // Positions outside 0–9 pay no stamp duty.
          default:
            stampDuty = 0;
            break;
        }

        // Display strings use the default locale, unlike the parsing for the total below.
        turnoverView.setText(String.format("%.2f", turnover) + " \u20B9");
        // Brokerage is fixed at 0.00 and enters the total as 0.
        brokerageView.setText(String.format("%.2f", 0.0f) + " \u20B9");
        // sttAmount is an int, so it shows no decimals.
        sttView.setText(sttAmount + " \u20B9");
        exchangeChargeView.setText(String.format("%.2f", exchangeCharge) + " \u20B9");
        gstView.setText(String.format("%.2f", gst) + " \u20B9");
        sebiFeesView.setText(String.format("%.2f", sebiFees) + " \u20B9");
        stampDutyView.setText(String.format("%.2f", stampDuty) + " \u20B9");
        // Each part is rounded to two decimals before summing, so the total matches the figures on
        // screen rather than the unrounded values. Locale.US gives Float.parseFloat a '.' point.
        totalTaxAndCharges = Float.parseFloat(String.format(Locale.US, "%.2f", 0.0f))
                + Float.parseFloat(String.valueOf(sttAmount))
                + Float.parseFloat(String.format(Locale.US, "%.2f", exchangeCharge))
                + Float.parseFloat(String.format(Locale.US, "%.2f", gst))
                + Float.parseFloat(String.format(Locale.US, "%.2f", sebiFees))
                + Float.parseFloat(String.format(Locale.US, "%.2f", stampDuty)) + 0;
        totalTaxView.setText(String.format("%.2f", totalTaxAndCharges) + " \u20B9");

        // Sell and buy values are rounded to whole numbers before the total charges are
        // subtracted: 1100 − 1000 − charges in the example above.
        netProfit = Math.round(sellPrice * quantity) - Math.round(buyPrice * quantity) - totalTaxAndCharges;
        netProfitView.setText("Net Profit :   " + String.format("%.2f", netProfit) + " \u20B9");
        // Re-reads quantity and buy price from the text; the product is a float, so it prints in
        // Float.toString form, e.g. 1000.0.
        investmentView.setText((Integer.parseInt(quantityInput.getText().toString()) * parsePrice(buyPriceInput)) + 0.0f + " \u20B9");
        resultCard.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * True only for zero-length text; spaces count as filled.
   */
  public static boolean isFieldEmpty(EditText editText) {
    return editText.getText().toString().isEmpty();
  }

  /**
   * Each charge is a plain product of amount and rate, with no minimum or cap.
   */
  public static double computeCharge(double amount, double rate) {
    return amount * rate;
  }

  /**
   * Throws NumberFormatException on text that is not a number; calculateCharges calls it only
   * after the parsed values pass the null check.
   */
  public static float parsePrice(EditText editText) {
    return Float.parseFloat(editText.getText().toString());
  }

  /**
   * Clearing the fields fires the watchers, which set buyPrice, sellPrice and quantity back to
   * null; result texts keep their old values until the next calculation.
   */
  public void resetInputs(View view) {
    buyPriceInput.setText("");
    sellPriceInput.setText("");
    quantityInput.setText("");
    resultCard.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Logs this screen through ActivityHelper whenever the activity resumes.
    ActivityHelper.logScreen(this, "Finance_Maruti_Delivery", "Finance_Maruti_Delivery");
  }

  @Override
  public void onBackPressed() {
    // Back handling is left to ActivityHelper.handleBack.
    ActivityHelper.handleBack(this);
  }



  /**
   * Empty; state selection is recorded by the listener given to statesSpinner in onCreate.
   */
  @Override
  public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

  }

  @Override
  public final void onNothingSelected(AdapterView<?> adapterView) {
  }
}
