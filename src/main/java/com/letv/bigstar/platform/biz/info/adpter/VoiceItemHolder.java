/*
 * Caches the views of one voice row, including the play button, animation view and duration label,
 * so InfoAdapter can rebind recycled rows without new lookups.
 */
package com.letv.bigstar.platform.biz.info.adpter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class VoiceItemHolder {

    SimpleDraweeView head;
    ImageView dot;
    TextView name;
    TextView time;

    Button button;
    ImageView anim;
    TextView duration;

    final InfoAdapter adapter;

    VoiceItemHolder(InfoAdapter adapter) {
        this.adapter = adapter;
    }
}
