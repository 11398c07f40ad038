/*
 * Checks the font grid that every cell previews the current letter in its own font, and that the
 * change-letter dialog swaps the letter in all cells. pickLetter is shared with LetterEditTest,
 * which needs a chosen letter before opening the editor.
 */
package com.melleto.letterwallpapermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.melleto.letterwallpapermaker.Letter_wallpaper.Activity.Fontlist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The font grid and the change-letter list. */
@RunWith(RobolectricTestRunner.class)
public class FontlistTest {

    /** Cell N of the grid shows the letter in font N. */
    static void assertCells(GridView grid, String letter) {
        // 32 cells, one per entry of Fontlist.fontItems.
        assertEquals(32, grid.getAdapter().getCount());
        for (int n = 0; n < 32; n++) {
            // Passing null as convertView makes the adapter build a fresh cell for position n,
            // without needing the grid to be laid out.
            TextView cell = (TextView) grid.getAdapter().getView(n, null, grid);
            assertEquals(letter, cell.getText().toString());
            // assertSame demands the very Typeface object from fontItems, not an equal one.
            assertSame(Fontlist.fontItems.get(n).getTypeface(), cell.getTypeface());
        }
    }

    /** Picks a letter through the change-letter control, as a user does. */
    static void pickLetter(Fontlist fontlist, int index) {
        fontlist.findViewById(R.id.change_letter).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView letters = dialog.getListView();
        // The dialog lists the 26 letters, so index 2 picks C: 0 is A and 1 is B.
        assertEquals(26, letters.getAdapter().getCount());
        letters.performItemClick(letters.getAdapter().getView(index, null, letters), index, index);
        // Idling runs the dismissal the click posted, so the dialog is closed before the grid is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridPreviewsAInEveryFontAndBackCloses() {
        Fontlist fontlist = Robolectric.setupActivity(Fontlist.class);
        // Before any pick, every cell shows A.
        assertCells(fontlist.findViewById(R.id.letter_fontlist), "A");
        fontlist.findViewById(R.id.letter_backaddtext).performClick();
        assertTrue(fontlist.isFinishing());
    }

    @Test
    public void pickedLetterShowsInEveryCell() {
        Fontlist fontlist = Robolectric.setupActivity(Fontlist.class);
        pickLetter(fontlist, 2);
        assertCells(fontlist.findViewById(R.id.letter_fontlist), "C");
    }
}
