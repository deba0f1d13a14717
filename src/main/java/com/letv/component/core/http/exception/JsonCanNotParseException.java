/*
 * Thrown when parseJsonObject fails, carrying the underlying JSONException message.
 */
package com.letv.component.core.http.exception;

public class JsonCanNotParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public JsonCanNotParseException(String message) {
		super(message);
	}
}
