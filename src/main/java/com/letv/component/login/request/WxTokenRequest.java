/*
 * Exchanges an authorization code for an access token. buildRequest puts the app id, the app
 * secret and the code from params[0] into the query string of LoginConfig.wxTokenUrl.
 * parseResponse then turns the reply into a WxTokenInfo through WxTokenParser.
 */
package com.letv.component.login.request;

import android.content.Context;

import com.letv.component.core.http.parameter.HttpRequest;
import com.letv.component.core.http.parameter.QueryParams;
import com.letv.component.core.task.AsyncRequest;
import com.letv.component.core.task.ResultCallback;
import com.letv.component.core.http.bean.LetvBaseBean;
import com.letv.component.core.http.exception.DataIsErrException;
import com.letv.component.core.http.exception.DataIsNullException;
import com.letv.component.core.http.exception.DataNoUpdateException;
import com.letv.component.core.http.exception.JsonCanNotParseException;
import com.letv.component.core.http.exception.ParseException;
import com.letv.component.login.LoginConfig;
import com.letv.component.login.parser.WxTokenParser;

public class WxTokenRequest extends AsyncRequest
{

    public WxTokenRequest(Context context, ResultCallback callback)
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
        WxTokenParser parser = new WxTokenParser();
        return (LetvBaseBean) parser.parse(response);
    }

    @Override
    public HttpRequest buildRequest(Object... params)
    {
        // Calling with no params throws ArrayIndexOutOfBoundsException; a null code becomes the
        // text "null".
        String code = String.valueOf(params[0]);
        StringBuffer sb = new StringBuffer(LoginConfig.wxTokenUrl);
        // Values are appended without URL encoding, so the result reads, e.g.,
        // wxTokenUrl?appid=A&secret=S&code=C&grant_type=authorization_code.
        sb.append("?appid=" + LoginConfig.getWeixinAppId(context));
        sb.append("&secret=" + LoginConfig.getWeixinAppSecret(context));
        sb.append("&code=" + code);
        // grant_type=authorization_code is the OAuth 2.0 value for trading a code for a token.
        sb.append("&grant_type=authorization_code");
        String url = sb.toString();
        String rootPath = "";
        return new QueryParams(url, rootPath, null, 8194);
    }
}
