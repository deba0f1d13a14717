/*
 * Holds a command, a data map and an extra string, serialized by toJsonString through MyJSON.
 * updateHeadImage sends it as the "params" field, and GetRequestCallBack builds one by parsing the
 * request path as JSON.
 */
package com.letv.bigstar.platform.lib.http;

import com.letv.bigstar.platform.lib.http.jsonUtil.MyJSON;

import java.util.HashMap;
import java.util.Map;

public class Request {
	private String command;
	private Map<String, Object> data = new HashMap<String, Object>();
	private String extra;

	public Request() {
	}

	public String getCommand() {
		return command;
	}

	public Map<String, Object> getData() {
		return data;
	}

	public void putData(String key,Object value){
		data.put(key, value);
	}

	/**
	 * 分页
	 * */
	public void putPageSize(String pageSize) {
		// The page size is stored as a string under the lowercase key "pagesize" in the same map
		// that putData writes.
		data.put("pagesize", pageSize);
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public void setData(Map<String, Object> data) {
		// This replaces the map, so a null argument makes the next putData or putPageSize throw.
		this.data = data;
	}
	
	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String toJsonString() {
		return MyJSON.toJSONString(this);
	}
}
