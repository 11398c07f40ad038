/*
 * Shows one letter over a background inside a frame, lets the user swap the background and the
 * font and add stickers, and renders the frame to a PNG. onCreate must run first: it finds every
 * view and reads the font index from the intent, and the click handlers, the font dialog and the
 * save step all work on those fields. The font index is shared state. The font dialog reads it to
 * draw its list and replaces it on a pick, so each later dialog starts from the last chosen font.
 */
package com.melleto.letterwallpapermaker.Letter_wallpaper.Activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.melleto.letterwallpapermaker.Letter_wallpaper.adapter.FontListAdapter;
import com.melleto.letterwallpapermaker.Letter_wallpaper.adapter.ImageAdapter;
import com.melleto.letterwallpapermaker.Letter_wallpaper.adapter.TypefaceAdapter;
import com.melleto.letterwallpapermaker.R;
import com.melleto.letterwallpapermaker.Splash_Data.PrefsHelper.AppInfo;
import com.melleto.letterwallpapermaker.Splash_Data.dialog.StickerDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Editor opened from the font grid with the extra "typeface_position": the letter that the grid
 * previewed, in that font, over a chosen background, with stickers; Save writes the wallpaper as a
 * PNG into the folder that LetterCreation lists.
 */
public class LetterEdit extends AppCompatActivity implements View.OnClickListener, ImageAdapter.ItemClickListener {
    /**
     * Backgrounds offered under the wallpaper; a tap on position N shows backgrounds[N].
     */
    public static int[] backgrounds = new int[]{R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4};

    /**
     * Holds the background, the letter and every added sticker; saveWallpaper draws this view, so
     * whatever is a child of it ends up in the PNG.
     */
    FrameLayout wallpaperFrame;
    ImageView backgroundImage;
    TextView letterText;
    RecyclerView backgroundList;
    /**
     * Index into Fontlist.fontItems for the letter's current font; 0 when the intent carries no
     * extra, and replaced by every pick in the font dialog.
     */
    int typefacePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_edit);
        this.wallpaperFrame = (FrameLayout) findViewById(R.id.letter_frame);
        this.backgroundImage = (ImageView) findViewById(R.id.letter_background);
        this.letterText = (TextView) findViewById(R.id.letter_text);
        findViewById(R.id.letter_editback).setOnClickListener(this);
        findViewById(R.id.letter_font).setOnClickListener(this);
        findViewById(R.id.letter_sticker).setOnClickListener(this);
        findViewById(R.id.letter_save).setOnClickListener(this);
        // Every grid cell shows the same letter, so the last bound cell holds the chosen one.
        this.typefacePosition = getIntent().getIntExtra("typeface_position", 0);
        // Needs the font grid to have bound a cell earlier in this process, since the letter
        // itself is not carried in the intent.
        this.letterText.setText(TypefaceAdapter.TypefaceHolder.label.getText());
        // Font index 5 from the grid gives fontItems.get(5), the same Typeface instance the grid
        // cell used.
        this.letterText.setTypeface(Fontlist.fontItems.get(this.typefacePosition).getTypeface());
        this.backgroundList = (RecyclerView) findViewById(R.id.letter_backgrounds);
        this.backgroundList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is built from the same backgrounds array that onItemClick indexes, so tapped
        // positions 0 to 3 pair with bg1 to bg4.
        this.backgroundList.setAdapter(new ImageAdapter(backgrounds, this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.letter_editback:
                finish();
                return;
            case R.id.letter_font:
                showFontDialog();
                return;
            case R.id.letter_sticker:
                new StickerDialog().show(getSupportFragmentManager(), "sticker");
                return;
            case R.id.letter_save:
                saveWallpaper();
                return;
            default:
                return;
        }
    }

    @Override
    public void onItemClick(int position, boolean flag) {
        // Position 1 shows R.drawable.bg2; a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException, so the list must offer no more items than the array
        // holds.
        this.backgroundImage.setImageResource(backgrounds[position]);
    }

    /**
     * Each call appends a new ImageView centered in the frame on top of all earlier children, so
     * stickers stack in the order added and are part of the next save; nothing here removes them.
     */
    public void addSticker(Bitmap bitmap) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(bitmap);
        this.wallpaperFrame.addView(sticker, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Lists font0 to font31, drawn in the current font; a pick puts that font on the letter.
     */
    public void showFontDialog() {
        // One name per loaded font, so list index i always matches fontItems index i: 32 fonts
        // give font0 to font31.
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < Fontlist.fontItems.size(); i++) {
            names.add("font" + i);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Font");
        // The current font's path is passed so the list is drawn in it; with typefacePosition 5
        // the adapter gets font/font5.ttf.
        builder.setAdapter(new FontListAdapter(names, this, "font/font" + this.typefacePosition + ".ttf"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The index is stored before the typeface is set, so the next dialog opens in the
                // font picked here.
                LetterEdit.this.typefacePosition = i;
                LetterEdit.this.letterText.setTypeface(Fontlist.fontItems.get(i).getTypeface());
            }
        });
        builder.create().show();
    }

    /**
     * Writes the frame as <external storage>/<appName>/<yyyyMMdd_HHmmss>.png.
     */
    public void saveWallpaper() {
        // The bitmap takes the frame's laid-out size, so saving must happen after layout;
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(this.wallpaperFrame.getWidth(), this.wallpaperFrame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame paints its background image, the letter and every sticker into the
        // bitmap in child order.
        this.wallpaperFrame.draw(new Canvas(bitmap));
        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppInfo.appName);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        // The name has one-second resolution: eight date digits, an underscore and six time
        // digits. Two saves in the same second get the same name, and the second replaces the
        // first because FileOutputStream truncates an existing file.
        File file = new File(direct, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect; the try block closes the
            // stream whether or not writing succeeds.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            // Only an IOException, such as a folder that is missing or not writable, ends here,
            // and the user sees just this toast.
            Toast.makeText(this, "Save failed", Toast.LENGTH_SHORT).show();
        }
    }
}
