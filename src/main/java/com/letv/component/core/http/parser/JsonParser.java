package com.letv.component.core.http.parser;

import com.letv.component.core.http.exception.DataIsErrException;
import com.letv.component.core.http.exception.DataIsNullException;
import com.letv.component.core.http.exception.DataNoUpdateException;
import com.letv.component.core.http.exception.JsonCanNotParseException;
import com.letv.component.core.http.exception.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a response body into a bean: parse(String) checks and reads the JSON, and the subclass's
 * parse(Object) builds the bean from it.
 */
public abstract class JsonParser {

	/**
	 * 解析的起点 as the subclass gives it
	 */
	protected int from;

	public JsonParser(int from) {
		this.from = from;
	}

	/**
	 * Whether the body may be parsed at all.
	 */
	protected abstract boolean isValid(String data);

	protected abstract Object parseJsonObject(String data) throws JSONException;

	public abstract Object parse(Object data) throws JSONException;

	public Object parse(String data) throws DataIsErrException, DataIsNullException,
			DataNoUpdateException, JsonCanNotParseException, ParseException {
		if (data == null || data.trim().length() == 0) {
			throw new DataIsNullException("response is empty");
		}
		if (!isValid(data)) {
			throw new DataIsErrException("response is not valid: " + data);
		}
		Object json;
		try {
			json = parseJsonObject(data);
		} catch (JSONException e) {
			throw new JsonCanNotParseException(e.getMessage());
		}
		try {
			return parse(json);
		} catch (JSONException e) {
			throw new ParseException(e.getMessage());
		}
	}

	/**
	 * The value under key as a string, "" when absent or null.
	 */
	protected String getJsonString(JSONObject object, String key) {
		if (object == null || !object.has(key) || object.isNull(key)) {
			return "";
		}
		return object.optString(key, "");
	}
}
