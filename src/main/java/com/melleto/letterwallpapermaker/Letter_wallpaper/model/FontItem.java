/*
 * Wraps one Typeface so each list row can carry its own font.
 */
package com.melleto.letterwallpapermaker.Letter_wallpaper.model;

import android.graphics.Typeface;

public class FontItem {

    Typeface typeface;

    public FontItem(Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }
}
