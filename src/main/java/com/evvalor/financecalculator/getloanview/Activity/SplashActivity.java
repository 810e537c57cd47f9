/*
 * Runs the app's launch screen: it reads the install referrer, fetches a JSON config from Firebase
 * Remote Config, and uses that config to set ad settings, show update or maintenance dialogs, and
 * choose the next screen. onCreate starts the referrer read on a background thread and, once the
 * network is up, subscribes to a messaging topic and fetches the config. The fetch callback parses
 * the config, pushes ad unit lists and flags into the static AdUnitConfig, and then takes one
 * branch: a dialog, the coming-soon screen, or the ad flow. The ad flow preloads ads, initializes
 * the ad SDK and calls navigateNext, which picks the target screen from AdUnitConfig. Shared state
 * lives in static fields here and in Application and AdUnitConfig.
 */
package com.evvalor.financecalculator.getloanview.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.evvalor.financecalculator.getloanview.Activity.StartScreen.FirstActivity;
import com.evvalor.financecalculator.getloanview.Application;
import com.evvalor.financecalculator.getloanview.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import common.InterstitialAdLoader;
import common.AdGate;
import common.AppOpenManager;
import common.AdInitializer;
import common.ActivityHelper;
import common.FacebookSdkHelper;
import common.NotNull;
import common.SdkEventType;
import common.NetworkChecker;
import common.AdUnitConfig;
import common.BaseActivity;
import common.InterstitialPreloader;
import common.BannerAdLoader;
import common.NativeAdLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work begins in onCreate and ends either in navigateNext or in one of the update dialog's exits.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Static result of AdInitializer, written in runAdFlow's callback and read by navigateNext to
     * set Application.adsReady; it keeps its last value for the life of the process.
     */
    public static boolean canShowAds = false;
    /**
     * Each call to showUpdateDialog replaces it with a new dialog, and the dialog's listeners
     * dismiss it through this field.
     */
    public static Dialog maintenanceDialog;
    public TextView statusText;

    public FirebaseRemoteConfig remoteConfig;
    /**
     * Key in this activity's private preferences; true means the referrer was read successfully
     * once.
     */
    public final String referrerCheckedKey = "checkedInstallReferrer";
    /**
     * A single background thread, used only to start the install referrer connection off the main
     * thread.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    /**
     * These are filled by storeAdIds from the matching JSON arrays and then handed to
     * AdUnitConfig. They start empty for each activity instance, and a second parse would append
     * to them.
     */
    public List<String> bannerIds = new ArrayList<>();
    public List<String> nativeIds = new ArrayList<>();
    public List<String> bottomNativeIds = new ArrayList<>();
    public List<String> interstitialIds = new ArrayList<>();
    public List<String> appOpenIds = new ArrayList<>();
    public List<String> backInterstitialIds = new ArrayList<>();

    // Part before the first '&', or "" when there is none
    public static String stripAfterAmpersand(String url) {
        // Example: "utm_source=abc&utm_medium=xyz" gives "utm_source=abc", while "utm_source=abc"
        // with no '&' gives "" rather than the whole string.
        int ampIndex = url.indexOf('&');
        if (ampIndex != -1) {
            return url.substring(0, ampIndex);
        } else {
            return "";
        }
    }

    /**
     * Returns the text before the first '='. With no '=', the whole input comes back. Example:
     * "utm_source=abc&x=y" gives "utm_source".
     */
    public String beforeEquals(String input) {
        String[] parts = input.split("=", 2);
        return parts[0];
    }

    /**
     * Returns the text after the first '=', kept whole because split stops at two parts. Example:
     * "utm_source=abc&x=y" gives "abc&x=y", and "abc" gives "".
     */
    public String afterEquals(String input) {
        String[] parts = input.split("=", 2);
        if (parts.length > 1 && parts[1] != null) {
            return parts[1];
        } else {
            return "";
        }
    }


    /**
     * Both onCreate and the network-retry listener start the config fetch through this entry
     * point.
     */
    public final void startRemoteConfig() {
        setUpRemoteConfig();
    }

    /**
     * The completion listener ignores the result, so a failed subscription does not affect the
     * launch flow; exceptions thrown while starting the call are only printed.
     */
    public final void subscribeToTopic() {
        try {
            final String topic = "emi_calculator";
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NotNull Task<Void> task) {
                        }
                    });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * "alert_msg" shows only Ok, and both Ok and back close the whole task. "forcly_update" shows
     * only Update, and back closes the whole task too. Any other type shows both Update and cancel.
     */
    public final void showUpdateDialog(String descripction, String appurl, String type) {
        maintenanceDialog = new Dialog(SplashActivity.this);
        maintenanceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = maintenanceDialog.getLayoutInflater().inflate(R.layout.dialog_maintance, null);
        maintenanceDialog.setContentView(view);
        maintenanceDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // The dialog cancels on the back key but not on an outside touch, so only back reaches the
        // cancel listener below.
        maintenanceDialog.setCancelable(true);
        maintenanceDialog.setCanceledOnTouchOutside(false);
        TextView txt_ok = (TextView) maintenanceDialog.findViewById(R.id.txt_ok);
        TextView txt_cancel = (TextView) maintenanceDialog.findViewById(R.id.txt_cancel);
        TextView txt_msg = (TextView) maintenanceDialog.findViewById(R.id.txt_msg);
        txt_msg.setText(descripction + "");

        maintenanceDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Back closes the app on "alert_msg" and "forcly_update". For an optional update it
                // continues to the ad flow.
                if (type.equals("alert_msg") || type.equals("forcly_update")) {
                    finishAffinity();
                } else {
                    runAdFlow();
                }

            }
        });

        // The button setup must match the type strings the listeners test; "update" or any unknown
        // type falls into the last branch.
        if (type.equals("alert_msg")) {
            txt_ok.setText("Ok");
            txt_cancel.setVisibility(View.GONE);
        } else if (type.equals("forcly_update")) {
            txt_ok.setText("Update");
            txt_cancel.setVisibility(View.GONE);
        } else {
            txt_ok.setText("Update");
            txt_cancel.setVisibility(View.VISIBLE);
        }

//dismiss dialog
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maintenanceDialog.dismiss();
                runAdFlow();
            }
        });

//continue with update app dialog
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forced and optional updates both open appurl with ACTION_VIEW and finish only
                // this activity, so the launch flow does not reach the next screen. "alert_msg"
                // instead closes every activity in the task.
                if (type.equals("forcly_update")) {

                    maintenanceDialog.dismiss();

                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
                    startActivity(i);
                    finish();
                } else if (type.equals("alert_msg")) {
                    maintenanceDialog.dismiss();
                    finishAffinity();

                } else {
                    maintenanceDialog.dismiss();
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(appurl));
                    startActivity(i);
                    finish();
                }


            }
        });

        maintenanceDialog.show();
    }

    public final void setUpRemoteConfig() {
        Log.d("GETDATAA", "FirebaseSetUp: ");
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        // Values from the bundled default_config XML back any key the fetched config lacks.
        remoteConfig.setDefaultsAsync(R.xml.default_config);
        // Passing the activity scopes the listener to it, so the callback is dropped once the
        // activity stops.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NotNull Task<Boolean> task) {
                // A failed fetch only shows a toast. No navigation happens, so the splash stays on
                // screen.
                if (task.isSuccessful()) {
                    // "data" holds the whole config as a JSON string, with a "package" name and
                    // the "addata", "maintenance", "other" and "moreoption" objects.
                    String data = remoteConfig.getString("data");
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String pkg = jsonObject.optString("package");
                        // A config meant for another package shows a toast and stops here, with no
                        // navigation.
                        if (pkg.equals(getPackageName())) {
                            JSONObject jsonMain = jsonObject;
                            //main data object here
                            jsonObject = jsonObject.optJSONObject("addata");
                            // The getString, getBoolean and getInt calls throw JSONException for a
                            // missing or unconvertible key, so every key read in these blocks is
                            // required. A failure lands in the catch below, which shows a toast
                            // and does not navigate.
                            String bottom_ads_type = jsonObject.getString("bottom_ads_type");
                            String ads_show_type = jsonObject.getString("ads_show_type");
                            Boolean exit_ads = jsonObject.getBoolean("exit_ads");
                            Integer ads_click = jsonObject.getInt("ads_click");
                            Integer back_click = jsonObject.getInt("back_click");
                            Integer native_by_page = jsonObject.getInt("native_by_page");
                            Integer screen_show = jsonObject.getInt("screen_show");
                            Boolean collapse_banner = jsonObject.getBoolean("collapse_banner");
                            Boolean link_close_appopen_show = jsonObject.getBoolean("link_close_appopen_show");
                            String applicationid = "";
                            String applicationtoken = "";
                            // Kept so storeAdIds can read the ID arrays after jsonObject is
                            // reassigned to the other sections.
                            JSONObject adData = jsonObject;

                            //maintenance data object here
                            jsonObject = jsonMain.optJSONObject("maintenance");
                            Boolean maintenance = jsonObject.getBoolean("maintenance");
                            String version_name = jsonObject.getString("version_name");
                            String version_code = jsonObject.getString("version_code");
                            String app_msg = jsonObject.getString("app_msg");
                            String update_url = jsonObject.getString("update_url");
                            Boolean update_coming_soon = jsonObject.getBoolean("update_coming_soon");
                            Boolean coming_soon = jsonObject.getBoolean("coming_soon");
                            Boolean is_update = jsonObject.getBoolean("is_update");
                            Boolean forcly_update = jsonObject.getBoolean("forcly_update");
                            // other data object here
                            jsonObject = jsonMain.optJSONObject("other");

                            String privacy_policy = jsonObject.getString("privacy_policy");
                            String admob_native_btn_color = jsonObject.getString("admob_native_btn_color");
                            String admob_native_btn_text_color = jsonObject.getString("admob_native_btn_text_color");
                            String admob_native_bg_color = jsonObject.getString("admob_native_bg_color");
                            applicationid = jsonObject.getString("application_id");
                            applicationtoken = jsonObject.getString("appliction_token");
                            Boolean stroke_show = jsonObject.getBoolean("stroke_show");
                            Boolean firebaseanalytics = jsonObject.getBoolean("firebaseanalytics");
                            String link = jsonObject.getString("link");
                            Boolean is_quiz = jsonObject.getBoolean("is_quiz");
                            // Ad unit IDs reach AdUnitConfig before the moreoption keys are read,
                            // so a JSONException in that section leaves the IDs set but the ad
                            // settings below unset.
                            storeAdIds(adData);

                            // More option data here
                            jsonObject = jsonMain.optJSONObject("moreoption");

                            Boolean quiz_direct_open_link = jsonObject.getBoolean("quiz_direct_open_link");
                            String m_bottom_ads_type = jsonObject.getString("m_bottom_ads_type");
                            String m_ads_show_type = jsonObject.getString("m_ads_show_type");
                            Boolean m_stroke_show = jsonObject.getBoolean("m_stroke_show");

                            Integer m_ads_click = jsonObject.getInt("m_ads_click");
                            Integer m_back_click = jsonObject.getInt("m_back_click");
                            Integer m_native_by_page = jsonObject.getInt("m_native_by_page");
                            Integer m_screen_show = jsonObject.getInt("m_screen_show");
                            String m_admob_native_btn_color = jsonObject.getString("m_admob_native_btn_color");
                            String m_admob_native_btn_text_color = jsonObject.getString("m_admob_native_btn_text_color");
                            String m_admob_native_bg_color = jsonObject.getString("m_admob_native_bg_color");
                            String m_Uri = jsonObject.getString("m_uri");
                            String f_uri = jsonObject.getString("f_uri");
                            String g_uri = jsonObject.getString("g_uri");

                            // There are three ways the referrer can select the alternate "m_"
                            // settings. Example with referrer "utm_source=abc&utm_medium=xyz":
                            // beforeEquals gives "utm_source" to compare with g_uri,
                            // stripAfterAmpersand gives "utm_source=abc" for f_uri, and
                            // afterEquals gives "abc&utm_medium=xyz" for m_uri.
                            String geturl = afterEquals(AdUnitConfig.getReferrerUrl());
                            String getfurl = stripAfterAmpersand(AdUnitConfig.getReferrerUrl());


                            // A match on any one of the three chooses the moreoption values. The
                            // referrer is read on the executor thread and this callback does not
                            // wait for it, so the comparison uses whatever AdUnitConfig holds when
                            // the fetch completes.
                            if (beforeEquals(AdUnitConfig.getReferrerUrl()).equals(g_uri) || getfurl.equals(f_uri) || m_Uri.equals(geturl)) {
                                AdUnitConfig.setAdsShowType(m_ads_show_type);
                                AdUnitConfig.setBottomAdsType(m_bottom_ads_type);
                                AdUnitConfig.setNativeBtnColor(m_admob_native_btn_color);
                                AdUnitConfig.setNativeBtnTextColor(m_admob_native_btn_text_color);
                                AdUnitConfig.setNativeBgColor(m_admob_native_bg_color);
                                AdUnitConfig.setAdsClick(m_ads_click);
                                AdUnitConfig.setBackClick(m_back_click);
                                AdUnitConfig.setNativeByPage(m_native_by_page);
                                AdUnitConfig.setScreenShow(m_screen_show);
                                AdUnitConfig.setStrokeShow(m_stroke_show);
                            } else {
                                AdUnitConfig.setAdsShowType(ads_show_type);
                                AdUnitConfig.setBottomAdsType(bottom_ads_type);
                                AdUnitConfig.setNativeBtnColor(admob_native_btn_color);
                                AdUnitConfig.setNativeBtnTextColor(admob_native_btn_text_color);
                                AdUnitConfig.setNativeBgColor(admob_native_bg_color);
                                AdUnitConfig.setAdsClick(ads_click);
                                AdUnitConfig.setBackClick(back_click);
                                AdUnitConfig.setNativeByPage(native_by_page);
                                AdUnitConfig.setScreenShow(screen_show);
                                AdUnitConfig.setStrokeShow(stroke_show);
                            }
                            // These settings come from the same fields whichever branch ran above.
                            AdUnitConfig.setLinkCloseAppOpenShow(link_close_appopen_show);
                            AdUnitConfig.setLink(link);
                            AdUnitConfig.setQuizDirectOpenLink(quiz_direct_open_link);
                            AdUnitConfig.setQuiz(is_quiz);
                            AdUnitConfig.setExitAds(exit_ads);
                            AdUnitConfig.setComingSoon(coming_soon);
                            AdUnitConfig.setPrivacyPolicy(privacy_policy);
                            // Analytics collection follows the "firebaseanalytics" flag on every
                            // launch.
                            FirebaseAnalytics fa = FirebaseAnalytics.getInstance(SplashActivity.this);
                            fa.setAnalyticsCollectionEnabled(firebaseanalytics);
                            AdUnitConfig.setCollapseBanner(collapse_banner);
                            // The SDK helper is initialized only when both the ID and the token
                            // are non-empty; otherwise this class never starts AppOpenManager.
                            if (!applicationid.isEmpty() && !applicationtoken.isEmpty()) {
                                initFacebookSdk(applicationid, applicationtoken);
                            }

                            PackageManager manager = SplashActivity.this.getPackageManager();
                            String packageName = SplashActivity.this.getPackageName();
                            PackageInfo info = null;
                            try {
                                info = manager.getPackageInfo(packageName, 0);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                            Log.d("GETDATAA", "onComplete: ");
                            // Versions compare as floats, so version_name and the installed
                            // versionName must parse as numbers. Example: a config "2.0" against
                            // an installed "1.5" counts as newer.
                            float client_version = Float.parseFloat(version_name);
                            float package_version = Float.parseFloat(info.versionName);


                            // The order sets priority: a newer forced update wins over
                            // maintenance, maintenance over an optional update, and all of those
                            // over the coming-soon check. Example: version_name "2.0", installed
                            // "1.5", with forcly_update and maintenance both true, shows only the
                            // forced update dialog.
                            if (forcly_update && client_version > package_version) {
                                showUpdateDialog(app_msg, update_url, "forcly_update");
                            } else if (maintenance) {
                                Log.d("alert_msg", "alert_msg");
                                showUpdateDialog(app_msg, update_url, "alert_msg");
                            }

                            else if (is_update && client_version > package_version) {
                                showUpdateDialog(app_msg, update_url, "update");
                            }
                            else if (Integer.parseInt(version_code) == info.versionCode && update_coming_soon) {
                                AdUnitConfig.setComingSoon(true);
                                startActivity(new Intent(SplashActivity.this, ComingSoonScreen.class));
                                finish();
                            }
                            else if (AdUnitConfig.isComingSoon()) {
                                navigateNext();
                            }
                            else {
                                runAdFlow();
                            }

                        } else {

                            Toast.makeText(SplashActivity.this, "Wrong Package Name", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                        Log.d("GETDATAA", "Failer: " + exception.getMessage());
                        Toast.makeText(SplashActivity.this, "Something Went Wrong" + exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.d("GETDATAA", "Failer121: ");
                    Toast.makeText(SplashActivity.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    public final void preloadAds() {

        // Only "PreLoad" mode loads ads here; in other modes this method loads nothing.
        if (AdUnitConfig.getAdsShowType().equals("PreLoad")) {
            BannerAdLoader.load(this, null, null, false);
            // The bottom native ad is skipped when the bottom slot is configured as "banner".
            if (!AdUnitConfig.getBottomAdsType().equals("banner")) {
                NativeAdLoader.load(this, null, null);
            }
            AdGate.load(this);
            InterstitialAdLoader.load(this);
        }
    }
    public final void runAdFlow()
    {
        // Coming-soon launches skip preloading but still initialize the ad SDK before moving on.
        if(!AdUnitConfig.isComingSoon())
        {
            preloadAds();
        }
        // Handler() binds to the calling thread's looper, the main thread here, so initialization
        // starts about 100 ms later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
             AdInitializer.initialize(SplashActivity.this, new AdInitializer.InitListener() {
                    @Override
                    public void onInitialized(boolean canShowAds) {
                        // Stored before navigateNext runs, because it reads this value to decide
                        // Application.adsReady.
                        SplashActivity.canShowAds = canShowAds;
                        if (AdUnitConfig.getAdsShowType().equals("PreLoad")) {
                            // The interstitial preloader starts only in "PreLoad" mode, after the
                            // SDK reports ready.
                            InterstitialPreloader.start(SplashActivity.this);
                        }
                        navigateNext();

                        // Application.splashShowing was set in onCreate; this callback clears it
                        // after the next screen has been started.
                        Application.splashShowing = false;
                    }
                });
            }
        }, 100);
    }

    public final void navigateNext()
    {

        // adsReady is true only when ads are enabled in AdUnitConfig and the ad SDK allowed
        // showing them.
        if (AdUnitConfig.isAdsEnabled()) {

            if (canShowAds) {
                Application.adsReady = true;
            } else {
                Application.adsReady = false;
            }


        } else {
            Application.adsReady = false;
        }
        // Coming soon wins over the normal start. Otherwise a screenShow of 0 goes straight to
        // MainActivity, and any other value goes to FirstActivity.
        if (AdUnitConfig.isComingSoon()) {
            startActivity(new Intent(this, ComingSoonScreen.class));
            finish();
        }else {

             if (AdUnitConfig.getScreenShow() == 0) {
                 Intent mainIntent = new Intent(this, MainActivity.class);
                 startActivity(mainIntent);
             } else {
                 startActivity(new Intent(this, FirstActivity.class));
             }

            // finish removes the splash from the back stack, so back from the next screen does not
            // return here.
            finish();
        }
    }

    public final void initFacebookSdk(String appid, String apptoken) {
        // The ID and token are set before sdkInitialize, which uses them.
        FacebookSdkHelper.setApplicationId(appid);
        FacebookSdkHelper.setClientToken(apptoken);
        FacebookSdkHelper.sdkInitialize(this, new FacebookSdkHelper.InitializeCallback() {
            @Override
            public void onSdkReady() {
                // Once the helper reports ready, it enables automatic event logging and advertiser
                // ID collection and completes initialization. Only after that does it start the
                // app-open ad manager.
                FacebookSdkHelper.setAutoLogAppEventsEnabled(true);
                FacebookSdkHelper.setAdvertiserIdCollectionEnabled(true);
                FacebookSdkHelper.setAutoInitEnabled(true);
                FacebookSdkHelper.fullyInitialize();
                FacebookSdkHelper.setAutoLogAppEventsEnabled(true);
                FacebookSdkHelper.addLoggingBehavior(SdkEventType.APP_EVENTS);
                AppOpenManager.getInstance(SplashActivity.this).start();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        // Marks the splash as showing for anything that reads Application.splashShowing; runAdFlow
        // clears it.
        Application.splashShowing = true;
        // Errors from the referrer read are swallowed, so they never block the launch.
        try {
            checkInstallReferrer();
        }
        catch (Exception e)
        {

        }
        try {
            // Reads this package's signing certificates and logs a Base64 digest of each under
            // "KeyHash:". It has no effect on the flow, and "SHA" is MessageDigest's name for
            // SHA-1.
            @SuppressLint("PackageManagerGetSignatures") PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }
        // When online, the topic subscription and config fetch start at once. When offline,
        // checkNetworkThenStart waits for a connection and does not subscribe to the topic.
        if (NetworkChecker.isConnected(this)) {
            subscribeToTopic();
            startRemoteConfig();
        } else {
            checkNetworkThenStart();
        }
    }

    public final void checkNetworkThenStart() {
        // Shows the network dialog and registers a listener. Each time the check fires while
        // connected, the listener dismisses the dialog, retries the referrer read and starts the
        // config fetch.
        NetworkChecker.showDialog(this);
        NetworkChecker.setListener(new NetworkChecker.NetworkListener() {
            @Override
            public void onNetworkChecked() {
                if (NetworkChecker.isConnected(SplashActivity.this)) {
                    NetworkChecker.dialog.dismiss();
                    try {
                        // The preference flag makes this return early if an earlier read has
                        // already succeeded.
                        checkInstallReferrer();
                    } catch (Exception e) {

                    }
                    startRemoteConfig();
                }
            }
        });
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // finish followed by System.exit(0) ends the whole process, not just this screen.
        // super.onBackPressed is not called, which the annotation silences.
        finish();
        System.exit(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view each time the splash resumes.
        ActivityHelper.logScreen(this, "SplashActivity", "SplashActivity");
    }

    public void checkInstallReferrer() {
        Log.d("Check123","referrerUrl = 2");
        // Check if the referrer has already been determined.
        if (getPreferences(MODE_PRIVATE).getBoolean(referrerCheckedKey, false)) {
            Log.d("Check123","referrerUrl = 3");
            return;
        }

        Log.d("Check123","referrerUrl = 4");

        // Create an install referrer client if we are awaiting the results.
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();

        // Read referrer on a background thread.
        executor.execute(() -> readReferrerInBackground(referrerClient));
    }

    /**
     * Connects to the install referrer service and reads the referrer once the connection reports
     * ready.
     */
    public void readInstallReferrer(InstallReferrerClient referrerClient) {
        Log.d("Check123","referrerUrl = 5");
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                Log.i("Check123","referrerUrl = 6 = "+responseCode);
                switch (responseCode) {
                    case InstallReferrerClient.InstallReferrerResponse.OK:
                        String referrerUrl;
                        long referrerClickTime;
                        long appInstallTime;
                        ReferrerDetails response;
                        Log.i("Check123","referrerUrl = 7");

                        try {
                            response = referrerClient.getInstallReferrer();
                            referrerUrl = response.getInstallReferrer();
                            referrerClickTime = response.getReferrerClickTimestampSeconds();
                            appInstallTime = response.getInstallBeginTimestampSeconds();
                            // Stored in AdUnitConfig, where the config callback compares it with
                            // g_uri, f_uri and m_uri.
                            AdUnitConfig.setReferrerUrl(referrerUrl);

                            Log.i("Check123", "RUrl = " + referrerUrl);
                            Log.i("Check123","referrerClickTime = "+ referrerClickTime);
                            Log.i("Check123", "appInstallTime = " + appInstallTime);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            // A RemoteException breaks out before the preference write, so the
                            // read is tried again on the next launch.
                            break;
                        }
                        // Remember that the referrer has been read
                        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
                        // commit writes synchronously on the calling thread.
                        preferences.edit().putBoolean(referrerCheckedKey, true).commit();

                        break;
                    // An unsupported or unavailable service leaves the flag unset, so later
                    // launches try again.
                    case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        break;
                    case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        break;
                }
                // The connection is ended whatever the answer was.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
    public final void storeAdIds(JSONObject adsObject) {

        // optJSONArray yields null for a missing or non-array key. That list is then skipped with
        // a log line instead of throwing.
        JSONArray admobinterstitialIdArray = adsObject.optJSONArray("admob_interstitial_id");
        JSONArray admobnativeIdArray = adsObject.optJSONArray("admob_native_id");
        JSONArray App_openIdArray = adsObject.optJSONArray("app_open_id");
        JSONArray admobbannerIdArray = adsObject.optJSONArray("admob_banner_id");
        JSONArray admobBottomnativeIdArray = adsObject.optJSONArray("admob_bottom_native_id");
        JSONArray admobBackinterstitialIdArray = adsObject.optJSONArray("admob_back_interstitial_id");
        // Each list is filled in its own try, and any exception while reading is rethrown as a
        // RuntimeException.
        try {
            if (App_openIdArray != null) {
                for (int i = 0; i < App_openIdArray.length(); i++) {
                    // Entries are appended in array order, duplicates included. Example: ["a","b"]
                    // adds "a" and then "b".
                    String adId = App_openIdArray.optString(i);
                    appOpenIds.add(adId);
                }
            } else {
                Log.d("getfirebaseid", "admobInterstitialIdArray is null");
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            if (admobBackinterstitialIdArray != null) {
                for (int i = 0; i < admobBackinterstitialIdArray.length(); i++) {
                    String adId = admobBackinterstitialIdArray.optString(i);
                    backInterstitialIds.add(adId);
                }
            } else {
                Log.d("getfirebaseid", "admobInterstitialIdArray is null");
            }



        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            if (admobinterstitialIdArray != null) {
                for (int i = 0; i < admobinterstitialIdArray.length(); i++) {
                    String adId = admobinterstitialIdArray.optString(i);
                    interstitialIds.add(adId);
                }
            } else {
                Log.d("getfirebaseid", "admobInterstitialIdArray is null");
            }



        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            if (admobnativeIdArray != null) {
                for (int i = 0; i < admobnativeIdArray.length(); i++) {
                    String adId = admobnativeIdArray.optString(i);
                    nativeIds.add(adId);
                }
            } else {
                Log.d("getfirebaseid", "admobInterstitialIdArray is null");
            }


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        try {
            if (admobBottomnativeIdArray != null) {
                for (int i = 0; i < admobBottomnativeIdArray.length(); i++) {
                    String adId = admobBottomnativeIdArray.optString(i);
                    bottomNativeIds.add(adId);
                    Log.d("getfirebaseid", "bottom id list get:----" + bottomNativeIds.get(i));
                }
            } else {
                Log.d("getfirebaseid", "elsee:----");
            }


        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            if (admobbannerIdArray != null) {
                for (int i = 0; i < admobbannerIdArray.length(); i++) {
                    String adId = admobbannerIdArray.optString(i);
                    bannerIds.add(adId);
                }
            } else {
                Log.d("getfirebaseid", "admobInterstitialIdArray is null");
            }

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // The six lists are handed to AdUnitConfig after all parsing, so a key missing from the
        // config yields an empty list.
        AdUnitConfig.setAppOpenIds(appOpenIds);
        AdUnitConfig.setInterstitialIds(interstitialIds);
        AdUnitConfig.setBackInterstitialIds(backInterstitialIds);
        AdUnitConfig.setNativeIds(nativeIds);
        AdUnitConfig.setBottomNativeIds(bottomNativeIds);
        AdUnitConfig.setBannerIds(bannerIds);

    }

    /**
     * Runs on the executor thread and only forwards to readInstallReferrer, which starts the
     * service connection from there.
     */
    public final void readReferrerInBackground(InstallReferrerClient referrerClient)
    {
        readInstallReferrer(referrerClient);
    }

}
