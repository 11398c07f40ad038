/*
 * Runs once per process, before any activity, to start the Facebook SDK, the StartApp ads SDK and
 * OneSignal push notifications. OneSignal is set to unsubscribe the device when notifications are
 * turned off, and an inner handler logs data from notifications the user opens.
 */
package com.melleto.letterwallpapermaker;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.json.JSONObject;

public class LogoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The Facebook SDK gets its app id before StartApp and OneSignal are set up.
        FacebookSdk.setApplicationId(AdIds.facebookAppId);
        StartAppAd.init(getApplicationContext(), AdIds.startAppId, AdIds.startAppKey);
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenedHandler())
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing multidex in attachBaseContext runs before onCreate, so classes from the
        // secondary dex files can be loaded by the SDK setup that follows.
        android.support.multidex.MultiDex.install(this);
    }

    private class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {
        @Override
        public void notificationOpened(OSNotificationOpenResult result) {
            // ActionTaken means a notification button was pressed rather than the notification
            // body.
            OSNotificationAction.ActionType actionType = result.action.type;
            JSONObject data = result.notification.payload.additionalData;
            if (data != null) {
                // The null fallback makes a missing "customkey" return null, so nothing is logged
                // for it.
                String customKey = data.optString("customkey", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                }
            }
            if (actionType == OSNotificationAction.ActionType.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);
            }
        }
    }
}
