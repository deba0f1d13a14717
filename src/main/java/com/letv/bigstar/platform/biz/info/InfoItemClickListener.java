/*
 * Handles taps on the message list. It maps the tapped position to a session, marks that session
 * read locally and on the server, stores the tapped row in the activity, and, depending on the
 * session type, requests either player info or program info, passing the activity to receive the
 * reply. When system messages exist, position 0 is the header and opens SystemInfoActivity
 * instead.
 */
package com.letv.bigstar.platform.biz.info;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.letv.bigstar.platform.biz.api.MenuReviewApi;
import com.letv.bigstar.platform.biz.api.MessageApi;
import com.letv.bigstar.platform.biz.api.PlayerInfoApi;
import com.letv.bigstar.platform.biz.model.view.MessageSession;

class InfoItemClickListener implements AdapterView.OnItemClickListener {
    final InfoActivity activity;

    InfoItemClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // With no system messages the header was removed, so list positions map directly to
        // session indexes.
        if (activity.systemInfoCount == 0) {
            MessageSession session = activity.infoAdapter.getSessions().get(position);
            //对可见的information设置已读标签
            session.setRecStatus(1);
            //點擊information時删除service端未读information
            MessageApi.getInstance().markMessageRead(session.getRecMesId(), String.valueOf(session.getGroupType()), activity);
            // Kept so the popup shown after the player-info reply anchors on this row.
            activity.clickedView = view;
            //进入代表相应dynamic or program的聊天室or博客页
            switch (session.getType()) {
                case 0:
                    MenuReviewApi.getInstance().requestPlayerInfo(session.getResId(), "1", activity);
                    break;
                case 1:
                    PlayerInfoApi.getInstance().requestProgramInfo(session.getResId(), activity);
                    break;
                case 2:
                    MenuReviewApi.getInstance().requestPlayerInfo(session.getResId(), "1", activity);
                    break;
                case 3:
                    PlayerInfoApi.getInstance().requestProgramInfo(session.getResId(), activity);
                    break;
                case 4:
                    MenuReviewApi.getInstance().requestPlayerInfo(session.getResId(), "1", activity);
                    break;
                case 5:
                    PlayerInfoApi.getInstance().requestProgramInfo(session.getResId(), activity);
                    break;
                default:
                    break;
            }
        } else {
            // The header takes position 0, so a tap at position 3 means session index 2.
            if (position == 0) {
                activity.startActivity(new Intent(activity, SystemInfoActivity.class));
            } else {
                MessageSession session = activity.infoAdapter.getSessions().get(position - 1);
                //对可见的information设置已读标签
                session.setRecStatus(1);
                //點擊information時删除service端未读information
                MessageApi.getInstance().markMessageRead(session.getRecMesId(), String.valueOf(session.getGroupType()), activity);
                activity.clickedView = view;
                //进入代表相应dynamic or program的聊天室or博客页
                switch (session.getType()) {
                    case 0:
                        MenuReviewApi.getInstance().requestPlayerInfo(session.getResId(), "1", activity);
                        break;
                    case 1:
                        PlayerInfoApi.getInstance().requestProgramInfo(session.getResId(), activity);
                        break;
                    case 2:
                        MenuReviewApi.getInstance().requestPlayerInfo(session.getResId(), "1", activity);
                        break;
                    case 3:
                        PlayerInfoApi.getInstance().requestProgramInfo(session.getResId(), activity);
                        break;
                    case 4:
                        MenuReviewApi.getInstance().requestPlayerInfo(session.getResId(), "1", activity);
                        break;
                    case 5:
                        PlayerInfoApi.getInstance().requestProgramInfo(session.getResId(), activity);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
