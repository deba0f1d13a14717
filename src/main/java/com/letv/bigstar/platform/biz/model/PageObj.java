package com.letv.bigstar.platform.biz.model;

import java.util.List;

/**
 * allPage is stored, not derived, so the caller keeps it consistent: 25 records at pageSize 10
 * means allPage 3.
 */
public class PageObj {

	private int allPage;
	private int allRecord;
	private int curPage;
	/**
	 * Raw List with no element type, so readers must cast each element.
	 */
	private List list;
	private int pageSize;
	/**
	 * @return the allPage
	 */
	public int getAllPage() {
		return allPage;
	}
	/**
	 * @return the allRecord
	 */
	public int getAllRecord() {
		return allRecord;
	}
	/**
	 * @return the curPage
	 */
	public int getCurPage() {
		return curPage;
	}
	/**
	 * @return the list
	 */
	public List getList() {
		return list;
	}
	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}
	/**
	 * @param allPage the allPage to set
	 */
	public void setAllPage(int allPage) {
		this.allPage = allPage;
	}
	/**
	 * @param allRecord the allRecord to set
	 */
	public void setAllRecord(int allRecord) {
		this.allRecord = allRecord;
	}
	/**
	 * @param curPage the curPage to set
	 */
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
	/**
	 * @param list the list to set
	 */
	public void setList(List list) {
		this.list = list;
	}
	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	
	
	
	
}
