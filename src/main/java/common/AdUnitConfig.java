/*
 * Process-wide static store of remote-config settings: the splash calls the setters and screens
 * later call the getters. Reads before the splash has run see the defaults: "" for text, 0 or
 * false otherwise, and empty id lists. Nothing here is synchronized or saved, so a new process
 * starts from the defaults again. isAdsEnabled folds the six ad-unit id lists into one switch.
 */
package common;

import java.util.ArrayList;
import java.util.List;

/**
 * The settings the splash reads from remote config and the screens read back.
 */
public final class AdUnitConfig {

    /**
     * Text settings start as "" rather than null, so a getter gives a usable string before the
     * config arrives, unless a setter stores null.
     */
    private static String adsShowType = "";
    private static String bottomAdsType = "";
    private static String nativeBtnColor = "";
    private static String nativeBtnTextColor = "";
    private static String nativeBgColor = "";
    private static int adsClick;
    /** 0 is MainActivity's own exit handling; any other value hands back to ActivityHelper. */
    private static int backClick;
    private static int nativeByPage;
    /**
     * The default of 0 means the start screens are skipped until the config sets a count.
     */
    private static int screenShow;
    private static boolean strokeShow;
    private static boolean linkCloseAppOpenShow;
    private static String link = "";
    private static boolean quizDirectOpenLink;
    private static boolean quiz;
    private static boolean exitAds;
    private static boolean comingSoon;
    private static String privacyPolicy = "";
    private static boolean collapseBanner;
    private static String referrerUrl = "";
    /**
     * Id lists start empty, so isAdsEnabled stays false until the config supplies at least one id.
     */
    private static List<String> appOpenIds = new ArrayList<>();
    private static List<String> interstitialIds = new ArrayList<>();
    private static List<String> backInterstitialIds = new ArrayList<>();
    private static List<String> nativeIds = new ArrayList<>();
    private static List<String> bottomNativeIds = new ArrayList<>();
    private static List<String> bannerIds = new ArrayList<>();

    public static String getAdsShowType() {
        return adsShowType;
    }

    public static void setAdsShowType(String value) {
        adsShowType = value;
    }

    public static String getBottomAdsType() {
        return bottomAdsType;
    }

    public static void setBottomAdsType(String value) {
        bottomAdsType = value;
    }

    public static void setNativeBtnColor(String value) {
        nativeBtnColor = value;
    }

    public static void setNativeBtnTextColor(String value) {
        nativeBtnTextColor = value;
    }

    public static void setNativeBgColor(String value) {
        nativeBgColor = value;
    }

    public static void setAdsClick(int value) {
        adsClick = value;
    }

    public static int getBackPressMode() {
        return backClick;
    }

    public static void setBackClick(int value) {
        backClick = value;
    }

    /** The native ad type of a page, as the config's native_by_page gives it. */
    public static int getNativeAdType() {
        return nativeByPage;
    }

    public static void setNativeByPage(int value) {
        nativeByPage = value;
    }

    /** How many start screens show before home; 0 goes straight home. */
    public static int getScreenShow() {
        return screenShow;
    }

    public static void setScreenShow(int value) {
        screenShow = value;
    }

    public static void setStrokeShow(boolean value) {
        strokeShow = value;
    }

    public static void setLinkCloseAppOpenShow(boolean value) {
        linkCloseAppOpenShow = value;
    }

    public static void setLink(String value) {
        link = value;
    }

    public static void setQuizDirectOpenLink(boolean value) {
        quizDirectOpenLink = value;
    }

    public static void setQuiz(boolean value) {
        quiz = value;
    }

    /** Whether back on home and First shows the exit dialog. */
    public static boolean isExitScreenEnabled() {
        return exitAds;
    }

    public static void setExitAds(boolean value) {
        exitAds = value;
    }

    public static boolean isComingSoon() {
        return comingSoon;
    }

    public static void setComingSoon(boolean value) {
        comingSoon = value;
    }

    public static String getPrivacyPolicyUrl() {
        return privacyPolicy;
    }

    public static void setPrivacyPolicy(String value) {
        privacyPolicy = value;
    }

    public static void setCollapseBanner(boolean value) {
        collapseBanner = value;
    }

    /** The install referrer, "" until it has been read. */
    public static String getReferrerUrl() {
        return referrerUrl;
    }

    public static void setReferrerUrl(String value) {
        referrerUrl = value;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through in
     * isAdsEnabled; the same holds for the other id setters.
     */
    public static void setAppOpenIds(List<String> ids) {
        appOpenIds = ids;
    }

    public static void setInterstitialIds(List<String> ids) {
        interstitialIds = ids;
    }

    public static void setBackInterstitialIds(List<String> ids) {
        backInterstitialIds = ids;
    }

    public static void setNativeIds(List<String> ids) {
        nativeIds = ids;
    }

    public static void setBottomNativeIds(List<String> ids) {
        bottomNativeIds = ids;
    }

    public static void setBannerIds(List<String> ids) {
        bannerIds = ids;
    }

    /** True when the config gave any ad unit id. */
    public static boolean isAdsEnabled() {
        // False only when all six lists are empty; a single banner id, for example, turns ads on.
        // A list set to null makes this call throw.
        return !(appOpenIds.isEmpty() && interstitialIds.isEmpty() && backInterstitialIds.isEmpty()
                && nativeIds.isEmpty() && bottomNativeIds.isEmpty() && bannerIds.isEmpty());
    }
}
