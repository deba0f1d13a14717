/*
 * Turns a password-recovery response into a FindPasswordInfo. It finds the entry in the "results"
 * array whose "sid" matches the one given at construction, then reads status and message from that
 * entry's "data" object. It returns null when the input is null, "results" is absent, no entry
 * matches, or the match has no "data".
 */
package com.letv.component.login.parser;

import com.letv.component.login.bean.FindPasswordInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordParser extends BaseJsonParser {
	private String sid;
	
	public FindPasswordParser(String sid) {
		this.sid = sid;
	}

    @Override
    public Object parse(Object o)
            throws JSONException {
    	FindPasswordInfo findPasswordInfo = null;
        JSONObject object = (JSONObject) o;
        if (object != null) {
        	JSONArray array = object.has("results") ? object.getJSONArray("results") : null;
        	JSONObject resultObj = null;
        	JSONObject dataObj = null;
        	if (array != null) {
        		for (int i = 0; i < array.length(); i++) {
        			JSONObject entry = (JSONObject) array.get(i);
        			// Matching uses equals on the raw value, so only a JSON string sid equal to
        			// this.sid matches, and an entry without "sid" makes get throw JSONException.
        			if (entry != null && entry.get("sid").equals(sid)) {
        				resultObj = entry;
        				break;
        			}
        		}
        	}
        	dataObj = resultObj != null && resultObj.has("data") ? resultObj.getJSONObject("data") : null;
        	if (dataObj != null) {
	        	// A missing status becomes -1 and a missing message becomes an empty string.
	        	int status = dataObj.has("status") ? dataObj.getInt("status") : -1;
	        	String message = dataObj.has("message") ? dataObj.getString("message") : "";
	        	
	        	findPasswordInfo = new FindPasswordInfo();
	        	findPasswordInfo.setStatus(status);
	        	findPasswordInfo.setMessage(message);
        	}
        }
        return findPasswordInfo;
    }

}
