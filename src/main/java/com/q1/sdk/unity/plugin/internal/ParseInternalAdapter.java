/*
 * Bridges a Unity game to the native Android SDK. Unity sends protobuf-encoded messages, and parse
 * decodes each one and switches on its event code to call Q1PlatformSDK, ReportDataHelper,
 * Advertiser, UnionAdApi or TapTapApi. Query events are answered at once by returning a Result
 * built with UnityManager.buildResult. Action events return null, and any later outcome comes back
 * through a callback that pushes a message with UnityManager.sendUnity, tagged with an event code
 * so the Unity side can route it. initApp initializes the SDK and registers the one Q1Callback
 * that reports login, payment, init and similar results, so those results reach Unity only after
 * it has run. Most remaining methods forward Activity and Application lifecycle events to
 * Q1PlatformSDK.
 */
package com.q1.sdk.unity.plugin.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ProtocolStringList;
import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.ReportBuilder;
import com.q1.sdk.ReportDataHelper;
import com.q1.sdk.callback.ClickCallback;
import com.q1.sdk.callback.H5Callback;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.callback.PermissionCallback;
import com.q1.sdk.callback.PrivacyPolicyCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.entity.AdClickParams;
import com.q1.sdk.core.Q1Sdk;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.LogoutType;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.Q1Configuration;
import com.q1.sdk.entity.SdkConfig;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.entity.UploadEntity;
import com.q1.sdk.plugin.manager.PropertiesManager;
import com.q1.sdk.unity.UnityMessageBase;
import com.q1.sdk.unity.UnityMessageResult;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.ReqAdDataOuterClass.ReqAdData;
import com.q1.sdk.unity.internal.data.ReqH5DataOuterClass.ReqH5Data;
import com.q1.sdk.unity.internal.data.ReqH5GameDataOuterClass.ReqH5GameData;
import com.q1.sdk.unity.internal.data.ReqLogoutDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqLogoutDataOuterClass.ReqLogoutData;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass.ReqPayData;
import com.q1.sdk.unity.internal.data.ReqPermissionDataOuterClass.ReqPermissionData;
import com.q1.sdk.unity.internal.data.ReqReportDataOuterClass.ReqHandleThinkingProperties;
import com.q1.sdk.unity.internal.data.ReqReportDataOuterClass.ReqReportData;
import com.q1.sdk.unity.internal.data.ReqReportOldDataOuterClass.ReqReportOldData;
import com.q1.sdk.unity.internal.data.ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData;
import com.q1.sdk.unity.internal.data.ReqRestConfigDataOuterClass.ReqRestConfigData;
import com.q1.sdk.unity.internal.data.ReqSDKConfigDataOuterClass.ReqSDKConfigData;
import com.q1.sdk.unity.internal.data.ReqSchemeUrlDataOuterClass.ReqSchemeUrlData;
import com.q1.sdk.unity.internal.data.ReqShareDataOuterClass.ReqShareData;
import com.q1.sdk.unity.internal.data.ReqShowProtocolDataOuterClass.ReqShowProtocolData;
import com.q1.sdk.unity.internal.data.ReqShowRegulatoryDataOuterClass.ReqShowRegulatoryData;
import com.q1.sdk.unity.internal.data.ReqUpdateDialogDataOuterClass.ReqUpdateDialogData;
import com.q1.sdk.unity.internal.data.ReqUploadImageDataOuterClass.ReqUploadImageData;
import com.q1.sdk.unity.internal.data.RestExtParamsDataOuterClass.RestExtParamsData;
import com.q1.sdk.unity.internal.data.RestGetConfigDataOuterClass.RestGetConfigData;
import com.q1.sdk.unity.internal.data.RestH5GameDataOuterClass.RestH5GameData;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass.RestLoginData;
import com.q1.sdk.unity.internal.data.RestPermissionDataOuterClass.RestPermissionData;
import com.q1.sdk.unity.internal.data.RestPrivacyAgreedDataOuterClass.RestPrivacyAgreedData;
import com.q1.sdk.unity.internal.data.RestReportData.RestHandleThinkingProperties;
import com.q1.sdk.unity.internal.data.RestReportThinkingOldDataOuterClass.RestReportThinkingOldData;
import com.q1.sdk.unity.internal.data.RestSDKPropertiesDataOuterClass.RestSDKPropertiesData;
import com.q1.sdk.unity.internal.data.RestSDKStateDataOuterClass.RestSDKStateData;
import com.q1.sdk.unity.internal.data.RestShareDataOuterClass.RestShareData;
import com.q1.sdk.unity.internal.data.RestU8ResultDataOuterClass.RestU8ResultData;
import com.q1.sdk.unity.internal.data.RestUpdateTokenDataOuterClass.RestUpdateTokenData;
import com.q1.sdk.unity.internal.data.RestUploadImageDataOuterClass.RestUploadImageData;
import com.q1.sdk.unity.internal.data.RestUserStateDataOuterClass.RestUserStateData;
import com.q1.sdk.unity.plugin.InitSDK;
import com.q1.sdk.unity.plugin.ParseBaseAdapter;
import com.q1.sdk.unity.plugin.UnityManager;
import com.q1.sdk.unity.plugin.internal.config.BuildConfig;
import com.q1.sdk.unity.plugin.internal.platform.TapTapApi;
import com.q1.sdk.unity.plugin.internal.platform.UnionAdApi;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;
import com.q1.sdk.utils.Q1MetaUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The class declares no fields. All state lives in the SDK singletons and in UnityManager, so
 * every call works on the same shared state whichever instance makes it.
 */
public class ParseInternalAdapter implements ParseBaseAdapter<UnityMessageResult.Result>, InitSDK {
    @Override
    public void attachBaseContext(Activity activity, Context context) {
        // Forwarded unchanged so the SDK can wrap or read the base context before the Activity is
        // created.
        Q1PlatformSDK.attachBaseContext(activity, context);
    }

    /**
     * Decodes one message from Unity and runs the matching SDK call. It returns a Result only for
     * query events. It returns null for actions, for event ids with no EventCode constant, for
     * codes without a case, and when decoding fails. Only InvalidProtocolBufferException is
     * caught. parseFrom raises it on malformed bytes, and Any.unpack raises it when the payload
     * holds a different message type or is absent, so in those cases the SDK call is skipped and
     * null comes back. Any other runtime exception reaches the caller.
     */
    @Override
    public UnityMessageResult.Result parse(byte[] base) {
        try {
            // Read once before decoding and shared by every case that needs an Activity: the
            // background H5 game, closing it, sharing, and the TapTapApi init and share calls.
            Activity activity = Q1ContextWrapper.getMainActivity();
            UnityMessageBase.BaseObj baseObj = UnityMessageBase.BaseObj.parseFrom(base);
            int eventID = baseObj.getEventId();
            UnityMessageResult.Result baseData = baseObj.getBaseData();
            // Every decoded message is handed to UnityManager together with its callback id and
            // payload before dispatch. This includes messages whose event id turns out to be
            // unknown.
            UnityManager.storeUnitySDKEvent(0, baseObj.getCallbackId(), eventID, baseData);
            // Generated protobuf enums return null from forNumber for any number they do not
            // define, so an unknown id skips the switch entirely and parse returns null.
            EventCode eventCode = EventCode.forNumber(eventID);
            if(eventCode != null) {
                UnityPluginLog.d("ParseInternalAdapter  parse event "+ eventCode);
                switch (eventCode) {
                    // Query cases like this one build a small response message and return it
                    // through UnityManager.buildResult. No callback is involved, and Unity
                    // receives the answer as the return value of this call.
                    case X_01_00_01_00011: {
                        boolean idAuth = Q1PlatformSDK.isIdAuth();
                        RestUserStateData restUserStateData = RestUserStateData.newBuilder().setIsIdAuth(idAuth).build();
                        return UnityManager.buildResult(restUserStateData);
                    }
                    // Shares RestUserStateData with the boolean query above but fills the int
                    // field idAuth instead. Each query sets only its own field and leaves the rest
                    // at protobuf defaults.
                    case X_01_00_01_00012: {
                        int idAuth = Q1PlatformSDK.getIdAuth();
                        RestUserStateData restUserStateData = RestUserStateData.newBuilder().setIdAuth(idAuth).build();
                        return UnityManager.buildResult(restUserStateData);
                    }
                    // The status int goes into the field whose setter is setReadNameStatus, so
                    // Unity must read that field for this event.
                    case X_01_00_01_00010: {
                        int realNameStatus = Q1PlatformSDK.getRealNameStatus();
                        RestUserStateData restUserStateData = RestUserStateData.newBuilder().setReadNameStatus(realNameStatus).build();
                        return UnityManager.buildResult(restUserStateData);
                    }
                    case X_01_00_01_00013: { //获取应用游客状态
                        boolean visitor = Q1PlatformSDK.isVisitor();
                        RestUserStateData restUserStateData = RestUserStateData.newBuilder().setVisitor(visitor).build();
                        return UnityManager.buildResult(restUserStateData);
                    }
                    // Action cases from here on break out and return null at once. Any outcome
                    // arrives later through the Q1Callback registered in initApp; for example, a
                    // login started by X_01_00_01_00001 is answered by onLoginCallback under that
                    // same code.
                    case X_01_00_01_00005: {//注册
                        Q1PlatformSDK.register();
                        break;
                    }
                    case X_01_00_01_00009: {//修改密码
                        Q1PlatformSDK.showChangeAccountPassword();
                        break;
                    }
                    case X_01_00_01_00007: {//实名认证
                        Q1PlatformSDK.authentication();
                        break;
                    }
                    case X_01_00_01_00001: {//登录
                        Q1PlatformSDK.login();
                        break;
                    }
                    case X_01_00_01_00006: {//用户中心
                        Q1PlatformSDK.showUserCenter();
                        break;
                    }
                    case X_01_00_01_00002: {//退出
                        // Protobuf getters for message fields return a default instance rather
                        // than null, so in practice hasResultData decides this branch. A message
                        // with no payload falls through to the plain logout.
                        if (baseData != null && baseData.hasResultData()) {
                            // Any.unpack never returns null, so a payload of the wrong type
                            // surfaces as InvalidProtocolBufferException at the catch below, and
                            // no logout happens.
                            ReqLogoutData reqLogoutData = baseData.getResultData().unpack(ReqLogoutData.class);
                            if (reqLogoutData == null) {
                                UnityPluginLog.d("ParseInternalAdapter logout(), reqLogoutData == null.");
                                Q1PlatformSDK.logout();
                                break;
                            }
                            // Only CLEAR_PWD and CLEAR_ACCOUNT map to the SDK's own LogoutType.
                            // Every other value, including UNRECOGNIZED numbers, uses the plain
                            // logout overload.
                            ReqLogoutDataOuterClass.LogoutType logoutType = reqLogoutData.getLogoutType();
                            switch (logoutType) {
                                case CLEAR_PWD:
                                    Q1PlatformSDK.logout(LogoutType.CLEAR_PWD);
                                    break;
                                case CLEAR_ACCOUNT:
                                    Q1PlatformSDK.logout(LogoutType.CLEAR_ACCOUNT);
                                    break;
                                default:
                                    Q1PlatformSDK.logout();
                                    break;
                            }
                        } else {
                            UnityPluginLog.d("ParseInternalAdapter logout(), base Data == null.");
                            Q1PlatformSDK.logout();
                        }
                        break;
                    }
                    case X_01_00_01_00003: {//切换账号
                        Q1PlatformSDK.switchAccount();
                        break;
                    }
                    case X_01_00_01_00008: {//游客升级
                        Q1PlatformSDK.visitorUpgrade();
                        break;
                    }
                    case X_01_00_02_00001: {//充值
                        // Unlike logout, this case has no hasResultData check. An absent or
                        // mismatched payload makes unpack throw, and the pay call is skipped. The
                        // payment outcome arrives later through onPaymentCallback under this same
                        // event code.
                        Any resultData = baseData.getResultData();
                        ReqPayData reqPayData = resultData.unpack(ReqPayData.class);
                        // DataUtil.unityPayData2Sdk converts the protobuf request into the SDK's
                        // own payment object.
                        Q1PlatformSDK.pay(DataUtil.unityPayData2Sdk(reqPayData));
                        break;
                    }
                    case X_01_01_09_00001: {//退出项目
                        Q1PlatformSDK.exitProject();
                        break;
                    }
                    case X_01_00_09_00001: {//设置SDK环境
                        // ReqSDKConfigData is one message type shared by several cases:
                        // environment, radid and rsid, privacy state, and user unique id. Each
                        // case reads only the fields it needs.
                        Any resultData = baseData.getResultData();
                        ReqSDKConfigData reqSDKConfigData = resultData.unpack(ReqSDKConfigData.class);
                        int environment = reqSDKConfigData.getEnvironment();
                        // The environment int is passed through unchecked. A later change of
                        // environment is reported to Unity through onChangeEnvironment.
                        Q1PlatformSDK.setEnvironment(environment);
                        break;
                    }
                    case X_01_00_09_00008: {//设置Radid和Rsid
                        Any resultData = baseData.getResultData();
                        ReqSDKConfigData reqSDKConfigData = resultData.unpack(ReqSDKConfigData.class);
                        // Both ids are set in a single call from the same request, so Unity must
                        // send them together.
                        Q1PlatformSDK.setRadidAndRsid(reqSDKConfigData.getRadid(), reqSDKConfigData.getRsid());
                        break;
                    }
                    case X_01_00_09_00021: {//获取SDK配置信息
                        // Combines three sources into one reply: SdkConfig from Q1Sdk for the
                        // environment, PropertiesManager for app settings and server URLs, and
                        // Q1Configuration for device and ad identifiers. The numeric app id is
                        // turned into a string with String.valueOf, and pid comes from Q1MetaUtils
                        // rather than from the properties. Protobuf string setters throw
                        // NullPointerException on null, and this method does not catch it.
                        SdkConfig sdkConfig = Q1Sdk.sharedInstance().convertConfig();
                        PropertiesManager sdkProperties = Q1PlatformSDK.getSDKProperties();
                        Q1Configuration c = Q1PlatformSDK.getConfiguration();
                        RestSDKPropertiesData propertiesData = RestSDKPropertiesData.newBuilder()
                                .setAppId(String.valueOf(sdkProperties.getAppID()))
                                .setPid(Q1MetaUtils.getPid())
                                .setAppKey(sdkProperties.getAppKey())
                                .setIsSingleGame(sdkProperties.isSingleGame())
                                .setIsGetOrder(sdkProperties.isGetOrder())
                                .setAuthURL(sdkProperties.getAuthURL())
                                .setOrderURL(sdkProperties.getOrderURL())
                                .setAnalyticsURL(sdkProperties.getAnalyticsURL())
                                .setPayCompleteURL(sdkProperties.getPayCompleteURL())
                                .setPayCheckURL(sdkProperties.getPayCheckURL())
                                .setU8ServerURL(sdkProperties.getU8ServerURL())
                                .setIsUseU8Analytics(sdkProperties.isUseU8Analytics())
                                .setIsSdkShowSplash(sdkProperties.isSDKShowSplash())
                                .setSdkVersionCode(sdkProperties.getSDKVersionCode())
                                .setSdkVersionName(sdkProperties.getSDKVersionName())
                                .setSdkEnvironment(sdkConfig.getEnvironment())
                                .setSdkUuid(c.getUuid())
                                .setSdkOaid(c.getmOaid())
                                .setRadid(c.getRadid())
                                .setRsid(c.getRsid())
                                .setSdkHostUrl(c.getHostUrl())
                                .build();
                        return UnityManager.buildResult(propertiesData);
                    }
                    // Two event codes fall through to the same handler. Both open the URL with the
                    // closeable flag, screen type and window type taken from the request.
                    case X_01_00_09_00002: //H5跳转
                    case X_01_00_09_00005: {//打开H5
                        Any resultData = baseData.getResultData();
                        ReqH5Data reqH5Data = resultData.unpack(ReqH5Data.class);
                        Q1PlatformSDK.openH5Url(
                                reqH5Data.getUrl(),
                                reqH5Data.getCloseable(),
                                reqH5Data.getScreenType(),
                                reqH5Data.getWindowType()
                        );
                        break;
                    }
                    case X_01_00_09_00025: {//是否显示Agreement入口
                        // Both entry-visibility queries reuse RestSDKStateData and set a single
                        // field each. Unity tells them apart by event code.
                        boolean agreementBtnShow = Q1PlatformSDK.isAgreementBtnShow();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setIsAgreementBtnShow(agreementBtnShow).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_00_09_00026: {//是否显示注销入口
                        boolean logoffBtnShow = Q1PlatformSDK.isLogoffBtnShow();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setIsLogoffBtnShow(logoffBtnShow).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_00_09_00006: { //获取配置值
                        Any resultData = baseData.getResultData();
                        // The key comes from the request.
                        ReqRestConfigData reqRestConfigData = resultData.unpack(ReqRestConfigData.class);
                        String key = reqRestConfigData.getKey();
                        String value = Q1PlatformSDK.getConfigValueForKey(key);
                        // The reply reuses the request message type ReqRestConfigData and echoes
                        // the key next to the looked-up value, so Unity can pair each value with
                        // the key it asked for.
                        ReqRestConfigData restConfigData = ReqRestConfigData.newBuilder()
                                .setValue(value)
                                .setKey(reqRestConfigData.getKey())
                                .build();
                        return UnityManager.buildResult(restConfigData);
                    }
                    case X_01_00_09_00003: {//SchemeUrl跳转
                        Any resultData = baseData.getResultData();
                        ReqSchemeUrlData reqSchemeUrlData = resultData.unpack(ReqSchemeUrlData.class);
                        // Protobuf map getters return an unmodifiable map, and openSchemeUrl takes
                        // a HashMap. The raw-typed copy gives the SDK a mutable map of the same
                        // entries.
                        HashMap params = new HashMap<>(reqSchemeUrlData.getDataMap());
                        Q1PlatformSDK.openSchemeUrl(reqSchemeUrlData.getScheme(), params);
                        break;
                    }
                    case X_01_00_09_00007: { //获取扩展参数
                        // The extension parameters come back as one string and are not parsed
                        // here.
                        String extParams = Q1PlatformSDK.getExtParams();
                        RestExtParamsData restExtParamsData = RestExtParamsData.newBuilder().setExtParams(extParams).build();
                        return UnityManager.buildResult(restExtParamsData);
                    }
                    case X_01_00_01_00016: {//打开隐私政策
                        Any resultData = baseData.getResultData();
                        ReqShowProtocolData protocolData = resultData.unpack(ReqShowProtocolData.class);
                        // The five listed protocol types map in order to the int arguments 1 to 5;
                        // for example, PROTOCOL_CODE_CHILD_PRIVACY passes 3. Any value not listed,
                        // including UNRECOGNIZED, calls the no-argument overload instead.
                        switch (protocolData.getType()) {
                            case PROTOCOL_CODE_PRIVACY:
                                Q1PlatformSDK.showPrivacyPolicyView(1);
                                break;
                            case PROTOCOL_CODE_USER_PRIVACY:
                                Q1PlatformSDK.showPrivacyPolicyView(2);
                                break;
                            case PROTOCOL_CODE_CHILD_PRIVACY:
                                Q1PlatformSDK.showPrivacyPolicyView(3);
                                break;
                            case PROTOCOL_CODE_PERSON_INFO_LIST:
                                Q1PlatformSDK.showPrivacyPolicyView(4);
                                break;
                            case PROTOCOL_CODE_PERSON_INFO_LIST_SHARE:
                                Q1PlatformSDK.showPrivacyPolicyView(5);
                                break;
                            default:
                                Q1PlatformSDK.showPrivacyPolicyView();
                                break;
                        }
                        break;
                    }
                    case X_01_00_01_00015: {//数据合规
                        Any resultData = baseData.getResultData();
                        ReqShowRegulatoryData showRegulatoryData = resultData.unpack(ReqShowRegulatoryData.class);
                        // The protobuf enum is translated case by case into
                        // Q1PlatformEnum.RegulatoryType with matching names. A value not listed
                        // leaves regulatoryType null and no view is shown, so a new regulatory
                        // type needs its own case here before it has any effect.
                        Q1PlatformEnum.RegulatoryType regulatoryType = null;
                        switch (showRegulatoryData.getType()) {
                            case SHOW_SDK_AGE_VIEW:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.SHOW_SDK_AGE_VIEW;
                                break;
                            case HIDE_SDK_AGE_VIEW:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.HIDE_SDK_AGE_VIEW;
                                break;
                            case SHOW_SDK_LOGOFF_VIEW:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.SHOW_SDK_LOGOFF_VIEW;
                                break;
                            case HIDE_SDK_LOGOFF_VIEW:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.HIDE_SDK_LOGOFF_VIEW;
                                break;
                            case SHOW_SDK_AGREEMENT_VIEW:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.SHOW_SDK_AGREEMENT_VIEW;
                                break;
                            case HIDE_SDK_AGREEMENT_VIEW:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.HIDE_SDK_AGREEMENT_VIEW;
                                break;
                            case SHOW_AGREEMENT_PAGE:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.SHOW_AGREEMENT_PAGE;
                                break;
                            case SHOW_LOGOFF_PAGE:
                                regulatoryType = Q1PlatformEnum.RegulatoryType.SHOW_LOGOFF_PAGE;
                                break;
                            default:
                                break;
                        }
                        if (regulatoryType != null) {
                            Q1PlatformSDK.showRegulatoryView(regulatoryType);
                        }
                        break;
                    }
                    case X_01_00_09_00004: { //上传图片
                        Any resultData = baseData.getResultData();
                        ReqUploadImageData reqUploadImageData = resultData.unpack(ReqUploadImageData.class);
                        // All eight request fields are passed by position, so their order must
                        // follow the uploadImage signature. The result is pushed later by
                        // onUpLoadImageResult under this same code, X_01_00_09_00004.
                        Q1PlatformSDK.uploadImage(reqUploadImageData.getAppid(),
                                reqUploadImageData.getPid(),
                                reqUploadImageData.getServerId(),
                                reqUploadImageData.getActorId(),
                                reqUploadImageData.getActorName(),
                                reqUploadImageData.getLimitMemorySize(),
                                reqUploadImageData.getImageId(),
                                reqUploadImageData.getIsCropper());
                        break;
                    }
                    // Thirteen legacy reporting codes share one decode step. The payload is
                    // unpacked once as ReqReportOldData, and a nested switch on the same eventCode
                    // then picks the tracking call.
                    case X_01_00_03_00001: //启动统计
                    case X_01_00_03_00002: //用户事件旧接口
                    case X_01_00_03_00003: //更新开始旧接口
                    case X_01_00_03_00004: //更新结束旧接口
                    case X_01_00_03_00005: //更新错误旧接口
                    case X_01_00_03_00006: //用户登录旧接口
                    case X_01_00_03_00007: //用户登录错误旧接口
                    case X_01_00_03_00009: //创建角色旧接口
                    case X_01_00_03_00010: //角色登录旧接口
                    case X_01_00_03_00011: //角色登出旧接口
                    case X_01_00_03_00012: //角色登录错误旧接口
                    case X_01_00_03_00013: //角色升级旧接口
                    case X_01_00_03_00008: {//区服进入旧接口
                        Any resultData = baseData.getResultData();
                        ReqReportOldData reqReportOldData = resultData.unpack(ReqReportOldData.class);
                        switch (eventCode) {
                            case X_01_00_03_00001://调用启动统计
                                // The start event passes the action name and a mutable copy of the
                                // extra map.
                                Q1PlatformSDK.trackStartEvent(reqReportOldData.getAction(), new HashMap<>(reqReportOldData.getExtraMap()));
                                break;
                            case X_01_00_03_00002: {//调用用户事件旧接口
                                // The user event also builds a game-data object from the whole
                                // request through DataUtil.buildGameData.
                                Q1PlatformSDK.trackUserEvent(reqReportOldData.getAction(), DataUtil.buildGameData(reqReportOldData), new HashMap<>(reqReportOldData.getExtraMap()));
                                break;
                            }
                            case X_01_00_03_00003: {//调用更新开始旧接口
                                // The three update events use getExtra rather than the map getter,
                                // serialize it to a JSON string with a fresh Gson instance, and
                                // pass that string.
                                Q1PlatformSDK.trackUpdateBegin(new Gson().toJson(reqReportOldData.getExtra()));
                                break;
                            }
                            case X_01_00_03_00004: {//调用更新结束旧接口
                                Q1PlatformSDK.trackUpdateEnd(new Gson().toJson(reqReportOldData.getExtra()));
                                break;
                            }
                            case X_01_00_03_00005: {//调用更新错误旧接口
                                Q1PlatformSDK.trackUpdateError(new Gson().toJson(reqReportOldData.getExtra()));
                                break;
                            }
                            // The remaining legacy events all convert the request through
                            // DataUtil.unityReportOldData2Sdk. They differ only in the tracking
                            // method called, so a new legacy event needs an entry both in the
                            // outer case list and in this inner switch.
                            case X_01_00_03_00006: {//调用用户登录旧接口
                                Q1PlatformSDK.trackUserLogin(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00007: {//调用用户登录错误旧接口
                                Q1PlatformSDK.trackUserLoginError(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00009: {//调用角色创建旧接口
                                Q1PlatformSDK.trackCreateRole(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00010: {//调用角色登录旧接口
                                Q1PlatformSDK.trackRoleLogin(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00011: {//调用角色注销旧接口
                                Q1PlatformSDK.trackRoleLogout(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00012: {//调用角色登录错误旧接口
                                Q1PlatformSDK.trackRoleLoginError(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00013: {//调用角色升级旧接口
                                Q1PlatformSDK.trackLevelUp(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            case X_01_00_03_00008: {//调用区服进入旧接口
                                Q1PlatformSDK.trackSelectServer(DataUtil.unityReportOldData2Sdk(reqReportOldData));
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }
                    case X_01_00_03_00029: {//预置事件上报
                        Any resultData = baseData.getResultData();
                        ReqReportData reqReportData = resultData.unpack(ReqReportData.class);
                        // A mutable copy of the extra map travels inside the ReportBuilder, not as
                        // a separate argument.
                        HashMap extraMaps = new HashMap<>(reqReportData.getExtraMapsMap());
                        // Server, role, level, revenue, user and time fields go into ReportBuilder
                        // by position. Their order must follow the ReportBuilder constructor,
                        // because a swap between values of the same type would compile but report
                        // the wrong field.
                        ReportBuilder reportBuilder = new ReportBuilder(reqReportData.getServerId(), reqReportData.getServerName(),
                                reqReportData.getRoleId(), reqReportData.getRoleName(), reqReportData.getRoleLevel(), reqReportData.getVipLevel(),
                                reqReportData.getTotalRevenue(), reqReportData.getGameUserId(), reqReportData.getUserId(),
                                reqReportData.getRoleCreateTime(), reqReportData.getRoleLevelTime(), extraMaps);
                        Q1PlatformSDK.trackPresetEventV2(reqReportData.getAction(), reportBuilder);
                        break;
                    }
                    case X_01_00_03_00030: {//启动事件上报
                        // The V2 start, user and TA reports each copy both the params map and the
                        // extra map out of the request and pass them with the action name.
                        Any resultData = baseData.getResultData();
                        ReqReportData reqReportData = resultData.unpack(ReqReportData.class);
                        HashMap extraMaps = new HashMap<>(reqReportData.getExtraMapsMap());
                        HashMap paramsMaps = new HashMap<>(reqReportData.getParamsMapsMap());
                        Q1PlatformSDK.trackStartEventV2(reqReportData.getAction(), paramsMaps, extraMaps);
                        break;
                    }
                    case X_01_00_03_00031: {//用户事件上报
                        Any resultData = baseData.getResultData();
                        ReqReportData reqReportData = resultData.unpack(ReqReportData.class);
                        HashMap extraMaps = new HashMap<>(reqReportData.getExtraMapsMap());
                        HashMap paramsMaps = new HashMap<>(reqReportData.getParamsMapsMap());
                        Q1PlatformSDK.trackUserEventV2(reqReportData.getAction(), paramsMaps, extraMaps);
                        break;
                    }
                    case X_01_00_03_00032: {//TA事件上报
                        // Same decode and copy steps as the two cases above; only the tracking
                        // method called differs.
                        Any resultData = baseData.getResultData();
                        ReqReportData reqReportData = resultData.unpack(ReqReportData.class);
                        HashMap extraMaps = new HashMap<>(reqReportData.getExtraMapsMap());
                        HashMap paramsMaps = new HashMap<>(reqReportData.getParamsMapsMap());
                        Q1PlatformSDK.trackThinkingEventV2(reqReportData.getAction(), paramsMaps, extraMaps);
                        break;
                    }
                    case X_01_00_03_00033: {//处理TA属性
                        // This is the only reporting event that answers at once. The string
                        // returned by handleThinkingPropertiesV2 for the given type and properties
                        // is sent back to Unity in RestHandleThinkingProperties.
                        Any resultData = baseData.getResultData();
                        ReqHandleThinkingProperties handleThinkingProperties = resultData.unpack(ReqHandleThinkingProperties.class);
                        String thinkingValue = Q1PlatformSDK.handleThinkingPropertiesV2(handleThinkingProperties.getType(),
                                handleThinkingProperties.getProperties());
                        RestHandleThinkingProperties restHandleThinkingProperties = RestHandleThinkingProperties.newBuilder()
                                .setThinkingValue(thinkingValue)
                                .build();
                        return UnityManager.buildResult(restHandleThinkingProperties);
                    }
                    case X_01_00_03_00014: {//单条数据上报
                        // The event name and properties travel as plain strings and are passed
                        // through without parsing here.
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        Q1PlatformSDK.trackEvent(reqReportThinkingOldData.getEventName(), reqReportThinkingOldData.getProperties());
                        break;
                    }
                    case X_01_00_03_00015: {//注册超级属性
                        Any resultData = baseData.getResultData();
                        // The properties string is handed to ReportDataHelper as is. The following
                        // case clears whatever was registered.
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        String properties = reqReportThinkingOldData.getProperties();
                        ReportDataHelper.registerSuperProperties(properties);
                        break;
                    }
                    case X_01_00_03_00016: {//清除超级属性
                        ReportDataHelper.clearSuperProperties();
                        break;
                    }
                    // Two codes share each helper. 00017 and 00019 both call profileSetOnce, and
                    // 00018 and 00020 both call profileSet, so either code of a pair has the same
                    // effect.
                    case X_01_00_03_00017:   //用户属性首次设置
                    case X_01_00_03_00019: { //用户属性首次设置
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        String properties = reqReportThinkingOldData.getProperties();
                        ReportDataHelper.profileSetOnce(properties);
                        break;
                    }
                    case X_01_00_03_00018: //用户属性设置
                    case X_01_00_03_00020: { //用户属性设置
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        String properties = reqReportThinkingOldData.getProperties();
                        ReportDataHelper.profileSet(properties);
                        break;
                    }
                    case X_01_00_03_00021: { //用户属性累加
                        // The name and value come from separate request fields, and
                        // profileIncrement receives both.
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        String propertyName = reqReportThinkingOldData.getPropertyName();
                        ReportDataHelper.profileIncrement(propertyName, reqReportThinkingOldData.getPropertyValue());
                        break;
                    }
                    case X_01_00_03_00022: { //创建角色
                        // Both role cases convert the request through
                        // DataUtil.unityReportThinkingOldData2Sdk before calling the helper.
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        ReportDataHelper.createRole(DataUtil.unityReportThinkingOldData2Sdk(reqReportThinkingOldData));
                        break;
                    }
                    case X_01_00_03_00023: { //角色登录
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        ReportDataHelper.roleLogin(DataUtil.unityReportThinkingOldData2Sdk(reqReportThinkingOldData));
                        break;
                    }
                    case X_01_00_03_00024: { //用户登出
                        // Needs no payload, so an empty message works here, unlike the cases that
                        // unpack.
                        ReportDataHelper.logout();
                        break;
                    }
                    case X_01_01_03_00003: {//获取TA预置属性
                        // The three identity getters each fill one string field of
                        // RestReportThinkingOldData and leave the others unset, so Unity reads the
                        // field that matches the event it sent.
                        String presetProperties = ReportDataHelper.getPresetProperties();
                        RestReportThinkingOldData restReportThinkingOldData = RestReportThinkingOldData.newBuilder()
                                .setPresetProperties(presetProperties)
                                .build();
                        return UnityManager.buildResult(restReportThinkingOldData);
                    }
                    case X_01_01_03_00002: {//获取TA账号id
                        String thinkingAccountId = ReportDataHelper.getThinkingAccountId();
                        RestReportThinkingOldData restReportThinkingOldData = RestReportThinkingOldData.newBuilder()
                                .setThinkingAccountId(thinkingAccountId)
                                .build();
                        return UnityManager.buildResult(restReportThinkingOldData);
                    }
                    case X_01_01_03_00001: {//获取TA访客id
                        String thinkingDistinctId = ReportDataHelper.getThinkingDistinctId();
                        RestReportThinkingOldData restReportThinkingOldData = RestReportThinkingOldData.newBuilder()
                                .setThinkingDistinctId(thinkingDistinctId)
                                .build();
                        return UnityManager.buildResult(restReportThinkingOldData);
                    }
                    case X_01_00_03_00025: { //累计付费金额
                        // Revenue is an int taken straight from the request, with no conversion or
                        // check.
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        int totalRevenue = reqReportThinkingOldData.getTotalRevenue();
                        ReportDataHelper.updateTotalRevenue(totalRevenue);
                        break;
                    }
                    case X_01_00_03_00026: { //更新角色名称
                        // Each update case unpacks the same request type and reads a single field
                        // from it.
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        String roleName = reqReportThinkingOldData.getRoleName();
                        ReportDataHelper.updateName(roleName);
                        break;
                    }
                    case X_01_00_03_00027: { //角色升级
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        ReportDataHelper.levelUp(reqReportThinkingOldData.getLevel());
                        break;
                    }
                    case X_01_00_03_00028: { //更新VIP等级
                        Any resultData = baseData.getResultData();
                        ReqReportThinkingOldData reqReportThinkingOldData = resultData.unpack(ReqReportThinkingOldData.class);
                        int vipLevel = reqReportThinkingOldData.getVipLevel();
                        ReportDataHelper.vipLevelUp(vipLevel);
                        break;
                    }
                    case X_01_01_07_00001: { //显示悬浮球
                        // Float ball visibility is toggled by two separate codes and takes no
                        // payload.
                        Q1PlatformSDK.showFloatBall();
                        break;
                    }
                    case X_01_01_07_00002: { //隐藏悬浮球
                        Q1PlatformSDK.hideFloatBall();
                        break;
                    }
                    case X_01_00_02_00002: { //显示红包
                        Q1PlatformSDK.showRedPacketView();
                        break;
                    }
                    case X_01_00_04_00001: { //广告加载
                        // The whole Result is handed to UnionAdApi unchanged. This adapter does no
                        // decoding for the ad codes.
                        UnionAdApi.loadAd(baseData);
                        break;
                    }
                    case X_01_00_04_00002: { //广告显示
                        UnionAdApi.showAd(baseData);
                        break;
                    }
                    case X_01_00_04_00003: { //广告加载和广告展示
                        UnionAdApi.loadAndShowAD(baseData);
                        break;
                    }
                    case X_01_01_07_00003: { //显示渠道合规弹窗
                        // The answer comes later, once per user choice. onAgreed sends isAgree
                        // true and onRefused sends false, both under this same event code so Unity
                        // can pair them with the request.
                        Q1PlatformSDK.showComplianceView(new PrivacyPolicyCallback() {
                            @Override
                            public void onAgreed() {
                                RestPrivacyAgreedData.Builder builder = RestPrivacyAgreedData.newBuilder();
                                builder.setIsAgree(true);
                                UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00003, result).toByteArray());
                            }

                            @Override
                            public void onRefused() {
                                RestPrivacyAgreedData.Builder builder = RestPrivacyAgreedData.newBuilder();
                                builder.setIsAgree(false);
                                UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00003, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_07_00004: { //显示渠道合规协议
                        // Same pattern as the compliance popup above, but the choice is reported
                        // under X_01_01_07_00004.
                        Q1PlatformSDK.showChannelPrivacyPolicy(new PrivacyPolicyCallback() {
                            @Override
                            public void onAgreed() {
                                RestPrivacyAgreedData.Builder builder = RestPrivacyAgreedData.newBuilder();
                                builder.setIsAgree(true);
                                UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00004, result).toByteArray());
                            }

                            @Override
                            public void onRefused() {
                                RestPrivacyAgreedData.Builder builder = RestPrivacyAgreedData.newBuilder();
                                builder.setIsAgree(false);
                                UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00004, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_07_00009: { //更新版本
                        Any resultData = baseData.getResultData();
                        // The download url, version name and mandatory flag are passed as they
                        // stand. Nothing is sent back to Unity here.
                        ReqUpdateDialogData reqUpdateDialogData = resultData.unpack(ReqUpdateDialogData.class);
                        Q1PlatformSDK.showUpdateApkDialog(reqUpdateDialogData.getUrl(), reqUpdateDialogData.getVersionName(), reqUpdateDialogData.getIsMandatoryUpdate());
                        break;
                    }
                    case X_01_01_07_00006: { //打开H5游戏（可后台运行）
                        // This variant takes the Activity read at the top of parse and a flag for
                        // running in the background. Its callback can fire many times:
                        // onTrackEvent forwards each game event with isFinish false, and onFinish
                        // sends a final message with isFinish true. Unity tells the two apart
                        // under the one event code.
                        Any resultData = baseData.getResultData();
                        ReqH5GameData reqH5GameData = resultData.unpack(ReqH5GameData.class);
                        Q1PlatformSDK.openH5Games(activity, reqH5GameData.getUrl(), reqH5GameData.getIsRunningBackstage(), new H5Callback() {
                            @Override
                            public void onFinish() {
                                RestH5GameData restH5GameData = RestH5GameData.newBuilder().setIsFinish(true).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(restH5GameData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00006, result).toByteArray());
                            }

                            @Override
                            public void onTrackEvent(String eventName, String params) {
                                RestH5GameData restH5GameData = RestH5GameData.newBuilder()
                                        .setEventName(eventName)
                                        .setParams(params)
                                        .setIsFinish(false)
                                        .build();
                                UnityMessageResult.Result result = UnityManager.buildResult(restH5GameData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00006, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_07_00007: //关闭H5游戏
                        // Uses the same Activity as the open call. This case has no braces, unlike
                        // its neighbours, but breaks the same way.
                        Q1PlatformSDK.hideH5Games(activity);
                        break;
                    case X_01_01_07_00008: { //打开原生H5游戏
                        // This overload takes no Activity but adds a screen type and a request
                        // code. Its callback messages mirror the case above but are tagged
                        // X_01_01_07_00008.
                        Any resultData = baseData.getResultData();
                        ReqH5GameData reqH5GameData = resultData.unpack(ReqH5GameData.class);
                        Q1PlatformSDK.openH5Games(
                                reqH5GameData.getUrl(),
                                reqH5GameData.getScreenType(),
                                reqH5GameData.getRequestCode(),
                                new H5Callback() {
                                    @Override
                                    public void onFinish() {
                                        RestH5GameData restH5GameData = RestH5GameData.newBuilder().setIsFinish(true).build();
                                        UnityMessageResult.Result result = UnityManager.buildResult(restH5GameData);
                                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00008, result).toByteArray());
                                    }

                                    @Override
                                    public void onTrackEvent(String eventName, String params) {
                                        RestH5GameData restH5GameData = RestH5GameData.newBuilder()
                                                .setEventName(eventName)
                                                .setParams(params)
                                                .setIsFinish(false)
                                                .build();
                                        UnityMessageResult.Result result = UnityManager.buildResult(restH5GameData);
                                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00008, result).toByteArray());
                                    }
                                }
                        );
                        break;
                    }
                    case X_01_01_07_00010: { //分享
                        Any resultData = baseData.getResultData();
                        // Request fields are copied into ThirdShareInfo. The request url becomes
                        // the thumbnail image url, and link becomes the link url. The share
                        // outcome arrives through onShareCallback under X_01_01_07_00010.
                        ReqShareData reqShareData = resultData.unpack(ReqShareData.class);
                        ThirdShareInfo shareInfo = new ThirdShareInfo();
                        shareInfo.setTitle(reqShareData.getTitle());
                        shareInfo.setContent(reqShareData.getContent());
                        shareInfo.setThumbImageUrl(reqShareData.getUrl());
                        shareInfo.setLinkUrl(reqShareData.getLink());
                        shareInfo.setUrlType(reqShareData.getType());
                        // imageData is a protobuf ByteString. When unset it converts to an empty
                        // byte array, not null.
                        shareInfo.setImageData(reqShareData.getImageData().toByteArray());
                        shareInfo.setContentType(reqShareData.getContentType());
                        Q1PlatformSDK.showShareDialog(activity, shareInfo);
                        break;
                    }
                    case X_01_01_09_00002: { //是否渠道SDK
                        // The SDK-state queries below each fill one field of RestSDKStateData and
                        // return at once.
                        boolean isChannel = Q1PlatformSDK.isChannelSDK();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setIsChannel(isChannel).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_01_09_00003: { //获取SDK版本
                        PropertiesManager sdkProperties = Q1PlatformSDK.getSDKProperties();
                        // The version name comes from the same PropertiesManager used in the
                        // configuration reply.
                        RestSDKStateData sdkStateData = RestSDKStateData.newBuilder().setSdkVersion(sdkProperties.getSDKVersionName()).build();
                        return UnityManager.buildResult(sdkStateData);
                    }
                    case X_01_01_09_00004: { //是否需要展示协议
                        boolean shouldShowPrivacyPolicy = Q1PlatformSDK.shouldShowPrivacyPolicy();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setShouldShowPrivacyPolicy(shouldShowPrivacyPolicy).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_01_09_00005: { //是否需要展示渠道协议
                        boolean shouldShowChannelPrivacyPolicy = Q1PlatformSDK.shouldShowChannelPrivacyPolicy();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setShouldShowChannelPrivacyPolicy(shouldShowChannelPrivacyPolicy).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_01_09_00006: { //设置隐私合规状态
                        Any resultData = baseData.getResultData();
                        // The privacy state travels as an int and is narrowed to a boolean.
                        ReqSDKConfigData reqSDKConfigData = resultData.unpack(ReqSDKConfigData.class);
                        int state = reqSDKConfigData.getPrivacyState();
                        // Only the exact value 1 gives true; 0, 2 or any other value passes false.
                        Q1PlatformSDK.setPrivacyState(state == 1);
                        break;
                    }
                    case X_01_01_09_00008: { //是否模拟器
                        boolean simulator = Q1PlatformSDK.isSimulator();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setIsSimulator(simulator).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_01_09_00009: { //是否禁止登录
                        boolean forbidLogin = Q1PlatformSDK.isForbidLogin();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setIsForbidLogin(forbidLogin).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_01_09_00010: { //是否禁止注册
                        boolean forbidRegister = Q1PlatformSDK.isForbidRegister();
                        RestSDKStateData restSDKStateData = RestSDKStateData.newBuilder().setIsForbidRegister(forbidRegister).build();
                        return UnityManager.buildResult(restSDKStateData);
                    }
                    case X_01_01_09_00011: { //检测是否拥有权限
                        Any resultData = baseData.getResultData();
                        // The repeated string field is copied into an array sized to the list. An
                        // empty list gives an empty array, and what hasPermission returns for it
                        // is up to the SDK.
                        ReqPermissionData permissionData = resultData.unpack(ReqPermissionData.class);
                        ProtocolStringList permissionsList = permissionData.getPermissionsList();
                        String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
                        boolean permission = Q1PlatformSDK.hasPermission(permissions);
                        RestPermissionData restPermissionData = RestPermissionData.newBuilder().setIsPermission(permission).build();
                        return UnityManager.buildResult(restPermissionData);
                    }
                    case X_01_01_09_00012: { //检测是否拒绝了权限
                        // Reuses the isPermission field for the refusal answer, so Unity must read
                        // it according to the event code.
                        Any resultData = baseData.getResultData();
                        ReqPermissionData permissionData = resultData.unpack(ReqPermissionData.class);
                        ProtocolStringList permissionsList = permissionData.getPermissionsList();
                        String[] permissions = permissionsList.toArray(new String[permissionsList.size()]);
                        boolean permission = Q1PlatformSDK.hasRefusalPermission(permissions);
                        RestPermissionData restPermissionData = RestPermissionData.newBuilder().setIsPermission(permission).build();
                        return UnityManager.buildResult(restPermissionData);
                    }
                    case X_01_01_09_00013: { //请求权限
                        Any resultData = baseData.getResultData();
                        ReqPermissionData permissionData = resultData.unpack(ReqPermissionData.class);
                        ProtocolStringList permissionsList = permissionData.getPermissionsList();
                        // Each callback method sends its own message under X_01_01_09_00013
                        // carrying one of the three lists. A single request can therefore produce
                        // several messages, one for each outcome the SDK reports.
                        Q1PlatformSDK.requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), new InnerPermissionCallback() {
                            @Override
                            public void onPermissionDenied(List<String> denied) {
                                RestPermissionData restPermissionData = RestPermissionData.newBuilder().addAllPermissionsDenied(denied).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(restPermissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00013, result).toByteArray());
                            }

                            @Override
                            public void onPermissionDeniedPermanently(List<String> deniedPermanently) {
                                RestPermissionData restPermissionData = RestPermissionData.newBuilder().addAllPermissionsDeniedPermanently(deniedPermanently).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(restPermissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00013, result).toByteArray());
                            }

                            @Override
                            public void onPermissionGranted(List<String> granted) {
                                RestPermissionData restPermissionData = RestPermissionData.newBuilder().addAllPermissionsGranted(granted).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(restPermissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00013, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_09_00014: { //请求存储权限
                        // The single-permission requests from here on share one pattern. Each
                        // PermissionCallback result becomes a RestPermissionData with one name in
                        // the matching list, sent under the request's own event code. Only the SDK
                        // method and the code differ.
                        Q1PlatformSDK.requestSdcardPermissionIfNeed(new PermissionCallback() {
                            @Override
                            public void onPermissionDenied(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDenied(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00014, result).toByteArray());
                            }

                            @Override
                            public void onPermissionDeniedPermanently(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDeniedPermanently(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00014, result).toByteArray());
                            }

                            @Override
                            public void onPermissionGranted(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsGranted(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00014, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_09_00015: { //请求录音权限
                        // Same pattern, tagged X_01_01_09_00015.
                        Q1PlatformSDK.requestRecordPermissionIfNeed(new PermissionCallback() {
                            @Override
                            public void onPermissionDenied(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDenied(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00015, result).toByteArray());
                            }

                            @Override
                            public void onPermissionDeniedPermanently(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDeniedPermanently(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00015, result).toByteArray());
                            }

                            @Override
                            public void onPermissionGranted(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsGranted(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00015, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_09_00016: { //请求读取电话状态权限
                        // Same pattern, tagged X_01_01_09_00016.
                        Q1PlatformSDK.requestReadPhoneStatePermissionIfNeed(new PermissionCallback() {
                            @Override
                            public void onPermissionDenied(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDenied(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00016, result).toByteArray());
                            }

                            @Override
                            public void onPermissionDeniedPermanently(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDeniedPermanently(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00016, result).toByteArray());
                            }

                            @Override
                            public void onPermissionGranted(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsGranted(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00016, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_09_00017: { //请求相机权限
                        // Same pattern, tagged X_01_01_09_00017.
                        Q1PlatformSDK.requestCameraPermissionIfNeed(new PermissionCallback() {
                            @Override
                            public void onPermissionDenied(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDenied(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00017, result).toByteArray());
                            }

                            @Override
                            public void onPermissionDeniedPermanently(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDeniedPermanently(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00017, result).toByteArray());
                            }

                            @Override
                            public void onPermissionGranted(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsGranted(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00017, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_09_00018: { //请求通知权限
                        // Same pattern, tagged X_01_01_09_00018.
                        Q1PlatformSDK.requestNotificationIfNeed(new PermissionCallback() {
                            @Override
                            public void onPermissionDenied(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDenied(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00018, result).toByteArray());
                            }

                            @Override
                            public void onPermissionDeniedPermanently(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsDeniedPermanently(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00018, result).toByteArray());
                            }

                            @Override
                            public void onPermissionGranted(String s) {
                                RestPermissionData permissionData = RestPermissionData.newBuilder().addPermissionsGranted(s).build();
                                UnityMessageResult.Result result = UnityManager.buildResult(permissionData);
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_09_00018, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_09_00020: { //获取公司名
                        // The device and company queries each return one string field of
                        // RestSDKStateData.
                        String companyName = Q1PlatformSDK.getCompanyName();
                        RestSDKStateData sdkStateData = RestSDKStateData.newBuilder().setCompanyName(companyName).build();
                        return UnityManager.buildResult(sdkStateData);
                    }
                    case X_01_01_09_00022: { //获取设备id
                        String androidId = Q1PlatformSDK.getAndroidId();
                        RestSDKStateData sdkStateData = RestSDKStateData.newBuilder().setAndroidId(androidId).build();
                        return UnityManager.buildResult(sdkStateData);
                    }
                    case X_01_01_09_00023: { //获取手机型号
                        String model = Q1PlatformSDK.getModel();
                        RestSDKStateData sdkStateData = RestSDKStateData.newBuilder().setPhoneModel(model).build();
                        return UnityManager.buildResult(sdkStateData);
                    }
                    case X_01_01_09_00024: { //H5游戏触发事件 event-消息类型 msg-消息体
                        Any resultData = baseData.getResultData();
                        // Reuses ReqH5Data and reads only its event and message fields.
                        ReqH5Data reqH5Data = resultData.unpack(ReqH5Data.class);
                        Q1PlatformSDK.h5GameTriggerEvent(reqH5Data.getEvent(), reqH5Data.getMessage());
                        break;
                    }
                    case X_01_01_03_00005: {//设置支付按钮点击回调
                        // Registers a listener instead of acting now. Every later recharge-button
                        // click pushes a Result with code 0 and an empty message under
                        // X_01_01_03_00005.
                        Q1PlatformSDK.setClickCallback(new ClickCallback() {
                            @Override
                            public void onClickRechargeCallback() {
                                UnityMessageResult.Result result = UnityManager.buildResult(0L, "");
                                UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_03_00005, result).toByteArray());
                            }
                        });
                        break;
                    }
                    case X_01_01_03_00006: {//广告点击
                        Any resultData = baseData.getResultData();
                        // Three request fields are copied into AdClickParams, and the url is
                        // passed separately.
                        ReqAdData adData = resultData.unpack(ReqAdData.class);
                        AdClickParams adClickParams = new AdClickParams();
                        adClickParams.setAdid(adData.getAdid());
                        adClickParams.setRadid(adData.getRadid());
                        adClickParams.setVisit(adData.getVisit());
                        Q1PlatformSDK.adClick(adData.getUrl(), adClickParams);
                        break;
                    }
                    case X_01_01_04_00001: { //支付数据上报
                        UnityPluginLog.d("X_01_01_04_00001 调用 unityPayData2Sdk start");
                        // Money arrives as a string and is skipped when empty. Otherwise it is
                        // parsed to a double, for example "6.00" becomes 6.0, and passed to
                        // Advertiser.purchase. Text that is not a number makes Double.parseDouble
                        // throw NumberFormatException, which parse does not catch. The log line
                        // parses the same string a second time.
                        Any resultData = baseData.getResultData();
                        ReqPayData reqPayData = resultData.unpack(ReqPayData.class);
                        if(reqPayData != null && !TextUtils.isEmpty(reqPayData.getMoney())){
                            String money = reqPayData.getMoney();
                            UnityPluginLog.d("X_01_01_04_00001 调用 unityPayData2Sdk end，money 转Double数据：" + Double.parseDouble(money));
                            Advertiser.getInstance().purchase(Double.parseDouble(money));
                        }
                        break;
                    }
                    case X_01_01_04_00002: { //设置用户唯一id
                        Any data = baseData.getResultData();
                        ReqSDKConfigData sdkConfigData = data.unpack(ReqSDKConfigData.class);
                        // Uses the Advertiser instance initialized in initApp.
                        Advertiser.getInstance().setUserUniqueId(sdkConfigData.getUserUniqueId());
                        break;
                    }
                    case X_01_00_01_00025: { //TapTapSDK初始化
                        // From here on the codes go to TapTapApi, passing the whole Result when
                        // the call needs input. Init and share also receive the Activity from the
                        // top of parse.
                        TapTapApi.thirdInit(activity, baseData);
                        break;
                    }
                    case X_01_00_01_00026: { //检查更新
                        TapTapApi.updateGame(baseData);
                        break;
                    }
                    case X_01_00_01_00027: { //应用内好评
                        TapTapApi.openReview();
                        break;
                    }
                    case X_01_00_01_00028: { //TapTap成就列表显示
                        TapTapApi.showAchievements();
                        break;
                    }
                    case X_01_00_01_00029: { //TapTap toast开关设置
                        // The toggle value is decoded inside TapTapApi from the Result passed in.
                        TapTapApi.setToastEnable(baseData);
                        break;
                    }
                    case X_01_00_01_00030: { //TapTap成就增加进度
                        TapTapApi.increment(baseData);
                        break;
                    }
                    case X_01_00_01_00031: { //TapTap解锁成就
                        TapTapApi.unlock(baseData);
                        break;
                    }
                    case X_01_00_01_00032: { //TapTap设置成就回调
                        // As with the other set-callback codes, any results are produced inside
                        // TapTapApi, not here.
                        TapTapApi.setAchievementCallback(baseData);
                        break;
                    }
                    case X_01_00_01_00033: { //TapTap打开动态
                        TapTapApi.momentOpen();
                        break;
                    }
                    case X_01_00_01_00034: { //TapTap打开指定动态
                        TapTapApi.openScene(baseData);
                        break;
                    }
                    case X_01_00_01_00035: { //TapTap按标题关闭动态
                        TapTapApi.closeWithTitle(baseData);
                        break;
                    }
                    case X_01_00_01_00036: { //TapTap关闭动态
                        TapTapApi.close();
                        break;
                    }
                    case X_01_00_01_00037: { //TapTap发布动态
                        TapTapApi.publish(baseData);
                        break;
                    }
                    case X_01_00_01_00038: { //TapTap设置SDK初始化语言
                        // Like most TapTapApi calls here, it is fire-and-forget and parse returns
                        // null.
                        TapTapApi.setPreferredLanguage(baseData);
                        break;
                    }
                    case X_01_00_01_00039: { //TapTap获取用户通知
                        TapTapApi.fetchNotification();
                        break;
                    }
                    case X_01_00_01_00040: { //TapTap设置动态回调
                        TapTapApi.setMomentCallback(baseData);
                        break;
                    }
                    case X_01_00_01_00041: { //TapTap分享
                        TapTapApi.openShare(activity, baseData);
                        break;
                    }
                    // Codes defined in EventCode but without a case here end up in this default.
                    // They are still stored at the top, and parse returns null.
                    default:
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Decoding failures are only printed, and the method returns null just as it does for
            // actions. Unity therefore cannot tell a failed decode from an action with no
            // immediate reply.
            e.printStackTrace();
        }
        // Reached by every action, every unknown or unhandled event, and every decoding failure.
        return null;
    }

    /**
     * Sets up the SDK for the whole application. It calls onAppCreate, reads environment and web
     * loading type from BuildConfig, initializes Advertiser, and then calls Q1PlatformSDK.init
     * with the callback that carries every asynchronous result back to Unity.
     */
    @Override
    public void initApp(Application application) {
        // The same SDK call that onAppCreate below makes on its own.
        Q1PlatformSDK.onAppCreate(application);
        // Both values are read from BuildConfig and logged before use, so the chosen environment
        // can be checked in the log.
        int environment = BuildConfig.getInstance().getEnvironment();
        int webLoadingType = BuildConfig.getInstance().getWebLoadingType();
        UnityPluginLog.d("initApp environment "+ environment);
        UnityPluginLog.d("initApp webLoadingType "+ webLoadingType);

        // Advertiser is initialized before the SDK, and the purchase and user-id cases in parse
        // later use this instance through getInstance.
        Advertiser.getInstance().init(application);
        // The Q1Callback passed here is the only route for the SDK's asynchronous results. Each
        // method turns its argument into a Result and pushes it with sendUnity under a fixed event
        // code. Several of those codes match the request codes in parse, such as payment, login,
        // share and upload, which lets Unity pair a reply with its request.
        Q1PlatformSDK.init(application, new SdkConfig.Builder()
                .environment(environment)
                .webLoadingType(webLoadingType)
                .callback(new Q1Callback() {
                    @Override
                    public void onPaymentCallback(PaymentResult paymentResult) {
                        // Only the result code and message are sent; there is no payload message.
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(paymentResult.getResult(), paymentResult.getMessage());
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_02_00001, buildResult).toByteArray());
                    }

                    @Override
                    public void onSwitchAccountCallback() {
                        // Carries no payload, so Unity reacts to the event code X_01_00_01_00019
                        // alone.
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(null);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00019, buildResult).toByteArray());
                    }

                    @Override
                    public void onLoginCallback(final LoginResult loginResult) {
                        // DataUtil converts the SDK's login result into RestLoginData, and it is
                        // sent with the result code and message.
                        RestLoginData restLoginData = DataUtil.sdkUserData2Unity(loginResult);
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(loginResult.getResult(), loginResult.getMessage(), restLoginData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00001, buildResult).toByteArray());
                    }

                    @Override
                    public void onShareCallback(ThirdShareResult thirdShareResult) {
                        // The success flag travels as payload, while the share code and message
                        // fill the Result itself.
                        RestShareData shareData = RestShareData.newBuilder().setIsSuccess(thirdShareResult.isSuccess()).build();
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(thirdShareResult.getCode(), thirdShareResult.getMessage(), shareData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_07_00010, buildResult).toByteArray());
                    }

                    @Override
                    public void onInit(int code, String msg) {
                        // Reports the SDK init outcome as a bare code and message under
                        // X_01_00_01_00021.
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(code, msg);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00021, buildResult).toByteArray());
                    }

                    @Override
                    public void onAuthCallback(AuthResult authResult) {
                        // Age and idAuth from the auth result are packed together with the result
                        // code and message.
                        RestUserStateData userStateData = RestUserStateData.newBuilder()
                                .setIdAuth(authResult.getIdAuth())
                                .setAge(authResult.getAge())
                                .build();
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(authResult.getResult(), authResult.getMessage(), userStateData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00017, buildResult).toByteArray());
                    }

                    @Override
                    public void onAgreePriCallback(boolean isAgree) {
                        // Unlike the channel compliance popups in parse, this agreement is
                        // reported under X_01_00_01_00004.
                        RestPrivacyAgreedData.Builder builder = RestPrivacyAgreedData.newBuilder();
                        builder.setIsAgree(isAgree);
                        UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00004, result).toByteArray());
                    }

                    @Override
                    public void onUpLoadImageResult(int result, String msg, UploadEntity.ResultEntity resultEntity) {
                        // The id, url and object name of the uploaded image are copied into the
                        // reply, with the SDK's result code and message.
                        RestUploadImageData.Builder builder = RestUploadImageData.newBuilder();
                        builder.setId(resultEntity.getId());
                        builder.setUrl(resultEntity.getUrl());
                        builder.setObjectName(resultEntity.getObjectName());
                        RestUploadImageData uploadImageData = builder.build();
                        Any.pack(uploadImageData);
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(result, msg, uploadImageData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_09_00004, buildResult).toByteArray());
                    }

                    @Override
                    public void onGetConfigCallback() {
                        RestGetConfigData getConfigData = RestGetConfigData.newBuilder().setSuc(true).build();
                        UnityMessageResult.Result result = UnityManager.buildResult(getConfigData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00022, result).toByteArray());
                    }

                    @Override
                    public void onGetConfigCallback(boolean isSuccess) {
                        RestGetConfigData getConfigData = RestGetConfigData.newBuilder().setSuc(isSuccess).build();
                        UnityMessageResult.Result result = UnityManager.buildResult(getConfigData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00022, result).toByteArray());
                    }

                    @Override
                    public void onResult(int code, String message) {
                        // Code and message are wrapped as payload in RestU8ResultData rather than
                        // placed in the Result fields.
                        RestU8ResultData resultData = RestU8ResultData.newBuilder().setCode(code).setMsg(message).build();
                        UnityMessageResult.Result result = UnityManager.buildResult(resultData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_01_00003, result).toByteArray());
                    }

                    @Override
                    public void onChangPasswordLoginCallback(LoginResult loginResult) {
                        // Uses the same conversion as the login callback but a separate code,
                        // X_01_00_01_00020, so Unity can tell a login after a password change from
                        // a normal one.
                        RestLoginData restLoginData = DataUtil.sdkUserData2Unity(loginResult);
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(loginResult.getResult(), loginResult.getMessage(), restLoginData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00020, buildResult).toByteArray());
                    }

                    @Override
                    public void onBindingCallback(BindingResult bindingResult) {
                        // Binding results carry only a code and message.
                        UnityMessageResult.Result buildResult = UnityManager.buildResult(bindingResult.getResult(), bindingResult.getMessage());
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_01_00002, buildResult).toByteArray());
                    }

                    @Override
                    public void onUpdateTokenCallback(String token, int code) {
                        // The new token is pushed under X_01_00_01_00018 in RestUpdateTokenData.
                        RestUpdateTokenData updateTokenData = RestUpdateTokenData.newBuilder()
                                .setToken(token).build();
                        UnityMessageResult.Result result = UnityManager.buildResult(updateTokenData);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_00_01_00018, result).toByteArray());
                    }

                    @Override
                    public void onChangeEnvironment() {
                        // Carries no payload; the event code X_01_01_01_00001 alone tells Unity
                        // the environment changed.
                        UnityMessageResult.Result result = UnityManager.buildResult(null);
                        UnityManager.sendUnity(UnityManager.buildBase(EventCode.X_01_01_01_00001, result).toByteArray());
                    }
                })
                .build());
    }
    /**
     * Forwarded unchanged; the SDK matches requestCode against the requests it started itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Q1PlatformSDK.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Application-level base context hook, separate from the Activity-level attachBaseContext
     * above.
     */
    @Override
    public void onAppAttachBaseContext(Application application, Context context) {
        Q1PlatformSDK.onAppAttachBaseContext(application, context);
    }

    /**
     * Application configuration changes are forwarded apart from the Activity-level
     * onConfigurationChanged below.
     */
    @Override
    public void onAppConfigurationChanged(Application application, Configuration configuration) {
        Q1PlatformSDK.onAppConfigurationChanged(application, configuration);
    }

    /**
     * Makes the same SDK call that initApp makes as its first step.
     */
    @Override
    public void onAppCreate(Application application) {
        Q1PlatformSDK.onAppCreate(application);
    }

    /**
     * Window attach and detach are forwarded as a pair.
     */
    @Override
    public void onAttachedToWindow() {
        Q1PlatformSDK.onAttachedToWindow();
    }

    /**
     * Back presses reach the SDK, which may use them to close its own views.
     */
    @Override
    public void onBackPressed() {
        Q1PlatformSDK.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        Q1PlatformSDK.onConfigurationChanged(configuration);
    }

    /**
     * The SDK's onCreate runs first, and then the SDK receives the main Activity from
     * Q1ContextWrapper, the same source parse uses.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Q1PlatformSDK.onCreate(bundle);
        Q1PlatformSDK.setActivity(Q1ContextWrapper.getMainActivity());
    }

    /**
     * Forwarded so the SDK can release what it holds for this Activity.
     */
    @Override
    public void onDestroy() {
        Q1PlatformSDK.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        Q1PlatformSDK.onDetachedFromWindow();
    }

    /**
     * New intents reach the SDK unchanged, for example when the Activity is reopened from a link.
     */
    @Override
    public void onNewIntent(Intent intent) {
        Q1PlatformSDK.onNewIntent(intent);
    }

    /**
     * Pause and resume are forwarded as a pair and must stay matched.
     */
    @Override
    public void onPause() {
        Q1PlatformSDK.onPause();
    }

    /**
     * Android delivers runtime permission results to the Activity, so this forward is how the SDK
     * learns the outcome of requests such as those issued from parse.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Q1PlatformSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Restart, start and stop follow the Activity lifecycle one to one.
     */
    @Override
    public void onRestart() {
        Q1PlatformSDK.onRestart();
    }

    @Override
    public void onResume() {
        Q1PlatformSDK.onResume();
    }

    @Override
    public void onStart() {
        Q1PlatformSDK.onStart();
    }

    @Override
    public void onStop() {
        Q1PlatformSDK.onStop();
    }

    /**
     * Application termination is forwarded with the Application instance.
     */
    @Override
    public void onTerminate(Application application) {
        Q1PlatformSDK.onTerminate(application);
    }

    /**
     * Focus changes are forwarded with the new focus state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        Q1PlatformSDK.onWindowFocusChanged(hasFocus);
    }
}
