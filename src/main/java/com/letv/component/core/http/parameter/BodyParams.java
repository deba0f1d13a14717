package com.letv.component.core.http.parameter;

import android.content.Context;
import android.os.Bundle;

/**
 * Parameters sent in the request body as a form.
 */
public class BodyParams extends HttpRequest {

	protected Context context;

	public BodyParams(Context context, String url, String rootPath, Bundle params, int type) {
		super(url, rootPath, params, type);
		this.context = context;
	}
}
