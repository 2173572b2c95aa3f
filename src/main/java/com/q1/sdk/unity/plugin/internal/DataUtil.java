/*
 * Converts between the protobuf messages exchanged with Unity and the SDK's own entity classes.
 * Unity's payment request and its two kinds of data report are copied field by field into
 * PayParams, EventParams or GameData. A login result goes the other way, from LoginResult into a
 * RestLoginData message with nested UserData and U8Token. All methods are static and keep no
 * state, and every public conversion except setU8TokenToUnity logs a debug line first.
 */
package com.q1.sdk.unity.plugin.internal;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.report.data.GameData;
import com.q1.sdk.entity.EventParams;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqReportOldDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqReportThinkingOldDataOuterClass;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass;
import com.q1.sdk.unity.internal.data.U8TokenOuterClass;
import com.q1.sdk.unity.internal.data.UserDataOuterClass;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;

/**
 * unity 消息的序列化 反序列化
 */
public class DataUtil {


    /**
     * Builds GameData from the same old-style report message that unityReportOldData2Sdk reads,
     * taking only the server, role, revenue and timing fields. Unlike
     * unityReportThinkingOldData2Sdk, it also copies roleLevel, roleCreateTime and roleLevelTime.
     */
    public static GameData buildGameData(ReqReportOldDataOuterClass.ReqReportOldData old) {
        UnityPluginLog.d(" 数据转换 buildGameData:");
        return GameData.GameDataBuilder.aGameData()
                .serverId(old.getServerId())
                .serverName(old.getServerName())
                .roleId(old.getRoleId())
                .roleName(old.getRoleName())
                .roleLevel(old.getRoleLevel())
                .vipLevel(old.getVipLevel())
                .totalRevenue(old.getTotalRevenue())
                .gameUserId(old.getGameUserId())
                .loginId(old.getLoginId())
                .roleCreateTime(old.getRoleCreateTime())
                .roleLevelTime(old.getRoleLevelTime())
                .build();
    }

    /**
     * Guards each optional object before it is handed to a protobuf builder, whose setters throw
     * NullPointerException on null.
     */
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Maps an SDK login result into the Unity message. The outer isChannel flag comes from the
     * LoginResult itself, independent of the UserInfo's own isChannel. When getUserInfo() is null,
     * the result carries only that flag and no userInfo.
     */
    public static RestLoginDataOuterClass.RestLoginData sdkUserData2Unity(LoginResult sdkUserData) {
        UnityPluginLog.d(" 数据转换 sdkUserData2Unity:");
        RestLoginDataOuterClass.RestLoginData.Builder restBuilder = RestLoginDataOuterClass.RestLoginData.newBuilder();
        UserInfo sdkUserInfo = sdkUserData.getUserInfo();
        if (sdkUserInfo != null) {
            UnityPluginLog.d(" 数据转换 sdkUserData2Unity userInfo:" + sdkUserInfo.toString());
            UserDataOuterClass.UserData.Builder builder = UserDataOuterClass.UserData.newBuilder();
            // The flags and statuses here are set unconditionally; the fields below are copied
            // only when non-null and otherwise keep their protobuf default.
            builder.setIsNewUser(sdkUserInfo.isNewUser())
                    .setExp(sdkUserInfo.getExp())
                    .setIdCardLockedStatus(sdkUserInfo.getIdCardLockedStatus())
                    .setIsChannel(sdkUserInfo.isChannel())
                    .setNoneKid(sdkUserInfo.getNoneKid())
                    .setIsPassWord(sdkUserInfo.isPassWord())
                    .setIsBindMobile(sdkUserInfo.isBindMobile())
                    .setReadNameStatus(sdkUserInfo.getReadNameStatus())
                    .setVisitor(sdkUserInfo.isVisitor());

            if (isNotNull(sdkUserInfo.getOpenInfo())) {
                builder.setOpenInfo(sdkUserInfo.getOpenInfo());
            }
            if (isNotNull(sdkUserInfo.getUserName())) {
                builder.setUserName(sdkUserInfo.getUserName());
            }
            if (isNotNull(sdkUserInfo.getSession())) {
                builder.setSession(sdkUserInfo.getSession());
            }
            if (isNotNull(sdkUserInfo.getUserId())) {
                builder.setUserId(sdkUserInfo.getUserId());
            }
            if (isNotNull(sdkUserInfo.getExtra())) {
                builder.setExtra(sdkUserInfo.getExtra());
            }
            if (isNotNull(sdkUserInfo.getRealName())) {
                builder.setRealName(sdkUserInfo.getRealName());
            }
            if (isNotNull(sdkUserInfo.getMobile())) {
                builder.setMobile(sdkUserInfo.getMobile());
            }
            if (isNotNull(sdkUserInfo.getIdCardLockedMsg())) {
                builder.setIdCardLockedMsg(sdkUserInfo.getIdCardLockedMsg());
            }
            if (isNotNull(sdkUserInfo.getU8Token())) {
                // The SDK token is converted through setU8TokenToUnity into its own nested
                // message.
                builder.setU8Token(setU8TokenToUnity(sdkUserInfo.getU8Token()));
            }
            restBuilder.setUserInfo(builder.build());
        }
        return restBuilder.setIsChannel(sdkUserData.isChannel()).build();
    }

    /**
     * Builds the Unity token message; a null token yields a message with every field left at its
     * default rather than null.
     */
    public static U8TokenOuterClass.U8Token setU8TokenToUnity(UserInfo.U8Token u8Token) {
        U8TokenOuterClass.U8Token.Builder builder = U8TokenOuterClass.U8Token.newBuilder();
        if (u8Token != null) {
            builder.setExtension(u8Token.getExtension())
                    .setSdkUserID(u8Token.getSdkUserID())
                    .setSdkUsername(u8Token.getSdkUsername())
                    .setTimestamp(u8Token.getTimestamp());
        }
        return builder.build();
    }

    /**
     * Copies a Unity payment request into a fresh PayParams by direct field assignment, keeping
     * every value except serverId exactly as received.
     */
    public static PayParams unityPayData2Sdk(ReqPayDataOuterClass.ReqPayData o) {
        UnityPluginLog.d(" 数据转换 unityPayData2Sdk:");
        PayParams payData = new PayParams();
        // Integer.parseInt turns "1001" into 1001; an empty or non-numeric serverId throws
        // NumberFormatException, so no PayParams is returned.
        payData.serverId = Integer.parseInt(o.getServerId());
        payData.userId = o.getUserId();
        payData.roleId = o.getRoleId();
        payData.money = o.getMoney();
        payData.orderItem = o.getOrderItem();
        payData.orderNo = o.getOrderNo();
        payData.orderSign = o.getOrderSign();
        payData.developerPayload = o.getDeveloperPayload();
        payData.currencyType = o.getCurrencyType();
        payData.couponID = o.getCouponID();
        payData.deductionAmount = o.getDeductionAmount();
        payData.notifyurl = o.getNotifyUrl();
        payData.productId = o.getProductId();
        payData.productName = o.getProductName();
        payData.productDesc = o.getProductDesc();
        payData.ratio = o.getRatio();
        payData.buyNum = o.getBuyNum();
        payData.coinNum = o.getCoinNum();
        payData.serverName = o.getServerName();
        payData.roleName = o.getRoleName();
        payData.roleLevel = o.getRoleLevel();
        payData.payNotifyUrl = o.getPayNotifyUrl();
        payData.vip = o.getVip();
        payData.extension = o.getExtension();
        payData.channelOrderID = o.getChannelOrderID();
        payData.state = o.getState();
        return payData;
    }

    /**
     * Maps an old-style report request onto EventParams, copying user, role, payment, third-app
     * and online-time fields as they are. The extra map is the one value transformed, passed
     * through GsonUtils.toJson.
     */
    public static EventParams unityReportOldData2Sdk(ReqReportOldDataOuterClass.ReqReportOldData o) {
        UnityPluginLog.d(" 数据转换 unityReportOldData2Sdk:");
        return new EventParams.Builder()
                .userId(o.getUserId())
                .serverId(o.getServerId())
                .serverName(o.getServerName())
                .totalRevenue(o.getTotalRevenue())
                .roleCreateTime(o.getRoleCreateTime())
                .roleLevelTime(o.getRoleLevelTime())
                .roleId(o.getRoleId())
                .gameUserId(o.getGameUserId())
                .roleName(o.getRoleName())
                .roleLevel(o.getRoleLevel())
                .vipLevel(o.getVipLevel())
                .amount(o.getAmount())
                .orderNo(o.getOrderNo())
                .payCurrencyType(o.getPayCurrencyType())
                .action(o.getAction())
                .extra(GsonUtils.toJson(o.getExtraMap()))
                .thirdAppId(o.getThirdAppId())
                .thirdAppName(o.getThirdAppName())
                .thirdAppSecret(o.getThirdAppSecret())
                .userUniqueId(o.getUserUniqueId())
                .appOnLineTime(o.getAppOnLineTime())
                .gameOnlineTime(o.getGameOnlineTime())
                .thirdAppPayNum(o.getThirdAppPayNum())
                .thirdAppRandomPayNum(o.getThirdAppRandomPayNum())
                .thirdAppLoginSuccess(o.getThirdAppLoginSuccess())
                .thirdAppRegisterSuccess(o.getThirdAppRegisterSuccess())
                .thirdAppLevel(o.getThirdAppLevel())
                .thirdAppRoleName(o.getThirdAppRoleName())
                .loginId(o.getLoginId())
                .build();
    }

    /**
     * Builds GameData from the thinking-style report message. roleLevel, roleCreateTime and
     * roleLevelTime are not set, so they keep whatever GameDataBuilder defaults to.
     */
    public static GameData unityReportThinkingOldData2Sdk(ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData o) {
        UnityPluginLog.d(" 数据转换 unityReportThinkingOldData2Sdk:");
        return GameData.GameDataBuilder.aGameData()
                .serverId(o.getServerId())
                .serverName(o.getServerName())
                .roleId(o.getRoleId())
                .roleName(o.getRoleName())
                .vipLevel(o.getVipLevel())
                .totalRevenue(o.getTotalRevenue())
                .gameUserId(o.getGameUserId())
                .loginId(o.getLoginId())
                .build();
    }
}
