/*
 * Caches a row's icon and title views so recycled rows skip findViewById lookups.
 */
package com.letv.bigstar.platform.biz.menu.adpter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    ImageView icon;
    TextView title;
}
