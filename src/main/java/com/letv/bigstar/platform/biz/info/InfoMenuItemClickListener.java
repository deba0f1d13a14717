/*
 * Handles the swipe-menu delete on a message row. It stores the row position in the activity and
 * sends the delete request; the row is removed only later, by the "message/del" success branch in
 * InfoActivity.doSucess.
 */
package com.letv.bigstar.platform.biz.info;

import com.letv.bigstar.platform.biz.api.MessageApi;
import com.letv.bigstar.platform.biz.model.view.MessageSession;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenu;
import com.letv.bigstar.platform.lib.widget.swipemenu.SwipeMenuListView;

class InfoMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final InfoActivity activity;

    InfoMenuItemClickListener(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        MessageSession session = activity.infoAdapter.getSessions().get(position);
        // Index 0 is the menu's only item (delete); any other index does nothing.
        switch (index) {
            case 0:
                // delete
                activity.deletePosition = position;
                MessageApi.getInstance().deleteMessage(session.getRecMesId(), String.valueOf(session.getGroupType()), activity);
                break;
        }
        return false;
    }
}
