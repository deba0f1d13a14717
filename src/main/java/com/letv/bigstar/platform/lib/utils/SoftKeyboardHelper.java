/*
 * Infers whether the soft keyboard is shown by watching the root view's global layout passes and
 * comparing its visible frame with its full height. A single open or closed flag means listeners
 * hear only transitions, each as an opening-then-opened pair or a closing-then-closed pair. The
 * helper registers itself in the constructor, and this class never removes that registration.
 */
package com.letv.bigstar.platform.lib.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据根布局可见区域的变化判断软键盘的开合，通知监听者
 */
public class SoftKeyboardHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();

        /** 检测到键盘打开、onSoftKeyboardOpened 之前 */
        default void onSoftKeyboardOpening() {
        }

        /** 检测到键盘收起、onSoftKeyboardClosed 之前 */
        default void onSoftKeyboardClosing() {
        }
    }

    /**
     * Listeners are called in the order they were added; duplicates are kept and called once for
     * each time they were added.
     */
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<SoftKeyboardStateListener>();
    private final View activityRootView;
    private boolean isSoftKeyboardOpened;

    public SoftKeyboardHelper(View activityRootView) {
        this.activityRootView = activityRootView;
        // The helper registers at construction, so layout changes are watched from then on.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // The gap between the root height and the visible frame height is taken as the keyboard
        // height: a 1920px root with an 1100px frame gives 820px.
        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        // 可见区域比整屏少出 100dp 以上时认为键盘已打开
        int threshold = DeviceInfo.dip2px(activityRootView.getContext(), 100);
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            // Iterating over a copy lets a listener add listeners during its callback without
            // breaking the loop.
            for (SoftKeyboardStateListener listener : new ArrayList<SoftKeyboardStateListener>(listeners)) {
                listener.onSoftKeyboardOpening();
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new ArrayList<SoftKeyboardStateListener>(listeners)) {
                listener.onSoftKeyboardClosing();
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }
}
