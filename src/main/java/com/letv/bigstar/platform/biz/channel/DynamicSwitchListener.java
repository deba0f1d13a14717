/*
 * Applies the dynamic danmaku switch: it stores the new state on the activity and in settings, and
 * stops any running danmaku when the switch is turned off.
 */
package com.letv.bigstar.platform.biz.channel;

import android.widget.CompoundButton;

import com.letv.bigstar.platform.lib.utils.SettingSwichUtil;

class DynamicSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    final ChannelActivity activity;

    DynamicSwitchListener(ChannelActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        activity.dynamicDanmu = isChecked;
        SettingSwichUtil.setDynamicDanmu(activity, isChecked);
        if (!isChecked)
        {
            activity.stopDanmaku();
        }
    }
}
