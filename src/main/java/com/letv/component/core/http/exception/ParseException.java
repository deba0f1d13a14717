/*
 * Thrown when the subclass's parse(Object) raises a JSONException, keeping its message.
 */
package com.letv.component.core.http.exception;

public class ParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public ParseException(String message) {
		super(message);
	}
}
