// Stand-in for Baidu push's CustomPushNotificationBuilder: holds the notification style (layout,
// view ids, flags, defaults, icons, sound) the app gives PushManager.
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {
    final int layoutId;
    final int iconId;
    final int titleId;
    final int textId;
    int flags;
    int defaults;
    int statusbarIcon;
    int layoutDrawable;
    String sound;

    public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
        this.layoutId = layoutId;
        this.iconId = iconId;
        this.titleId = titleId;
        this.textId = textId;
    }

    public void setNotificationFlags(int flags) {
        this.flags = flags;
    }

    public void setNotificationDefaults(int defaults) {
        this.defaults = defaults;
    }

    public void setStatusbarIcon(int statusbarIcon) {
        this.statusbarIcon = statusbarIcon;
    }

    public void setLayoutDrawable(int layoutDrawable) {
        this.layoutDrawable = layoutDrawable;
    }

    public void setNotificationSound(String sound) {
        this.sound = sound;
    }
}
