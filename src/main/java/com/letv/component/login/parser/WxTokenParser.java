/*
 * Maps a token response JSONObject to a WxTokenInfo, copying access_token and openid only when
 * present. Null input gives null; any other object yields an info whose absent fields are left
 * unset.
 */
package com.letv.component.login.parser;

import com.letv.component.login.bean.WxTokenInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class WxTokenParser extends BaseJsonParser
{
    @Override
    public Object parse(Object o)
            throws JSONException
    {
        JSONObject object = (JSONObject) o;
        WxTokenInfo wxTokenInfo = null;
        if (object == null)
            return null;
        
        wxTokenInfo = new WxTokenInfo();
        if (object.has("access_token"))
        	wxTokenInfo.setAccess_token(getJsonString(object, "access_token"));
        if (object.has("openid"))
        	wxTokenInfo.setOpenid(getJsonString(object, "openid"));
        

        return wxTokenInfo;
    }

}
