/*
 * Launcher screen that routes to the font grid, to the saved wallpapers, or to the exit prompt.
 */
package com.melleto.letterwallpapermaker.Splash_Data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.melleto.letterwallpapermaker.Letter_wallpaper.Activity.Fontlist;
import com.melleto.letterwallpapermaker.R;

/**
 * Launcher screen. Start opens the font grid and My Creation the saved wallpapers; Back hands
 * over to the exit prompt, whose No opens this screen again.
 */
public class LetterSplash extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.letter_splash);
        findViewById(R.id.start).setOnClickListener(this);
        findViewById(R.id.mycreation).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                startActivity(new Intent(this, Fontlist.class));
                return;
            case R.id.mycreation:
                startActivity(new Intent(this, LetterCreation.class));
                return;
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LetterExit.class));
        // Starting the prompt and then finishing removes this screen from the back stack, so the
        // prompt is all that is left. That is why the prompt's No must start a fresh launcher
        // rather than return here.
        finish();
    }
}
