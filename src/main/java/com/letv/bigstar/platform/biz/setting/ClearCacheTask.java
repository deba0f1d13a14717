/*
 * Deletes the activity's cache directory on a background thread. Back on the UI thread it resets
 * the size label, closes the progress dialog opened in SettingActivity.onClick, and shows a finish
 * toast.
 */
package com.letv.bigstar.platform.biz.setting;

import android.os.AsyncTask;

import com.letv.bigstar.R;
import com.letv.bigstar.platform.lib.dialog.DialogManager;
import com.letv.bigstar.platform.lib.dialog.ToastUtil;
import com.letv.bigstar.platform.lib.utils.FileUtils;

public final class ClearCacheTask extends AsyncTask<Void, Void, Void> {

	final SettingActivity activity;
	public ClearCacheTask(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(Void... params) {
		FileUtils.deleteFile(activity.getCacheDir());
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Writes a fixed "0M" rather than measuring the directory again.
		activity.cacheSizeText.setText("0M");
		DialogManager.getInstance().dissMissProgressDialog();
		ToastUtil.getInstance().toastInCenter(activity,
				R.string.clear_finish);
		super.onPostExecute(result);
	}
}
