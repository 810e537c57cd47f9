/*
 * Third onboarding screen, reached from SecondActivity when the screen count is neither 1 nor 2.
 * Its start button runs the ad gate, then opens MainActivity for a count of 3 and FourActivity
 * otherwise.
 */
package com.evvalor.financecalculator.getloanview.Activity.StartScreen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalor.financecalculator.getloanview.Activity.MainActivity;
import com.evvalor.financecalculator.getloanview.R;

import common.AdGate;
import common.ActivityHelper;
import common.AdUnitConfig;
import common.BaseActivity;
import common.BannerAdLoader;

public class ThirdActivity extends BaseActivity {
    public TextView startButton;

    @Override
    public void onBackPressed() {
        // Back handling is delegated to the shared helper.
        ActivityHelper.handleBack(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extends the window past the normal screen limits, as each start screen does.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_third);
        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnativeAdView_full = findViewById(R.id.llnative_full);
        // Uses the same banner containers and size argument as every onboarding screen.
        BannerAdLoader.load(this, llnativeAdView_full, llline_full, "big");
        startButton = findViewById(R.id.ic_start);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag passed to onResult is ignored, so navigation happens regardless of the ad
                // result.
                AdGate.show(ThirdActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean b) {
                        // Example: a count of 3 ends the chain here at MainActivity. A count of 4
                        // is sent on to FourActivity, where it stops, and any other count also
                        // passes through FiveActivity.
                        if (AdUnitConfig.getScreenShow() == 3) {
                            Intent mainActivity = new Intent(ThirdActivity.this, MainActivity.class);
                            ThirdActivity.this.startActivity(mainActivity);
                        } else {
                            Intent fourActivity = new Intent(ThirdActivity.this, FourActivity.class);
                            ThirdActivity.this.startActivity(fourActivity);
                        }
                    }
                });
            }

        });
    }
}
