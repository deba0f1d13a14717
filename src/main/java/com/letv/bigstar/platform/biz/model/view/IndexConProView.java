/*
 * Builds a flat home-page view of one ConPro entry. The three-argument constructor copies the
 * entry's identity, titles, player and image links, timing, video and pay fields and its index and
 * select flags. It also adds the name of an optional Channel and keeps the given ConVideoLive.
 * clickNum and likeNum are never read from ConPro, so they stay 0 until their setters run. The
 * no-argument constructor leaves every field at its default for setter-based filling.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.Channel;
import com.letv.bigstar.platform.biz.model.ConPro;
import com.letv.bigstar.platform.biz.model.ConVideoLive;

import java.sql.Timestamp;

/**
 * 首页推荐的OVER - VIEW
 */
public class IndexConProView {

	private String id;
	private String title;
	private String titleSub;
	private String playerUrl;
	private Timestamp publishTime;
	private int type;
	private int mediaLen;
	private String img;
	private String channelId;
	private Timestamp beginTime;
	private Timestamp endTime;
	private String vtype;
	private String pid;
	private String vid;
	private int payType;
	private String pay;
	private String vtp;
	private String liveId;
	private int isIndex;
	private int isSelect;
	/**
	 * A long, unlike the int likeNum; both are filled only through their setters.
	 */
	private long clickNum;
	private int likeNum;
	/**
	 * Holds the very ConVideoLive passed to the constructor or setter; no copy is made, and a null
	 * argument is kept as null.
	 */
	private ConVideoLive liveExt;

	/**
	 * 视图扩展
	 */
	private String channelName;

	/**
	 * 数据转换
	 * 
	 * @param pro
	 * @param channel
	 * @param liveExt
	 */
	public IndexConProView(ConPro pro, Channel channel, ConVideoLive liveExt) {
		// Requires a non-null pro, whose getters are called for every field. Each value is copied
		// as returned, so a null title on pro stays null here.
		this.id = pro.getId();
		this.title = pro.getTitle();
		this.titleSub = pro.getTitleSub();
		this.playerUrl = pro.getPlayerUrl();
		this.publishTime = pro.getPublishTime();
		this.type = pro.getType();
		this.mediaLen = pro.getMediaLen();
		this.img = pro.getImg();
		this.channelId = pro.getChannelId();
		this.beginTime = pro.getBeginTime();
		this.endTime = pro.getEndTime();
		this.vtype = pro.getVtype();
		this.pid = pro.getPid();
		this.vid = pro.getVid();
		this.payType = pro.getPayType();
		this.pay = pro.getPay();
		this.vtp = pro.getVtp();
		this.liveId = pro.getLiveId();
		// The two int flags are copied as they come, and this class gives their values no meaning.
		this.isIndex = pro.getIsIndex();
		this.isSelect = pro.getIsSelect();
		// Example: with channel null, channelId still comes from pro, but channelName stays null.
		if (channel != null) {
			this.channelName = channel.getName();
		}
		// Stored whether or not channel was null, since the two arguments are independent.
		this.liveExt = liveExt;
	}

	/**
	 * Leaves every field null or 0, for callers that fill the view through setters.
	 */
	public IndexConProView() {
		super();
	}

	public Timestamp getBeginTime() {
		return beginTime;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	public long getClickNum() {
		return clickNum;
	}

	public Timestamp getEndTime() {
		return endTime;
	}

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public int getIsIndex() {
		return isIndex;
	}

	public int getIsSelect() {
		return isSelect;
	}

	public int getLikeNum() {
		return likeNum;
	}

	public ConVideoLive getLiveExt() {
		return liveExt;
	}

	public String getLiveId() {
		return liveId;
	}

	public int getMediaLen() {
		return mediaLen;
	}

	public String getPay() {
		return pay;
	}

	public int getPayType() {
		return payType;
	}

	public String getPid() {
		return pid;
	}

	public String getPlayerUrl() {
		return playerUrl;
	}

	public Timestamp getPublishTime() {
		return publishTime;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleSub() {
		return titleSub;
	}

	public int getType() {
		return type;
	}

	public String getVid() {
		return vid;
	}

	public String getVtp() {
		return vtp;
	}

	public String getVtype() {
		return vtype;
	}

	public void setBeginTime(Timestamp beginTime) {
		this.beginTime = beginTime;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public void setClickNum(long clickNum) {
		this.clickNum = clickNum;
	}

	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setIsIndex(int isIndex) {
		this.isIndex = isIndex;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}

	public void setLikeNum(int likeNum) {
		this.likeNum = likeNum;
	}

	public void setLiveExt(ConVideoLive liveExt) {
		this.liveExt = liveExt;
	}

	public void setLiveId(String liveId) {
		this.liveId = liveId;
	}

	public void setMediaLen(int mediaLen) {
		this.mediaLen = mediaLen;
	}

	public void setPay(String pay) {
		this.pay = pay;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public void setPlayerUrl(String playerUrl) {
		this.playerUrl = playerUrl;
	}

	public void setPublishTime(Timestamp publishTime) {
		this.publishTime = publishTime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleSub(String titleSub) {
		this.titleSub = titleSub;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVtp(String vtp) {
		this.vtp = vtp;
	}

	public void setVtype(String vtype) {
		this.vtype = vtype;
	}

}
