/*
 * Callback that BaseApplication invokes from the CDE client's lifecycle: onServiceConnected on
 * start and onServiceDisconnected on stop.
 */
package com.letv.bigstar.platform.base;

public interface ServiceListener {

    public void onServiceConnected();

    public void onServiceDisconnected();
}
