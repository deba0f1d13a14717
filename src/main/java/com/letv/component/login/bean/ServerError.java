package com.letv.component.login.bean;

import com.letv.component.core.http.bean.LetvBaseBean;

/**
 * A result the server marked as an error.
 */
public class ServerError implements LetvBaseBean {

	private static final long serialVersionUID = 1L;
}
