package com.letv.component.core.task;

/**
 * Loop run by each ThreadPool thread. It waits on the shared taskQueue while the queue is empty or
 * the pool is paused, then takes a task and runs it unless it is null or cancelled. A running task
 * sits in runningTasks. A false result goes back into the queue when retryOnFailure is on.
 */
class PoolWorker implements Runnable {

	final ThreadPool pool;
	public boolean running;
	public boolean idle;
	private PoolTask currentTask;

	PoolWorker(ThreadPool pool) {
		this.pool = pool;
		running = false;
		currentTask = null;
		idle = true;
	}

	@Override
	public void run() {
		running = true;

		while (running) {

			synchronized (pool.taskQueue) {
				while (pool.taskQueue.isEmpty() || pool.paused) {
					try {
						// The wait is timed by waitTimeout, so the loop rechecks the queue and
						// paused even without a notify.
						pool.taskQueue.wait(pool.options.waitTimeout);
						// no task
						idle = true;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				idle = false;
				// submit appends at the tail and this takes from the tail, so the newest task runs
				// first; tasks requeued with addFirst run last.
				currentTask = pool.taskQueue.removeLast();
			}

			// A null or cancelled task is skipped, and the worker goes on to the next one.
			if (currentTask == null || currentTask.isCancelled())
				continue;

			synchronized (pool.runningTasks) {
				pool.runningTasks.add(currentTask);
			}

			try {
				boolean success = currentTask.execute();

				synchronized (pool.runningTasks) {
					pool.runningTasks.remove(currentTask);
				}

				if (!success && pool.options.retryOnFailure) {
					synchronized (pool.taskQueue) {
						pool.taskQueue.addFirst(currentTask);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				synchronized (pool.runningTasks) {
					pool.runningTasks.remove(currentTask);
				}
			}
		}
	}

}
