/*
 * Opens the share panel for the whole channel: it registers the activity's share controller,
 * builds the parameter map for ShareManager and passes it along with the tapped view.
 */
package com.letv.bigstar.platform.biz.channel;

import android.view.View;

import com.letv.bigstar.platform.biz.share.ShareManager;
import com.letv.bigstar.platform.lib.utils.DeviceInfo;
import com.letv.bigstar.platform.lib.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

class ShareClickListener implements View.OnClickListener
{
    final ChannelActivityNew activity;

    ShareClickListener(ChannelActivityNew activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view)
    {
        ShareManager.getInstance().setShareListener(activity.shareController);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("title", "");
        // The image URL is empty until channel info has loaded in the activity.
        parameters.put("imageUrl", activity.imageUrl);
        parameters.put("channelId", activity.channelId);
        parameters.put("resId", "");
        parameters.put("type", "2");
        // 从手机上面获得设备号
        String imei = DeviceInfo.getIMEI(activity);
        // The userId is the device IMEI when one can be read, otherwise the device UUID.
        if (!StringUtil.isNullOrEmpty(imei)) {
            parameters.put("userId", imei);
        } else {// 获取不到设备号的
            parameters.put("userId", DeviceInfo.getDeviceUUID(activity));
        }
        parameters.put("dynamicPostion", "-1");// 这里表示频道的分享（不是某条帖子的分享）
        // The share link carries only the channel id as its query parameter.
        parameters.put("shareUrl",
                "http://m.channel-share.example/share/html/index.html?id="
                        + activity.channelId);
        ShareManager.getInstance().showShare(activity, view, parameters);
    }
}
