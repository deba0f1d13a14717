/*
 * Bean for one banner entry; MainPageAdapter.toList fills a list of them with fastjson.
 */
package com.letv.bigstar.platform.biz.model;

/**
 * 首页 Banner 的一项；img 为 ImageUrlView 的 JSON，type 决定点开后的页面。
 */
public class BannerRes {

	/**
	 * The JSON mapping fills fields through these names and setters, so renaming one breaks
	 * parsing of that value.
	 */
	private String id;
	/**
	 * An int, so a missing value parses as 0.
	 */
	private int type;
	private String title;
	private String url;
	private String img;
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
