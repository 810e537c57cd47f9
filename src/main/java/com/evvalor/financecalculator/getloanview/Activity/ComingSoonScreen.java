/*
 * Shows a placeholder layout whose cancel image closes this screen and the activities below it in
 * its task that share its affinity, and logs the screen name each time the screen resumes.
 */
package com.evvalor.financecalculator.getloanview.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.evvalor.financecalculator.getloanview.R;

import common.ActivityHelper;
import common.BaseActivity;

public class ComingSoonScreen extends BaseActivity {
    public ImageView cancelButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon_screen);

        cancelButton = findViewById(R.id.cancelbtn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes the rest of this task's affinity stack, not only this
                // screen as finish would.
                finishAffinity();
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();

        ActivityHelper.logScreen(ComingSoonScreen.this,"ComingSoonScreen", "ComingSoonScreen");
    }
}
