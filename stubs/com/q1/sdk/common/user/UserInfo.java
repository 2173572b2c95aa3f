// Stand-in for the overseas SDK's signed-in user (common.user.UserInfo), as SDKOpenLoginApi answers it.
package com.q1.sdk.common.user;

public class UserInfo {
    private final String userId;
    private final String session;
    private final String openInfo;
    private final String userType;
    private final int isNewUser;
    private boolean trial;
    private String userList;

    public UserInfo(String userId, String session, String openInfo, String userType, boolean newUser, boolean trial) {
        this.userId = userId;
        this.session = session;
        this.openInfo = openInfo;
        this.userType = userType;
        this.isNewUser = newUser ? 1 : 0;
        this.trial = trial;
    }

    public String getUserId() {
        return userId;
    }

    public String getSession() {
        return session;
    }

    public String getOpenInfo() {
        return openInfo;
    }

    /** The platform the account signs in with, as a number (PlatformConstants ordinal). */
    public String getUserTypeList() {
        return userType;
    }

    /** 1 when the account was created by this sign-in. */
    public int getIsNewUser() {
        return isNewUser;
    }

    /** A visitor (guest) account. */
    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }

    /** Accounts of the stand-in have no e-mail address. */
    public String getEmail() {
        return null;
    }

    /** Nothing extra is kept for an account of the stand-in. */
    public String getExtra() {
        return null;
    }

    /** The bound platforms, comma separated. */
    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    /** The bound accounts with their details as a JSON array; the stand-in lists them in getUserList only. */
    public String getBindUserList() {
        return null;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", userType=" + userType + ", trial=" + trial + ", newUser=" + isNewUser
                + ", userList=" + userList + '}';
    }
}
