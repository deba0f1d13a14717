package com.letv.bigstar.platform.biz.mainpage.adapter;

/**
 * Told when a guess row's follow state changes; focus is the new value.
 */
public interface AttentionChangeListener {
    void onAttentionChanged(int position, int focus);
}
