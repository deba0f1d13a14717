package com.letv.component.core.task;

import android.os.AsyncTask;

import com.letv.component.core.http.bean.RequestBase;

/**
 * Runs an AsyncRequest through AsyncTask: doInBackground calls the owner's executeRequest, and
 * onPostExecute passes the result to the owner's deliverResult on the thread AsyncTask posts
 * results to.
 */
class AsyncRequestTask extends AsyncTask<Object, Void, RequestBase> {
	final AsyncRequest owner;

	AsyncRequestTask(AsyncRequest owner) {
		super();
		this.owner = owner;
	}

	protected RequestBase runRequest(Object... params) {
		return owner.executeRequest(params);
	}

	protected void postResult(RequestBase requestBase) {
		super.onPostExecute(requestBase);
		owner.deliverResult(requestBase);
	}

	@Override
	protected RequestBase doInBackground(Object... params) {
		return runRequest(params);
	}

	@Override
	protected void onPostExecute(RequestBase requestBase) {
		postResult(requestBase);
	}

}
