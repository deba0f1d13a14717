/*
 * Title-bar handler for LetvRegisterActivity. The left back button finishes the activity, and the
 * right button does nothing.
 */
package com.letv.component.login.activity;

import android.view.View;

import com.letv.component.login.view.TitleView.TitleButtonClickListener;

class RegisterTitleClickListener implements TitleButtonClickListener {

    /**
     * The activity that the back button closes.
     */
    final LetvRegisterActivity activity;

    RegisterTitleClickListener(LetvRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLeftButtonClick(View v) {
        activity.finish();
    }

    @Override
    public void onRightButtonClick(View v) {
       
    }
}
