package com.letv.component.core.task;

import java.util.HashSet;
import java.util.LinkedList;

/**
 * A fixed set of worker threads sharing one task queue. The constructor starts options.threadCount
 * PoolWorker threads, named namePrefix plus their index, and submit appends a task. Both sides
 * lock taskQueue for the queue and runningTasks for the set of running tasks.
 */
public class ThreadPool {

	ThreadPoolOptions options;
	private PoolWorker[] workers;
	
	LinkedList<PoolTask> taskQueue = null;
	HashSet<PoolTask> runningTasks = null;
	
	boolean paused;

	ThreadPool(ThreadPoolOptions options) {

		if (options == null)
			throw new NullPointerException("ThreadPoolOptions is null");

		this.options = options;
		taskQueue = new LinkedList<PoolTask>();
		runningTasks = new HashSet<PoolTask>();

		workers = new PoolWorker[options.threadCount];
		for (int i = 0; i < options.threadCount; ++i) {
			workers[i] = new PoolWorker(this);
			Thread t = new Thread(workers[i]);
			t.setName(options.namePrefix + i);
			t.setPriority(options.threadPriority);
			t.start();
		}
	}

	/**
	 * 提交任务
	 */
	public boolean submit(PoolTask task) {
		boolean ok;

		synchronized (taskQueue) {
			ok = taskQueue.offer(task);

			if (ok && !paused) {
				for (PoolWorker worker : workers) {
					if (worker.idle) {
						// Workers are woken only when one is marked idle; otherwise the task waits
						// for a timed wait to expire or a worker to finish its task.
						taskQueue.notifyAll();
						break;
					}
				}
			}
		}

		return ok;
	}
}
