/*
 * Marks a tapped system-info row as read by changing the session object inside the activity's
 * adapter list. It then redraws the list and saves the session as JSON under its id in the
 * "SystemInfo" preferences file.
 */
package com.letv.bigstar.platform.biz.info;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;

class SystemInfoItemClickListener implements AdapterView.OnItemClickListener {

    final SystemInfoActivity activity;

    SystemInfoItemClickListener(SystemInfoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        MessageSession systemInfo = activity.adapter.getSessions().get(position);
        // In the adapters shown, status 1 hides the row's unread dot and status 0 shows it.
        systemInfo.setRecStatus(1);
        activity.adapter.notifyDataSetChanged();

        SharedPreferencesUtil.saveValueTOFile(activity.getApplicationContext(), systemInfo.getId(), JSON.toJSONString(systemInfo), "SystemInfo");

    }
}
