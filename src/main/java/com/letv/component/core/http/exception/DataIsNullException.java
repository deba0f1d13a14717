/*
 * Thrown by JsonParser.parse(String) when the body is null or only whitespace.
 */
package com.letv.component.core.http.exception;

public class DataIsNullException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataIsNullException(String message) {
		super(message);
	}
}
