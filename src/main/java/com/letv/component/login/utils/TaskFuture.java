/*
 * Wraps a TaskCallable so that completion is reported from the worker thread to the shared handler
 * as a TaskMessage carrying the owning task. done() runs once the callable has finished or been
 * cancelled. A failure inside the callable is rethrown rather than posted, so the task then
 * receives no message at all.
 */
package com.letv.component.login.utils;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Runs the task's worker and, when done, posts the result (1) or the cancellation (3) to
 * CloudAsyncTask.sHandler.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
class TaskFuture extends FutureTask {

    final CloudAsyncTask task;

    TaskFuture(CloudAsyncTask task, TaskCallable callable) {
        super(callable);
        this.task = task;
    }

    @Override
    protected void done() {
        Object result = null;
        try {
            // get() does not block here, because done() is only invoked after the computation has
            // completed.
            result = get();
        } catch (InterruptedException e) {
            // An interrupt leaves result null, and a result message carrying null is still posted
            // below.
            e.printStackTrace();
        } catch (ExecutionException e) {
            // The worker's own exception becomes the cause; no message is sent, so neither a
            // result nor a cancel reaches the task.
            throw new RuntimeException("An error occured while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // 3: cancel message
            CloudAsyncTask.sHandler.obtainMessage(3, new TaskMessage(task, (Object[]) null))
                    .sendToTarget();
            // Returning here keeps a cancelled task from also getting a result message.
            return;
        }
        // 1: result message
        CloudAsyncTask.sHandler.obtainMessage(1, new TaskMessage(task, result)).sendToTarget();
    }
}
