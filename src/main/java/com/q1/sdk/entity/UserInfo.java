/*
 * Carries one signed-in user's account state through plain getters and setters: visitor,
 * phone-binding, password and registration flags, real-name and guardian status, session and ids.
 * It also holds channel data, an id-card lock status and message, an expiry value and a nested
 * token. The class and its nested token are Serializable, so an instance can be written out and
 * read back whole, and toString renders most fields on one line.
 */
package com.q1.sdk.entity;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable {

    /**
     * Fixed id compared during deserialization; changing it makes previously serialized UserInfo
     * data fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -3255497508711877075L;

    /**
     * Static accessor for the serialization id; it does not depend on any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * 游客
     */
    private boolean mVisitor;
    /**
     * 绑定了手机号
     */
    private boolean mIsBindMobile;
    /**
     * 是否有密码
     */
    private boolean mIsPassWord;
    /**
     * 是否注册
     */
    private boolean mIsRegister;
    /**
     * 是否实名认证
     */
    private int mReadNameStatus;
    /**
     * 无监护人信息
     */
    private int mNoneKid;
    /**
     * 游戏用户名
     */
    private String mUserName;
    /**
     * 用户令牌
     */
    private String mSession;
    /**
     * 用户ID
     */
    private String mUserId;
    /**
     * 渠道信息
     */
    private String mOpenInfo;
    /**
     * OpenId
     */
    private String openId;
    /**
     * 额外信息
     */
    private String mExtra;
    /**
     * 是否是新用户
     */
    private boolean mIsNewUser;
    /**
     * 真实姓名
     */
    private String realName;
    /**
     * 用户手机
     */
    private String mobile;
    /**
     * 是否是渠道用户
     */
    private boolean isChannel = false;
    /**
     * 用户token
     */
    private U8Token u8Token;
    /**
     * Status and message are set independently; the int status is kept as given, with no mapping
     * to the message.
     */
    private int idCardLockedStatus;
    private String idCardLockedMsg;


    /**
     * Stored as a raw long with no unit conversion; the class gives it no meaning beyond get and
     * set.
     */
    private long exp;
    private String channelUserID;
    /**
     * Kept separately from the mobile field; each has its own accessors and both appear in
     * toString.
     */
    private String mMobileNumber;


    /**
     * 获取该用户是否是游客用户
     *
     * @return 该用户是否是游客用户
     */
    public boolean isVisitor() {
        return mVisitor;
    }

    /**
     * 查询账号是否绑定了手机号
     *
     * @return true : 绑定了手机号
     * false : 未绑定手机号
     */
    public boolean isBindMobile() {
        return mIsBindMobile;
    }

    /**
     * 游戏用户名
     */
    public String getUserName() {
        return mUserName;
    }

    /**
     * 是否有账号密码
     *
     * @return true：有    false：没有
     */
    public boolean isPassWord() {
        return mIsPassWord;
    }

    public boolean isRegister() {
        return mIsRegister;
    }


    /**
     * 获得用户实名认证状态。
     */
    public int getReadNameStatus() {
        return mReadNameStatus;
    }


    /**
     * 没有关联的监护人
     */
    public int getNoneKid() {
        return mNoneKid;
    }

    /**
     * 用户令牌
     */
    public String getSession() {
        return mSession;
    }

    /**
     * 用户id
     */
    public String getUserId() {
        return mUserId;
    }


    /**
     * @return 渠道信息
     */
    public String getOpenInfo() {
        return mOpenInfo;
    }

    /**
     * 获取用户额外信息
     *
     * @return 额外信息
     */
    public String getExtra() {
        return mExtra;
    }

    /**
     * 是否是新用户
     */
    public boolean isNewUser() {
        return mIsNewUser;
    }

    /**
     * These setters only assign; none of them validates input or derives other fields.
     */
    public void setVisitor(boolean visitor) {
        mVisitor = visitor;
    }

    public void setBindMobile(boolean bindMobile) {
        mIsBindMobile = bindMobile;
    }

    /**
     * Writes the same field as setBindMobile, so the two setters are interchangeable.
     */
    public void setIsBindMobile(boolean bindMobile) {
        mIsBindMobile = bindMobile;
    }

    public void setPassWord(boolean passWord) {
        mIsPassWord = passWord;
    }

    /**
     * Writes the same field as setPassWord.
     */
    public void setIsPassWord(boolean passWord) {
        mIsPassWord = passWord;
    }

    public void setRegister(boolean register) {
        mIsRegister = register;
    }

    public void setReadNameStatus(int readNameStatus) {
        // No range check: any int status is kept as given.
        mReadNameStatus = readNameStatus;
    }

    public void setNoneKid(int NoneKid) {
        mNoneKid = NoneKid;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }

    public void setSession(String session) {
        mSession = session;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setOpenInfo(String openInfo) {
        this.mOpenInfo = openInfo;
    }


    public void setExtra(String extra) {
        this.mExtra = extra;
    }

    /**
     * The parameter has the same name as the field, so the explicit this is what makes the
     * assignment reach the field.
     */
    public void setNewUser(boolean mIsNewUser) {
        this.mIsNewUser = mIsNewUser;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    @Deprecated
    public boolean isChannel() {
        return isChannel;
    }

    @Deprecated
    public void setChannel(boolean channel) {
        isChannel = channel;
    }

    public U8Token getU8Token() {
        return u8Token;
    }

    public void setU8Token(U8Token u8Token) {
        this.u8Token = u8Token;
    }

    public int getIdCardLockedStatus() {
        return idCardLockedStatus;
    }

    public void setIdCardLockedStatus(int idCardLockedStatus) {
        this.idCardLockedStatus = idCardLockedStatus;
    }

    public String getIdCardLockedMsg() {
        return idCardLockedMsg;
    }

    public void setIdCardLockedMsg(String idCardLockedMsg) {
        this.idCardLockedMsg = idCardLockedMsg;
    }

    public long getExp() {
        return exp;
    }

    public void setExp(long exp) {
        this.exp = exp;
    }

    public String getChannelUserID() {
        return channelUserID;
    }

    public void setChannelUserID(String channelUserID) {
        this.channelUserID = channelUserID;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }


    /**
     * Token payload nested in UserInfo; it must be Serializable because the outer class serializes
     * its u8Token field, and a non-serializable value there would make writing a UserInfo throw
     * NotSerializableException.
     */
    public static class U8Token implements Serializable {
        private boolean suc;
        /**
         * The timestamp is kept as a String, so no parsing or time arithmetic happens here.
         */
        private String timestamp;
        private String sdkUserID;
        private String extension;
        private String sdkUsername;

        /**
         * suc stays false unless setSuc is called with true.
         */
        public boolean isSuc() {
            return suc;
        }

        public void setSuc(boolean suc) {
            this.suc = suc;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getSdkUserID() {
            return sdkUserID;
        }

        public void setSdkUserID(String sdkUserID) {
            this.sdkUserID = sdkUserID;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getSdkUsername() {
            return sdkUsername;
        }

        public void setSdkUsername(String sdkUsername) {
            this.sdkUsername = sdkUsername;
        }
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order apart from mIsRegister and openId; u8Token prints
        // through Object's default toString, a class name and hash, because U8Token does not
        // override it.
        return "UserInfo{" +
                "mVisitor=" + mVisitor +
                ", mIsBindMobile=" + mIsBindMobile +
                ", mIsPassWord=" + mIsPassWord +
                ", mReadNameStatus=" + mReadNameStatus +
                ", mNoneKid=" + mNoneKid +
                ", mUserName='" + mUserName + '\'' +
                ", mSession='" + mSession + '\'' +
                ", mUserId='" + mUserId + '\'' +
                ", mOpenInfo='" + mOpenInfo + '\'' +
                ", mExtra='" + mExtra + '\'' +
                ", mIsNewUser=" + mIsNewUser +
                ", realName='" + realName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", isChannel=" + isChannel +
                ", u8Token=" + u8Token +
                ", idCardLockedStatus=" + idCardLockedStatus +
                ", idCardLockedMsg='" + idCardLockedMsg + '\'' +
                ", exp=" + exp +
                ", channelUserID='" + channelUserID + '\'' +
                ", mMobileNumber='" + mMobileNumber + '\'' +
                '}';
    }

    /**
     * Returns mMobileNumber, a field separate from the one behind getMobile.
     */
    public String getMobileNumber() {
        return mMobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        mMobileNumber = mobileNumber;
    }
}
