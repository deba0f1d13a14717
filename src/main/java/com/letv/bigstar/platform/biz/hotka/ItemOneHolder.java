/*
 * Caches the views of the four-slot row so HotKaAdapter.getView looks them up once at inflation;
 * the adapter hides starTwoLayout for rows of two or fewer channels.
 */
package com.letv.bigstar.platform.biz.hotka;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

class ItemOneHolder {

    final HotKaAdapter adapter;
    LinearLayout starOneLayout;
    SimpleDraweeView starImageOne;
    View bgOne;
    TextView starNameOne;

    SimpleDraweeView starImageTwo;
    View bgTwo;
    TextView starNameTwo;

    LinearLayout starTwoLayout;
    SimpleDraweeView starImageThree;
    View bgThree;
    TextView starNameThree;

    SimpleDraweeView starImageFour;
    View bgFour;
    TextView starNameFour;

    ItemOneHolder(HotKaAdapter adapter) {
        this.adapter = adapter;
    }
}
