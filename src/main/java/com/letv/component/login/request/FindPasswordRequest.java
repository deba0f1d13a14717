/*
 * Sends a password-recovery request for an email and parses the reply with FindPasswordParser.
 * buildRequest must run before parseResponse, because it creates the sid that the parser later
 * uses to pick this request's entry out of the response.
 */
package com.letv.component.login.request;

import com.letv.component.login.LoginConfig;

import android.content.Context;
import android.os.Bundle;

import com.letv.component.core.http.parameter.BodyParams;
import com.letv.component.core.http.parameter.HttpRequest;
import com.letv.component.core.task.AsyncRequest;
import com.letv.component.core.task.ResultCallback;
import com.letv.component.core.http.bean.LetvBaseBean;
import com.letv.component.core.http.exception.DataIsErrException;
import com.letv.component.core.http.exception.DataIsNullException;
import com.letv.component.core.http.exception.DataNoUpdateException;
import com.letv.component.core.http.exception.JsonCanNotParseException;
import com.letv.component.core.http.exception.ParseException;
import com.letv.component.login.parser.FindPasswordParser;

public class FindPasswordRequest extends AsyncRequest {
	/**
	 * Null until buildRequest runs, so a parser built before then would match no entry and return
	 * null.
	 */
	String sid;

    public FindPasswordRequest(Context context, ResultCallback callback)
    {
        super(context, callback);
    }

    @Override
    protected int getMaxRetryCount()
    {
        return 0;
    }

    @Override
    public LetvBaseBean parseResponse(String response) throws DataIsErrException,
            DataIsNullException, DataNoUpdateException, JsonCanNotParseException, ParseException
    {
        FindPasswordParser parser = new FindPasswordParser(sid);
        return (LetvBaseBean) parser.parse(response);
    }

    @Override
    public HttpRequest buildRequest(Object... params)
    {
    	Bundle bundle = new Bundle();
		// The current time in milliseconds, as decimal text, serves as the sid.
		sid = String.valueOf(System.currentTimeMillis());
		bundle.putString("cmd", "getPwd");
		bundle.putString("sid", sid);
		// params[0] is the email; a null value becomes the text "null", and calling with no params
		// throws ArrayIndexOutOfBoundsException.
		bundle.putString("email", String.valueOf(params[0]));
		String url = LoginConfig.findPasswordUrl;
        String rootPath = "";
        return new BodyParams(context, url, rootPath, bundle, 8193);
    }

}
