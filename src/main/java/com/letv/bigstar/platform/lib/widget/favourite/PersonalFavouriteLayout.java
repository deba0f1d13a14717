/*
 * FavouriteLayout variant that hides the count label and exposes the heart button, so other views
 * can trigger it or restyle it.
 */
package com.letv.bigstar.platform.lib.widget.favourite;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 个人直播的点赞区：不显示点赞数，点赞按钮可由外部的心形图标触发
 */
public class PersonalFavouriteLayout extends FavouriteLayout {

    public PersonalFavouriteLayout(Context context) {
        this(context, null);
    }

    public PersonalFavouriteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GONE also gives up the label's space in the column.
        numberText.setVisibility(View.GONE);
    }

    public View getLikeButton() {
        return likeButton;
    }
}
