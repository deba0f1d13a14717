/*
 * Creates the worker threads for CloudAsyncTask's pool, numbering them from 1 in creation order
 * through an atomic counter so that threads created at the same time never share a number.
 */
package com.letv.component.login.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class AsyncTaskThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCount = new AtomicInteger(1);

    public Thread newThread(Runnable r) {
        return new Thread(r, "MyMyAsyncTask #" + threadCount.getAndIncrement());
    }
}
