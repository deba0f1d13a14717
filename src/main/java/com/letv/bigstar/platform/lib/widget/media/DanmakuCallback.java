/*
 * Listener the manager notifies when display starts and when more comments are needed.
 */
package com.letv.bigstar.platform.lib.widget.media;

public interface DanmakuCallback {
    public void onStart();
    public void loadMore(String time);
}
