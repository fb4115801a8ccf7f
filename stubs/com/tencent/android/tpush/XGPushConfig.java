package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the XG push SDK's config: reads the device token kept in the app's preferences.
 */
public class XGPushConfig {

    static final String TOKEN = "token";

    /**
     * The preferences file shared with XGPushManager.
     */
    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xg_push", Context.MODE_PRIVATE);
    }

    /**
     * The kept token, or "" before registration.
     */
    public static String getToken(Context context) {
        return prefs(context).getString(TOKEN, "");
    }
}
