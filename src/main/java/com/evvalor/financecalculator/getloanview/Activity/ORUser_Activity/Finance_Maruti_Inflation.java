/*
 * Projects a value forward under yearly compound inflation. The calculate listener checks the
 * three inputs in order, then writes the compounded value into finalPrice and reveals the result
 * card. The reset listener hides the card and clears every field.
 */
package com.evvalor.financecalculator.getloanview.Activity.ORUser_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;

public class Finance_Maruti_Inflation extends BaseActivity {
    public EditText initialValueInput,inflationRateInput,termInput;
    public TextView finalPrice;
    public CardView finalResult;

    @Override
    public void onBackPressed() {
        ActivityHelper.handleBack(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_maruti_inflation);


        initialValueInput = (EditText)findViewById(R.id.et_initialvalue);
        inflationRateInput = (EditText)findViewById(R.id.et_initialrate);
        termInput = (EditText)findViewById(R.id.et_initialterm);
        finalPrice = (TextView)findViewById(R.id.tv_finalprice);
        finalResult = (CardView)findViewById(R.id.final_result);


        findViewById(R.id.iv_back_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.iv_calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field gets an error, so the user fixes one field per tap. A
                // term of 0 passes the empty checks but shows nothing and sets no error.
                if (ActivityHelper.isEmpty(initialValueInput))
                    initialValueInput.setError("Enter Initial Value");
                else if (ActivityHelper.isEmpty(inflationRateInput))
                    inflationRateInput.setError("Enter Inflation Rate%");
                else if (ActivityHelper.isEmpty(termInput))
                    termInput.setError("Enter Term (Year)");
                else if (!ActivityHelper.isEmpty(termInput)&&ActivityHelper.getDouble(termInput) != 0) {
                    finalResult.setVisibility(View.VISIBLE);
                    // Multiplies the initial value by (1 + rate/100) raised to the term. For
                    // example, 1000 at 5% for 2 years gives 1000 × 1.05² = 1102.5. The result is
                    // shown as a plain double string, not rounded.
                    finalPrice.setText(""+(Math.pow((1+Double.parseDouble(inflationRateInput.getText().toString())/100),Double.parseDouble(termInput.getText().toString()))) * ActivityHelper.getDouble(initialValueInput));
                }
            }
        });

        findViewById(R.id.iv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the screen to its opening state, with the card hidden and the result
                // text at 0.0.
                finalResult.setVisibility(View.GONE);
                initialValueInput.setText("");
                inflationRateInput.setText("");
                termInput.setText("");
                finalPrice.setText("0.0");
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen under its class name each time it resumes.
        ActivityHelper.logScreen(this,"Finance_Maruti_Inflation","Finance_Maruti_Inflation");
    }
}
