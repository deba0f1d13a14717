/*
 * Checked exception thrown by JsonParser.parse(String) when isValid rejects the body.
 */
package com.letv.component.core.http.exception;

public class DataIsErrException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataIsErrException(String message) {
		super(message);
	}
}
