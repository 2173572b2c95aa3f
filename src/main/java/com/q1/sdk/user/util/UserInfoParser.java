/*
 * Builds the SDK user model from an access token's JWT claims, and recovers a login token left on
 * the clipboard. parseUserInfo reads the claims through JwtDecoder in a fixed order, and calls
 * NewUserReporter for new or registered users. getClipboardLoginToken reads the clipboard, parses
 * JSON that mentions refreshToken into LoginTokenEntity, and then clears the clipboard.
 */
package com.q1.sdk.user.util;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.entity.JwtDecoder;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.utils.ClipBoardUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.entity.LoginTokenEntity;
import com.q1.sdk.user.service.redpacket.NewUserReporter;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;

public class UserInfoParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static UserInfo parseUserInfo(String token) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{token}, null, changeQuickRedirect, true, 2775, new Class[]{String.class}, UserInfo.class);
        if (proxyResult.isSupported) {
            return (UserInfo) proxyResult.result;
        }
        // userInfo is returned even when a claim read throws, so it may hold only the fields set
        // before the failure.
        UserInfo userInfo = new UserInfo();
        JwtDecoder jwtDecoder = new JwtDecoder(token);
        try {
            // The token is logged only as "***" or as empty, never in clear text.
            Q1LogUtils.d(Q1Tag.Q1_LOGIN, "JWT  token:" + (TextUtils.isEmpty(jwtDecoder.getToken()) ? "" : "***"));
            // An exception from any of these reads skips all later claims and goes to the catch
            // below.
            String UserId = jwtDecoder.getJwtEntityValue("UserId").asString();
            userInfo.setUserId(UserId);
            userInfo.setUserName(jwtDecoder.getJwtEntityValue("UserName").asString());
            userInfo.setVisitor(jwtDecoder.getJwtEntityValue("IsVisitor").asBoolean());
            userInfo.setIsBindMobile(jwtDecoder.getJwtEntityValue("IsBindMobile").asBoolean());
            userInfo.setIsPassWord(jwtDecoder.getJwtEntityValue("IsPassWord").asBoolean());
            userInfo.setReadNameStatus(jwtDecoder.getJwtEntityValue("RealNameStatus").asInt());
            userInfo.setNoneKid(jwtDecoder.getJwtEntityValue("NoneKid").asInt());
            userInfo.setMobileNumber(jwtDecoder.getJwtEntityValue("MobileNumber").asString());
            userInfo.setExp(jwtDecoder.getJwtEntityValue("exp").asLong());
            userInfo.setIdCardLockedStatus(jwtDecoder.getJwtEntityValue("IdCardLockedStatus").asInt());
            userInfo.setIdCardLockedMsg(jwtDecoder.getJwtEntityValue("IdCardLockedMsg").asString());

            // An empty IsNewUser claim leaves the new-user flag unset. Otherwise it is parsed with
            // a false default, and a true result reports the user id.
            String GameHashCode = jwtDecoder.getJwtEntityValue("IsNewUser").asString();
            if (!TextUtils.isEmpty(GameHashCode)) {
                boolean isNewUser = ParseUtils.stringToBool(GameHashCode, false);
                userInfo.setNewUser(isNewUser);
                if (isNewUser) {
                    NewUserReporter.getInstance().reportNewUser(UserId);
                }
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "isNewUser:" + isNewUser);
            }


            // ChannelUserID and OpenId are set only when non-empty, so empty claims keep the
            // model's existing values.
            String ChannelUserID = jwtDecoder.getJwtEntityValue("ChannelUserID").asString();
            if (!TextUtils.isEmpty(ChannelUserID)) {
                userInfo.setChannelUserID(ChannelUserID);
            }

            String openId = jwtDecoder.getJwtEntityValue("OpenId").asString();
            if (!TextUtils.isEmpty(openId)) {
                userInfo.setOpenId(openId);
            }

            // IsRegister goes through Boolean.parseBoolean, so only "true" in any letter case
            // counts. The stored register flag also needs Q1MetaUtils.isOpenRegisterReport(), but
            // the reportNewUser call depends on the claim alone. With both IsNewUser and
            // IsRegister true, reportNewUser runs twice for the same id.
            String isRegisterString = jwtDecoder.getJwtEntityValue("IsRegister").asString();
            if (!TextUtils.isEmpty(isRegisterString)) {
                boolean isRegister = Boolean.parseBoolean(isRegisterString);
                boolean isOpenRegisterReport = Q1MetaUtils.isOpenRegisterReport();
                userInfo.setRegister(isRegister && isOpenRegisterReport);
                if (isRegister) {
                    NewUserReporter.getInstance().reportNewUser(UserId);
                }
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "isOpenRegisterReport:" + isOpenRegisterReport);
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "isRegister:" + isRegister);
            }
        } catch (Exception e) {
            // Failures go to the SDK exception listener as an unknown SERVER-module exception and
            // are not rethrown.
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.SERVER, "parseAccessToken() : " + e.toString());
        }
        return userInfo;
    }




    /**
     * 获取剪切板账户信息
     */
    public static LoginTokenEntity getClipboardLoginToken() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 2774, new Class[0], LoginTokenEntity.class);
        if (proxyResult.isSupported) {
            return (LoginTokenEntity) proxyResult.result;
        }
        String content = ClipBoardUtil.paste();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "剪切板content：" + (TextUtils.isEmpty(content) ? "" : "***"));
        LoginTokenEntity loginTokenEntity = null;
        // Only non-empty text containing "refreshToken" is parsed. Anything else leaves the
        // clipboard as it is and returns null.
        if (!TextUtils.isEmpty(content) && content.contains("refreshToken")) {
            // After this attempt the clipboard is cleared, whether or not parsing succeeded, so a
            // malformed value is also removed. A parse error returns null.
            try {
                loginTokenEntity = GsonUtils.toBean(content, LoginTokenEntity.class);
            } catch (Exception e) {
                Q1LogUtils.e(Q1Tag.Q1_LOGIN, "剪切板内容不符合预期：" + e.getMessage());
            }
            //解析完成，将剪切板清理掉。
            ClipBoardUtil.clear();
        }
        return loginTokenEntity;
    }

}
