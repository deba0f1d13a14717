/*
 * Callback for upgrade outcomes: a final success flag, a download percentage and numeric error
 * codes.
 */
package com.letv.pp.callback;

public interface UpgradeListener {
	public void onResult(boolean ret);

	public void onProgress(int progress);
	
	public void onErrorCode(int errorCode);
}
