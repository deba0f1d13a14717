/*
 * Caches the views of one InfoAdapter text row, so a recycled row can be rebound without new
 * findViewById lookups.
 */
package com.letv.bigstar.platform.biz.info.adpter;

import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class TextItemHolder {
    SimpleDraweeView head;
    ImageView dot;
    TextView name;
    TextView time;
    TextView content;

    final InfoAdapter adapter;

    TextItemHolder(InfoAdapter adapter) {
        this.adapter = adapter;
    }
}
