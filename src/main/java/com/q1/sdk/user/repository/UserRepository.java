package com.q1.sdk.user.repository;

import android.text.TextUtils;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.utils.Q1MetaUtils;

/**
 * The login state of the user: the session tokens, the login way and count, the saved account
 * for auto login, the phone and account typed in the login pages, and the DouYin authorisation.
 * What must outlive the process is kept in SharedPreferences, the rest in memory; the user
 * itself lives in UserRepository2.
 */
public class UserRepository extends AbsRepository {

    /** Login type stored before any login has happened. */
    public static final int NO_LOGIN_TYPE = -200;

    private static final String keyPrefix = "UserRepository_";
    private static final String accessTokenKey = keyPrefix + "AccessToken";
    private static final String refreshTokenKey = keyPrefix + "RefreshToken";
    private static final String loginTypeKey = keyPrefix + "LoginType";
    private static final String loginTimesKey = keyPrefix + "LoginTimes";
    private static final String autoLoginKey = keyPrefix + "AutoLogin";
    private static final String lastLoginAccountKey = keyPrefix + "LastLoginAccount";
    private static final String mobileKey = keyPrefix + "Mobile";
    private static final String phoneKey = keyPrefix + "Phone";
    private static final String douYinOpenIdKey = keyPrefix + "DouYinOpenId";
    private static final String douYinAccessTokenKey = keyPrefix + "DouYinAccessToken";

    private boolean needLogin = true;
    private boolean switchingAccount;
    private boolean randomAccountLogin;
    private int accountType;
    private String account;

    private static String getString(String key) {
        String value = Q1CacheUtils.getSPreferencesData(key, String.class);
        return value == null ? "" : value;
    }

    private static void putString(String key, String value) {
        Q1CacheUtils.setSPreferencesData(key, value == null ? "" : value);
    }

    // ---- session ----

    public void saveTokens(String accessToken, String refreshToken) {
        putString(accessTokenKey, accessToken);
        putString(refreshTokenKey, refreshToken);
    }

    /** Same as saveTokens; setLoginInfo("", "") ends the session. */
    public void setLoginInfo(String accessToken, String refreshToken) {
        saveTokens(accessToken, refreshToken);
    }

    public String getAccessToken() {
        return getString(accessTokenKey);
    }

    public String getRefreshToken() {
        return getString(refreshTokenKey);
    }

    /** The session sent to the backend and the web pages: the current access token. */
    public String getSession() {
        return getAccessToken();
    }

    public String getPassportSession() {
        return getAccessToken();
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /** Logged in: a login answer was stored in this process and its session is still held. */
    public boolean isLoggedIn() {
        return !needLogin && !TextUtils.isEmpty(getAccessToken())
                && !TextUtils.isEmpty(CacheFactory.obtainRepository(UserRepository2.class).getCachedUserId());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public UserInfo getUserInfo() {
        return CacheFactory.obtainRepository(UserRepository2.class).getUserInfo();
    }

    public void setSwitchingAccount(boolean switchingAccount) {
        this.switchingAccount = switchingAccount;
    }

    public void setRandomAccountLogin(boolean randomAccountLogin) {
        this.randomAccountLogin = randomAccountLogin;
    }

    // ---- login way ----

    /** Stores the way of the login that just succeeded (1 phone, 2 account, 3 one-key, 4 visitor ...). */
    public void saveLoginType(int loginType) {
        Q1CacheUtils.setSPreferencesData(loginTypeKey, loginType);
    }

    public int getLoginType() {
        Integer loginType = Q1CacheUtils.getSPreferencesData(loginTypeKey, Integer.class);
        return loginType == null ? NO_LOGIN_TYPE : loginType;
    }

    public int getLastLoginType() {
        return getLoginType();
    }

    /** No login has ever succeeded on this device. */
    public boolean isFirstLogin() {
        return getLoginType() == NO_LOGIN_TYPE && getLoginTimes() == 0;
    }

    public int getLoginTimes() {
        Integer times = Q1CacheUtils.getSPreferencesData(loginTimesKey, Integer.class);
        return times == null ? 0 : times;
    }

    public void setLoginTimes(int times) {
        Q1CacheUtils.setSPreferencesData(loginTimesKey, times);
    }

    /** Accounts are shared with the other games of the platform when an account type is configured. */
    public boolean isShareAccountEnabled() {
        return !TextUtils.isEmpty(Q1MetaUtils.getAccountType());
    }

    // ---- auto login ----

    public void setAutoLogin(boolean autoLogin) {
        Q1CacheUtils.setSPreferencesData(autoLoginKey, autoLogin);
    }

    public boolean isAutoLogin() {
        Boolean autoLogin = Q1CacheUtils.getSPreferencesData(autoLoginKey, Boolean.class);
        return autoLogin != null && autoLogin;
    }

    /**
     * The saved account is the latest one of AccountRepository's list, where every login keeps
     * its account and password. ("", "") clears its password, as a CLEAR_PWD logout does.
     */
    public void setSavedAccount(String username, String password) {
        AccountInfo.Account account = CacheFactory.obtainRepository(AccountRepository.class).getFirstAccount();
        if (account != null && (TextUtils.isEmpty(username) || username.equals(account.getUsername()))) {
            account.setPassword(password);
            CacheFactory.obtainRepository(AccountRepository.class).addAccount(account);
        }
    }

    public String getSavedUsername() {
        AccountInfo.Account account = CacheFactory.obtainRepository(AccountRepository.class).getFirstAccount();
        return account == null || account.getUsername() == null ? "" : account.getUsername();
    }

    public String getSavedPassword() {
        AccountInfo.Account account = CacheFactory.obtainRepository(AccountRepository.class).getFirstAccount();
        return account == null || account.getPassword() == null ? "" : account.getPassword();
    }

    // ---- accounts and phones typed in the pages ----

    public void saveLoginAccount(String account) {
        putString(lastLoginAccountKey, account);
    }

    public String getLastLoginAccount() {
        return getString(lastLoginAccountKey);
    }

    public void saveMobile(String mobile) {
        putString(mobileKey, mobile);
    }

    public String getMobile() {
        return getString(mobileKey);
    }

    /** The phone shown in the phone login page. */
    public void savePhone(String phone) {
        putString(phoneKey, phone);
    }

    public void setPhone(String phone) {
        savePhone(phone);
    }

    public String getPhoneNumber() {
        return getString(phoneKey);
    }

    /** Type of the account being bound: 1 means it is a phone number. */
    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /** The account being bound; a phone number is kept as the mobile too. */
    public void setAccount(String account) {
        this.account = account;
        if (accountType == 1) {
            saveMobile(account);
        }
    }

    /** Query part naming the user for the customer-service page. */
    public String getCustomerServiceParams() {
        UserInfo userInfo = getUserInfo();
        String userId = userInfo.getUserId() == null ? "" : userInfo.getUserId();
        return "?userid=" + userId + "&session=" + getSession();
    }

    // ---- DouYin ----

    public void saveDouYinAuth(String openId, String accessToken) {
        putString(douYinOpenIdKey, openId);
        putString(douYinAccessTokenKey, accessToken);
    }

    /** Same as saveDouYinAuth; ("", "") forgets the DouYin authorisation. */
    public void setExtraUserInfo(String openId, String accessToken) {
        saveDouYinAuth(openId, accessToken);
    }

    public String getDouYinOpenId() {
        return getString(douYinOpenIdKey);
    }

    public String getDouYinAccessToken() {
        return getString(douYinAccessTokenKey);
    }
}
