/*
 * Callback pair with one method for a start event and one for a stop event.
 */
package com.letv.pp.callback;

public interface LifecycleListener {
    public void onStart();
    public void onStop();
}
