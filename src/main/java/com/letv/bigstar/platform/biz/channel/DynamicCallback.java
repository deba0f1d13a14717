/*
 * Called by the comment popup on dismiss with its popup type and item.
 */
package com.letv.bigstar.platform.biz.channel;

import com.letv.bigstar.platform.biz.model.view.ConDynamicView;

public interface DynamicCallback
{
    public void onItemAction(int pos, ConDynamicView view);
}
