/*
 * Turns mostly vertical drags that start near a side edge into volume or brightness changes on the
 * owning VideoView; other scrolls get only the default handling.
 */
package com.letv.bigstar.platform.lib.widget.media;

import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoView videoView;

    GestureListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {

        float mOldX = e1.getX(), mOldY = e1.getY();
        int y = (int) e2.getRawY();
        Display disp = videoView.mWindowManager.getDefaultDisplay();
        int windowWidth = disp.getWidth();
        int windowHeight = disp.getHeight();

        // Vertical scrolls on the right edge change volume, on the left edge brightness
        if (!(Math.abs(distanceX) >= Math.abs(distanceY) && Math.abs(distanceX) > 10)) {
            // On a display 1000 pixels wide, drags starting right of x 800 adjust volume, those
            // left of x 200 adjust brightness, and none between; an upward drag of 300 pixels on a
            // 1500-pixel-high display passes 0.2.
            if (mOldX > windowWidth * 4.0 / 5.0)
                videoView.onVolumeSlide((mOldY - y) / windowHeight);
            else if (mOldX < windowWidth / 5.0)
                videoView.onBrightnessSlide((mOldY - y) / windowHeight);

        }

        return super.onScroll(e1, e2, distanceX, distanceY);
    }

}
