package com.letv.component.login.view;

/**
 * Told when the retry button of PublicLoadLayout is pressed.
 */
public interface RefreshListener {
    void onRefresh();
}
