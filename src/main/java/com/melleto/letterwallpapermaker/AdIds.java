/*
 * Gathers the ids that the ad and analytics set-up reads. They are public static strings rather
 * than constants, so any code can reassign one before it is read; until then each holds only its
 * literal.
 */
package com.melleto.letterwallpapermaker;

/**
 * Ad and SDK ids read by LogoApplication, Fontlist, LetterCreation and LetterExit. Placeholders:
 * put the real ids of the ad accounts here.
 */
public class AdIds {
    public static String facebookAppId = "YOUR_FACEBOOK_APP_ID";
    public static String startAppId = "YOUR_STARTAPP_ID";
    public static String startAppKey = "YOUR_STARTAPP_KEY";
    public static String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static String bannerId = "YOUR_BANNER_ID";
    public static String interstitialId = "YOUR_INTERSTITIAL_ID";
    public static String nativeId = "YOUR_NATIVE_ID";
}
