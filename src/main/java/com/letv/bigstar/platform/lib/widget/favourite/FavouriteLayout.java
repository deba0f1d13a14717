/*
 * Builds a like area in code: a full-size FavouriteView animation layer behind a bottom-centered
 * column holding a heart button and a count label. A tap on the heart first starts a
 * floating-heart animation, then calls the registered callback if there is one. The count shown is
 * set only from outside and does not change on taps.
 */
package com.letv.bigstar.platform.lib.widget.favourite;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 点赞区：点赞按钮、点赞数，点击时飘心并通知回调
 */
public class FavouriteLayout extends FrameLayout {

    /**
     * 点赞回调
     */
    public interface Callback {
        void onFavourite();
    }

    /**
     * Protected so that subclasses can reach the child views, as PersonalFavouriteLayout does.
     */
    protected final FavouriteView favouriteView;
    protected final TextView likeButton;
    protected final TextView numberText;
    /**
     * Null until setCallback is called, and it may be set back to null.
     */
    private Callback callback;

    public FavouriteLayout(Context context) {
        this(context, null);
    }

    public FavouriteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        favouriteView = new FavouriteView(context);
        // Added first, so it is drawn beneath the button column and the hearts float behind the
        // controls.
        addView(favouriteView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.VERTICAL);
        bottom.setGravity(Gravity.CENTER_HORIZONTAL);
        likeButton = new TextView(context);
        likeButton.setText("\u2665");
        likeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        likeButton.setTextColor(Color.rgb(0xFE, 0x46, 0x46));
        numberText = new TextView(context);
        numberText.setTextColor(Color.WHITE);
        bottom.addView(likeButton);
        bottom.addView(numberText);
        addView(bottom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation starts before the callback runs; with a null callback the tap only
                // animates.
                favouriteView.addFavourite();
                if (callback != null) {
                    callback.onFavourite();
                }
            }
        });
    }

    /**
     * Replaces the label text with the plain decimal number, for example 12345 shows as "12345".
     */
    public void setNumbers(long numbers) {
        numberText.setText(String.valueOf(numbers));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
