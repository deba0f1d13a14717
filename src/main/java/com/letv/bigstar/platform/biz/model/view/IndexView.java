/*
 * Describes one home-page recommendation entry by id, int type, title, publish time and two
 * untyped Object slots, extObj and multiObj. The three constructors set nothing, then id with
 * type, then id, type and publishTime. Title and both Object slots are filled only through
 * setters.
 */
package com.letv.bigstar.platform.biz.model.view;

import java.sql.Timestamp;

/**
 * 首页组件信息推荐
 */
public class IndexView {

	private String id;
	private String title;
	private int type;
	private Timestamp publishTime;
	/**
	 * Typed as Object, so readers must cast to whatever type the filling code stored here.
	 */
	private Object extObj;
	private Object multiObj;

	public IndexView() {
		super();

	}

	public IndexView(String id, int type) {
		this.id = id;
		this.type = type;
	}

	public IndexView(String id, int type, Timestamp publishTime) {
		this.id = id;
		this.type = type;
		this.publishTime = publishTime;
	}

	public Object getExtObj() {
		return extObj;
	}

	public String getId() {
		return id;
	}

	public Object getMultiObj() {
		return multiObj;
	}

	public Timestamp getPublishTime() {
		return publishTime;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setExtObj(Object extObj) {
		this.extObj = extObj;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMultiObj(Object multiObj) {
		this.multiObj = multiObj;
	}

	public void setPublishTime(Timestamp publishTime) {
		this.publishTime = publishTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

}
