/*
 * Declares a single-method callback that delivers an array of tag strings.
 */
package com.letv.bigstar.platform.biz.mine;

interface ResultCallback {

    void onResult(String[] tags);
}
