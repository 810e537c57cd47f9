/*
 * Last onboarding screen: it shows a banner, and its start button runs the ad gate and then opens
 * MainActivity with no further screen-count check.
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
import common.BaseActivity;
import common.BannerAdLoader;

public class FiveActivity extends BaseActivity {
    public TextView startButton;

    @Override
    public void onBackPressed() {
        // Back goes through the shared helper used by the other onboarding screens.
        ActivityHelper.handleBack(this);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend past the normal screen limits, as on the other start screens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_five);
        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnativeAdView_full = findViewById(R.id.llnative_full);
        BannerAdLoader.load(this, llnativeAdView_full, llline_full, "big");

        startButton = findViewById(R.id.ic_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag passed to onResult is ignored, so MainActivity opens whenever the ad gate
                // reports it is done.
                AdGate.show(FiveActivity.this, new AdGate.AdGateCallback() {
                    @Override
                    public void onResult(boolean b) {
                        // This screen is reached from FourActivity whenever the screen count is
                        // not 4. Counts outside 1 to 4, such as 0 or 5, end here after passing
                        // through all four earlier screens.
                        Intent mainActivity = new Intent(FiveActivity.this, MainActivity.class);
                        FiveActivity.this.startActivity(mainActivity);
                    }
                });
            }

        });
    }
}
