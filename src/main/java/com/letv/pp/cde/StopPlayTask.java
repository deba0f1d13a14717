/*
 * Sends the stop request for one URL off the calling thread; the port is read when the task runs,
 * not when it is created.
 */
package com.letv.pp.cde;

import com.letv.pp.url.PlayUrl;

//通知CDE停止播放该url
class StopPlayTask implements Runnable {
	final CdeHelper helper;
	final String url;

	StopPlayTask(CdeHelper helper, String url) {
		this.helper = helper;
		this.url = url;
	}

	@Override
	public void run() {
		NetUtils.sendRequest(new PlayUrl(helper.getServicePort(), url, "", "").getStop());
	}
}
