/*
 * Builds and sends the user module's backend requests. Most request methods start from the public
 * parameters, add their own keys, and end in get, post or the private login. Those three sign the
 * map, then pick the plain send or the header-carrying one from BaseApiRequest; accessToken reads
 * the token from the cached UserRepository. The callback's type argument decides how the answer's
 * data is parsed, so where callers pass a raw or unrelated callback type, it is wrapped in an
 * anonymous InnerCallback of the needed type that forwards success and failure. getWxInfo and
 * getAddressUrl do not use this signed pipeline.
 */
package com.q1.sdk.user.url;

import android.text.TextUtils;

import com.q1.common.util.GsonUtils;
import com.q1.common.util.HttpUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.http.BaseApiRequest;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.user.R;
import com.q1.sdk.user.auth.AuthCallback;
import com.q1.sdk.user.auth.LoginAuthCallback;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.auth.MobileLoginCallback;
import com.q1.sdk.user.entity.AddictionEntity;
import com.q1.sdk.user.entity.DouYinHistoryAccountInfo;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.RedPacketEntity;
import com.q1.sdk.user.entity.RedPacketIconEntity;
import com.q1.sdk.user.entity.RedPacketTaskDetailEntity;
import com.q1.sdk.user.entity.RegAccountsEntity;
import com.q1.sdk.user.entity.RetrieveAccountEntity;
import com.q1.sdk.user.entity.ThirdEntity;
import com.q1.sdk.user.entity.UserCenterMenuEntity;
import com.q1.sdk.user.entity.WalletRecordEntity;
import com.q1.sdk.user.entity.WalletWayEntity;
import com.q1.sdk.user.entity.WithdrawTemplateEntity;
import com.q1.sdk.user.entity.WithdrawalRecordEntity;
import com.q1.sdk.user.repository.UserRepository;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user module's backend routes (accounts, login and session, captcha, binding, passwords,
 * real name, anti-addiction, DouYin and the red packet). Every request carries the public
 * parameters and is signed; requests made for the logged-in user also send its session as the
 * bearer token. The answer's data is parsed into the type the callback names; callers that pass
 * a plain callback get it through a typed forwarder, so the data still arrives parsed.
 */
public class UserApi extends BaseApiRequest {

    /**
     * Only getInstance assigns this field, so after the first call every caller shares one object.
     */
    private static UserApi instance;

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Read from the cached UserRepository on every call rather than stored here, so a token saved
     * after login is used without rebuilding this object.
     */
    @Override
    public String accessToken() {
        return CacheFactory.obtainRepository(UserRepository.class).getAccessToken();
    }

    /**
     * Each request method calls this once and then adds its own keys to the returned map before it
     * is signed.
     */
    private Map<String, Object> params() {
        return super.getPublicParams();
    }

    /**
     * Signing comes before the send and after the caller has filled the map; no key may be added
     * after putSignParams. withSession picks the header-carrying variant for calls made as the
     * logged-in user, and showLoading is passed through unchanged.
     */
    private void get(Router.Cmd cmd, boolean showLoading, boolean withSession, Map<String, Object> params, InnerCallback<?> callback) {
        putSignParams(params, null);
        String url = Router.makeUrl(cmd);
        if (withSession) {
            getJsonWithHeaders(url, showLoading, params, callback);
        } else {
            getJson(url, showLoading, params, callback);
        }
    }

    /**
     * Same order as get: sign the finished map, build the URL from the command, then send plainly
     * or with headers.
     */
    private void post(Router.Cmd cmd, boolean showLoading, boolean withSession, Map<String, Object> params, InnerCallback<?> callback) {
        putSignParams(params, null);
        String url = Router.makeUrl(cmd);
        if (withSession) {
            postJsonWithHeaders(url, showLoading, params, callback);
        } else {
            postJson(url, showLoading, params, callback);
        }
    }

    /** A login request: the emulator flags go along and the answer is parsed as a LoginEntity. */
    private void login(Router.Cmd cmd, Map<String, Object> params, InnerCallback callback) {
        // Unlike get and post, a login call always shows loading and always goes with headers. It
        // also wraps the caller's callback, so LoginRequest, LoginAuthCallback and
        // MobileLoginCallback all get a parsed LoginEntity.
        setEmulatorLogin();
        putSignParams(params, null);
        postJsonWithHeaders(Router.makeUrl(cmd), true, params, asLoginEntity(callback));
    }

    // ---- typed forwarders: the response parser reads the data type from the callback's class ----

    private static InnerCallback<LoginEntity> asLoginEntity(final InnerCallback callback) {
        // The anonymous subclass names LoginEntity as its type argument, which Java keeps in the
        // class's generic superclass at runtime, while a raw or generic variable's type is erased;
        // success data and failure code and message pass through unchanged.
        return new InnerCallback<LoginEntity>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(LoginEntity data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        };
    }

    /**
     * Same forwarding pattern, fixing the data type to String for callers that pass a raw
     * InnerCallback or a callback subtype such as AuthCallback.
     */
    private static InnerCallback<String> asString(final InnerCallback callback) {
        return new InnerCallback<String>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(String data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        };
    }

    /**
     * Same forwarding pattern with Boolean as the data type; queryLogoff uses it.
     */
    private static InnerCallback<Boolean> asBoolean(final InnerCallback callback) {
        return new InnerCallback<Boolean>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Boolean data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        };
    }

    // ---- login ----

    /** Visitor login (type 4): the device gets or reuses its visitor account. */
    public void login(LoginRequest request) {
        // The request supplies its own login type and, through login, also receives the parsed
        // LoginEntity.
        Map<String, Object> params = params();
        params.put("logintype", request.getLoginType());
        login(Router.Cmd.GUEST_LOGIN, params, request);
    }

    public void accountLogin(String username, String password, LoginRequest request) {
        // Username and password go into the map as passed.
        Map<String, Object> params = params();
        params.put("username", username);
        params.put("password", password);
        login(Router.Cmd.ACCOUNT_LOGIN, params, request);
    }

    /** Phone and captcha login; isRegister allows a new account for an unknown phone. */
    public void loginByPhone(String mobile, String captcha, boolean isRegister, int type, LoginAuthCallback callback) {
        Map<String, Object> params = params();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        // Boolean flags are sent as numbers throughout: isRegister true becomes isregister 1,
        // false becomes 0.
        params.put("isregister", isRegister ? 1 : 0);
        params.put("type", type);
        login(Router.Cmd.PHONE_LOGIN, params, callback);
    }

    /** Phone login with captcha or password, or with the one-key token when isOneKeyType is 1. */
    public void loginWithMobile(String mobile, String captcha, String password, String token, int isOneKeyType, MobileLoginCallback callback) {
        // Captcha, password and token all go into the map in every mode; isonekey tells which of
        // them applies, and unused ones are sent as the caller passed them.
        Map<String, Object> params = params();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("password", password);
        params.put("token", token);
        params.put("isonekey", isOneKeyType);
        login(Router.Cmd.PHONE_LOGIN_V2, params, callback);
    }

    /** One-key login with the operator token. */
    public void shanyanLogin(String token, LoginRequest request) {
        // Only the operator token is added; the phone number is not sent in the parameters.
        Map<String, Object> params = params();
        params.put("token", token);
        login(Router.Cmd.PHONE_QUICKLY_LOGIN, params, request);
    }

    /** Login (or registration) with a third-party token: WeChat, QQ. */
    public void loginByThirdToken(String openAppId, int loginType, String accessToken, String openId, LoginRequest request) {
        Map<String, Object> params = params();
        // The third-party app id, access token and open id are sent together with the caller's
        // login type.
        params.put("openappid", openAppId);
        params.put("logintype", loginType);
        params.put("accesstoken", accessToken);
        params.put("openid", openId);
        login(Router.Cmd.OPEN_USER_LOGIN, params, request);
    }

    public void loginByTap(String macKey, int loginType, String accessToken, String clientId, LoginRequest request) {
        // Tap login sends the mac key and client id in place of the open id used by
        // loginByThirdToken.
        Map<String, Object> params = params();
        params.put("mackey", macKey);
        params.put("logintype", loginType);
        params.put("accesstoken", accessToken);
        params.put("clientid", clientId);
        login(Router.Cmd.OPEN_TAP_LOGIN, params, request);
    }

    /** DouYin login with the authorisation code; the answer also names the DouYin open id. */
    public void loginByDouYin(String openAppId, String authCode, LoginRequest request) {
        // As in the visitor login, the login type comes from the request object rather than from a
        // parameter.
        Map<String, Object> params = params();
        params.put("openappid", openAppId);
        params.put("code", authCode);
        params.put("logintype", request.getLoginType());
        login(Router.Cmd.THIRD_LOGIN, params, request);
    }

    /** Registers the account and password for the current (visitor) user and logs in with it. */
    public void upgradeRegister(String username, String password, boolean isUpgrade, LoginRequest request) {
        Map<String, Object> params = params();
        params.put("username", username);
        params.put("password", password);
        // isUpgrade true is sent as isupgrade 1 and false as 0; the answer still goes through the
        // LoginEntity parsing of login.
        params.put("isupgrade", isUpgrade ? 1 : 0);
        login(Router.Cmd.REG_LOGIN, params, request);
    }

    /**
     * Sent without loading and without session headers, like checkUserNameExist below.
     */
    public void requestRecommendAccount(InnerCallback<RegAccountsEntity> callback) {
        get(Router.Cmd.ACCOUNT_RECOMMEND, false, false, params(), callback);
    }

    /**
     * The callback is already typed Boolean, so no forwarder is needed.
     */
    public void checkUserNameExist(String username, InnerCallback<Boolean> callback) {
        Map<String, Object> params = params();
        params.put("username", username);
        get(Router.Cmd.ACCOUNT_EXIST, false, false, params, callback);
    }

    // ---- captcha ----

    /** Sends a captcha to the phone; way is the purpose (1 login, 4 find password, 5 bind ...). */
    public void sendCaptcha(String mobile, int way, InnerCallback callback) {
        // Shows loading and sends no session headers; the raw callback is wrapped by asString so
        // the answer's data arrives as a String.
        Map<String, Object> params = params();
        params.put("mobile", mobile);
        params.put("type", way);
        post(Router.Cmd.REQUEST_CAPTCHA, true, false, params, asString(callback));
    }

    /** Sends a captcha to the phone bound to an account. */
    public void sendCodeByType(String account, int type, InnerCallback callback) {
        // Identifies the phone through the account key, while sendCaptcha takes the phone number
        // itself; the type is sent under the same key.
        Map<String, Object> params = params();
        params.put("account", account);
        params.put("type", type);
        post(Router.Cmd.SEND_CAPTCHA, true, false, params, asString(callback));
    }

    /** Checks the captcha the user typed for the phone and purpose. */
    public void sendPhoneCaptcha(String mobile, String captcha, int type, InnerCallback callback) {
        // Sends the phone, the captcha and the purpose type together, without session headers.
        Map<String, Object> params = params();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("type", type);
        post(Router.Cmd.CHECK_CAPTCHAS, true, false, params, asString(callback));
    }

    /** Sends a login captcha to the phone. */
    public void sendSmsCode(String mobile, InnerCallback callback) {
        // Fixes the purpose to 1, so sendSmsCode(mobile, cb) sends the same request as
        // sendCaptcha(mobile, 1, cb).
        sendCaptcha(mobile, 1, callback);
    }

    // ---- binding and account data ----

    public void bindPhone(String mobile, String captcha, boolean force, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        // force true is sent as force 1, false as 0; the request goes with the session headers.
        params.put("force", force ? 1 : 0);
        post(Router.Cmd.BIND_MOBILE, true, true, params, callback);
    }

    public void bindAccount(String account, String captcha, InnerCallback<String> callback) {
        // Binds with an account and captcha; bindByPassword below binds the same kind of account
        // with a password.
        Map<String, Object> params = params();
        params.put("account", account);
        params.put("captcha", captcha);
        post(Router.Cmd.BIND_CAPTCHA, true, true, params, callback);
    }

    public void bindByPassword(String account, String password, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("account", account);
        params.put("password", password);
        post(Router.Cmd.BIND_PWD, true, true, params, callback);
    }

    /**
     * Username, password and captcha are sent in one request with the session headers.
     */
    public void setAccount(String username, String password, String captcha, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("username", username);
        params.put("password", password);
        params.put("captcha", captcha);
        post(Router.Cmd.SET_ACCOUNT, true, true, params, callback);
    }

    /**
     * Sent without session headers; the answer is parsed as a list of RetrieveAccountEntity.
     */
    public void retrieveAccount(String mobile, String captcha, int type, InnerCallback<List<RetrieveAccountEntity>> callback) {
        Map<String, Object> params = params();
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("type", type);
        post(Router.Cmd.RETRIEVE_ACCOUNT_FOR_CAPTCHA_LIST, true, false, params, callback);
    }

    /**
     * Only the ID card number is sent, without session headers; the answer is parsed as the same
     * list type as retrieveAccount.
     */
    public void searchAccountsByIdCard(String idCard, InnerCallback<List<RetrieveAccountEntity>> callback) {
        Map<String, Object> params = params();
        params.put("idcard", idCard);
        post(Router.Cmd.RETRIEVE_ACCOUNT_ID_CARD_ACCOUNTLIST, true, false, params, callback);
    }

    // ---- passwords ----

    public void setPassword(String password, InnerCallback<String> callback) {
        // Uses the BIND_PWD command like bindByPassword but sends no account key, so only the
        // session headers name the user.
        Map<String, Object> params = params();
        params.put("password", password);
        post(Router.Cmd.BIND_PWD, true, true, params, callback);
    }

    /** Changes the password of the logged-in user; the old one is sent as the caller has it. */
    public void changePassword(String oldPassword, String newPassword, InnerCallback<String> callback) {
        // The new password goes under the key password, the same key the other password calls use.
        Map<String, Object> params = params();
        params.put("oldpassword", oldPassword);
        params.put("password", newPassword);
        post(Router.Cmd.CHANGE_PWD, true, true, params, callback);
    }

    /** Sets a new password for an account with the captcha sent to its phone. */
    public void changePasswordByCode(String account, String newPassword, String captcha, InnerCallback<String> callback) {
        // Sent without session headers, so it can be called by a user who is not logged in; the
        // account is named by the account key.
        Map<String, Object> params = params();
        params.put("account", account);
        params.put("password", newPassword);
        params.put("captcha", captcha);
        post(Router.Cmd.FIND_PWD, true, false, params, callback);
    }

    /**
     * Forwards unchanged: the username is sent under the key account.
     */
    public void confirmResetPassword(String username, String password, String captcha, InnerCallback<String> callback) {
        changePasswordByCode(username, password, captcha, callback);
    }

    public void checkCaptchaAndChangePassword(String userId, String account, String mobile, String captcha, int type,
                                              String newPassword, InnerCallback<String> callback) {
        // Sends the user id, account, phone, captcha and type together with the new password,
        // without session headers.
        Map<String, Object> params = params();
        params.put("userid", userId);
        params.put("account", account);
        params.put("mobile", mobile);
        params.put("captcha", captcha);
        params.put("type", type);
        params.put("password", newPassword);
        post(Router.Cmd.RETRIEVE_ACCOUNT_PWD, true, false, params, callback);
    }

    /**
     * Sends only the old password and expects a String answer; no new password is part of this
     * request.
     */
    public void verifyOldPassword(String oldPassword, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("oldpassword", oldPassword);
        post(Router.Cmd.CHECK_OLD_PWD, true, true, params, callback);
    }

    /** Upgrades a weak old password; the answer says which new password rules apply. */
    public void updateOldPassword(String oldPassword, InnerCallback<String> callback) {
        // Same single-key request as verifyOldPassword but sent to the UPDATE_OLD_PWD command.
        Map<String, Object> params = params();
        params.put("oldpassword", oldPassword);
        post(Router.Cmd.UPDATE_OLD_PWD, true, true, params, callback);
    }

    /** Whether the password of the session's account was changed elsewhere. */
    public void queryChangePassword(String session, InnerCallback<Object> callback) {
        // The session is sent in the parameters as well as going with the headers; no loading is
        // shown.
        Map<String, Object> params = params();
        params.put("session", session);
        get(Router.Cmd.CHANGE_PASSWORD, false, true, params, callback);
    }

    // ---- real name, anti-addiction, logoff ----

    public void realNameAuth(String name, String idCard, AuthCallback callback) {
        // The real name and ID card go with the session headers; AuthCallback is wrapped by
        // asString.
        Map<String, Object> params = params();
        params.put("realname", name);
        params.put("idcard", idCard);
        post(Router.Cmd.REAL_NAME, true, true, params, asString(callback));
    }

    public void queryAddictionStatus(boolean isLogin, final InnerCallback callback) {
        // islogin is sent as 1 or 0. The inline forwarder below plays the role of asLoginEntity
        // for AddictionEntity, so the answer is parsed as that type.
        Map<String, Object> params = params();
        params.put("islogin", isLogin ? 1 : 0);
        get(Router.Cmd.ADDICATION, false, true, params, new InnerCallback<AddictionEntity>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(AddictionEntity data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    /**
     * The user id is sent explicitly alongside the session headers; asBoolean makes the answer
     * arrive as a Boolean.
     */
    public void queryLogoff(String userId, InnerCallback callback) {
        Map<String, Object> params = params();
        params.put("userid", userId);
        get(Router.Cmd.GET_IS_LOGOFF, false, true, params, asBoolean(callback));
    }

    // ---- DouYin ----

    public void queryBindIntention(String openAppId, InnerCallback<Boolean> callback) {
        // The callback is already typed Boolean, so it is passed as it is.
        Map<String, Object> params = params();
        params.put("openappid", openAppId);
        get(Router.Cmd.BIND_AUTH, false, true, params, callback);
    }

    /**
     * Sends the app id, open id, type and access token; the inline forwarder makes the data parse
     * as DouYinHistoryAccountInfo.
     */
    public void queryHistoryAccount(String openAppId, String openId, int type, String token, final InnerCallback callback) {
        Map<String, Object> params = params();
        params.put("openappid", openAppId);
        params.put("openid", openId);
        params.put("type", type);
        params.put("accesstoken", token);
        get(Router.Cmd.DOUYIN_HISTORY_ACCOUNTINFO, false, true, params, new InnerCallback<DouYinHistoryAccountInfo>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(DouYinHistoryAccountInfo data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    /**
     * Shows no loading; the raw callback is wrapped by asString.
     */
    public void recoverAccount(String openAppId, int mode, String sdkOpenId, InnerCallback callback) {
        Map<String, Object> params = params();
        params.put("openappid", openAppId);
        params.put("mode", mode);
        params.put("sdkopenid", sdkOpenId);
        post(Router.Cmd.DOUYIN_ACCOUNT_RECOVER_NOTIFY, false, true, params, asString(callback));
    }

    /**
     * Exchanges a WeChat authorisation code for the access token and open id at WeChat's OAuth
     * service.
     */
    public void getWxInfo(String appId, String secret, String code, DefaultResponseCallback<ThirdEntity> callback) {
        // Bypasses the signed pipeline: no public parameters, no signing and no session, only the
        // four OAuth parameters and an empty header map. The URL comes from a string resource and
        // is handed to the callback before the request starts. The grant_type value is fixed to
        // authorization_code, as the OAuth 2.0 code exchange requires.
        String url = ResUtils.getString(R.string.q1_wx_oauth_token_url);
        Map<String, Object> params = new HashMap<>();
        params.put("appid", appId);
        params.put("secret", secret);
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        callback.setUrl(url);
        HttpUtils.get(url, params, new HashMap<String, Object>(), callback);
    }

    // ---- user center ----

    /** The user-center menu configured for the game. */
    public void requestMenuConfig(InnerCallback<UserCenterMenuEntity> callback) {
        get(Router.Cmd.HOST_MENU_URL, false, true, params(), callback);
    }

    // ---- red packet ----

    public void checkRedPacketExist(int serverId, final InnerCallback callback) {
        // Sends the server id only; the inline forwarder parses the answer as RedPacketIconEntity.
        Map<String, Object> params = params();
        params.put("serverid", serverId);
        get(Router.Cmd.REDPACKET_ISEXIST, false, true, params, new InnerCallback<RedPacketIconEntity>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RedPacketIconEntity data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    /** The red-packet activity; clipboard says whether an invite code was read from the clipboard. */
    public void requestRedPacket(String roleId, int serverId, boolean clipboard, final InnerCallback callback) {
        // clipboard true is sent as 1, false as 0; the answer is parsed as RedPacketEntity by the
        // inline forwarder.
        Map<String, Object> params = params();
        params.put("roleid", roleId);
        params.put("serverid", serverId);
        params.put("clipboard", clipboard ? 1 : 0);
        get(Router.Cmd.REDPACKET_MAIN, false, true, params, new InnerCallback<RedPacketEntity>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(RedPacketEntity data, String msg) {
                callback.onSuccess(data, msg);
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    public void getRedPacketMainTask(String roleId, int serverId, long redPacketId, int typeId, long deadLineTime,
                                     InnerCallback<List<RedPacketTaskDetailEntity>> callback) {
        // All five identifiers go as separate keys; the answer is parsed as a list of
        // RedPacketTaskDetailEntity.
        Map<String, Object> params = params();
        params.put("roleid", roleId);
        params.put("serverid", serverId);
        params.put("redpacketid", redPacketId);
        params.put("typeid", typeId);
        params.put("deadlinetime", deadLineTime);
        get(Router.Cmd.REDPACKET_MAIN_TASK_DETAILS, false, true, params, callback);
    }

    /** Receives the rewards with the given record ids of a task type. */
    public void receiveRedPacket(long redPacketId, int typeId, Integer[] recordIds, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("redpacketid", redPacketId);
        params.put("typeid", typeId);
        // The ids are sent as one JSON array string under a single key rather than as repeated
        // keys; a null array is sent as an empty list instead of failing.
        params.put("recordids", GsonUtils.toJson(recordIds == null ? Arrays.asList() : Arrays.asList(recordIds)));
        post(Router.Cmd.REDPACKET_WALLET_RECEIVE, true, true, params, callback);
    }

    /**
     * Sends roleid; getWalletWay below calls the same command with userid instead.
     */
    public void getRedPacketWithdrawMain(long redPacketId, long roleId, InnerCallback<WalletWayEntity> callback) {
        Map<String, Object> params = params();
        params.put("redpacketid", redPacketId);
        params.put("roleid", roleId);
        get(Router.Cmd.REDPACKET_WITHDRAW_MAIN, false, true, params, callback);
    }

    /**
     * Same command and answer type as getRedPacketWithdrawMain; only the second key differs,
     * userid in place of roleid.
     */
    public void getWalletWay(long redPacketId, long userId, InnerCallback<WalletWayEntity> callback) {
        Map<String, Object> params = params();
        params.put("redpacketid", redPacketId);
        params.put("userid", userId);
        get(Router.Cmd.REDPACKET_WITHDRAW_MAIN, false, true, params, callback);
    }

    /**
     * The answer is parsed as a list of WithdrawTemplateEntity for the given red packet and type.
     */
    public void getWithdrawTemplates(long redPacketId, int typeId, InnerCallback<List<WithdrawTemplateEntity>> callback) {
        Map<String, Object> params = params();
        params.put("redpacketid", redPacketId);
        params.put("typeid", typeId);
        get(Router.Cmd.REDPACKET_WITHDRAW_TEMPLATE, false, true, params, callback);
    }

    /**
     * Role id and red packet id, answer parsed as a list of WithdrawalRecordEntity;
     * queryWalletRecords below sends the same keys.
     */
    public void getWithdrawalRecords(String roleId, long redPacketId, InnerCallback<List<WithdrawalRecordEntity>> callback) {
        Map<String, Object> params = params();
        params.put("roleid", roleId);
        params.put("redpacketid", redPacketId);
        get(Router.Cmd.REDPACKET_WITHDRAW_RECORD, false, true, params, callback);
    }

    /**
     * Same keys as getWithdrawalRecords but to the wallet-record command, parsed as
     * WalletRecordEntity.
     */
    public void queryWalletRecords(String roleId, long redPacketId, InnerCallback<List<WalletRecordEntity>> callback) {
        Map<String, Object> params = params();
        params.put("roleid", roleId);
        params.put("redpacketid", redPacketId);
        get(Router.Cmd.REDPACKET_WALLET_RECORD, false, true, params, callback);
    }

    /** Withdraws amount (cents) of a withdrawal type to the payout account of the given type. */
    public void withdraw(String roleId, int typeId, int serverId, long redPacketId, int amount, int type,
                         InnerCallback<Integer> callback) {
        // All six values are sent as given, with loading shown and the session headers; the answer
        // is parsed as an Integer.
        Map<String, Object> params = params();
        params.put("roleid", roleId);
        params.put("typeid", typeId);
        params.put("serverid", serverId);
        params.put("redpacketid", redPacketId);
        params.put("amount", amount);
        params.put("type", type);
        post(Router.Cmd.REDPACKET_WITHDRAW, true, true, params, callback);
    }

    /**
     * The Alipay authorisation code is sent under the key code, together with the red packet id.
     */
    public void bindAlipay(String authCode, long redPacketId, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("code", authCode);
        params.put("redpacketid", redPacketId);
        post(Router.Cmd.REDPACKET_BIND_ALIPAY, true, true, params, callback);
    }

    /**
     * Same shape as bindAlipay, sent to the WeChat binding command.
     */
    public void bindWeChat(String code, long redPacketId, InnerCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("code", code);
        params.put("redpacketid", redPacketId);
        post(Router.Cmd.REDPACKET_BIND_WXCHAT, true, true, params, callback);
    }

    /** The H5 page where the user gives the address for a goods reward. */
    public String getAddressUrl(String session, int recordId) {
        // With no configured host an empty string comes back rather than a partial URL, so callers
        // must check for empty before opening it.
        String host = Router.getRedPacketH5Host();
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        // A host that already has a query gets the keys joined with an ampersand; otherwise a
        // question mark starts the query. For example, a host with no question mark, session S and
        // record 12 gives host?session=S&recordid=12. A null session is sent as an empty value.
        return host + (host.contains("?") ? "&" : "?") + "session=" + (session == null ? "" : session)
                + "&recordid=" + recordId;
    }
}
