/*
 * Lists the system messages stored locally in the "SystemInfo" preferences file, with a swipe
 * delete button on each row. onCreate sets the shared message layout, wires the list listeners,
 * then parses each stored value as a MessageSession JSON and hands the list to the adapter.
 * Deletions made here change the stored file, which InfoActivity re-reads on restart to update its
 * header count.
 */
package com.letv.bigstar.platform.biz.info;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.letv.bigstar.R;
import com.letv.bigstar.platform.base.BizBaseAct;
import com.letv.bigstar.platform.biz.info.adpter.SystemInfoAdapter;
import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.lib.utils.SharedPreferencesUtil;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuCreator;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SystemInfoActivity extends BizBaseAct {
    private SwipeMenuListView listView;

    SystemInfoAdapter adapter;

    /**
     * Same density conversion as in InfoActivity; SystemInfoMenuCreator uses it for a 50 dp
     * button, which is 100 px at density 2.0.
     */
    int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    private void initViews() {
        getTopbar().setLeftImage(R.drawable.back_icon_red);
        getTopbar().setLeftImageListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getTopbar().setTitle(getResources().getString(R.string.system_info));
        // Reuses the message-list layout, so the list is found by the same id.
        listView = (SwipeMenuListView) findViewById(R.id.info_list_view);

        adapter = new SystemInfoAdapter(this);
        listView.setAdapter(adapter);

        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SystemInfoMenuCreator(this);
        // set creator
        listView.setMenuCreator(creator);
        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new SystemInfoMenuItemClickListener(this));

        // step 3. create the swipe listener
        listView.setOnSwipeListener(new SystemInfoSwipeListener(this));

        listView.setOnMenuStateChangeListener(new SystemInfoMenuListener(this));
        listView.setOnItemClickListener(new SystemInfoItemClickListener(this));
    }

    /**
     * Entries are taken in the map's iteration order with no sorting here.
     */
    private void loadSystemInfo() {
        List<MessageSession> sessions = new ArrayList<MessageSession>();
        Map<String, ?> sysInfoMap = SharedPreferencesUtil.getAllValuesOfFile(SystemInfoActivity.this, "SystemInfo");
        for (Map.Entry<String, ?> entry : sysInfoMap.entrySet()) {
            MessageSession session = JSON.parseObject(String.valueOf(entry.getValue()), MessageSession.class);
            sessions.add(session);
        }
        // With nothing stored, the adapter keeps whatever sessions it started with.
        if (sessions.size() != 0) {
            adapter.setSessions(sessions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity_layout);
        initViews();
        loadSystemInfo();
    }
}
