/*
 * Shows message as a short toast in LeService's context when run. Toast needs a thread with a
 * Looper, so this runs on such a thread, such as the main one.
 */
package com.letv.pp.service;

import android.widget.Toast;

// 在主线程显示提示
class ToastRunnable implements Runnable {
    final LeService leService;
    final String message;

    ToastRunnable(LeService leService, String message) {
        this.leService = leService;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.leService.context, this.message, Toast.LENGTH_SHORT).show();
    }
}
