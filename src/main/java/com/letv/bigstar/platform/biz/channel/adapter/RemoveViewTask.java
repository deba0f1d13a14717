/*
 * A Runnable that detaches one image view from its relative layout container when it runs. It
 * keeps the adapter, container and view it was given when it was built.
 */
package com.letv.bigstar.platform.biz.channel.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class RemoveViewTask implements Runnable {

    final DynamicsAdapter adapter;
    final RelativeLayout container;
    final ImageView imageView;

    RemoveViewTask(DynamicsAdapter adapter, RelativeLayout container, ImageView imageView) {
        this.adapter = adapter;
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        container.removeView(imageView);
    }
}
