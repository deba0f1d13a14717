package com.letv.component.core.task;

/**
 * PoolWorker requeues a task whose execute returns false only when retryOnFailure is set.
 */
public interface PoolTask {

	public boolean execute();
	
	public boolean isCancelled();
}
