/*
 * Caches the image, background and name views of the single-channel row for reuse through the view
 * tag.
 */
package com.letv.bigstar.platform.biz.hotka;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ItemTwoHolder {

    final HotKaAdapter adapter;
    SimpleDraweeView starImage;
    View bg;
    TextView starName;

    ItemTwoHolder(HotKaAdapter adapter) {
        this.adapter = adapter;
    }
}
