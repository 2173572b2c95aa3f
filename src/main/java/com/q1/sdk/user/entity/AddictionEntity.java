package com.q1.sdk.user.entity;

/** Anti-addiction state of the user: remaining play time in seconds (-1 unlimited, 0 none left), real-name status, the message to show and the tip type. */
public class AddictionEntity {

    private int remainTime;
    private int realNameStatus;
    private String msg;
    private int type;

    public int getRemainTime() {
        return remainTime;
    }

    public int getRealNameStatus() {
        return realNameStatus;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setType(int type) {
        this.type = type;
    }
}
