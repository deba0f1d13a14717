/*
 * Carries a live entry's ids, title, chat id, compere list string and three int flags through
 * plain getters and setters. The flags (isCompere, isChat, isHorizon) are ints rather than
 * booleans, so callers compare their values and an unset flag reads 0. Every String field reads
 * null until set.
 */
package com.letv.bigstar.platform.biz.model;

public class ConVideoLive {

    private static final long serialVersionUID = 914828509047996081L;

    private String id;

    private String title;

    private String liveLiveId;

    private int isCompere;

    private int isChat;

    private String chatId;

    private String liveRealId;

    private int isHorizon;

    private String liveChannelId;

    /**
     * Held as a single String, not a list type; any splitting or parsing is left to the caller.
     */
    private String compereList;

    public String getChatId() {
        return chatId;
    }

    public String getCompereList() {
        return compereList;
    }

    public String getId() {
        return id;
    }

    public int getIsChat() {
        return isChat;
    }

    public int getIsCompere() {
        return isCompere;
    }

    public int getIsHorizon() {
        return isHorizon;
    }

    public String getLiveChannelId() {
        return liveChannelId;
    }

    public String getLiveLiveId() {
        return liveLiveId;
    }

    public String getLiveRealId() {
        return liveRealId;
    }

    public String getTitle() {
        return title;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setCompereList(String compereList) {
        this.compereList = compereList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChat(int isChat) {
        this.isChat = isChat;
    }

    public void setIsCompere(int isCompere) {
        this.isCompere = isCompere;
    }

    public void setIsHorizon(int isHorizon) {
        this.isHorizon = isHorizon;
    }

    public void setLiveChannelId(String liveChannelId) {
        this.liveChannelId = liveChannelId;
    }

    public void setLiveLiveId(String liveLiveId) {
        this.liveLiveId = liveLiveId;
    }

    public void setLiveRealId(String liveRealId) {
        this.liveRealId = liveRealId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
