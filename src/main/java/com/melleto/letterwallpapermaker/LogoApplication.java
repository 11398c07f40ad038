package com.melleto.letterwallpapermaker;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.onesignal.ab;
import com.onesignal.ac;
import com.onesignal.aj;
import com.startapp.android.publish.adsCommon.StartAppAd;

import org.json.JSONObject;

public class LogoApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.setApplicationId(AdIds.facebookAppId);
        // StartApp is set up once per process here, before any activity runs, because Fontlist
        // calls StartAppAd.showAd as an interstitial fallback.
        StartAppAd.init(getApplicationContext(), AdIds.startAppId, AdIds.startAppKey);
        aj.b(this).a(new NotificationOpenedHandler()).a(true).a();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        android.support.multidex.MultiDex.install(this);
    }

    /**
     * Logs the "customkey" entry of the notification data when present, and logs separately when
     * the action type is ActionTaken.
     */
    private class NotificationOpenedHandler implements aj.j {
        @Override
        public void a(ac result) {
            ab.a_2 actionType = result.b.a;
            JSONObject data = result.a.d.f;
            if (data != null) {
                // A null fallback means an absent key logs nothing.
                String customKey = data.optString("customkey", null);
                if (customKey != null) {
                    Log.i("OneSignalExample", "customkey set with value: " + customKey);
                }
            }
            if (actionType == ab.a_2.ActionTaken) {
                Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);
            }
        }
    }
}
