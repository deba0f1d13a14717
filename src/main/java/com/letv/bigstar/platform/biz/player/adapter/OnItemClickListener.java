package com.letv.bigstar.platform.biz.player.adapter;

// Callback for clicks on playlist rows.
public interface OnItemClickListener {
    /**
     * Receives the row position as the adapter reports it. In the horizontal list this count
     * includes the header row.
     */
    public void onItemClick(int position);
}
