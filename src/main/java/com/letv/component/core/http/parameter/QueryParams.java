package com.letv.component.core.http.parameter;

import android.os.Bundle;

/**
 * Parameters sent in the query string.
 */
public class QueryParams extends HttpRequest {

	public QueryParams(String url, String rootPath, Bundle params, int type) {
		super(url, rootPath, params, type);
	}
}
