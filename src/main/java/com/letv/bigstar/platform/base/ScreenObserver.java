/*
 * Turns system screen-on, screen-off and unlock broadcasts into calls on one ScreenStateListener.
 * requestScreenStateUpdate stores the listener, registers the receiver for the three actions and
 * reports the current state at once. stopScreenStateUpdate unregisters the receiver and drops the
 * listener. Between those calls, broadcasts that arrive while the listener is null are ignored.
 */
package com.letv.bigstar.platform.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

/**
 * 监听屏幕亮灭与解锁，转给 ScreenStateListener
 */
public class ScreenObserver {

    private final Context context;
    private ScreenStateListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (listener == null) {
                return;
            }
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                listener.onUserPresent();
            }
        }
    };

    public ScreenObserver(Context context) {
        this.context = context;
    }

    /**
     * 开始监听，并立即报告当前屏幕状态
     */
    public void requestScreenStateUpdate(ScreenStateListener listener) {
        this.listener = listener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // The same receiver object is used on every request, so each request must be paired with
        // one stopScreenStateUpdate.
        context.registerReceiver(receiver, filter);
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // With no PowerManager the screen counts as on, so the listener still gets exactly one
        // initial call.
        if (pm == null || pm.isScreenOn()) {
            listener.onScreenOn();
        } else {
            listener.onScreenOff();
        }
    }

    public void stopScreenStateUpdate() {
        // Call only after requestScreenStateUpdate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(receiver);
        listener = null;
    }
}
