/*
 * Mutable result object; the no-argument constructor leaves result 0, message and user null and
 * channel false, and the fields are then filled through the setters.
 */
package com.q1.sdk.entity;

/**
 * Outcome of a login handed to the game: result code (0 = success), message and the user.
 */
public class LoginResult {

    private int result;
    private String message;
    private UserInfo userInfo;
    private boolean channel;

    public LoginResult() {
    }

    /**
     * Derives channel from the user once: false when userInfo is null, else userInfo.isChannel().
     * Later setUserInfo calls do not recompute it, so setChannel must be used to keep the two
     * matching.
     */
    public LoginResult(int result, String message, UserInfo userInfo) {
        this.result = result;
        this.message = message;
        this.userInfo = userInfo;
        this.channel = userInfo != null && userInfo.isChannel();
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }
}
