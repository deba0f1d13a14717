package com.letv.bigstar.platform.biz.model;

/**
 * Search criteria passed as one object. Every String field may be null and nothing here is trimmed
 * or checked.
 */
public class MessageSearchCondition {

	/**
	 * curPage and pageSize default to 0 and are not range-checked, so any paging arithmetic built
	 * on them must handle 0 and negatives itself.
	 */
	private int curPage;
	/**
	 * Dates are held as raw Strings with no parsing or format check, so malformed text passes
	 * through unchanged. Nothing ensures startDate comes before endDate.
	 */
	private String endDate;
	/**
	 * group is a String here but an int in Message, so matching the two needs a conversion.
	 */
	private String group;
	private String mesContent;
	private String mesTitle;
	private int pageSize;
	/**
	 * readStatus is a String while the read-status classes keep status as an int.
	 */
	private String readStatus;
	private String recId;
	private String recName;
	private String sendId;
	private String sendName;
	private String startDate;
	/**
	 * type is an int, so "not set" reads as 0, unlike the nullable String filters.
	 */
	private int type;
	private User user;
	
	/**
	 * @return the curPage
	 */
	public int getCurPage() {
		return curPage;
	}
	/**
	 * @return the endDate
	 */
	public String getEndDate() {
		return endDate;
	}
	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}
	/**
	 * @return the mesContent
	 */
	public String getMesContent() {
		return mesContent;
	}
	/**
	 * @return the mesTitle
	 */
	public String getMesTitle() {
		return mesTitle;
	}
	/**
	 * @return the pageSize
	 */
	public int getPageSize() {
		return pageSize;
	}
	/**
	 * @return the readStatus
	 */
	public String getReadStatus() {
		return readStatus;
	}
	/**
	 * @return the recId
	 */
	public String getRecId() {
		return recId;
	}
	/**
	 * @return the recName
	 */
	public String getRecName() {
		return recName;
	}
	/**
	 * @return the sendId
	 */
	public String getSendId() {
		return sendId;
	}
	/**
	 * @return the sendName
	 */
	public String getSendName() {
		return sendName;
	}
	/**
	 * @return the startDate
	 */
	public String getStartDate() {
		return startDate;
	}
	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
	/**
	 * @return the user
	 */
	public User getUser() {
		return user;
	}
	/**
	 * @param curPage the curPage to set
	 */
	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}
	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	/**
	 * @param mesContent the mesContent to set
	 */
	public void setMesContent(String mesContent) {
		this.mesContent = mesContent;
	}
	/**
	 * @param mesTitle the mesTitle to set
	 */
	public void setMesTitle(String mesTitle) {
		this.mesTitle = mesTitle;
	}
	/**
	 * @param pageSize the pageSize to set
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	/**
	 * @param readStatus the readStatus to set
	 */
	public void setReadStatus(String readStatus) {
		this.readStatus = readStatus;
	}
	/**
	 * @param recId the recId to set
	 */
	public void setRecId(String recId) {
		this.recId = recId;
	}
	/**
	 * @param recName the recName to set
	 */
	public void setRecName(String recName) {
		this.recName = recName;
	}
	/**
	 * @param sendId the sendId to set
	 */
	public void setSendId(String sendId) {
		this.sendId = sendId;
	}
	/**
	 * @param sendName the sendName to set
	 */
	public void setSendName(String sendName) {
		this.sendName = sendName;
	}
	/**
	 * @param startDate the startDate to set
	 */
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}
	/**
	 * @param user the user to set
	 */
	public void setUser(User user) {
		this.user = user;
	}
	
	
	
}
