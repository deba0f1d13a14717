/*
 * Parses a login response string into LoginResultData: the top-level errorCode, status and
 * message, the optional tv_token and sso_tk, and a LoginUserInfo built from a non-empty "bean"
 * object. Null input, malformed JSON, or a missing errorCode, status or message yields null,
 * because the JSONException is caught and printed.
 */
package com.letv.component.login.parser;

import com.letv.component.login.bean.LoginResultData;
import com.letv.component.login.bean.LoginUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginResultParser {

	/**
	 * Shared by all calls: each parse with a usable bean replaces it with a fresh object, and it
	 * keeps that value after a later parse that has no bean.
	 */
	private static LoginUserInfo loginUserInfo = null;
	
	public static LoginResultData parseLoginResult(String resultJson){
		LoginResultData loginResultData = null;
		try {
			if (resultJson != null){
				JSONObject jsonRootObject = new JSONObject(resultJson);
				LoginResultData resultData = new LoginResultData();
				// getString throws rather than returning null, so this branch runs whenever
				// "status" is present.
				if (jsonRootObject.getString("status") != null){
					resultData.setErrorCode(jsonRootObject.getString("errorCode"));
					resultData.setStatus(jsonRootObject.getString("status"));
					resultData.setMessage(jsonRootObject.getString("message"));
					if (jsonRootObject.has("tv_token")) {
						resultData.setTv_token(jsonRootObject.getString("tv_token"));
					}
					if (jsonRootObject.has("sso_tk")) {
						resultData.setSso_tk(jsonRootObject.getString("sso_tk"));
					}
					if (jsonRootObject.has("bean")){
						// The bean's string form is checked first, so an empty string or an empty
						// array "[]" leaves the result without a bean; any other non-object value
						// makes getJSONObject throw, and the whole result becomes null.
						if (jsonRootObject.getString("bean") != null && !"".equals(jsonRootObject.getString("bean")) && !"[]".equals(jsonRootObject.getString("bean"))){
							JSONObject bean = jsonRootObject.getJSONObject("bean");
							loginUserInfo = new LoginUserInfo();
							if (bean.has("uid")) {
								loginUserInfo.uid = bean.getString("uid");
							}
							if (bean.has("username")) {
								loginUserInfo.username = bean.getString("username");
							}
							if (bean.has("status")) {
								loginUserInfo.status = bean.getInt("status");
							}
							if (bean.has("nickname")) {
								loginUserInfo.nickname = bean.getString("nickname");
							}
							if (bean.has("qq")) {
								loginUserInfo.qq = bean.getString("qq");
							}
							if (bean.has("registIp")) {
								loginUserInfo.registIp = bean.getString("registIp");
							}
							if (bean.has("registTime")) {
								loginUserInfo.registTime = bean.getString("registTime");
							}
							
							if (bean.has("birthday")) {
								loginUserInfo.birthday = bean.getString("birthday");
							}
							if (bean.has("email")) {
								loginUserInfo.email = bean.getString("email");
							}
							if (bean.has("province")) {
								loginUserInfo.province = bean.getString("province");
							}
							if (bean.has("city")) {
								loginUserInfo.city = bean.getString("city");
							}
							if (bean.has("address")) {
								loginUserInfo.address = bean.getString("address");
							}
							if (bean.has("mobile")) {
								loginUserInfo.mobile = bean.getString("mobile");
							}
							if (bean.has("gender")) {
								loginUserInfo.gender = bean.getString("gender");
							}
							if (bean.has("picture")) {
								// Split on commas, e.g. "a.jpg,b.jpg" gives two entries; only a
								// value made solely of commas yields an empty array and leaves
								// picArray unset.
								String picArray[] = bean.getString("picture").split(",");
								if (picArray.length > 0) {
									loginUserInfo.picArray = picArray;
								}
							}
							JSONObject user_connect = bean.has("user_connect") ? bean.getJSONObject("user_connect") : null;
							if (user_connect != null) {
								if (user_connect.has("avatar")) {
									loginUserInfo.avatar = user_connect.getString("avatar");
								}
							}
							resultData.setBean(loginUserInfo);
						}
					}
				}
				loginResultData = resultData;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return loginResultData;
	}
}
