/*
 * Holds one dynamic post ready for display: author fields, channel, title and text, counters for
 * likes, shares and reviews, attached CompereResource items, times, and lists of comments, hot
 * comments and ChannelView entries. Equality and hashing both use only the id, so collections
 * treat two views with the same id as one. The two comment setters cut long lists to three and
 * replace null with an empty list. Every other setter stores its argument unchanged.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.CompereResource;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

/**
 * 自媒体动态VIEW
 */
public class CompereDynamicView implements Serializable {

    /**
     * Java serialization checks this value when reading, so keeping it fixed lets stored or sent
     * copies load after compatible field changes.
     */
    private static final long serialVersionUID = 1996118397517186557L;

    private String      id;
    private String      proId;
    private String      userId;
    private String      userName;
    private String      userHead;
    private String      channelId;
    private String      title;
    private String      content;
    /**
     * Filled through setCommentList, which caps it at three entries; hotCommentList below is
     * capped the same way by its setter.
     */
    private List<CompereReviewView>   commentList;
    private List<CompereReviewView>   hotCommentList;
    /**
     * Set on its own rather than counted from commentList, so it can exceed three while that list,
     * filled through its setter, never does.
     */
    private int         reviewNum;
    private String      origin;
    private String      imgBack;
    private int         likeNum;
    private int         type;
    private int         status;
    private int         top;
    private int         shareNum;
    private int         up;

    /**
     * Stored as the caller's list with no size limit, unlike the two comment lists.
     */
    private List<CompereResource> resList;
    private Timestamp         publishTime;
    private Timestamp         createTime;

    /**
     * 自媒体扩展视图
     */
    private List<ChannelView> channelList;

    public CompereDynamicView() {
        super();
    }

    /**
     * Compares ids only, so two views with equal id strings are equal even if their title, content
     * or counters differ. An object that is not a CompereDynamicView, including null, gives false.
     */
    public boolean equals(Object o) {
        if (o instanceof CompereDynamicView) {
            CompereDynamicView _obj = (CompereDynamicView) o;
            return this.id.equals(_obj.getId());
        } else {
            return false;
        }
    }

    /**
     * Hashes the same id that equals compares, which keeps the two consistent; a null id gives 0.
     */
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String getChannelId() {
        return channelId;
    }

    public List<ChannelView> getChannelList() {
        return channelList;
    }

    public List<CompereReviewView> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public List<CompereReviewView> getHotCommentList() {
        return hotCommentList;
    }

    public String getId() {
        return id;
    }

    public String getImgBack() {
        return imgBack;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getOrigin() {
        return origin;
    }

    public String getProId() {
        return proId;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    public List<CompereResource> getResList() {
        return resList;
    }

    public int getReviewNum() {
        return reviewNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getTop() {
        return top;
    }

    public int getType() {
        return type;
    }

    public int getUp() {
        return up;
    }

    /**
     * Reads updateTime, whose field is declared at the bottom of the class; Java allows a method
     * to use a field declared after it.
     */
    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelList(List<ChannelView> channelList) {
        this.channelList = channelList;
    }

    /**
     * 最多保留前3条评论
     */
    public void setCommentList(List<CompereReviewView> commentList) {
        // Null becomes a new empty ArrayList. A list longer than three is cut to its first three
        // as a new ArrayList copied from the caller's list. With five comments, indexes 0
        // to 2 are kept.
        if (commentList != null) {
            // A list of three or fewer is kept as the very object passed in, so later changes the
            // caller makes to it show up here; only a longer list is detached by copying.
            this.commentList = commentList.size() > 3 ? new ArrayList<CompereReviewView>(commentList.subList(0, 3)) : commentList;
        } else {
            this.commentList = new ArrayList<CompereReviewView>();
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setHotCommentList(List<CompereReviewView> hotCommentList) {
        // Same rule as setCommentList: null gives an empty list, and more than three keeps only
        // the first three as a copy of the given list.
        if (hotCommentList!=null) {
            // As above, a short list is shared with the caller rather than copied.
            this.hotCommentList = hotCommentList.size() > 3 ? new ArrayList<CompereReviewView>(hotCommentList.subList(0, 3)) : hotCommentList;
        } else {
            this.hotCommentList = new ArrayList<CompereReviewView>();
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgBack(String imgBack) {
        this.imgBack = imgBack;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setResList(List<CompereResource> resList) {
        this.resList = resList;
    }

    public void setReviewNum(int reviewNum) {
        this.reviewNum = reviewNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUp(int up) {
        this.up = up;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Set only through setUpdateTime and stored as given.
     */
    private Timestamp      updateTime;
}
