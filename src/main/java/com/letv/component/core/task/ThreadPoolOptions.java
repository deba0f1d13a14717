package com.letv.component.core.task;

/**
 * ThreadPool and PoolWorker read these fields. namePrefix starts as "threadPool"; the other fields
 * start at zero or false.
 */
public class ThreadPoolOptions {
	public String namePrefix = "threadPool";
	public int threadPriority;
	public int threadCount;
	public int waitTimeout;
	public boolean retryOnFailure;
}
