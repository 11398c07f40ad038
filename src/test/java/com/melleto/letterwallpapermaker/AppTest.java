/*
 * Drives the launcher, the exit prompt, the ad containers and the push-notification handler with
 * Robolectric and checks where each step leads. Navigation is checked through the shadow's queue
 * of started activities. Ad fallback is checked by the children left in a container after the main
 * looper idles, and notification handling by the messages logged under one tag.
 */
package com.melleto.letterwallpapermaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.melleto.letterwallpapermaker.Letter_wallpaper.Activity.Fontlist;
import com.melleto.letterwallpapermaker.Splash_Data.LetterCreation;
import com.melleto.letterwallpapermaker.Splash_Data.LetterExit;
import com.melleto.letterwallpapermaker.Splash_Data.LetterSplash;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationAction.ActionType;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.startapp.android.publish.ads.banner.Banner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** The launcher screen, the exit prompt, ad fallbacks and opened push notifications. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Takes the next intent off the shadow's queue, so successive calls return started activities
     * in order; with none queued it throws NullPointerException.
     */
    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherScreenOpensBothScreensAndBackOpensExitPrompt() {
        // Confirms that the manifest's Application class is the one Robolectric created, so
        // LogoApplication's onCreate has run before any screen opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LogoApplication);
        LetterSplash splash = Robolectric.setupActivity(LetterSplash.class);
        splash.findViewById(R.id.start).performClick();
        assertEquals(Fontlist.class.getName(), nextScreen(splash));
        splash.findViewById(R.id.mycreation).performClick();
        assertEquals(LetterCreation.class.getName(), nextScreen(splash));
        splash.onBackPressed();
        assertEquals(LetterExit.class.getName(), nextScreen(splash));
        // Back must both start the prompt and finish the launcher.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void exitPromptYesLeavesNoGoesBackAndBackIsIgnored() {
        LetterExit exit = Robolectric.setupActivity(LetterExit.class);
        // Back in the prompt is ignored, so the prompt stays open.
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.Yes).performClick();
        // Yes ends the prompt with RESULT_OK; No, below, reopens the launcher instead.
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertTrue(exit.isFinishing());

        exit = Robolectric.setupActivity(LetterExit.class);
        exit.findViewById(R.id.No).performClick();
        assertEquals(LetterSplash.class.getName(), nextScreen(exit));
        assertTrue(exit.isFinishing());
    }

    private static void assertStartAppBannerBesideFacebook(Activity activity, int containerId) {
        // Idling lets the failed-load callback run, since no ad service is reached in these tests;
        // only after that does the second banner exist.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = activity.findViewById(containerId);
        // Exactly two children: the Facebook banner stays at index 0 and the StartApp banner is
        // appended after it.
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        assertTrue(container.getChildAt(1) instanceof Banner);
    }

    @Test
    public void failedBannersFallBackToStartAppBanners() {
        assertStartAppBannerBesideFacebook(Robolectric.setupActivity(Fontlist.class), R.id.fb_bannerletter);
        assertStartAppBannerBesideFacebook(Robolectric.setupActivity(LetterCreation.class), R.id.fb_bannercreation);
    }

    private static List<String> logsAfterOpening(JSONObject data, ActionType action) {
        // Clearing first keeps log lines from set-up or earlier calls out of the result.
        ShadowLog.clear();
        OneSignal.deliverOpened(new OSNotificationOpenResult(
                new OSNotification(new OSNotificationPayload(data)), new OSNotificationAction(action, "like")));
        List<String> lines = new ArrayList<>();
        // Only messages under the OneSignalExample tag are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignalExample")) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void openedNotificationLogsItsCustomKeyAndPressedButton() throws Exception {
        // A payload with customkey red and a button action logs two lines, while a payload without
        // customkey and a plain open logs none.
        assertEquals(List.of("customkey set with value: red", "Button pressed with id: like"),
                logsAfterOpening(new JSONObject().put("customkey", "red"), ActionType.ActionTaken));
        assertEquals(List.of(), logsAfterOpening(new JSONObject().put("other", "x"), ActionType.Opened));
    }
}
