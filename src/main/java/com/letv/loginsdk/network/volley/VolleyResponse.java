/*
 * Carries the outcome of one request: a message, a parsed LetvBaseBean and a validity flag, tagged
 * with where it came from (network or cache). The convenience constructors work out the validity
 * flag from whichever payload they are given. The state enums sit beside it for callers that
 * report how a network or cache attempt ended.
 */
package com.letv.loginsdk.network.volley;

import android.text.TextUtils;

import com.letv.loginsdk.bean.LetvBaseBean;

public class VolleyResponse {
	/**
	 * source of response
	 */
	public enum ResponseSupplier{
		NETWORK, CACHE;
	}
	
	/**
	 * Result of network response
	 */
	public enum NetworkResponseState{
		SUCCESS,				// response success
		PRE_FAIL,
		NETWORK_NOT_AVAILABLE,	// network is not available
		NETWORK_ERROR,
		RESULT_ERROR,
		RESULT_NOT_UPDATE,
		IGNORE,
		UNKONW;
	};
	
	/**
	 * Result of retrieve from cache
	 */
	public enum CacheResponseState{
		SUCCESS,
		ERROR,
		IGNORE;
	};
	
	public final String message;
	public final LetvBaseBean bean;
	public final boolean valid;
	public final ResponseSupplier source;
	
	public VolleyResponse(String message, LetvBaseBean result, boolean valid, ResponseSupplier source){
		this.message = message;
		this.bean = result;
		this.valid = valid;
		this.source = source;
	}
	
	public VolleyResponse(LetvBaseBean result, ResponseSupplier source){
		// Valid exactly when a bean was supplied; the message is left null.
		this(null, result, result!=null, source);
	}
	
	public VolleyResponse(String message, ResponseSupplier source){
		// Valid only for a non-empty message, so both null and "" give an invalid response with no
		// bean.
		this(message, null, !TextUtils.isEmpty(message), source);
	}
	
	public VolleyResponse(ResponseSupplier source){
		// Neither payload is set, so the response is always invalid and only its source tells
		// anything.
		this(null, null, false, source);
	}
}
