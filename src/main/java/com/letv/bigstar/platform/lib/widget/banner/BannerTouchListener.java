/*
 * Gives a banner item a pressed look and detects taps. ACTION_DOWN removes the gray filter, and
 * ACTION_UP or ACTION_CANCEL puts it back. On ACTION_UP, a click is reported to the adapter's
 * listener when vertical travel stayed under the touch slop. Each instance belongs to one bind and
 * holds the adapter, the holder and the bound position.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

class BannerTouchListener implements View.OnTouchListener {
    final BannerAdapter adapter;
    final BannerViewHolder bannerHolder;
    final int position;
    private float y;

    BannerTouchListener(BannerAdapter adapter, BannerViewHolder holder, int position) {
        this.adapter = adapter;
        this.bannerHolder = holder;
        this.position = position;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // y is a field, so it keeps the start position across the events of one gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                bannerHolder.bannerImg.clearColorFilter();
                y = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses the first move as the starting point only while no start has been recorded.
                if (y == 0) {
                    y = event.getRawY();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                bannerHolder.bannerImg.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                break;
            // A click fires on ACTION_UP only if the finger did not move past the touch slop.
            case MotionEvent.ACTION_UP:
                bannerHolder.bannerImg.setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                // Only vertical travel is measured. For example, down at 500 and up at 505 with a
                // slop of 8 gives 5, which is a click. A sideways swipe that ends at the same
                // height also counts as a click.
                float f = event.getRawY() - y;

                if (Math.abs(f) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()
                        && adapter.mBannerClickListener != null) {
                    adapter.mBannerClickListener.onBannerClick(position);
                }

                break;
            default:
                break;
        }

        // Returning true consumes every event, so the item view's own touch handling never runs.
        return true;
    }
}
