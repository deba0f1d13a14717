/*
 * Callback contract for network requests. Each method receives the biz tag for the request and
 * returns a boolean; a pre-filter on the parsed response sits alongside success, failure and
 * exception handlers.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.lib.http.entity.CSDResponse;
import com.lidroid.xutils.exception.HttpException;

/**
 * @description 网络访问回调接口
 */
public interface HttpCallBack {
    boolean httpCallBackPreFilter(CSDResponse csdBaseRsp, String biz);

    boolean doSucess(CSDResponse csdBaseRsp, String msg, String biz);

    boolean doFailure(HttpException error, String msg, final String biz);

    boolean doException(CSDResponse csdBaseRsp, String biz);
}
