/*
 * Parses a message-service response into MsgResultData with errorCode, status and message. When
 * "bean" is a non-empty object, it adds a MsgInfo holding cibn_s_num, reg and resetpwd. It returns
 * null for null input or when parsing throws, for example when errorCode or message is missing.
 */
package com.letv.component.login.parser;

import com.letv.component.login.bean.MsgInfo;
import com.letv.component.login.bean.MsgResultData;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgResultParser {

	/**
	 * Static, so every successful bean parse overwrites it for all callers.
	 */
	private static MsgInfo msgInfo = null;
	
	public static MsgResultData parseMsgResult(String resultJson){
		MsgResultData resultData = null;
		try {
			if (resultJson != null){
				JSONObject jsonRootObject = new JSONObject(resultJson);
				MsgResultData _resultData = new MsgResultData();
				if (jsonRootObject.getString("status") != null){
					_resultData.setErrorCode(jsonRootObject.getString("errorCode"));
					_resultData.setStatus(jsonRootObject.getString("status"));
					_resultData.setMessage(jsonRootObject.getString("message"));
					if (jsonRootObject.has("bean")){
						// "" and "[]" are skipped, so an empty-array bean leaves the result's bean
						// unset.
						if (jsonRootObject.getString("bean") != null && !"".equals(jsonRootObject.getString("bean")) && !"[]".equals(jsonRootObject.getString("bean"))){
							JSONObject bean = jsonRootObject.getJSONObject("bean");
							msgInfo = new MsgInfo();
							if (bean.has("cibn_s_num")) {
								msgInfo.cibn_s_num = bean.getString("cibn_s_num");
							}
							if (bean.has("reg")) {
								msgInfo.reg = bean.getString("reg");
							}
							if (bean.has("resetpwd")) {
								msgInfo.resetpwd = bean.getString("resetpwd");
							}
							_resultData.setBean(msgInfo);
						}
					}
				}
				resultData = _resultData;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultData;
	}
}
