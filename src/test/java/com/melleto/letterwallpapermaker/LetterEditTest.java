/*
 * Exercises the editor end to end. openEditor walks the real route from the font grid, then each
 * test drives one part of LetterEdit (the sticker sheet, the background list, the font dialog or
 * Save) and checks the frame, views or files it leaves. Native graphics mode makes views draw real
 * pixels, which the bitmap comparison and the saved PNG's width rely on. The save test also opens
 * LetterCreation to confirm that the new file is what that screen lists.
 */
package com.melleto.letterwallpapermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melleto.letterwallpapermaker.Letter_wallpaper.Activity.Fontlist;
import com.melleto.letterwallpapermaker.Letter_wallpaper.Activity.LetterEdit;
import com.melleto.letterwallpapermaker.Splash_Data.LetterCreation;
import com.melleto.letterwallpapermaker.Splash_Data.PrefsHelper.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The editor, reached from the font grid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LetterEditTest {

    /** Picks "C" on the font grid and taps cell 5. */
    private static LetterEdit openEditor() {
        Fontlist fontlist = Robolectric.setupActivity(Fontlist.class);
        FontlistTest.pickLetter(fontlist, 2);
        GridView grid = fontlist.findViewById(R.id.letter_fontlist);
        grid.performItemClick(grid.getAdapter().getView(5, null, grid), 5, 5);
        Intent intent = shadowOf(fontlist).getNextStartedActivity();
        assertEquals(LetterEdit.class.getName(), intent.getComponent().getClassName());
        // Tapping cell 5 must send index 5 as typeface_position.
        assertEquals(5, intent.getIntExtra("typeface_position", -1));
        // Robolectric only records started activities, so the editor is built here from the
        // recorded intent, extras included.
        LetterEdit edit = Robolectric.buildActivity(LetterEdit.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    @Test
    public void editorShowsPreviewedLetterInTappedFontAndBackCloses() {
        LetterEdit edit = openEditor();
        TextView letter = edit.findViewById(R.id.letter_text);
        // The letter is C from the pick, and the font is fontItems[5] from the tapped cell.
        assertEquals("C", letter.getText().toString());
        assertSame(Fontlist.fontItems.get(5).getTypeface(), letter.getTypeface());
        edit.findViewById(R.id.letter_editback).performClick();
        assertTrue(edit.isFinishing());
    }

    private static Dialog openStickers(LetterEdit edit) {
        edit.findViewById(R.id.letter_sticker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is a DialogFragment added under the tag sticker; idling first lets the
        // fragment transaction commit, so it can be found and its dialog is showing.
        Dialog dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("sticker")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Sticker counts of the pages that the pager holds now, smallest first. */
    private static List<Integer> livePages(ViewPager pager) {
        // ViewPager keeps only the current page and its neighbours as children, so the result
        // shows which pages are alive now; sorting removes any dependence on child order.
        List<Integer> counts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            counts.add(((RecyclerView) pager.getChildAt(i)).getAdapter().getItemCount());
        }
        Collections.sort(counts);
        return counts;
    }

    @Test
    public void stickerSheetTabsPagesPickAndClose() {
        LetterEdit edit = openEditor();
        Dialog dialog = openStickers(edit);
        TabLayout tabs = dialog.findViewById(R.id.letter_tabs);
        ViewPager pager = dialog.findViewById(R.id.letter_viewpager);
        assertEquals(3, tabs.getTabCount());
        // At the first tab only pages 0 and 1 exist, each with 20 stickers.
        assertEquals(List.of(20, 20), livePages(pager));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        // The third page, with 19 stickers, must now be among the live pages.
        assertTrue(livePages(pager).contains(19));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Moving the pager moves the tab selection too, so the two stay linked both ways.
        assertEquals(1, tabs.getSelectedTabPosition());

        FrameLayout frame = edit.findViewById(R.id.letter_frame);
        int before = frame.getChildCount();
        // Child 0 is whichever live page the pager holds first; any sticker will do, as only the
        // frame's children are checked.
        RecyclerView page = (RecyclerView) pager.getChildAt(0);
        page.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A pick appends one ImageView with an image at the end of the frame and closes the sheet.
        assertEquals(before + 1, frame.getChildCount());
        assertNotNull(((ImageView) frame.getChildAt(before)).getDrawable());
        assertFalse(dialog.isShowing());

        dialog = openStickers(edit);
        // The close control and the Back key must each dismiss the sheet on their own.
        dialog.findViewById(R.id.closeview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        dialog = openStickers(edit);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tappedBackgroundGoesBehindTheLetter() {
        LetterEdit edit = openEditor();
        RecyclerView backgrounds = edit.findViewById(R.id.letter_backgrounds);
        // Position 1 pairs with backgrounds[1], R.drawable.bg2; the click goes to the
        // overLayLayout view inside the item.
        backgrounds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.overLayLayout).performClick();
        Bitmap shown = ((android.graphics.drawable.BitmapDrawable) ((ImageView) edit.findViewById(R.id.letter_background)).getDrawable()).getBitmap();
        // sameAs compares pixels, so the displayed bitmap must match a fresh decode of bg2.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(edit.getResources(), R.drawable.bg2)));
    }

    @Test
    public void pickedFontNameGoesOnTheLetter() {
        LetterEdit edit = openEditor();
        edit.findViewById(R.id.letter_font).performClick();
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // One name per font, font0 to font31, so item 7 is font7 and picks fontItems[7].
        assertEquals(32, names.getAdapter().getCount());
        assertEquals("font7", names.getAdapter().getItem(7));
        names.performItemClick(names.getAdapter().getView(7, null, names), 7, 7);
        assertSame(Fontlist.fontItems.get(7).getTypeface(), ((TextView) edit.findViewById(R.id.letter_text)).getTypeface());
    }

    @Test
    public void saveWritesPngThatMyCreationsLists() {
        LetterEdit edit = openEditor();
        edit.findViewById(R.id.letter_save).performClick();
        File[] saved = new File(Environment.getExternalStorageDirectory(), AppInfo.appName).listFiles();
        // Exactly one file, so the folder must start empty in each test.
        assertEquals(1, saved.length);
        // Eight digits, an underscore, six digits and .png, as saveWallpaper's date pattern
        // yields.
        assertTrue(saved[0].getName().matches("\\d{8}_\\d{6}\\.png"));
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The PNG's width matches the frame's, so the whole frame is captured at its laid-out
        // size.
        assertEquals(edit.findViewById(R.id.letter_frame).getWidth(), png.getWidth());
        Robolectric.setupActivity(LetterCreation.class);
        // LetterCreation's static imagePaths then holds just this file, so the saved PNG passes
        // that screen's over 1 KB filter.
        assertEquals(List.of(saved[0].getPath()), LetterCreation.imagePaths);
    }
}
