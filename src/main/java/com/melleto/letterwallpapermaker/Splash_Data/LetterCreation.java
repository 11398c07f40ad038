/*
 * Shows a two-column grid of saved wallpaper images read from the app's folder on external
 * storage, and lets the user share, preview or delete them. onCreate clears and refills the static
 * path list, then hands it to the grid's adapter with this activity as its action listener, and
 * then starts loading ads. share, preview and delete all index into that same list by grid
 * position, so the list and the adapter must stay in step. Ads come from Facebook first, with
 * StartApp used when a Facebook banner or interstitial fails.
 */
package com.melleto.letterwallpapermaker.Splash_Data;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
import com.melleto.letterwallpapermaker.Splash_Data.PrefsHelper.AppInfo;
import com.melleto.letterwallpapermaker.Splash_Data.adapter.ImageAdapter;
import com.melleto.letterwallpapermaker.Splash_Data.adapter.ImageAdapter.ImageActionListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.io.File;
import java.util.ArrayList;

public class LetterCreation extends AppCompatActivity implements ImageActionListener {
    public AdView bannerAd;
    public RelativeLayout bannerContainer;
    public InterstitialAd interstitialAd;
    /**
     * Static, so the list outlives this activity and is shared by anything reading
     * LetterCreation.imagePaths. onCreate clears it before reloading, so a reopened screen does
     * not list the files twice.
     */
    public static ArrayList<String> imagePaths = new ArrayList();
    ImageView backButton;
    ImageAdapter imageAdapter;
    RecyclerView recyclerView;

    class BannerListener implements AdListener {
        BannerListener() {
        }

        // Falls back to a StartApp banner when the Facebook banner fails to load
        public void onError(Ad ad, AdError error) {

            RelativeLayout bannerContainer = (RelativeLayout) LetterCreation.this.findViewById(R.id.fb_bannercreation);

            Banner bannerView = new Banner(LetterCreation.this.getApplicationContext());
            // The fallback banner wraps its content and is centered horizontally in the container.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerContainer.addView(bannerView, params);

        }

        public void onAdLoaded(Ad ad) {
        }

        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }
    }

    class InterstitialListener implements InterstitialAdListener {
        InterstitialListener() {
        }

        public void onError(Ad ad, AdError error) {
            // When the Facebook interstitial fails, a StartApp ad is shown at once in its place.
            StartAppAd.showAd(LetterCreation.this.getApplicationContext());
        }

        public void onAdLoaded(Ad ad) {
            // The interstitial is shown as soon as it finishes loading, without waiting for any
            // user action.
            interstitialAd.show();
        }

        public void onAdClicked(Ad ad) {
        }

        public void onLoggingImpression(Ad ad) {
        }

        public void onInterstitialDisplayed(Ad ad) {
        }

        public void onInterstitialDismissed(Ad ad) {
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_creation);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                LetterCreation.this.finish();
            }
        });
        imagePaths.clear();
        // Images are read from a folder named after the app at the root of external storage. A
        // missing or unreadable folder leaves the list empty.
        loadImages(new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppInfo.appName + "/"));
        this.recyclerView = (RecyclerView) findViewById(R.id.letter_creation);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.imageAdapter = new ImageAdapter(this, this, imagePaths);
        this.recyclerView.setAdapter(this.imageAdapter);
        loadAds();
    }

    private void loadImages(File parentFile) {
        File[] listOfFiles = parentFile.listFiles();
        if (listOfFiles != null) {
            // Files are walked from the end of the listing to the start, so entries returned last
            // come first in the grid. File.listFiles promises no particular order.
            for (int i = listOfFiles.length - 1; i >= 0; i--) {
                String path = listOfFiles[i].toString();
                File file = new File(path);
                Log.d(String.valueOf(file.length()), String.valueOf(file.length()));
                // Files of 1024 bytes or less are only logged and skipped, never deleted. For
                // example, a 1024-byte file is left out, while a 1025-byte file is kept if its
                // path matches an image extension.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                }
                System.out.println(path);
            }
            return;
        }
        System.out.println("Empty Folder");
    }

    public void share(int pos) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, AppInfo.appName + " Create By :" + AppInfo.developerName);
        // The stream is a file URI built from the stored path, and the extra text carries the app
        // and developer names.
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePaths.get(pos))));
        startActivity(Intent.createChooser(share, "Share Image using"));
    }

    public void preview(int pos) {
        Dialog dialog = new Dialog(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Multiplying by 1.0 keeps the full display size, so on a 1080 by 1920 screen the dialog
        // is laid out at 1080 by 1920 pixels.
        int height = (int) (((double) dm.heightPixels) * 1.0d);
        int width = (int) (((double) dm.widthPixels) * 1.0d);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.cancel();
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.creationzoom);
        dialog.getWindow().setLayout(width, height);
        ((ImageView) dialog.findViewById(R.id.zoom)).setImageURI(Uri.parse(imagePaths.get(pos)));
        dialog.show();
    }

    /**
     * pos is captured when the dialog is built, so it must still point to the same entry when YES
     * is tapped.
     */
    public void delete(final int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure you want delete this?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(LetterCreation.imagePaths.get(pos));
                if (file.exists()) {
                    file.delete();
                }
                // The entry is removed from the list even if the file was already gone, and the
                // adapter is refreshed so the grid matches the list.
                LetterCreation.imagePaths.remove(pos);
                LetterCreation.this.imageAdapter.notifyDataSetChanged();
                // The toast appears only when this deletion emptied the list.
                if (LetterCreation.imagePaths.size() == 0) {
                    Toast.makeText(LetterCreation.this, "No Image Found..", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    private void loadAds() {
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        bannerContainer = (RelativeLayout) findViewById(R.id.fb_bannercreation);
        bannerAd = new AdView(getApplicationContext(), AdIds.bannerId, AdSize.BANNER_HEIGHT_50);
        // The Facebook banner goes into the container first, so a StartApp fallback from
        // BannerListener is added to the same container after it.
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();
        bannerAd.setAdListener(new BannerListener());
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // A new interstitial is requested on every onCreate, so each visit to this screen loads
        // one.
        interstitialAd = new InterstitialAd(getApplicationContext(), AdIds.interstitialId);
        // InterstitialListener reaches the ad through the field, not through the Ad argument.
        interstitialAd.setAdListener(new InterstitialListener());
        interstitialAd.loadAd();
    }
}
