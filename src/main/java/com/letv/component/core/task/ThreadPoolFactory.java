/*
 * Builds ThreadPool instances. A null options argument falls back to one shared default: one
 * normal-priority thread, a wait timeout of 100, and no retry on failure.
 */
package com.letv.component.core.task;

public class ThreadPoolFactory {
	private static final ThreadPoolOptions defaultOptions = new ThreadPoolOptions();
	
	static {
		defaultOptions.threadPriority = Thread.NORM_PRIORITY;
		defaultOptions.threadCount = 1;
		defaultOptions.waitTimeout = 100;
		defaultOptions.retryOnFailure = false;
	}

	public static ThreadPool create(ThreadPoolOptions options) {
		return createPool(options);
	}

	private static ThreadPool createPool(ThreadPoolOptions options) {

		options = (options == null) ? defaultOptions : options;

		return new ThreadPool(options);
	}
}
