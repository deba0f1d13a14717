/*
 * Declares an empty BaseActivity subclass that adds no behaviour of its own.
 */
package com.letv.bigstar.platform.biz.message;

import com.letv.bigstar.platform.base.BaseActivity;

public class MessageBaseActivity extends BaseActivity {
}
