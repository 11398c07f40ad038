/*
 * Holds the app-wide names; folderName copies appName once at class load, so reassigning appName
 * later leaves folderName unchanged.
 */
package com.melleto.letterwallpapermaker.Splash_Data.PrefsHelper;

/**
 * App-wide names: appName is the folder under external storage that holds saved wallpapers and
 * starts the share caption, developerName ends it.
 */
public class AppInfo {
    public static String appName = "LetterWallpaper";
    public static String developerName = "Melleto";
    public static String folderName = appName;
}
