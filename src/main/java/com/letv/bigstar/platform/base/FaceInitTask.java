package com.letv.bigstar.platform.base;

import com.letv.bigstar.platform.biz.faceview.FaceSpanManager;

class FaceInitTask implements Runnable {

	final BizBaseAct activity;
	
	FaceInitTask(BizBaseAct act) {
		this.activity = act;
	}

	@Override
	public void run() {
		// Runs on the thread from initFaceLayout and hands over only the Application.
		FaceSpanManager.getInstance().initialize(activity.getApplication());
	}
	
}
