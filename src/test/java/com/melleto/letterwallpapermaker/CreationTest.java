/*
 * Seeds the wallpaper folder under Robolectric's external storage with files of chosen sizes,
 * opens the saved-wallpaper screen and drives the first grid item's share, preview and delete
 * controls. Every test starts from the same three files written in openWithFiles. Only one of them
 * qualifies, so the grid always opens with exactly one item at position 0. One test also checks
 * that a closed screen can be garbage collected.
 */
package com.melleto.letterwallpapermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melleto.letterwallpapermaker.Splash_Data.LetterCreation;
import com.melleto.letterwallpapermaker.Splash_Data.PrefsHelper.AppInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

/** My Creations lists, shares, previews and deletes saved wallpapers. */
@RunWith(RobolectricTestRunner.class)
public class CreationTest {
    private File saved;
    private LetterCreation creation;
    private RecyclerView grid;

    /**
     * Writes the given number of zero bytes, so only the file's size and name matter; the content
     * is not a valid image.
     */
    private static File write(File folder, String name, int bytes) throws IOException {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /** Only images over 1 KB count: a 1 KB PNG and a text file are left out. */
    @Before
    public void openWithFiles() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), AppInfo.appName);
        folder.mkdirs();
        // 2600 bytes is over 1 KB and shows as 2 KB, since 2600 / 1024 = 2.54 and the shown size
        // drops the fraction.
        saved = write(folder, "20261215_101010.png", 2600);
        write(folder, "20261215_101011.png", 1024);
        write(folder, "notes.txt", 4096);
        creation = Robolectric.setupActivity(LetterCreation.class);
        // Idling lets the screen finish work it posted while loading, so the grid has laid out its
        // item before the tests look it up.
        shadowOf(Looper.getMainLooper()).idle();
        grid = creation.findViewById(R.id.letter_creation);
    }

    private View item(int id) {
        // findViewHolderForAdapterPosition returns null when the item is not laid out, so this
        // relies on the idle done in openWithFiles.
        return grid.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    /**
     * Kept in its own method so the controller and the activity go out of scope on return; only
     * the weak reference survives, which lets the caller's collection loop free the activity.
     */
    private static WeakReference<LetterCreation> openAndClose() {
        ActivityController<LetterCreation> controller = Robolectric.buildActivity(LetterCreation.class).setup();
        WeakReference<LetterCreation> opened = new WeakReference<>(controller.get());
        // Runs the rest of the lifecycle so the screen reaches destroy as it would when closed.
        controller.pause().stop().destroy();
        return opened;
    }

    @Test
    public void listsImagesOverOneKbWithSizeAndBackCloses() {
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("2 KB", ((TextView) item(R.id.imagesize)).getText().toString());
        creation.findViewById(R.id.back).performClick();
        assertTrue(creation.isFinishing());

        // Once closed, the screen is held by nothing, its ads included.
        WeakReference<LetterCreation> closed = openAndClose();
        shadowOf(Looper.getMainLooper()).idle();
        // System.gc is only a request, so it is repeated up to 20 times and the loop stops as soon
        // as the reference clears.
        for (int i = 0; i < 20 && closed.get() != null; i++) {
            System.gc();
        }
        assertNull(closed.get());
    }

    @Test
    public void shareOpensChooserWithFileAndCaption() {
        item(R.id.imageshare).performClick();
        Intent chooser = shadowOf(creation).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT; the file goes as a file URI in
        // EXTRA_STREAM and the caption in EXTRA_TEXT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(AppInfo.appName + " Create By :" + AppInfo.developerName, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void previewShowsTheImageFullScreen() {
        item(R.id.letter_imagecreation).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.zoom)).getDrawable());
    }

    @Test
    public void deleteAsksThenYesDeletesAndNoKeeps() {
        item(R.id.imagedelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(saved.exists());
        assertEquals(1, grid.getAdapter().getItemCount());

        item(R.id.imagedelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the deletion posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(saved.exists());
        assertEquals(0, grid.getAdapter().getItemCount());
        // Removing the last item leaves the list empty, which the screen reports with this toast.
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }
}
