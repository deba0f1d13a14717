/*
 * Checked exception listed in JsonParser.parse(String)'s throws clause; carries only a message.
 */
package com.letv.component.core.http.exception;

public class DataNoUpdateException extends Exception {

	private static final long serialVersionUID = 1L;

	public DataNoUpdateException(String message) {
		super(message);
	}
}
