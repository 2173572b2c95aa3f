/*
 * Holds the decrypted app-setting values as private fields read through getters. There are no
 * setters, so callers cannot reassign a field. However, the lists and the map come back as the
 * stored objects, not copies, so changes made through them alter this config for every later
 * reader. Int switches compare against 1, strings may be null, and lists and the map may be null
 * when the answer omits them.
 */
package com.q1.sdk.common.entity;

import java.util.List;
import java.util.Map;

/**
 * The game's settings from the backend's app-setting answer (decrypted JSON). Numbers used as
 * switches are 1 for on; a missing field reads as 0, empty or null.
 */
public class ConfigEntity {
    /**
     * Kept as text, unlike the int switches; nothing here parses it.
     */
    private String categoryId;
    private int couponFlag;
    private int independentEntrance;
    private int isVisitorLogin;
    /**
     * A missing list is null, which differs from an empty one, so callers must check for null
     * before iterating. Elements are boxed Integers, so comparing two of them with == tests
     * identity, not value.
     */
    private List<Integer> loginLogic;
    private List<Integer> loginMainPageThirdParty;
    private int loginSecondPage;
    private List<Integer> loginSecondPageThirdParty;
    private int realName;
    private int loginMainPage;
    private int bindMobileState;
    private String company;
    private int cusRegisterBindMoblie;
    private int mobileBindPopUp;
    private int bindMobile;
    /**
     * Strings are kept as received. Nothing in this class checks that a path or url is non-empty
     * or well-formed.
     */
    private String customerServicePath;
    private String destroyAccountPath;
    /**
     * A missing entry reads as null from the map, and the whole map is null when the field is
     * absent, so callers need a default at both levels.
     */
    private Map<String, String> extConfig;
    private String floatBtnH5Url;
    private String loginImagePath;
    private int logoDisplay;
    private int payAuthenticate;
    private int visitorPay;
    private String personInfoList;
    private String personInfoListShare;
    private String privacyChildren;
    private String privacyPolicy;
    private String userProtocal;
    private int showPrivacyPolicy;
    private int showChildPolicy;
    private String realNameContent;
    private String realNameContentRichText;
    private int setPasswordHint;
    private int slidingVerify;
    private int authGameLogin;
    private int authRealTime;
    private int fillRandomNoUi;
    private int fillRandomPassword;
    private int addiction;
    private int loginUiPolicy;
    private int quickSwitchOpen;
    private int registration;
    private int visitorHint;
    private int gameAgreementBtn;
    private int gameLogoutBtn;
    private int loginClose;
    private String domain;
    private int forbidEmulatorLogin;
    private int forbidEmulatorRegister;
    /**
     * Stored as an int like the other switches, not a boolean, so callers compare it with 1.
     */
    private int isFoldingPaymentMethod;
    private List<PayEntity> payTypeList;

    public String getCategoryId() {
        return categoryId;
    }

    public int getCouponFlag() {
        return couponFlag;
    }

    public int getIndependentEntrance() {
        return independentEntrance;
    }

    public int getIsVisitorLogin() {
        return isVisitorLogin;
    }

    /**
     * Returns the stored list itself, so a caller that sorts or edits it changes this config.
     */
    public List<Integer> getLoginLogic() {
        return loginLogic;
    }

    public List<Integer> getLoginMainPageThirdParty() {
        return loginMainPageThirdParty;
    }

    public int getLoginSecondPage() {
        return loginSecondPage;
    }

    public List<Integer> getLoginSecondPageThirdParty() {
        return loginSecondPageThirdParty;
    }

    public int getRealName() {
        return realName;
    }

    public int getLoginMainPage() {
        return loginMainPage;
    }

    public int getBindMobileState() {
        return bindMobileState;
    }

    public String getCompany() {
        return company;
    }

    public int getCusRegisterBindMoblie() {
        return cusRegisterBindMoblie;
    }

    public int getMobileBindPopUp() {
        return mobileBindPopUp;
    }

    public int getBindMobile() {
        return bindMobile;
    }

    public String getCustomerServicePath() {
        return customerServicePath;
    }

    public String getDestroyAccountPath() {
        return destroyAccountPath;
    }

    /**
     * Returns the stored map itself. A key that was not sent reads as null, so every lookup needs
     * a fallback.
     */
    public Map<String, String> getExtConfig() {
        return extConfig;
    }

    public String getFloatBtnH5Url() {
        return floatBtnH5Url;
    }

    public String getLoginImagePath() {
        return loginImagePath;
    }

    public int getLogoDisplay() {
        return logoDisplay;
    }

    public int getPayAuthenticate() {
        return payAuthenticate;
    }

    public int getVisitorPay() {
        return visitorPay;
    }

    public String getPersonInfoList() {
        return personInfoList;
    }

    public String getPersonInfoListShare() {
        return personInfoListShare;
    }

    public String getPrivacyChildren() {
        return privacyChildren;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getUserProtocal() {
        return userProtocal;
    }

    public int getShowPrivacyPolicy() {
        return showPrivacyPolicy;
    }

    public int getShowChildPolicy() {
        return showChildPolicy;
    }

    public String getRealNameContent() {
        return realNameContent;
    }

    public String getRealNameContentRichText() {
        return realNameContentRichText;
    }

    public int getSetPasswordHint() {
        return setPasswordHint;
    }

    public int getSlidingVerify() {
        return slidingVerify;
    }

    public int getAuthGameLogin() {
        return authGameLogin;
    }

    public int getAuthRealTime() {
        return authRealTime;
    }

    public int getFillRandomNoUi() {
        return fillRandomNoUi;
    }

    public int getFillRandomPassword() {
        return fillRandomPassword;
    }

    public int getAddiction() {
        return addiction;
    }

    public int getLoginUiPolicy() {
        return loginUiPolicy;
    }

    public int getQuickSwitchOpen() {
        return quickSwitchOpen;
    }

    public int getRegistration() {
        return registration;
    }

    public int getVisitorHint() {
        return visitorHint;
    }

    public int getGameAgreementBtn() {
        return gameAgreementBtn;
    }

    public int getGameLogoutBtn() {
        return gameLogoutBtn;
    }

    public int getLoginClose() {
        return loginClose;
    }

    public String getDomain() {
        return domain;
    }

    public int getForbidEmulatorLogin() {
        return forbidEmulatorLogin;
    }

    public int getForbidEmulatorRegister() {
        return forbidEmulatorRegister;
    }

    /**
     * Zero when the field is absent, which reads as off under the 1-for-on rule.
     */
    public int getIsFoldingPaymentMethod() {
        return isFoldingPaymentMethod;
    }

    /** The pay ways the pay page offers, in order; null when the backend names none. */
    public List<PayEntity> getPayTypeList() {
        return payTypeList;
    }
}
