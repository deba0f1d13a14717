/*
 * Holds one chat message: text, color, font, position, an addtime int, a forhost flag and a
 * LiveUser. All are plain accessors, but position and user start with non-null values rather than
 * null.
 */
package com.letv.bigstar.platform.biz.model;

public class LiveChatHistory {
    private int addtime;
    private String color;
    private String font;
    /**
     * forhost is a boolean, so its getter is isForhost and its bean property is forhost.
     */
    private boolean forhost;
    private String message;
    /**
     * position starts as the String "4" rather than null, so a message whose position is never set
     * still carries that value.
     */
    private String position = "4";
    /**
     * user starts as a LiveUser built with its no-argument constructor, so getUser returns a
     * non-null object until setUser replaces it. Passing null to setUser makes getUser return
     * null.
     */
    private LiveUser user = new LiveUser();

    public int getAddtime() {
        return addtime;
    }

    public String getColor() {
        return color;
    }

    public String getFont() {
        return font;
    }

    public String getMessage() {
        return message;
    }

    public String getPosition() {
        return position;
    }

    public LiveUser getUser() {
        return user;
    }

    public boolean isForhost() {
        return forhost;
    }

    public void setAddtime(int addtime) {
        this.addtime = addtime;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setForhost(boolean forhost) {
        this.forhost = forhost;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setUser(LiveUser user) {
        this.user = user;
    }
}
