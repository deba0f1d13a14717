/*
 * Extends Channel with a held ConDynamicView and two ints, focus and order. Each is stored and
 * returned unchanged through its getter and setter, and nothing here sorts or computes from them.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.Channel;

import java.io.Serializable;

public class ChannelViewSortByFocus extends Channel implements Serializable {

	private static final long serialVersionUID = 1L;
	private ConDynamicView cond;
	private int focus;
	private int order;

	public ConDynamicView getCond() {
		return cond;
	}

	public int getFocus() {
		return focus;
	}

	public int getOrder() {
		return order;
	}

	public void setCond(ConDynamicView cond) {
		this.cond = cond;
	}

	public void setFocus(int focus) {
		this.focus = focus;
	}

	public void setOrder(int order) {
		this.order = order;
	}

}
