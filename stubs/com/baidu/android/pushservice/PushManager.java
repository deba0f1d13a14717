// Stand-in for Baidu push's PushManager: no push service behind it; it keeps whether push is
// on and the subscribed tags (in the app's preferences) and the notification builders.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PushManager {
    private static final Map<Integer, CustomPushNotificationBuilder> builders =
            new HashMap<Integer, CustomPushNotificationBuilder>();

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
    }

    /**
     * Baidu's SDK binds to its push service here and reports the result to the app's push
     * receiver; this stub only stores the flag and key, ignores loginType and sends no callback.
     */
    public static void startWork(Context context, int loginType, String apiKey) {
        prefs(context).edit().putBoolean("enabled", true).putString("apiKey", apiKey).apply();
    }

    public static void stopWork(Context context) {
        prefs(context).edit().putBoolean("enabled", false).apply();
    }

    public static void resumeWork(Context context) {
        prefs(context).edit().putBoolean("enabled", true).apply();
    }

    public static boolean isPushEnabled(Context context) {
        return prefs(context).getBoolean("enabled", false);
    }

    public static void setTags(Context context, List<String> tags) {
        Set<String> all = new HashSet<String>(prefs(context).getStringSet("tags", new HashSet<String>()));
        all.addAll(tags);
        prefs(context).edit().putStringSet("tags", all).apply();
    }

    public static void delTags(Context context, List<String> tags) {
        Set<String> all = new HashSet<String>(prefs(context).getStringSet("tags", new HashSet<String>()));
        all.removeAll(tags);
        prefs(context).edit().putStringSet("tags", all).apply();
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        synchronized (builders) {
            builders.put(id, builder);
        }
    }
}
