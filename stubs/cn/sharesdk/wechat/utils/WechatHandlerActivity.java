// Stand-in for ShareSDK's WechatHandlerActivity, the screen WeChat calls back into after a
// share: with no WeChat client behind it there is nothing to hand on, so it closes at once.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
