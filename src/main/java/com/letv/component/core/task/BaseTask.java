package com.letv.component.core.task;

/**
 * Gives PoolTask implementations one pool shared by all subclasses, created when the class loads,
 * with 3 threads at priority 6 (MAX_PRIORITY 10 minus 4). The public cancelled flag makes
 * PoolWorker skip the task.
 */
public abstract class BaseTask implements PoolTask{
	protected static ThreadPool sharedPool;
	
	static {
		ThreadPoolOptions options = new ThreadPoolOptions();
		options.threadPriority = Thread.MAX_PRIORITY - 4;
		options.threadCount = 3;
		options.waitTimeout = 1000;
		options.retryOnFailure = false;
		
		sharedPool = ThreadPoolFactory.create(options);
	}
	
	public boolean cancelled = false;
	
	@Override
	public boolean isCancelled(){
		return this.cancelled;
	}

}
