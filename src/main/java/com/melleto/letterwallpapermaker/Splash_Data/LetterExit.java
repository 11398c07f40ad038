/*
 * Asks the user to confirm leaving the app while showing a Facebook native ad. Yes sets RESULT_OK
 * and closes this screen, leaving the caller to act on the result. No reopens LetterSplash and
 * closes this screen. The back key is overridden to do nothing, so leaving goes through one of the
 * two buttons, and the ad area keeps its layout state until an ad loads.
 */
package com.melleto.letterwallpapermaker.Splash_Data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.melleto.letterwallpapermaker.AdIds;
import com.melleto.letterwallpapermaker.R;

public class LetterExit extends AppCompatActivity {
    private TextView noButton;
    private TextView yesButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FEATURE_NO_TITLE must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.letter_exit);
        initViews();
        loadNativeAd();
    }

    private void initViews() {
        this.noButton = (TextView) findViewById(R.id.No);
        this.yesButton = (TextView) findViewById(R.id.Yes);
        this.yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The caller learns of this choice only if it started this screen for a result.
                LetterExit.this.setResult(RESULT_OK);
                LetterExit.this.finish();
            }
        });
        this.noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // No starts a fresh LetterSplash before finishing, rather than returning to
                // whatever screen opened this one.
                LetterExit.this.startActivity(new Intent(LetterExit.this, LetterSplash.class));
                LetterExit.this.finish();
            }
        });
    }

    /**
     * Because super is not called, back presses never finish this activity.
     */
    public void onBackPressed() {
    }

    public void loadNativeAd() {
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_adexit);
        final NativeAd nativeAd = new NativeAd(getApplicationContext(), AdIds.nativeId);
        nativeAd.setAdListener(new NativeAdListener() {
            public void onAdLoaded(Ad ad) {
                // Only this screen's ad is rendered, and the container is cleared so it holds a
                // single ad view.
                if (ad == nativeAd) {
                    adContainer.setVisibility(View.VISIBLE);
                    // The ad is rendered with the SDK's HEIGHT_300 template.
                    View adView = NativeAdView.render(LetterExit.this.getApplicationContext(), nativeAd, NativeAdView.Type.HEIGHT_300);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    return;
                }
            }

            // On failure nothing changes, so the container keeps the visibility the layout gave
            // it.
            public void onError(Ad ad, AdError error) {
            }

            public void onAdClicked(Ad ad) {
            }

            public void onLoggingImpression(Ad ad) {
            }

            public void onMediaDownloaded(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }
}
