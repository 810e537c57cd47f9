/*
 * Runs the first start screen: a banner, share, rate and privacy-policy buttons, and a Start
 * button that leads into the onboarding chain. On Android 13 and later, Start first checks the
 * notification permission. If the permission is neither held nor refused earlier, Start requests
 * it through the registered launcher, whose result either moves on or offers a shortcut to
 * notification settings. Moving on always passes through the ad gate, and the configured screen
 * count then picks MainActivity or SecondActivity. Back either opens the configured exit screen or
 * asks for a second press within three seconds before finishAffinity closes the task's activities.
 */
package com.evvalor.financecalculator.getloanview.Activity.StartScreen;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evvalor.financecalculator.getloanview.Activity.MainActivity;
import com.evvalor.financecalculator.getloanview.R;
import com.google.android.material.snackbar.Snackbar;

import common.AdGate;
import common.AdUnitConfig;
import common.ActivityHelper;
import common.BaseActivity;
import common.BannerAdLoader;
import common.NetworkChecker;
import common.PermissionHelper;
import common.ResultCallback;
import common.ResultContracts;
import common.ResultLauncher;

public class FirstActivity extends BaseActivity {
    public TextView startButton;
    public ImageView shareButton;
    public ImageView rateButton;
    public ImageView privacyButton;
    public LinearLayout container;
    /**
     * This flag is true only during the three seconds after a first back press; a second press
     * inside that window calls finishAffinity.
     */
    public boolean backPressedOnce =false;
    // Set once the user has denied notifications: Start then goes on without asking again.
    public boolean notificationsDenied = false;

    /**
     * A grant goes on to the next screen, as Start does when the permission is already held.
     */
    public ResultLauncher<String> notificationPermissionLauncher =
            registerForResult(new ResultContracts.PermissionRequest(), new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean isGranted) {
                    if (isGranted) {
                        proceedToNextScreen();
                    } else {
                        // Permission is denied: offer a shortcut to the app's notification settings.
                        notificationsDenied = true;
                        // The snackbar is anchored to the root container and uses the long
                        // duration. Its action does something only on Android 13 and later, where
                        // it opens the per-app notification settings.
                        Snackbar.make(container, R.string.txt_error_post_notification, Snackbar.LENGTH_LONG)
                                .setAction("UNDO", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Responds to click on the action
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                            // NEW_TASK together with the package extra opens the
                                            // settings screen on this app's own notification page.
                                            Intent postNotification = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                    .putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                                            startActivity(postNotification);
                                        }
                                    }
                                })
                                .show();
                    }
                }
            });
    /**
     * The flag passed to onResult is ignored, so navigation happens either way. A start screen count
     * of 1 goes straight to MainActivity, and any other value goes on to SecondActivity.
     */
    private void proceedToNextScreen() {
        // The screen count is read when the ad gate reports back, not when Start is pressed.
        // Example: a count of 3 leads from First to Second, then to Third, then to MainActivity.
        AdGate.show(FirstActivity.this, new AdGate.AdGateCallback() {
            @Override
            public void onResult(boolean proceed) {
                if (AdUnitConfig.getScreenShow() == 1) {
                    Intent mainActivity = new Intent(FirstActivity.this, MainActivity.class);
                    FirstActivity.this.startActivity(mainActivity);
                } else {
                    Intent secondActivity = new Intent(FirstActivity.this, SecondActivity.class);
                    FirstActivity.this.startActivity(secondActivity);
                }
            }
        });
    }
    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // When enabled, the exit screen takes over back handling entirely; the double-press logic
        // below runs only when it is off.
        if (AdUnitConfig.isExitScreenEnabled()) {
            NetworkChecker.showExitScreen(this);
        } else {
            if (backPressedOnce) {
                // Finishes this activity and those below it in the task with the same affinity,
                // rather than only this screen.
                finishAffinity();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please tap again!", Toast.LENGTH_SHORT).show();
                // The Handler posts to the calling thread's looper, here the main thread. After
                // 3000 ms it clears the flag, so a later single press warns again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 3000);
            }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window extend outside the normal screen limits, such as behind the system bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_first);
        LinearLayout llline_full = findViewById(R.id.llline_full);
        LinearLayout llnativeAdView_full = findViewById(R.id.llnative_full);
        // Banner content goes into llnative_full with llline_full passed alongside, as on the
        // other start screens.
        BannerAdLoader.load(this, llnativeAdView_full, llline_full, "big");
        startButton = findViewById(R.id.ic_start);
        shareButton = findViewById(R.id.iv_share);
        rateButton = findViewById(R.id.iv_rate);
        container = findViewById(R.id.liner);
        privacyButton = findViewById(R.id.iv_privacy_policy);
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty configured URL never reaches Uri.parse; the user sees a generic error
                // toast instead.
                if (!AdUnitConfig.getPrivacyPolicyUrl().equals("")) {
                    String url = AdUnitConfig.getPrivacyPolicyUrl();
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    PackageManager packageManager = getPackageManager();
                    // resolveActivity returns null when no app handles the view intent, so a toast
                    // is shown in place of the ActivityNotFoundException that startActivity would
                    // throw.
                    if (browserIntent.resolveActivity(packageManager) != null) {
                        startActivity(browserIntent);
                    } else {
                        Toast.makeText(FirstActivity.this, "No browser found to open the URL!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(FirstActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The market scheme opens the store app. Without one, startActivity throws
                    // ActivityNotFoundException, and the handler retries with the store's web page
                    // for the same package.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The shared text is this package's store page followed by two newlines, with
                    // the app name as subject. The chooser lets the user pick the target app, and
                    // any exception is dropped without feedback.
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, FirstActivity.this.getResources().getString(R.string.app_name));
                    String shareMessage = ("https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n");
                    share.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    startActivity(Intent.createChooser(share, "choose one"));

                } catch (Exception e) {
                }
            }
        });
        // A grant reaches proceedToNextScreen through the launcher's callback. A refusal stops on
        // the snackbar until the next press, which then moves on because of the flag.
        startButton.setOnClickListener((v) -> {               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Check if the POST_NOTIFICATIONS permission has been granted.
                if (notificationsDenied || PermissionHelper.checkPermission(FirstActivity.this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    // proceed with press of start button if permission is granted, or was denied.
                    proceedToNextScreen();
                } else {
                    // If permission is not granted, then ask the user to grant the permission for notify them.
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
                }
            } else {
                // proceed with press of start button if android version below 13 because of notification permission.
                proceedToNextScreen();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen by name on every resume, including returns from the settings, store
        // or browser screens opened here.
        ActivityHelper.logScreen(this, "FirstActivity", "FirstActivity");
    }
}
