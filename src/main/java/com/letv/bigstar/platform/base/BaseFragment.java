/*
 * Default HttpCallBack for fragments. Its result callbacks return false, and the pre-filter defers
 * to the host activity when that activity is a BaseActivity, so fragments share the activity's
 * response-code handling.
 */
package com.letv.bigstar.platform.base;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.letv.bigstar.platform.lib.http.HttpCallBack;
import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.lidroid.xutils.exception.HttpException;

public class BaseFragment extends Fragment implements HttpCallBack {

    @Override
    public boolean doException(CSDResponse re, String url) {
        return false;
    }

    @Override
    public boolean doFailure(HttpException error, String msg, String url) {
        return false;
    }

    @Override
    public boolean doSucess(CSDResponse re, String msg, String url) {
        return false;
    }

    @Override
    public boolean httpCallBackPreFilter(CSDResponse re, String url) {
        FragmentActivity activity = getActivity();

        // A host that is not a BaseActivity, or a detached fragment with no activity, gets false.
        if (activity instanceof BaseActivity) {
            return ((BaseActivity) activity).httpCallBackPreFilter(re, url);
        }

        return false;
    }


    @Override
    public void startActivity(Intent intent) {
        FragmentActivity activity = getActivity();
        // Routes the start through the host activity instead of the fragment.
        activity.startActivity(intent);
    }
}
