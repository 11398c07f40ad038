/*
 * Shows a grid of 32 bundled typefaces, each previewed with one chosen letter, and opens
 * LetterEdit with the tapped font's grid position. The font list lives in a static field that
 * loadFonts rebuilds from assets. onCreate must load it before the grid adapter is built, and the
 * letter dialog reloads it before swapping in a new adapter for the picked letter. On create, the
 * screen also loads a Facebook banner and an interstitial, each falling back to a StartApp ad when
 * it fails to load.
 */
package com.melleto.letterwallpapermaker.Letter_wallpaper.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.melleto.letterwallpapermaker.AdIds;
import com.melleto.letterwallpapermaker.R;
import com.melleto.letterwallpapermaker.Letter_wallpaper.adapter.TypefaceAdapter;
import com.melleto.letterwallpapermaker.Letter_wallpaper.model.FontItem;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;

public class Fontlist extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so one list is shared by every instance of this activity; it stays null until
     * loadFonts first runs, and each call replaces it with a new list.
     */
    public static ArrayList<FontItem> fontItems;
    public AdView bannerAd;
    public RelativeLayout bannerContainer;
    public InterstitialAd interstitialAd;
    public static CharSequence[] letters;

    ImageView backButton;
    AlertDialog letterDialog;
    private GridView fontGrid;
    private TextView changeLetterButton;

    static {
        // The 26 capitals A to Z sit at indexes 0 to 25, so the index the letter dialog reports
        // maps straight back to its letter.
        CharSequence[] charSequenceArr = new CharSequence[26];
        charSequenceArr[0] = "A";
        charSequenceArr[1] = "B";
        charSequenceArr[2] = "C";
        charSequenceArr[3] = "D";
        charSequenceArr[4] = "E";
        charSequenceArr[5] = "F";
        charSequenceArr[6] = "G";
        charSequenceArr[7] = "H";
        charSequenceArr[8] = "I";
        charSequenceArr[9] = "J";
        charSequenceArr[10] = "K";
        charSequenceArr[11] = "L";
        charSequenceArr[12] = "M";
        charSequenceArr[13] = "N";
        charSequenceArr[14] = "O";
        charSequenceArr[15] = "P";
        charSequenceArr[16] = "Q";
        charSequenceArr[17] = "R";
        charSequenceArr[18] = "S";
        charSequenceArr[19] = "T";
        charSequenceArr[20] = "U";
        charSequenceArr[21] = "V";
        charSequenceArr[22] = "W";
        charSequenceArr[23] = "X";
        charSequenceArr[24] = "Y";
        charSequenceArr[25] = "Z";
        letters = charSequenceArr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_fontlist);
        initViews();
        // Must run before the adapter line, because on the first launch fontItems is still null
        // and the adapter would receive nothing.
        loadFonts(getApplicationContext());
        // The grid starts with "A", the same letter as letters[0].
        this.fontGrid.setAdapter(new TypefaceAdapter(fontItems, getApplicationContext(), "A"));
        this.fontGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent addLetters = new Intent(Fontlist.this, LetterEdit.class);
                // Only the grid position is sent; for example, tapping the fourth cell sends 3.
                addLetters.putExtra("typeface_position", i);
                Fontlist.this.startActivity(addLetters);
            }
        });
        initAds();
    }

    private void initViews() {
        this.fontGrid = (GridView) findViewById(R.id.letter_fontlist);
        this.changeLetterButton = (TextView) findViewById(R.id.change_letter);
        this.changeLetterButton.setOnClickListener(this);
        this.backButton = (ImageView) findViewById(R.id.letter_backaddtext);
        this.backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Taps from any other view are ignored.
        switch (view.getId()) {
            case R.id.change_letter:
                showLetterDialog();
                return;
            case R.id.letter_backaddtext:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    public void showLetterDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Letter");
        // Passing -1 leaves no letter preselected; tapping a row fires the listener at once, with
        // no confirm button.
        builder.setSingleChoiceItems(letters, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Fontlist.fontItems = new ArrayList<>();
                Fontlist.loadFonts(Fontlist.this.getApplicationContext());
                // The picked index selects the preview letter; for example, i = 2 gives "C", and
                // the grid is redrawn with a fresh adapter for that letter.
                Fontlist.this.fontGrid.setAdapter(new TypefaceAdapter(Fontlist.fontItems, Fontlist.this.getApplicationContext(), Fontlist.letters[i].toString()));
                // letterDialog is assigned before show, so it is set by the time this tap handler
                // runs.
                Fontlist.this.letterDialog.dismiss();
            }
        });
        // The dialog is kept in a field so the item listener above can dismiss it after a pick.
        this.letterDialog = builder.create();
        this.letterDialog.show();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish closes this activity explicitly.
        super.onBackPressed();
        finish();
    }

    /**
     * Builds 32 FontItems in file order, so font/fontN.ttf ends up at index N (0 to 31). If any
     * asset is missing, createFromAsset throws and the load stops partway, leaving a partial list
     * in fontItems.
     */
    public static void loadFonts(Context context) {
        fontItems = new ArrayList<>();
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font0.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font1.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font2.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font3.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font4.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font5.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font6.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font7.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font8.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font9.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font10.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font11.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font12.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font13.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font14.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font15.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font16.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font17.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font18.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font19.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font20.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font21.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font22.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font23.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font24.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font25.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font26.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font27.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font28.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font29.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font30.ttf")));
        fontItems.add(new FontItem(Typeface.createFromAsset(context.getAssets(), "font/font31.ttf")));
    }

    private void initAds() {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Both the Facebook banner and any StartApp fallback banner are placed in this one
        // container.
        bannerContainer = (RelativeLayout) findViewById(R.id.fb_bannerletter);
        bannerAd = new AdView(getApplicationContext(), AdIds.bannerPlacementId, AdSize.BANNER_HEIGHT_50);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        // The listener is attached after loadAd has already been called, so only callbacks that
        // arrive after this point reach it.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Fall back to a StartApp banner when the Facebook banner fails
                RelativeLayout contentView = (RelativeLayout) findViewById(R.id.fb_bannerletter);
                // The fallback banner is added to the same container, centred horizontally, at its
                // own wrapped size.
                Banner banner = new Banner(getApplicationContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                contentView.addView(banner, layoutParams);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        interstitialAd = new InterstitialAd(getApplicationContext(), AdIds.interstitialPlacementId);
        // Unlike the banner, this listener is set before loadAd, so no load result is missed.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Show a StartApp ad instead when the interstitial fails
                StartAppAd.showAd(getApplicationContext());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The interstitial is shown as soon as it finishes loading, so it appears while
                // this screen is open without any user action.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

}
