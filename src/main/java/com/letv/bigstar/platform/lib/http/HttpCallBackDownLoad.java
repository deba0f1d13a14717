/*
 * Callback contract for a transfer: a start notice, progress updates with total and current
 * amounts plus an upload flag, then success or failure.
 */
package com.letv.bigstar.platform.lib.http;

import com.lidroid.xutils.exception.HttpException;

/**
 * @description 网络访问回调接口
 */
public interface HttpCallBackDownLoad
{
	public void onStar();

	public void onLoading(long total, long current, boolean isUploading);

	public boolean onSucess(Object t, String biz);

	public boolean onFailure(HttpException error, String msg);
}
