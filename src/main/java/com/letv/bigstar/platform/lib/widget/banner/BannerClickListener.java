/*
 * Callback that receives the adapter position of a tapped banner item.
 */
package com.letv.bigstar.platform.lib.widget.banner;

public interface BannerClickListener {
    public void onBannerClick(int index);
}
