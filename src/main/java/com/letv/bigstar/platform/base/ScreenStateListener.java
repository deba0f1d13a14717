/*
 * Callbacks for the screen turning on, turning off and being unlocked.
 */
package com.letv.bigstar.platform.base;

/**
 * 屏幕亮、灭、解锁
 */
public interface ScreenStateListener {

    void onScreenOn();

    void onScreenOff();

    /**
     * Implementing unlock is optional; the default does nothing.
     */
    default void onUserPresent() {
    }
}
