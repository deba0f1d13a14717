/*
 * A single-method callback that receives an untyped result, which the implementer must cast.
 */
package com.letv.component.login.utils;

public interface ResultCallback {

	public abstract void onResult(Object object);
}
