/*
 * Title-bar handler for FindPasswordActivity. The left (back) button finishes the activity, and
 * the right button does nothing.
 */
package com.letv.component.login.activity;

import android.view.View;

import com.letv.component.login.view.TitleView.TitleButtonClickListener;

class FindPasswordTitleClickListener implements TitleButtonClickListener {

    /**
     * The activity that the back button closes.
     */
    final FindPasswordActivity activity;

    FindPasswordTitleClickListener(FindPasswordActivity activity) {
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
