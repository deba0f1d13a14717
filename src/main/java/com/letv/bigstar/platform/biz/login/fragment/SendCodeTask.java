/*
 * Drives the get-code button while an SMS code request is pending. onPreExecute disables the
 * button and starts a LoginGetCallTask with the string passed in as phone and a SendCodeCallback.
 * doInBackground then counts down from 15 once a second, and onProgressUpdate writes each number
 * plus the seconds label onto the button. onPostExecute restores the label and enables the button
 * again. onResult maps a typed reply to toasts.
 */
package com.letv.bigstar.platform.biz.login.fragment;

import com.letv.bigstar.R;
import com.letv.component.core.task.ResultCallback;
import com.letv.component.login.bean.GetMobileCodeInfo;
import com.letv.component.login.bean.ServerError;
import com.letv.component.login.request.LoginGetCallTask;
import com.letv.component.login.utils.CloudAsyncTask;
import com.letv.component.login.utils.UiUtils;

class SendCodeTask extends CloudAsyncTask<Void, Integer, Integer> implements ResultCallback {

    final RegisterFragment fragment;

    /**
     * Start value: with 15 the button shows 15, 14 and so on down to 1, about 15 seconds in all.
     */
    private int    countdown = 15;

    private String phone;

    private int    result    = -1;

    public SendCodeTask(RegisterFragment fragment, String phone) {
        super();
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        // An interrupt during sleep ends the count early and keeps the thread's interrupt status.
        while (countdown != 0) {
            // Publishes before sleeping, so the first number shows at once and 0 is never shown:
            // at countdown 1 it publishes 1, sleeps, decrements to 0 and leaves.
            publishProgress(countdown);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                break;
            }
            countdown--;
        }
        return result;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        fragment.getCodeButton.setEnabled(false);
        // The request runs as its own task, and the countdown proceeds whatever its reply.
        LoginGetCallTask task = new LoginGetCallTask(fragment.activity, phone, new SendCodeCallback(this));
        task.execute();
    }

    @Override
    public void onResult(int type, String url, Object result) {
        if (result == null) {
            UiUtils.showToast(fragment.activity, R.string.get_mobile_code_fail);
        } else {
            GetMobileCodeInfo res = (GetMobileCodeInfo) result;

            // For type 0, a status other than 1 shows the server's message; types 1 to 3 show a
            // generic failure, and any other type shows the message.
            if (type == 0) {
                if (result instanceof ServerError) {
                    UiUtils.showToast(fragment.activity, R.string.get_mobile_code_fail);
                    fragment.phoneView.requestFocus();
                } else {
                    if (res.getStatus() != 1) {
                        // 失败
                        UiUtils.showToast(fragment.activity, res.getMessage());
                    }
                }
            } else if (type == 1) {
                UiUtils.showToast(fragment.activity, R.string.get_mobile_code_fail);
            } else if (type == 2) {
                UiUtils.showToast(fragment.activity, R.string.get_mobile_code_fail);
            } else if (type == 3) {
                UiUtils.showToast(fragment.activity, R.string.get_mobile_code_fail);
            } else {
                UiUtils.showToast(fragment.activity, res.getMessage());
            }

        }
    }

    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Runs after the countdown ends and resets the label that onProgressUpdate overwrote.
        fragment.getCodeButton.setText(fragment.getString(R.string.get_veriycode));
        fragment.getCodeButton.setEnabled(true);
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        // For example, 15 becomes "15" followed by the localized seconds string.
        fragment.getCodeButton.setText(values[0] + fragment.getString(R.string.registeractivity_second));
    }
}
