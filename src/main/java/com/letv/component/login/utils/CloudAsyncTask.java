/*
 * Runs a background job with callbacks on the UI thread before and after it. execute2 moves the
 * task from PENDING to RUNNING, calls onPreExecute on the caller's thread, stores the params in
 * the worker and hands the FutureTask to a shared executor. The worker then calls doInBackground
 * on a pool thread. Progress and results travel through the static ResultHandler: message 2 goes
 * to onProgressUpdate, 1 to finish, which calls onPostExecute and marks the task FINISHED, and 3
 * to onCancelled.
 */
package com.letv.component.login.utils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class CloudAsyncTask<Params, Progress, Result> {

    /**
     * Indicates the current status of the task. Each status will be set only
     * once during the lifetime of a task.
     */
    public enum Status {
        /**
         * Indicates that the task has not been executed yet.
         */
        PENDING,
        /**
         * Indicates that the task is running.
         */
        RUNNING,
        /**
         * Indicates that {@link CloudAsyncTask#onPostExecute} has finished.
         */
        FINISHED,
    }

    /**
     * Holds at most 10 waiting tasks. The executor starts threads beyond its 5 core ones only when
     * this queue is full. With both the queue and all 128 threads busy, execute throws
     * RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> poolWorkQueue =
            new LinkedBlockingQueue<Runnable>(10);

    /**
     * 线程池使用的线程工厂
     */
    private static final ThreadFactory sThreadFactory = new AsyncTaskThreadFactory();

    /**
     * Core size 5, maximum 128; threads above the core count are ended after 1 second idle. The
     * executor is static, so tasks of every subclass share it.
     */
    private static final ThreadPoolExecutor sExecutor = new ThreadPoolExecutor(5, 128, 1,
            TimeUnit.SECONDS, poolWorkQueue, sThreadFactory);

    /**
     * Created when the class is first loaded; a Handler built with no arguments binds to the
     * current thread's looper, so the class must first be touched on the main thread for callbacks
     * to arrive there.
     */
    static final ResultHandler sHandler = new ResultHandler();
    
    /**
     * Volatile because execute2 writes it on the caller's thread while finish writes it on the
     * handler's thread.
     */
    private volatile Status status = Status.PENDING;

    private final TaskCallable<Params, Result> worker = new AsyncTaskWorker<Params, Result>(this);

    private final FutureTask<Result> future = new TaskFuture(this, worker);

    /**
     * task执行前调用 （UI线程中）
     */
    protected void onPreExecute() {
    }

    /**
     * 后台任务执行中调用（后台线程中）
     */
    protected abstract Result doInBackground(Params... params);

    /**
     * 任务取消时调用
     */
    protected void onCancelled() {
    }

    /**
     * 后台任务执行后调用（在UI线程中）
     */
    protected void onPostExecute(Result result) {
    }

    /**
     * 在任务后台执行的时候调用（在UI线程中) 
     */
    protected void onProgressUpdate(Progress... values) {
    }

    /**
     * 取消当前任务，让其不执行，如果已经在执行了，则让其停止。 (在UI线程调用)
     */
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Once cancelled, isCancelled reports true and finish replaces any result with null.
        return future.cancel(mayInterruptIfRunning);
    }

    /**
     * 执行后台任务 (在UI线程调用)
     */
    public final CloudAsyncTask<Params, Progress, Result> execute2(Params... params) {
        // Status never returns to PENDING, so each instance runs only once; a second call throws
        // even after the task has finished.
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException("Cannot execute task:"
                            + " the task has already been executed "
                            + "(a task can be executed only once)");
            }
        }

        status = Status.RUNNING;

        // Runs synchronously on the calling thread before the job is queued, so whatever it
        // prepares is visible to doInBackground.
        onPreExecute();

        // Params must be stored before the future is submitted, because the worker reads them when
        // the pool calls it.
        worker.params = params;
        sExecutor.execute(future);

        return this;
    }

    /**
     * 是否已经被取消 
     */
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    /**
    * 此方法能够在{@link #doInBackground(Object[])}方法内调用，在UI线程中执行，此方法不必要放置在runnable对象中
    */
    @SuppressWarnings({"unchecked"})
    protected final void publishProgress(Progress... values) {
        // 2: progress update message
        sHandler.obtainMessage(2,
                new TaskMessage<Progress>(this, values)).sendToTarget();
    }

    void finish(Result result) {
        // A cancelled task's result becomes null before onPostExecute; the status turns FINISHED
        // only after that callback returns.
        if (isCancelled()) result = null;
        onPostExecute(result);
        status = Status.FINISHED;
    }
}
