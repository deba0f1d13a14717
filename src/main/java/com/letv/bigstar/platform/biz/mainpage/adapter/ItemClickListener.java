package com.letv.bigstar.platform.biz.mainpage.adapter;

/**
 * item click listener
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
