/*
 * Click handler that guards a mobile registration submit. It reaches the fragment through the
 * task's fragment field and calls submitRegistration only when the agreed flag is set and a
 * network is available.
 */
package com.letv.component.login.activity;

import android.view.View;
import android.widget.Toast;

import com.letv.component.login.StringResources;
import com.letv.component.login.utils.LetvUtil;
import com.letv.component.login.utils.UiUtils;

class MobileRegisterSubmitClickListener implements View.OnClickListener {
    final RegisterCountdownTask task;

    MobileRegisterSubmitClickListener(RegisterCountdownTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        if (!this.task.fragment.agreed) {
            UiUtils.showToast(this.task.fragment.getActivity(), StringResources.agree_letv_protol);
        } else if (!LetvUtil.isNetworkAvailable(this.task.fragment.getActivity())) {
            // A duration of 0 equals Toast.LENGTH_SHORT.
            Toast.makeText(this.task.fragment.getActivity(), StringResources.toast_net_null, 0).show();
        } else {
            this.task.fragment.submitRegistration();
        }
    }
}
