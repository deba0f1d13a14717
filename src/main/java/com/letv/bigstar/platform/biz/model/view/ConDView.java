/*
 * Presents one content item from a ConD for a paged list, together with its resource list and, in
 * one variant, album info from a ConPro. Both constructors copy the same thirteen ConD fields and
 * store the given resource list. The three-argument form also stores proVo, which the two-argument
 * form leaves null. ConDynamicView's second constructor reads this view back through its getters
 * to build a feed entry, so anything exposed here can flow on to that class.
 */
package com.letv.bigstar.platform.biz.model.view;

import com.letv.bigstar.platform.biz.model.ConD;
import com.letv.bigstar.platform.biz.model.ConPro;
import com.letv.bigstar.platform.biz.model.ConRes;

import java.sql.Timestamp;
import java.util.List;

/**
 * 分页：看见频（首页）.
 *
 */
public class ConDView {

    /**
     * uuid
     */
    private String id;

    /**
     * 点赞数
     */
    private int likeNum;

    /**
     * 分享数
     */
    private int shareNum;

    /**
     * 评论数
     */
    private int reviewNum;

    /**
     * 频道id
     */
    private String channelId;

    /**
     * 内容
     */
    private String content;

    /**
     * 创建时间
     */
    private Timestamp createTime;

    /**
     * 来源
     */
    private String origin;

    /**
     * 播放地址
     */
    private String playerUrl;

    /**
     * 发布时间
     */
    private Timestamp publishTime;

    /**
     * 资源
     */
    private List<ConRes> resList;

    /**
     * 修改时间
     */
    private Timestamp updateTime;

    /**
     * 状态:1：正常 2：删除
     */
    private int status;

    /**
     * 类型 1图片，2文本，3图文
     */
    private int type;

    /**
     * 专辑信息
     */
    private ConPro proVo;

    /**
     * Leaves every field at its default: strings, lists, Timestamps and proVo null, counters and
     * codes 0.
     */
    public ConDView() {

    }

    /**
     * constructor.（精彩视频）
     *
     * @param conD
     * @param resList
     */
    public ConDView(ConD conD, List<ConRes> resList) {
        // A null conD throws NullPointerException on this first getter call, so callers must pass
        // a loaded ConD.
        this.id = conD.getId();
        this.likeNum = conD.getLikeNum();
        this.shareNum = conD.getShareNum();
        this.reviewNum = conD.getReviewNum();
        this.channelId = conD.getChannelId();
        this.content = conD.getContent();
        this.createTime = conD.getCreateTime();
        this.origin = conD.getOrigin();
        this.playerUrl = conD.getPlayerUrl();
        this.publishTime = conD.getPublishTime();
        this.createTime = conD.getCreateTime();
        // The list is stored as given, not copied. Later additions or removals on the caller's
        // list show through getResList, and a null list stays null.
        this.resList = resList;
        this.updateTime = conD.getUpdateTime();
        this.status = conD.getStatus();
        this.type = conD.getType();
    }

    /**
     * constructor.（看见频道）
     *
     * @param conD
     * @param resList
     * @param proVo
     */
    public ConDView(ConD conD, List<ConRes> resList, ConPro proVo) {
        // Repeats the two-argument constructor's copying step for step rather than calling it. A
        // field added to one must be added to the other, or views built through the two entry
        // points will differ.
        this.id = conD.getId();
        this.likeNum = conD.getLikeNum();
        this.shareNum = conD.getShareNum();
        this.reviewNum = conD.getReviewNum();
        this.channelId = conD.getChannelId();
        this.content = conD.getContent();
        this.createTime = conD.getCreateTime();
        this.origin = conD.getOrigin();
        this.playerUrl = conD.getPlayerUrl();
        this.publishTime = conD.getPublishTime();
        this.createTime = conD.getCreateTime();
        this.resList = resList;
        this.updateTime = conD.getUpdateTime();
        this.status = conD.getStatus();
        this.type = conD.getType();
        // proVo is kept by reference and may be null; getProVo returns exactly what was passed, so
        // the ConPro is shared, not duplicated.
        this.proVo = proVo;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getContent() {
        return content;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlayerUrl() {
        return playerUrl;
    }

    public ConPro getProVo() {
        return proVo;
    }

    public Timestamp getPublishTime() {
        return publishTime;
    }

    /**
     * Returns the stored list itself, so callers can change this view's resources through it;
     * ConDynamicView's copy constructor shares the same list this way.
     */
    public List<ConRes> getResList() {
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

    public int getType() {
        return type;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPlayerUrl(String playerUrl) {
        this.playerUrl = playerUrl;
    }

    public void setProVo(ConPro proVo) {
        this.proVo = proVo;
    }

    public void setPublishTime(Timestamp publishTime) {
        this.publishTime = publishTime;
    }

    public void setResList(List<ConRes> resList) {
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

}
