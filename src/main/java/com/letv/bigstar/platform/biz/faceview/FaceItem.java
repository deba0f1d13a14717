/*
 * Plain data for one face: the drawable resource id shown in the grid, the text used for display
 * and recognition, and a code string.
 */
package com.letv.bigstar.platform.biz.faceview;

/**
 * 表情详情
 */
public class FaceItem {
	//表情图片索引
	private int resId;
	//表情所代表的文字，用于显示和识别，例如 [微笑]
	private String text;
	//表情的代码
	private String code;

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
