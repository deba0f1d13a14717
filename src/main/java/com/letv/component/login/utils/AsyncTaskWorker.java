/*
 * Runs a CloudAsyncTask's doInBackground on a pool thread; call first lowers the thread to
 * background priority, then passes in the params that execute2 stored in the inherited field.
 */
package com.letv.component.login.utils;

import android.os.Process;

class AsyncTaskWorker<Params, Result> extends TaskCallable<Params, Result> {
    final CloudAsyncTask task;

    AsyncTaskWorker(CloudAsyncTask task) {
        this.task = task;
    }

    public Result call() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        return (Result)task.doInBackground(params);
    }
}
