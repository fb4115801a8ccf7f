package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the XG push SDK: keeps a device token, tags and account locally; no push server.
 */
public class XGPushManager {

    private static final String ACCOUNT = "account";
    private static final String TAGS = "tags";

    /**
     * Makes and keeps a token if none is kept, then answers onSuccess(token, 0).
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        // Calls back at once on the caller's thread with a token kept only in the app's
        // preferences, whereas the real push SDK registers with its push server and answers later.
        callback.onSuccess(token(context), 0);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        bindAccount(context, account);
        registerPush(context, callback);
    }

    public static void registerPush(Context context, String account) {
        bindAccount(context, account);
        token(context);
    }

    public static void unregisterPush(Context context) {
        XGPushConfig.prefs(context).edit().remove(XGPushConfig.TOKEN).apply();
    }

    public static void setTag(Context context, String tag) {
        Set<String> tags = tags(context);
        tags.add(tag);
        XGPushConfig.prefs(context).edit().putStringSet(TAGS, tags).apply();
    }

    public static void deleteTag(Context context, String tag) {
        Set<String> tags = tags(context);
        tags.remove(tag);
        XGPushConfig.prefs(context).edit().putStringSet(TAGS, tags).apply();
    }

    public static void onActivityStarted(Activity activity) {
    }

    public static void onActivityStoped(Activity activity) {
    }

    private static String token(Context context) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString(XGPushConfig.TOKEN, token).apply();
        }
        return token;
    }

    /**
     * Keeps the account; "*" unbinds it.
     */
    private static void bindAccount(Context context, String account) {
        SharedPreferences.Editor editor = XGPushConfig.prefs(context).edit();
        if ("*".equals(account)) {
            editor.remove(ACCOUNT);
        } else {
            editor.putString(ACCOUNT, account);
        }
        editor.apply();
    }

    /**
     * A copy of the kept tags, since the set preferences return must not be changed.
     */
    private static Set<String> tags(Context context) {
        return new HashSet<>(XGPushConfig.prefs(context).getStringSet(TAGS, new HashSet<String>()));
    }
}
