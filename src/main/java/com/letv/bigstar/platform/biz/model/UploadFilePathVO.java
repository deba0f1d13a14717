/*
 * Records where an uploaded file was stored, as an absolute and a project-relative path, along
 * with the image's pixel width and height.
 */
package com.letv.bigstar.platform.biz.model;

public class UploadFilePathVO {
	
	/** 文件的绝对路径. */
	public String realPath;

	/** 项目内的相对路径 */
	public String relativePath;
	//图片宽度
	private int imgWidth; 
	//图片高度
	private int imgHeight;
	
	/**
	 * Width and height stay 0 until their setters run.
	 */
	public int getImgHeight() {
		return imgHeight;
	}
	public int getImgWidth() {
		return imgWidth;
	}
	/**
	 * The two path fields are public, so callers can also read or assign them without these
	 * accessors.
	 */
	public String getRealPath() {
		return realPath;
	}
	public String getRelativePath() {
		return relativePath;
	}
	public void setImgHeight(int imgHeight) {
		this.imgHeight = imgHeight;
	}
	public void setImgWidth(int imgWidth) {
		this.imgWidth = imgWidth;
	}
	public void setRealPath(String realPath) {
		this.realPath = realPath;
	}
	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}
	

}
