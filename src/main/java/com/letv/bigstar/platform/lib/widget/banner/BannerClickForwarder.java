/*
 * Turns a tapped adapter index into the Banner's BannerRes and opens it through
 * Banner.goToWebActivity.
 */
package com.letv.bigstar.platform.lib.widget.banner;

import com.letv.bigstar.platform.biz.model.BannerRes;

class BannerClickForwarder implements BannerClickListener {
    final Banner banner;

    BannerClickForwarder(Banner banner) {
        this.banner = banner;
    }

    @Override
    public void onBannerClick(int index) {
        final BannerRes br = banner.mBannerList.get(index);
        banner.goToWebActivity(br);
    }
}
