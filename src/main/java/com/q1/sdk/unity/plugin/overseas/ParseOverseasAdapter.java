/*
 * Bridges a Unity game and the overseas SDK through protobuf messages, in both directions. initApp
 * and onCreate register SDK-side listeners for Adjust, customer service, login, pay, share and
 * push. Each listener turns an SDK event into a Result, wraps it with an Event.EventCode and hands
 * the bytes to UnityManager.sendUnity. parse decodes a request from Unity, picks a branch by its
 * event code, unpacks the typed payload and calls the matching SDKOpen*Api method. Synchronous
 * queries return a Result at once, while asynchronous calls return null and later push a reply
 * tagged with the request's own event code. The lifecycle hooks pass Activity and Application
 * events on to SDKOpenApi, and the class keeps no fields of its own.
 */
package com.q1.sdk.unity.plugin.overseas;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.q1.common.Q1ContextWrapper;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.ad.server.callback.AdjustLinkResolutionListener;
import com.q1.sdk.ad.server.callback.LoadMobAdCallback;
import com.q1.sdk.ad.server.callback.MobAdCallback;
import com.q1.sdk.ad.server.callback.OnAdidReadListener;
import com.q1.sdk.ad.server.callback.OnAdjustListener;
import com.q1.sdk.ad.server.callback.OnAmazonAdIdReadListener;
import com.q1.sdk.ad.server.callback.OnAttributionChangedListener;
import com.q1.sdk.ad.server.callback.OnGoogleAdIdReadListener;
import com.q1.sdk.ad.server.callback.OnIsEnabledListener;
import com.q1.sdk.ad.server.callback.OnLastDeeplinkReadListener;
import com.q1.sdk.ad.server.callback.OnSdkVersionReadListener;
import com.q1.sdk.ad.server.data.AdError;
import com.q1.sdk.ad.server.data.AdFunConfig;
import com.q1.sdk.ad.server.data.AdTTConfigData;
import com.q1.sdk.ad.server.data.AdjustAttribution;
import com.q1.sdk.ad.server.data.AdjustConfigData;
import com.q1.sdk.ad.server.data.AdjustEventFailure;
import com.q1.sdk.ad.server.data.AdjustEventSuccess;
import com.q1.sdk.ad.server.data.AdjustLogLevel;
import com.q1.sdk.ad.server.data.AdjustSessionFailure;
import com.q1.sdk.ad.server.data.AdjustSessionSuccess;
import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.ad.server.data.LoadAdError;
import com.q1.sdk.cmp.server.callback.BcCmpListenter;
import com.q1.sdk.cmp.server.callback.CMPListener;
import com.q1.sdk.cmp.server.data.PrivacyPolicySetting;
import com.q1.sdk.cmp.server.data.PrivacyStatus;
import com.q1.sdk.cmp.server.data.UmpDebugSetting;
import com.q1.sdk.cmp.server.data.UmpDma;
import com.q1.sdk.common.callback.IQ1Callback;
import com.q1.sdk.common.config.CommonConfig;
import com.q1.sdk.common.config.FunctionConfig;
import com.q1.sdk.common.constants.FunctionConstants;
import com.q1.sdk.common.constants.PlatformConstants;
import com.q1.sdk.common.utils.UriUtils;
import com.q1.sdk.customer.server.data.v2.UserConfig;
import com.q1.sdk.customer.server.ipm.AihelpCallback;
import com.q1.sdk.expand.server.data.ImageStatusResult;
import com.q1.sdk.expand.server.data.ImageUploadResult;
import com.q1.sdk.login.server.callback.SDKLoginCallback;
import com.q1.sdk.login.server.data.LoginResult;
import com.q1.sdk.login.server.error.BindingError;
import com.q1.sdk.login.server.error.LoginError;
import com.q1.sdk.open.SDKOpenAdApi;
import com.q1.sdk.open.SDKOpenApi;
import com.q1.sdk.open.SDKOpenCacheApi;
import com.q1.sdk.open.SDKOpenCmpApi;
import com.q1.sdk.open.SDKOpenCustomerApi;
import com.q1.sdk.open.SDKOpenExpandApi;
import com.q1.sdk.open.SDKOpenLoginApi;
import com.q1.sdk.open.SDKOpenPayApi;
import com.q1.sdk.open.SDKOpenPushApi;
import com.q1.sdk.open.SDKOpenReportApi;
import com.q1.sdk.open.SDKOpenShareApi;
import com.q1.sdk.pay.server.callback.QueryDetailCallback;
import com.q1.sdk.pay.server.callback.SDKPayCallback;
import com.q1.sdk.pay.server.data.PayResult;
import com.q1.sdk.pay.server.data.ProductCachedResult;
import com.q1.sdk.pay.server.data.ProductDetail;
import com.q1.sdk.pay.server.error.PayError;
import com.q1.sdk.push.server.data.RemoteMessage;
import com.q1.sdk.push.server.ext.FirebaseExt;
import com.q1.sdk.share.server.callback.ShareCallback;
import com.q1.sdk.unity.UnityMessageBase;
import com.q1.sdk.unity.UnityMessageResult;
import com.q1.sdk.unity.internal.data.DMADataOuterClass;
import com.q1.sdk.unity.internal.data.Event;
import com.q1.sdk.unity.internal.data.ProductDetailOuterClass;
import com.q1.sdk.unity.internal.data.ReqAdmobDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqBindDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqCmpDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqCustomerDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqH5DataOuterClass;
import com.q1.sdk.unity.internal.data.ReqLoginDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqQueryProductDetailsOuterClass;
import com.q1.sdk.unity.internal.data.ReqReportOldDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqReportThinkingOldDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqShareDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqShowPrivacyDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqThirdAdjustDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqThirdAppsflyerDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqThirdFacebookDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqThirdFirebaseDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqThirdTiktokDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqUpdateDialogDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqUploadImageDataOuterClass;
import com.q1.sdk.unity.internal.data.RestAdmobDataOuterClass;
import com.q1.sdk.unity.internal.data.RestCmpDataOuterClass;
import com.q1.sdk.unity.internal.data.RestCustomerCallBackDataOuterClass;
import com.q1.sdk.unity.internal.data.RestCustomerDataOuterClass;
import com.q1.sdk.unity.internal.data.RestExtParamsDataOuterClass;
import com.q1.sdk.unity.internal.data.RestImageStatusDataOuterClass;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass;
import com.q1.sdk.unity.internal.data.RestPrivacyStatusDataOuterClass;
import com.q1.sdk.unity.internal.data.RestPushCallBackDataOuterClass;
import com.q1.sdk.unity.internal.data.RestPushDataOuterClass;
import com.q1.sdk.unity.internal.data.RestQueryProductDetailsOuterClass;
import com.q1.sdk.unity.internal.data.RestReportThinkingOldDataOuterClass;
import com.q1.sdk.unity.internal.data.RestSDKConfigDataOuterClass;
import com.q1.sdk.unity.internal.data.RestShareCallBackDataOuterClass;
import com.q1.sdk.unity.internal.data.RestThirdAdjustCallBackDataOuterClass;
import com.q1.sdk.unity.internal.data.RestThirdAdjustDataOuterClass;
import com.q1.sdk.unity.internal.data.RestThirdAppsflyerDataOuterClass;
import com.q1.sdk.unity.internal.data.RestUploadImageDataOuterClass;
import com.q1.sdk.unity.internal.data.RestUserStateDataOuterClass;
import com.q1.sdk.unity.plugin.InitSDK;
import com.q1.sdk.unity.plugin.ParseBaseAdapter;
import com.q1.sdk.unity.plugin.ParsePBAdapter;
import com.q1.sdk.unity.plugin.UnityManager;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as both the request parser, through ParseBaseAdapter, and the lifecycle receiver, through
 * InitSDK. It declares no fields, so all state lives behind the static SDKOpen*Api entry points
 * and UnityManager. Any two instances therefore behave the same.
 */
public class ParseOverseasAdapter implements ParseBaseAdapter<UnityMessageResult.Result>, InitSDK {

    /**
     * Builds the SDK's start-up configuration and passes it to SDKOpenApi.appInit. The ad config
     * holds an Adjust entry and a TikTok entry, and the customer config supplies the AIHelp
     * callback. Every listener created here only reaches Unity once appInit has received the
     * config that carries it.
     */
    @Override
    public void initApp(Application application) {
        AdFunConfig adFunConfig = new AdFunConfig();

        // Adjust settings: a listener that relays every Adjust outcome to Unity, three empty maps
        // and verbose logging.
        AdjustConfigData adjustConfigData = new AdjustConfigData();
        // All seven callbacks send under the single code X_01_00_13_01001. Unity can tell them
        // apart only by the AdFunType value each one sets, so a new callback needs its own
        // AdFunType or Unity cannot tell it from the others.
        OnAdjustListener onAdjustListener = new OnAdjustListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.onAttributionChanged);
                // DataUtil converts the SDK's attribution object into its protobuf form, so the
                // field layout Unity sees is decided there and not here.
                builder.setAdjustAttribution(DataUtil.buildAdjustAttribution(attribution));

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
            }

            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess success) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.EventTrackingSucceeded);
                // Success and failure of event tracking both fill the same adjustEvent field. Only
                // the AdFunType set on the line above tells Unity which outcome it is reading.
                builder.setAdjustEvent(DataUtil.buildAdjustEventSuccess(success));

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
            }

            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure failure) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.EventTrackingFailed);
                // Failure goes through its own converter but lands in the same adjustEvent field
                // as success.
                builder.setAdjustEvent(DataUtil.buildAdjustEventFailure(failure));

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
            }

            @Override
            public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess success) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.SessionTrackingSucceeded);
                // Session results follow the same pattern as event results: one adjustSession
                // field for both outcomes, told apart by AdFunType.
                builder.setAdjustSession(DataUtil.buildAdjustSessionSuccess(success));

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
            }

            @Override
            public void onFinishedSessionTrackingFailed(AdjustSessionFailure failure) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.SessionTrackingFailed);
                // Session failure fills adjustSession just as success does, so AdFunType must be
                // read before the payload.
                builder.setAdjustSession(DataUtil.buildAdjustSessionFailure(failure));

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
            }

            @Override
            public void getDeeplinkData(Uri uri) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.getDeeplinkData);
                // Only the URI's string form reaches Unity. uri is dereferenced directly, so this
                // callback expects a non-null Uri.
                builder.setUrl(uri.toString());

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
            }

            @Override
            public boolean launchReceivedDeeplink(Uri uri) {
                RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.Builder builder = RestThirdAdjustCallBackDataOuterClass.RestThirdAdjustCallBackData.newBuilder();
                builder.setAdFunType(RestThirdAdjustCallBackDataOuterClass.AdFunType.launchReceivedDeeplink);
                // Carries the same url field as getDeeplinkData. The two are told apart only by
                // the AdFunType set just above.
                builder.setUrl(uri.toString());

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01001, r).toByteArray());
                // Returns true every time, after Unity has been notified. The listener does not
                // wait for Unity, so Unity has no say in this boolean.
                return true;
            }
        };
        adjustConfigData.setListener(onAdjustListener);
        // Properties and both global parameter maps start empty. Unity fills the global parameters
        // later through the X_01_00_13_01010 and X_01_00_13_01013 requests in parse.
        adjustConfigData.setProperties(new HashMap<>());
        adjustConfigData.setGlobalCallbackParameters(new HashMap<>());
        adjustConfigData.setGlobalPartnerParameters(new HashMap<>());
        // Sets the most detailed Adjust log level, whatever the build type.
        adjustConfigData.setLogLevel(AdjustLogLevel.VERBOSE);
        // Registers the Adjust config under PlatformConstants.Adjust, so the SDK looks it up by
        // that key.
        adFunConfig.addConfig(PlatformConstants.Adjust, adjustConfigData);

        AdTTConfigData adTTConfigData = new AdTTConfigData();
        // TikTok is registered with a freshly constructed AdTTConfigData and no fields set.
        adFunConfig.addConfig(PlatformConstants.Tiktok, adTTConfigData);


        // The customer-service FunctionConfig only overrides getFunData. Each call builds a new
        // AihelpCallback and casts it to the caller's T without a check, so the caller must read
        // it as an AihelpCallback-compatible type, or a ClassCastException occurs where the value
        // is assigned.
        FunctionConfig functionConfig = new FunctionConfig() {
            @Override
            public <T> T getFunData() {
                return (T) new AihelpCallback() {
                    @Override
                    public void onAIHelpInitialized(boolean isSuccess, String message) {
                        // Reports the AIHelp init outcome with type INIT, the success flag and the
                        // SDK's message, under X_01_00_10_00001.
                        RestCustomerCallBackDataOuterClass.RestCustomerCallBackData.Builder builder = RestCustomerCallBackDataOuterClass.RestCustomerCallBackData.newBuilder();
                        builder.setCustomerFunType(RestCustomerCallBackDataOuterClass.CustomerFunType.INIT);
                        builder.setInit(isSuccess);
                        builder.setMessage(message);

                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_10_00001, r).toByteArray());
                    }

                    // Unread-status changes and network-check results have empty bodies, so they
                    // produce no message to Unity.
                    @Override
                    public void onOperationUnreadChanged(boolean b) {

                    }

                    @Override
                    public void onNetworkCheckResult(String s) {

                    }

                    @Override
                    public void onMessageCountArrived(int count) {
                        // Message counts use the same X_01_00_10_00001 code as INIT, told apart by
                        // CustomerFunType MESSAGE_COUNT.
                        RestCustomerCallBackDataOuterClass.RestCustomerCallBackData.Builder builder = RestCustomerCallBackDataOuterClass.RestCustomerCallBackData.newBuilder();
                        builder.setCustomerFunType(RestCustomerCallBackDataOuterClass.CustomerFunType.MESSAGE_COUNT);
                        builder.setMessageCount(count);

                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_10_00001, r).toByteArray());
                    }
                };
            }
        };


        // Registers the ad config under FunctionConstants.AD and the AIHelp provider under
        // FunctionConstants.CUSTOMER, with toasts enabled. This is the object that carries every
        // listener built above into the SDK.
        CommonConfig commonConfig = new CommonConfig.CommonConfigBuilder()
                .addFunctionConfig(FunctionConstants.AD, adFunConfig)
                .addFunctionConfig(FunctionConstants.CUSTOMER, functionConfig)
                .needShowToast(true)
                .build();
        // Hands the SDK the finished config together with the Application.
        SDKOpenApi.appInit(commonConfig, application);
    }

    /**
     * Starts the SDK for the main Activity, then installs the login, pay, share and push
     * callbacks. These callbacks deliver the asynchronous results of requests that parse starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses the Activity held by Q1ContextWrapper rather than taking one as a parameter, so
        // that wrapper must already hold the main Activity when this runs.
        SDKOpenApi.onCreate(Q1ContextWrapper.getMainActivity(), savedInstanceState);
        // Login and binding outcomes both arrive here. The codes they are sent under match the
        // parse branches that start them: X_01_00_01_00001 for login and X_01_00_01_00026 for
        // binding.
        SDKOpenLoginApi.setLoginCallback(new SDKLoginCallback() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // A successful result flagged as binding goes to the bind code X_01_00_01_00026.
                // Any other success goes to the login code X_01_00_01_00001.
                if (loginResult.isBinding()) {
                    RestLoginDataOuterClass.RestLoginData restLoginData = DataUtil.sdkUserData2Unity(loginResult.getUserInfo());
                    // The SDK gives the result code as a String and it is parsed to long. For
                    // example "0" becomes 0L, while a non-numeric string would throw
                    // NumberFormatException out of this callback before anything reaches Unity.
                    UnityMessageResult.Result r = UnityManager.buildResult(Long.parseLong(loginResult.getResult()), loginResult.getMessage(), restLoginData);
                    UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00026, r).toByteArray());
                } else {
                    RestLoginDataOuterClass.RestLoginData restLoginData = DataUtil.sdkUserData2Unity(loginResult.getUserInfo());
                    UnityMessageResult.Result r = UnityManager.buildResult(Long.parseLong(loginResult.getResult()), loginResult.getMessage(), restLoginData);
                    UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00001, r).toByteArray());
                }
            }

            @Override
            public void onError(LoginError loginError) {
                loginError.getErrorCode();
                loginError.getTipMessage();
                loginError.getDevCode();
                loginError.getErrorMessage();
                // BindingError errors are routed to the bind code and all other LoginErrors to the
                // login code. This mirrors the split in onSuccess.
                if ((Object) loginError instanceof BindingError) {
                    // On error Unity still receives a RestLoginData payload, though an empty one,
                    // so the result always has the same payload type as a success. The tip
                    // message, not the raw error message, goes to Unity.
                    RestLoginDataOuterClass.RestLoginData restLoginData = RestLoginDataOuterClass.RestLoginData.newBuilder().build();
                    UnityMessageResult.Result r = UnityManager.buildResult(Long.parseLong(loginError.getErrorCode()), loginError.getTipMessage(), restLoginData);
                    UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00026, r).toByteArray());
                } else {
                    RestLoginDataOuterClass.RestLoginData restLoginData = RestLoginDataOuterClass.RestLoginData.newBuilder().build();
                    // Same empty payload as the binding branch, but sent under the login code.
                    UnityMessageResult.Result r = UnityManager.buildResult(Long.parseLong(loginError.getErrorCode()), loginError.getTipMessage(), restLoginData);
                    UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00001, r).toByteArray());
                }
            }

            @Override
            public void onLogout() {

            }
        });
        // Payment success and failure both send only a numeric code and a message under
        // X_01_00_02_00001, with no payload. Unity tells them apart by the code alone.
        SDKOpenPayApi.setPayCallback(new SDKPayCallback() {
            @Override
            public void onSuccess(PayResult payResult) {
                // The result string is parsed to long in the same way as login codes, so a
                // non-numeric value throws here.
                UnityMessageResult.Result r = UnityManager.buildResult(Long.parseLong(payResult.getResult()), payResult.getMessage());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_02_00001, r).toByteArray());

            }

            @Override
            public void onError(PayError payError) {
                // On failure the error code and the user-facing tip message are sent.
                UnityMessageResult.Result r = UnityManager.buildResult(Long.parseLong(payError.getErrorCode()), payError.getTipMessage());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_02_00001, r).toByteArray());
            }
        });
        // Share outcomes all use X_01_00_05_00001, tagged with ShareRestType SUCCESS, FAIL or
        // CANCEL. Only FAIL carries a message.
        SDKOpenShareApi.setShareCallback(new ShareCallback() {
            @Override
            public void onSuccess() {
                RestShareCallBackDataOuterClass.RestShareCallBackData.Builder builder = RestShareCallBackDataOuterClass.RestShareCallBackData.newBuilder();
                builder.setShareRestType(RestShareCallBackDataOuterClass.ShareRestType.SUCCESS);

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_05_00001, r).toByteArray());
            }

            @Override
            public void onFailed(String msg) {
                RestShareCallBackDataOuterClass.RestShareCallBackData.Builder builder = RestShareCallBackDataOuterClass.RestShareCallBackData.newBuilder();
                builder.setMessage(msg);
                builder.setShareRestType(RestShareCallBackDataOuterClass.ShareRestType.FAIL);

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_05_00001, r).toByteArray());
            }

            @Override
            public void onCancel() {
                RestShareCallBackDataOuterClass.RestShareCallBackData.Builder builder = RestShareCallBackDataOuterClass.RestShareCallBackData.newBuilder();
                builder.setShareRestType(RestShareCallBackDataOuterClass.ShareRestType.CANCEL);

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_05_00001, r).toByteArray());
            }
        });
        // Firebase push events all use X_01_00_11_00001, told apart by PushFunType.
        SDKOpenPushApi.setPushListener(new FirebaseExt.FirebaseListener() {
            @Override
            public void onComplete(String token) {
                RestPushCallBackDataOuterClass.RestPushCallBackData.Builder builder = RestPushCallBackDataOuterClass.RestPushCallBackData.newBuilder();
                builder.setPushFunType(RestPushCallBackDataOuterClass.PushFunType.COMPLETE);
                // Passes on the token the SDK reports to this listener.
                builder.setPushToken(token);

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_11_00001, r).toByteArray());
            }

            @Override
            public void onDeletedMessages() {
                RestPushCallBackDataOuterClass.RestPushCallBackData.Builder builder = RestPushCallBackDataOuterClass.RestPushCallBackData.newBuilder();
                // Only the type is set, so the message carries no token or body.
                builder.setPushFunType(RestPushCallBackDataOuterClass.PushFunType.MESSAGE_DELETED);

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_11_00001, r).toByteArray());

            }

            @Override
            public void onMessageReceived(RemoteMessage rm) {
                RestPushCallBackDataOuterClass.RestPushCallBackData.Builder builder = RestPushCallBackDataOuterClass.RestPushCallBackData.newBuilder();
                builder.setPushFunType(RestPushCallBackDataOuterClass.PushFunType.MESSAGE_RECEIVED);
                // The whole RemoteMessage is serialized to a JSON string with Gson, so Unity sees
                // whatever fields Gson finds on that object.
                builder.setRemoteMessage(GsonUtils.toJson(rm));

                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_11_00001, r).toByteArray());

            }
        });
    }

    /**
     * From here on each lifecycle hook calls the SDKOpenApi method of the same name with its own
     * arguments. The adapter adds no logic, so the host must call these hooks for the SDK to track
     * the Activity and Application state.
     */
    @Override
    public void onStart() {
        SDKOpenApi.onStart();
    }

    @Override
    public void onRestart() {
        SDKOpenApi.onRestart();
    }

    @Override
    public void onResume() {
        SDKOpenApi.onResume();
    }

    @Override
    public void onPause() {
        SDKOpenApi.onPause();
    }

    @Override
    public void onStop() {
        SDKOpenApi.onStop();
    }

    /**
     * Permission results are passed on unchanged, so permission prompts raised by the SDK get
     * their answers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        SDKOpenApi.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        SDKOpenApi.onDestroy();
    }

    /**
     * Has an empty body, so the SDK is not told when the base context is attached.
     */
    @Override
    public void attachBaseContext(Activity context, Context newBase) {

    }

    @Override
    public void onBackPressed() {
        SDKOpenApi.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKOpenApi.onConfigurationChanged(newConfig);
    }

    /**
     * Results of Activities started for a result are passed on in full: request code, result code
     * and data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKOpenApi.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * New intents reaching the Activity are passed on as well.
     */
    @Override
    public void onNewIntent(Intent intent) {
        SDKOpenApi.onNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        SDKOpenApi.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onAppConfigurationChanged(Application application, Configuration newConfig) {
        SDKOpenApi.onAppConfigurationChanged(application, newConfig);
    }

    @Override
    public void onAppCreate(Application application) {
        SDKOpenApi.onAppCreate(application);
    }

    /**
     * Only the Application is passed on. The base Context parameter is not used.
     */
    @Override
    public void onAppAttachBaseContext(Application application, Context base) {
        SDKOpenApi.onAppAttachBaseContext(application);
    }

    @Override
    public void onTerminate(Application application) {
        SDKOpenApi.onTerminate(application);
    }

    /**
     * Has an empty body. The window-detach hook below is empty too.
     */
    @Override
    public void onAttachedToWindow() {

    }

    @Override
    public void onDetachedFromWindow() {

    }

    /**
     * Decodes one request from Unity and runs it. It returns a Result only for synchronous queries
     * and for the two codes that end in the environment lookup. Fire-and-forget calls, calls whose
     * answer comes later through sendUnity, unknown codes and undecodable bytes all give null.
     */
    @Override
    public UnityMessageResult.Result parse(byte[] data) {
        // Only InvalidProtocolBufferException is caught. Any other exception from the SDK calls
        // below, such as a NumberFormatException or a NullPointerException, reaches the caller of
        // parse.
        try {
            Q1ContextWrapper.getMainActivity();
            //解析存放回调事件的实体
            UnityMessageBase.BaseObj baseObj = UnityMessageBase.BaseObj.parseFrom(data);
            // The raw event number chosen by the Unity side decides which branch runs.
            int code = baseObj.getEventId();
            // Only the X_01_01_07_00009 branch reads this field directly. Every other branch
            // unpacks through ParsePBAdapter.unpack using baseObj.
            UnityMessageResult.Result baseData = baseObj.getBaseData();
            // forNumber returns null for a number with no matching constant. Such a request skips
            // the switch and ends at the final return null.
            Event.EventCode eventCode = Event.EventCode.forNumber(code);
            if (eventCode != null) {
                UnityPluginLog.d("ParseOverseasAdapter  parse event " + eventCode);

                // Each case either returns or breaks. Only the X_01_00_09_00024 and
                // X_01_00_09_00027 branches break, and those two go on to the environment lookup
                // after the switch.
                switch (eventCode) {

                    case X_01_01_07_00009: {
                        // Any.unpack throws InvalidProtocolBufferException when the packed type
                        // differs from the requested class. The catch below turns that into a null
                        // return.
                        ReqUpdateDialogDataOuterClass.ReqUpdateDialogData updateData = baseData.getResultData().unpack(ReqUpdateDialogDataOuterClass.ReqUpdateDialogData.class);
                        // Calls the SDKOpenApi class in the com.q1.sdk.business.open package by
                        // its full name, not the imported com.q1.sdk.open.SDKOpenApi used
                        // everywhere else.
                        com.q1.sdk.business.open.SDKOpenApi.showUpdateApkDialog(updateData.getUrl(), updateData.getIsMandatoryUpdate());
                    }
                    return null;
                    case X_01_00_01_00001: {
                        ReqLoginDataOuterClass.ReqLoginData loginData = ParsePBAdapter.unpack(baseObj, ReqLoginDataOuterClass.ReqLoginData.class);
                        // Maps the requested login type to a PlatformConstants value. Any other
                        // value, including one the enum does not list, falls through to autoLogin.
                        // The outcome reaches Unity later through the login callback set in
                        // onCreate.
                        switch (loginData.getLoginType()) {
                            case GOOGLE:
                                SDKOpenLoginApi.login(PlatformConstants.GOOGLE);
                                return null;
                            case Facebook:
                                SDKOpenLoginApi.login(PlatformConstants.Facebook);
                                return null;
                            case Twitter:
                                SDKOpenLoginApi.login(PlatformConstants.Twitter);
                                return null;
                            case Guest:
                                SDKOpenLoginApi.login(PlatformConstants.Guest);
                                return null;
                            case Huawei:
                                SDKOpenLoginApi.login(PlatformConstants.Huawei);
                                return null;
                            default:
                                SDKOpenLoginApi.autoLogin();
                                return null;
                        }
                    }
                    case X_01_00_01_00002:

                        // Logs out with no payload and returns nothing.
                        SDKOpenLoginApi.logoutAll();
                        return null;
                    case X_01_00_01_00011:

                        // Copies the current user's isTrial flag into the isIdAuth field of the
                        // reply.
                        boolean trial = SDKOpenLoginApi.currentUser().isTrial();
                        return UnityManager.buildResult(RestUserStateDataOuterClass.RestUserStateData.newBuilder().setIsIdAuth(trial).build());
                    case X_01_00_01_00013:

                        // Returns the visitor flag synchronously.
                        boolean visitor = SDKOpenLoginApi.visitor();
                        return UnityManager.buildResult(RestUserStateDataOuterClass.RestUserStateData.newBuilder().setVisitor(visitor).build());

                    case X_01_00_01_00025: {

                        // Converts the current user with the same DataUtil helper as the login
                        // callback, so this reply has the same shape as a login result.
                        RestLoginDataOuterClass.RestLoginData data1 = DataUtil.sdkUserData2Unity(SDKOpenLoginApi.currentUser());
                        return UnityManager.buildResult(data1);
                    }
                    case X_01_00_01_00026: {
                        ReqBindDataOuterClass.ReqBindData bindData = ParsePBAdapter.unpack(baseObj, ReqBindDataOuterClass.ReqBindData.class);
                        // Only GOOGLE, Facebook, Twitter and Huawei start a binding. Any other
                        // type does nothing and no reply is sent. When a binding does start, its
                        // result comes back under X_01_00_01_00026 through the login callback.
                        switch (bindData.getBindType()) {
                            case GOOGLE:
                                SDKOpenLoginApi.bindingThird(PlatformConstants.GOOGLE);
                                break;
                            case Facebook:
                                SDKOpenLoginApi.bindingThird(PlatformConstants.Facebook);
                                break;
                            case Twitter:
                                SDKOpenLoginApi.bindingThird(PlatformConstants.Twitter);
                                break;
                            case Huawei:
                                SDKOpenLoginApi.bindingThird(PlatformConstants.Huawei);
                                break;
                            default:
                                break;
                        }
                    }
                    return null;
                    case X_01_00_01_00027: {
                        ReqShowPrivacyDataOuterClass.ReqShowPrivacyData data1 = ParsePBAdapter.unpack(baseObj, ReqShowPrivacyDataOuterClass.ReqShowPrivacyData.class);
                        // Shows the policy for the BC platform only, copying the caller's isExit
                        // flag into the settings.
                        PrivacyPolicySetting privacyPolicySetting = new PrivacyPolicySetting();
                        privacyPolicySetting.platformConstants = new PlatformConstants[]{PlatformConstants.BC};
                        privacyPolicySetting.isExit = data1.getIsExit();
                        SDKOpenCmpApi.showPrivacyPolicy(privacyPolicySetting, new BcCmpListenter() {
                            @Override
                            public void onAgreePolicy(PrivacyStatus status) {
                                RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.Builder builder = RestPrivacyStatusDataOuterClass.RestPrivacyStatusData.newBuilder();
                                switch (status) {
                                    case PrivacyNoOpen: {
                                        builder.setType(RestPrivacyStatusDataOuterClass.PrivacyStatus.PrivacyNoOpen);
                                    }
                                    break;
                                    case PrivacyAgree:
                                        builder.setType(RestPrivacyStatusDataOuterClass.PrivacyStatus.PrivacyAgree);
                                        break;
                                    case PrivacyRefuse:
                                        builder.setType(RestPrivacyStatusDataOuterClass.PrivacyStatus.PrivacyRefuse);
                                        break;
                                    default:

                                }
                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                // The reply uses the same code as the request, X_01_00_01_00027.
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00027, r).toByteArray());
                            }
                        });
                    }
                    return null;
                    case X_01_00_01_00028:
                        // Runs the account logout action with no payload.
                        SDKOpenLoginApi.logoutAccountAction();
                        return null;
                    case X_01_00_02_00001:
                        // DataUtil converts the Unity order into the SDK's pay data. The payment
                        // result arrives later through the pay callback from onCreate.
                        ReqPayDataOuterClass.ReqPayData payData = ParsePBAdapter.unpack(baseObj, ReqPayDataOuterClass.ReqPayData.class);
                        SDKOpenPayApi.pay(DataUtil.unityPayData2Sdk(payData));
                        return null;
                    case X_01_00_02_00003: {
                        ReqQueryProductDetailsOuterClass.ReqQueryProductDetails details = ParsePBAdapter.unpack(baseObj, ReqQueryProductDetailsOuterClass.ReqQueryProductDetails.class);

                        // 2 for subscriptions, 1 for everything else
                        int payType = 1;
                        switch (details.getPayType()) {
                            case SKU_TYPE_SUBS:
                                payType = 2;
                                break;
                        }
                        // The protobuf repeated field is copied into a String array in request
                        // order, with payType 1 or 2 as chosen above. The answer arrives through
                        // the callback, not through the return value.
                        SDKOpenPayApi.querySkuDetailsAsync(details.getProductIdsList().toArray(new String[0]), payType, new QueryDetailCallback() {
                            @Override
                            public void failed(PayError error) {
                                RestQueryProductDetailsOuterClass.RestQueryProductDetails.Builder builder = RestQueryProductDetailsOuterClass.RestQueryProductDetails.newBuilder();
                                builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusFail);
                                // On failure only the error message travels, together with
                                // StatusFail, and the product list stays empty.
                                builder.setMessage(error.getErrorMessage());

                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_02_00003, r).toByteArray());

                            }

                            @Override
                            public void success(List<ProductDetail> productDetails) {
                                RestQueryProductDetailsOuterClass.RestQueryProductDetails.Builder builder = RestQueryProductDetailsOuterClass.RestQueryProductDetails.newBuilder();

                                List<ProductDetailOuterClass.ProductDetail> productDetailsData = DataUtil.buildProductDetails(productDetails);
                                builder.addAllProductDetails(productDetailsData);

                                // Status compares the number of converted details with the number
                                // of requested IDs. With 3 IDs, 3 details give StatusSuccess, 0
                                // give StatusFail and 2 give StatusNotFull. With 0 IDs and 0
                                // details the first test matches, so the result is StatusSuccess.
                                if (productDetailsData.size() == details.getProductIdsList().size()) {
                                    builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusSuccess);
                                } else if (productDetailsData.isEmpty()) {
                                    builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusFail);
                                } else {
                                    builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusNotFull);
                                }

                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_02_00003, r).toByteArray());

                            }
                        });
                    }
                    return null;
                    case X_01_00_02_00004: {
                        ReqQueryProductDetailsOuterClass.ReqQueryProductDetails details = ParsePBAdapter.unpack(baseObj, ReqQueryProductDetailsOuterClass.ReqQueryProductDetails.class);

                        // Reads cached products synchronously. The reply is still pushed through
                        // sendUnity and this case returns null, so Unity must wait for the
                        // X_01_00_02_00004 message rather than use the return value.
                        ProductCachedResult cachedResult= SDKOpenPayApi.getCachedProducts(details.getProductIdsList().toArray(new String[0]));
                        RestQueryProductDetailsOuterClass.RestQueryProductDetails.Builder builder = RestQueryProductDetailsOuterClass.RestQueryProductDetails.newBuilder();
                        List<ProductDetailOuterClass.ProductDetail> cachedProductDetails = DataUtil.buildProductDetails(cachedResult.getProductInfoList());
                        builder.addAllProductDetails(cachedProductDetails);
                        // Uses the same count rule as the live query. For example, 4 IDs with 1
                        // cached product give StatusNotFull.
                        if (cachedProductDetails.size() == details.getProductIdsList().size()) {
                            builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusSuccess);
                        } else if (cachedProductDetails.isEmpty()) {
                            builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusFail);
                        } else {
                            builder.setQueryStatus(RestQueryProductDetailsOuterClass.QueryStatus.StatusNotFull);
                        }
                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_02_00004, r).toByteArray());
                    }
                    return null;


                    case X_01_00_03_00001: {

                        // Old-style report events go through DataUtil.buildEventParams, which
                        // builds the SDK parameter object from the ReqReportOldData message.
                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackStartEvent(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00002: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackUserEvent(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00003: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        // Update-progress events pass only the extra string map. The int, long,
                        // bool and double slots of buildMap are given null.
                        SDKOpenReportApi.trackUpdateBegin(DataUtil.buildMap(reportData.getExtra(), null, null, null, null));

                    }
                    return null;
                    case X_01_00_03_00004: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackUpdateEnd(DataUtil.buildMap(reportData.getExtra(), null, null, null, null));

                    }
                    return null;
                    case X_01_00_03_00005: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackUpdateError(DataUtil.buildMap(reportData.getExtra(), null, null, null, null));

                    }
                    return null;
                    case X_01_00_03_00006: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        // Uses the same buildEventParams conversion as the other old-style track
                        // calls in this group.
                        SDKOpenReportApi.trackUserLogin(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00007: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackUserLoginError(DataUtil.buildEventParams(reportData));

                    }
                    return null;
                    case X_01_00_03_00008: {


                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackSelectServer(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00009: {


                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackCreateRole(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00010: {


                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackRoleLogin(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00011: {


                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackRoleLogout(DataUtil.buildEventParams(reportData));
                    }
                    return null;

                    case X_01_00_03_00012: {


                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackRoleLoginError(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00013: {


                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        SDKOpenReportApi.trackLevelUp(DataUtil.buildEventParams(reportData));
                    }
                    return null;
                    case X_01_00_03_00014: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        // Sends a named event with its properties taken straight from the request,
                        // with no conversion.
                        SDKOpenReportApi.track(reportData.getEventName(), reportData.getProperties());
                    }
                    return null;
                    case X_01_00_03_00015: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        // Super properties given here stay registered in the SDK until
                        // X_01_00_03_00016 clears them.
                        SDKOpenReportApi.registerSuperProperties(reportData.getProperties());
                    }
                    return null;
                    case X_01_00_03_00016: {

                        // Needs no payload; it clears what X_01_00_03_00015 registered.
                        SDKOpenReportApi.clearSuperProperties();
                    }
                    return null;
                    case X_01_00_03_00017:
                    case X_01_00_03_00019: {
                        // Two event codes share this branch, and both call profileSetOnce.
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        SDKOpenReportApi.profileSetOnce(reportData.getProperties());
                    }
                    return null;
                    case X_01_00_03_00018:
                    case X_01_00_03_00020: {
                        // The two codes above likewise share the profileSet branch.
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        SDKOpenReportApi.profileSet(reportData.getProperties());
                    }
                    return null;
                    case X_01_00_03_00021: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        // Increments one named profile property by the given value.
                        SDKOpenReportApi.profileIncrement(reportData.getPropertyName(), reportData.getPropertyValue());
                    }
                    return null;
                    case X_01_00_03_00022: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        // DataUtil.buildGameData converts the request into the SDK's game data.
                        // roleLogin below uses the same conversion.
                        SDKOpenReportApi.createRole(DataUtil.buildGameData(reportData));
                    }
                    return null;
                    case X_01_00_03_00023: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        SDKOpenReportApi.roleLogin(DataUtil.buildGameData(reportData));
                    }
                    return null;
                    case X_01_00_03_00025: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        // Each setter in this run reads one field from ReqReportThinkingOldData
                        // and passes it straight to a single-argument report call.
                        SDKOpenReportApi.updateTotalRevenue(reportData.getTotalRevenue());
                    }
                    return null;
                    case X_01_00_03_00026: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        SDKOpenReportApi.updateName(reportData.getRoleName());
                    }
                    return null;
                    case X_01_00_03_00027: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        SDKOpenReportApi.levelUp(reportData.getLevel());
                    }
                    return null;
                    case X_01_00_03_00028: {
                        ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData.class);
                        SDKOpenReportApi.vipLevelUp(reportData.getVipLevel());
                    }
                    return null;
                    case X_01_00_03_00034: {

                        ReqReportOldDataOuterClass.ReqReportOldData reportData = ParsePBAdapter.unpack(baseObj, ReqReportOldDataOuterClass.ReqReportOldData.class);
                        // Feedback uses the same extra-only map as the update-progress events.
                        SDKOpenReportApi.trackFeedBack(DataUtil.buildMap(reportData.getExtra(), null, null, null, null));

                    }
                    return null;
                    case X_01_01_03_00001: {

                        // Returns the distinct ID synchronously in the Result itself.
                        return UnityManager.buildResult(RestReportThinkingOldDataOuterClass.RestReportThinkingOldData.newBuilder().setThinkingDistinctId(SDKOpenReportApi.getThinkingDistinctId()).build());

                    }
                    case X_01_01_03_00002: {
                        return UnityManager.buildResult(RestReportThinkingOldDataOuterClass.RestReportThinkingOldData.newBuilder().setThinkingAccountId(SDKOpenReportApi.getThinkingDeviceId()).build());

                    }
                    case X_01_01_03_00003: {
                        // Preset properties come back synchronously in the same message type.
                        return UnityManager.buildResult(RestReportThinkingOldDataOuterClass.RestReportThinkingOldData.newBuilder().setPresetProperties(SDKOpenReportApi.getPresetProperties()).build());

                    }

                    case X_01_00_04_00001: {
                        ReqAdmobDataOuterClass.ReqAdmobData reqAdmobData = ParsePBAdapter.unpack(baseObj, ReqAdmobDataOuterClass.ReqAdmobData.class);
                        // Only rewarded ads are loaded. Any other ad type returns null without
                        // loading anything or sending a reply.
                        switch (reqAdmobData.getAdMobileAdType()) {
                            case Type_RewardedAd: {
                                SDKOpenAdApi.loadAdmob(reqAdmobData.getAdUnitID(), new LoadMobAdCallback() {
                                    @Override
                                    public void onAdLoaded(String adUnitId) {
                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        // The load callback reports the ad unit ID it receives, so
                                        // Unity can match the reply to the unit it asked to load.
                                        builder.setAdUnitID(adUnitId);

                                        builder.setLoadSuc(true);
                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00001, r).toByteArray());
                                    }

                                    @Override
                                    public void onAdFailedToLoad(String adUnitId, LoadAdError adError) {
                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdUnitID(adUnitId);

                                        builder.setLoadSuc(false);
                                        // A failed load sets loadSuc to false and carries the SDK
                                        // error message.
                                        builder.setMessage(adError.getMessage());
                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00001, r).toByteArray());
                                    }
                                });
                            }
                            break;
                            default:
                        }

                    }
                    return null;
                    case X_01_00_09_00004: {

                        ReqUploadImageDataOuterClass.ReqUploadImageData reportData = ParsePBAdapter.unpack(baseObj, ReqUploadImageDataOuterClass.ReqUploadImageData.class);
                        // Passes the request's nine fields through in the SDK's parameter order,
                        // with the callback last. The reply comes later under X_01_00_09_00004.
                        SDKOpenExpandApi.uploadImage(reportData.getUrl(), reportData.getAppid(), reportData.getPid(), reportData.getServerId(), reportData.getActorId(), reportData.getActorName(),
                                reportData.getLimitMemorySize(), reportData.getImageId(), reportData.getIsCropper(), new IQ1Callback<ImageUploadResult>() {
                                    @Override
                                    public void onSuccess(ImageUploadResult result) {
                                        //上传成功的回调

                                        RestUploadImageDataOuterClass.RestUploadImageData uploadImageData =
                                                RestUploadImageDataOuterClass.RestUploadImageData.newBuilder()
                                                        .setId(result.getId())
                                                        .setUrl(result.getUrl())
                                                        .setObjectName(result.getObjectName())
                                                        .build();

                                        // A success is sent with code 0 and an empty message, plus
                                        // the uploaded image's id, url and object name.
                                        UnityMessageResult.Result r = UnityManager.buildResult(0, "", uploadImageData);
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_09_00004, r).toByteArray());
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMessage) {
                                        //上传失败的回调
                                        RestUploadImageDataOuterClass.RestUploadImageData uploadImageData =
                                                RestUploadImageDataOuterClass.RestUploadImageData.newBuilder()
                                                        .build();

                                        // On failure the SDK's own code and message are forwarded
                                        // with an empty data message, so Unity must check the code
                                        // before reading the fields.
                                        UnityMessageResult.Result r = UnityManager.buildResult(errorCode, errorMessage, uploadImageData);
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_09_00004, r).toByteArray());
                                    }
                                });
                    }
                    return null;
                    case X_01_00_09_00022: {

                        ReqUploadImageDataOuterClass.ReqUploadImageData reportData = ParsePBAdapter.unpack(baseObj, ReqUploadImageDataOuterClass.ReqUploadImageData.class);

                        // Looks up one image by its ID. Both outcomes reply under
                        // X_01_00_09_00022.
                        SDKOpenExpandApi.getImageReviewStatus(reportData.getImageId(), new IQ1Callback<ImageStatusResult>() {
                            @Override
                            public void onSuccess(ImageStatusResult result) {
                                //查询成功的回调

                                RestImageStatusDataOuterClass.RestImageStatusData uploadImageData =
                                        RestImageStatusDataOuterClass.RestImageStatusData.newBuilder()
                                                .setUrl(result.getUrl())
                                                .setObjectName(result.getObjectName())
                                                .setActorId(result.getActorId())
                                                .setImageId(result.getImageId())
                                                .setStatus(result.getStatus())
                                                .build();

                                // A success uses code 0 and an empty message, like the upload
                                // reply.
                                UnityMessageResult.Result r = UnityManager.buildResult(0, "", uploadImageData);
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_09_00022, r).toByteArray());
                            }

                            @Override
                            public void onError(int errorCode, String errorMessage) {
                                //查询失败的回调
                                RestImageStatusDataOuterClass.RestImageStatusData uploadImageData =
                                        RestImageStatusDataOuterClass.RestImageStatusData.newBuilder()
                                                .build();

                                // A failure forwards the SDK's code and message with empty data.
                                UnityMessageResult.Result r = UnityManager.buildResult(errorCode, errorMessage, uploadImageData);
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_09_00022, r).toByteArray());
                            }
                        });
                    }
                    return null;
                    // these two leave the switch and return the SDK environment below
                    case X_01_00_09_00024:
                        // Requests the rate view, then breaks out, so this request also returns
                        // the SDK environment from the code after the switch.
                        SDKOpenExpandApi.requestRateView();
                        break;
                    case X_01_00_09_00027:
                        break;
                    case X_01_00_09_00002: {
                        ReqH5DataOuterClass.ReqH5Data ext = ParsePBAdapter.unpack(baseObj, ReqH5DataOuterClass.ReqH5Data.class);
                        // Opens the URL from the request and returns nothing.
                        SDKOpenApi.openH5Url(ext.getUrl());
                    }
                    return null;
                    case X_01_00_09_00007:

                        // Returns the cached ext keys synchronously as a string.
                        String extKey = SDKOpenCacheApi.getExtKeys();
                        return UnityManager.buildResult(RestExtParamsDataOuterClass.RestExtParamsData.newBuilder().setExtParams(extKey).build());
                    case X_01_00_10_00002: {


                        // Returns the customer-service SDK version synchronously.
                        String sdkVersion = SDKOpenCustomerApi.getSDKVersion();
                        RestCustomerDataOuterClass.RestCustomerData.Builder builder = RestCustomerDataOuterClass.RestCustomerData.newBuilder();

                        builder.setVersion(sdkVersion);

                        return UnityManager.buildResult(builder.build());
                    }
                    case X_01_00_10_00003: {
                        ReqCustomerDataOuterClass.ReqCustomerData reportData = ParsePBAdapter.unpack(baseObj, ReqCustomerDataOuterClass.ReqCustomerData.class);
                        // Opens the customer-service view for the given entrance ID with the given
                        // welcome message.
                        SDKOpenCustomerApi.showRPA(reportData.getEntranceId(), reportData.getWelcomeMessage());
                    }
                    return null;

                    case X_01_00_10_00004: {
                        ReqCustomerDataOuterClass.ReqCustomerData reportData = ParsePBAdapter.unpack(baseObj, ReqCustomerDataOuterClass.ReqCustomerData.class);

                        // Every user field is copied from the request into a new UserConfig, so
                        // fields left unset in the protobuf arrive with their protobuf defaults.
                        SDKOpenCustomerApi.updateUserInfo(new UserConfig.UserConfigBuilder()
                                .userId(reportData.getUserId())
                                .userName(reportData.getUserName())
                                .serverId(reportData.getServerId())
                                .userTags(reportData.getUserTags())
                                .formatCustomData(reportData.getFormatCustomData())
                                .build());

                    }
                    return null;
                    case X_01_00_10_00005: {
                        ReqCustomerDataOuterClass.ReqCustomerData reportData = ParsePBAdapter.unpack(baseObj, ReqCustomerDataOuterClass.ReqCustomerData.class);

                        SDKOpenCustomerApi.updateLanguage(reportData.getLanguage());

                    }
                    return null;
                    case X_01_00_10_00006: {

                        ReqCustomerDataOuterClass.ReqCustomerData reportData = ParsePBAdapter.unpack(baseObj, ReqCustomerDataOuterClass.ReqCustomerData.class);

                        // DataUtil.buildPushPlatform reads the platform from the same request that
                        // supplies the token.
                        SDKOpenCustomerApi.setPushTokenAndPlatform(reportData.getPushToken(), DataUtil.buildPushPlatform(reportData));

                    }
                    return null;
                    case X_01_00_10_00007: {

                        ReqCustomerDataOuterClass.ReqCustomerData reportData = ParsePBAdapter.unpack(baseObj, ReqCustomerDataOuterClass.ReqCustomerData.class);

                        // Passes the log file path through unchanged.
                        SDKOpenCustomerApi.setUploadLogPath(reportData.getFilePath());

                    }
                    return null;
                    case X_01_00_05_00002: {


                        ReqShareDataOuterClass.ReqShareData reportData = ParsePBAdapter.unpack(baseObj, ReqShareDataOuterClass.ReqShareData.class);
                        // Shares a link together with its quote text.
                        SDKOpenShareApi.facebookShareUrL(reportData.getUrlString(), reportData.getQuote());
                    }
                    return null;
                    case X_01_00_05_00003: {

                        ReqShareDataOuterClass.ReqShareData reportData = ParsePBAdapter.unpack(baseObj, ReqShareDataOuterClass.ReqShareData.class);
                        // The image bytes are decoded into a Bitmap. BitmapFactory.decodeByteArray
                        // returns null when the bytes are not a decodable image, and that null is
                        // passed to facebookShareImage.
                        SDKOpenShareApi.facebookShareImage(BitmapFactory.decodeByteArray(reportData.getImageData().toByteArray(), 0, reportData.getImageData().toByteArray().length));
                    }
                    return null;
                    case X_01_00_05_00004: {


                        ReqShareDataOuterClass.ReqShareData reportData = ParsePBAdapter.unpack(baseObj, ReqShareDataOuterClass.ReqShareData.class);
                        // This overload takes a file path instead of a Bitmap.
                        SDKOpenShareApi.facebookShareImage(reportData.getImagePath());
                    }
                    return null;
                    case X_01_00_05_00005: {


                        ReqShareDataOuterClass.ReqShareData reportData = ParsePBAdapter.unpack(baseObj, ReqShareDataOuterClass.ReqShareData.class);
                        // Shares only the URL; the quote field is not used here.
                        SDKOpenShareApi.messengerShareUrL(reportData.getUrlString());
                    }
                    return null;


                    case X_01_00_11_00002: {


                        // Returns the current Firebase token synchronously. Later token changes
                        // arrive through the push listener from onCreate.
                        return UnityManager.buildResult(RestPushDataOuterClass.RestPushData.newBuilder().setPushToken(SDKOpenPushApi.getFirebaseToken()).build());
                    }
                    case X_01_00_12_00001: {
                        ReqCmpDataOuterClass.ReqCmpData reportData = ParsePBAdapter.unpack(baseObj, ReqCmpDataOuterClass.ReqCmpData.class);
                        // Shows the GOOGLE consent flow, unlike X_01_00_01_00027, which shows the
                        // BC privacy policy.
                        PrivacyPolicySetting privacyPolicySetting = new PrivacyPolicySetting();
                        privacyPolicySetting.platformConstants = new PlatformConstants[]{PlatformConstants.GOOGLE};


                        UmpDebugSetting setting = new UmpDebugSetting();
                        // The UMP debug device hash and EEA geography flag are copied from the
                        // request. The under-age-of-consent flag follows.
                        setting.testDeviceHashedId = reportData.getUmpDebugSetting().getTestDeviceHashedId();
                        setting.debugGeographyEea = reportData.getUmpDebugSetting().getDebugGeographyEea();
                        privacyPolicySetting.umpDebugSetting = setting;
                        privacyPolicySetting.underAgeOfConsent = reportData.getUnderAgeOfConsent();
                        SDKOpenCmpApi.showPrivacyPolicy(privacyPolicySetting, new CMPListener() {
                            @Override
                            public void onAgreePolicy(PrivacyStatus status) {
                                RestCmpDataOuterClass.RestCmpData.Builder builder = RestCmpDataOuterClass.RestCmpData.newBuilder();

                                builder.setCmpFunType(RestCmpDataOuterClass.CmpFunType.CMP_COMPLETE);


                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_12_00001, r).toByteArray());
                            }

                            @Override
                            public void initializeMobileAdsSdk() {
                                RestCmpDataOuterClass.RestCmpData.Builder builder = RestCmpDataOuterClass.RestCmpData.newBuilder();

                                // Tells Unity the ad SDK may now be initialized; only the type is
                                // set.
                                builder.setCmpFunType(RestCmpDataOuterClass.CmpFunType.CMP_INIT_AD);


                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_12_00001, r).toByteArray());
                            }

                            @Override
                            public void sendDmaData(UmpDma umpDma) {
                                RestCmpDataOuterClass.RestCmpData.Builder builder = RestCmpDataOuterClass.RestCmpData.newBuilder();

                                builder.setCmpFunType(RestCmpDataOuterClass.CmpFunType.CMP_DMA_DATA);
                                // The SDK's DMA fields are copied one to one into DMAData: ad
                                // personalization, ad user data and EEA.
                                DMADataOuterClass.DMAData.Builder dmaData = DMADataOuterClass.DMAData.newBuilder();
                                dmaData.setAdPersonalization(umpDma.getAd_personalization());
                                dmaData.setAdUserData(umpDma.getAd_user_data());
                                dmaData.setEea(umpDma.getEea());

                                builder.setDmaData(dmaData.build());

                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_12_00001, r).toByteArray());
                            }
                        });
                    }


                    return null;

                    case X_01_00_12_00002: {
                        RestCmpDataOuterClass.RestCmpData.Builder builder = RestCmpDataOuterClass.RestCmpData.newBuilder();

                        // Reads the privacy-settings button state synchronously.
                        builder.setIsButtonEnabled(SDKOpenCmpApi.isPrivacySettingsButtonEnabled());

                        return UnityManager.buildResult(builder.build());

                    }


                    case X_01_00_12_00003: {

                        // Shows the privacy options form and sends no reply.
                        SDKOpenCmpApi.showPrivacyOptionsForm();
                    }

                    return null;

                    case X_01_00_12_00004: {

                        // Resets the consent state and sends no reply.
                        SDKOpenCmpApi.reset();
                    }

                    return null;

                    case X_01_00_04_00002: {

                        ReqAdmobDataOuterClass.ReqAdmobData reqAdmobData = ParsePBAdapter.unpack(baseObj, ReqAdmobDataOuterClass.ReqAdmobData.class);
                        // As with loading, only rewarded ads are shown. Any other type returns
                        // null with no reply.
                        switch (reqAdmobData.getAdMobileAdType()) {
                            case Type_RewardedAd: {
                                SDKOpenAdApi.showAdmob(reqAdmobData.getAdUnitID(), reqAdmobData.getCustomData(), new MobAdCallback() {


                                    @Override
                                    public void onAdClicked() {
                                        // Each override calls super first, so whatever the base
                                        // MobAdCallback does still runs before Unity is notified.
                                        super.onAdClicked();

                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdMobileAdState(RestAdmobDataOuterClass.AdMobileAdState.State_AdClicked);
                                        // The unit ID comes from the request captured in this
                                        // closure, because these callbacks are not given one.
                                        builder.setAdUnitID(reqAdmobData.getAdUnitID());

                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00002, r).toByteArray());
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent();

                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdMobileAdState(RestAdmobDataOuterClass.AdMobileAdState.State_AdDismissedFull);
                                        builder.setAdUnitID(reqAdmobData.getAdUnitID());

                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00002, r).toByteArray());
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        super.onAdFailedToShowFullScreenContent(adError);
                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdMobileAdState(RestAdmobDataOuterClass.AdMobileAdState.State_AdError);
                                        builder.setAdUnitID(reqAdmobData.getAdUnitID());
                                        // Only the failure state carries a message.
                                        builder.setMessage(adError.getMessage());

                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00002, r).toByteArray());
                                    }

                                    @Override
                                    public void onAdImpression() {
                                        super.onAdImpression();
                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdMobileAdState(RestAdmobDataOuterClass.AdMobileAdState.State_AdImpression);
                                        // Every show event uses X_01_00_04_00002, told apart by
                                        // AdMobileAdState.
                                        builder.setAdUnitID(reqAdmobData.getAdUnitID());

                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00002, r).toByteArray());
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent();

                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdMobileAdState(RestAdmobDataOuterClass.AdMobileAdState.State_AdPresentFull);
                                        builder.setAdUnitID(reqAdmobData.getAdUnitID());

                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00002, r).toByteArray());
                                    }

                                    @Override
                                    public void onUserEarnedReward(String type, String amount) {
                                        // The reward type and amount go to super but not to Unity.
                                        // Unity gets only the reward state and the unit ID.
                                        super.onUserEarnedReward(type, amount);
                                        RestAdmobDataOuterClass.RestAdmobData.Builder builder = RestAdmobDataOuterClass.RestAdmobData.newBuilder();
                                        builder.setAdMobileAdType(ReqAdmobDataOuterClass.ADMobileAdType.Type_RewardedAd);
                                        builder.setAdMobileAdState(RestAdmobDataOuterClass.AdMobileAdState.State_AdUserEarnedReward);
                                        builder.setAdUnitID(reqAdmobData.getAdUnitID());

                                        UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                        UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_04_00002, r).toByteArray());
                                    }


                                });
                            }
                            break;
                            default:
                        }
                    }
                    return null;


                    case X_01_00_13_01002: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData ext = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // Copies the purchase-related Adjust fields one by one. The two parameter
                        // maps come from the protobuf map getters.
                        BaseParams.AdjustParams adjustParams = new BaseParams.AdjustParams();
                        adjustParams.eventToken = (ext.getEventToken());
                        adjustParams.payRevenue = (ext.getPayRevenue());
                        adjustParams.payCurrency = (ext.getPayCurrency());
                        adjustParams.orderId = (ext.getOrderId());
                        adjustParams.deduplicationId = (ext.getDeduplicationId());
                        adjustParams.callBackParams = (ext.getCallBackParamsMap());
                        adjustParams.partnerParams = (ext.getPartnerParamsMap());
                        adjustParams.callBackId = ext.getCallBackId();
                        adjustParams.productId = ext.getProductId();
                        adjustParams.purchaseToken = ext.getPurchaseToken();
                        // track is overloaded on the parameter type. Passing AdjustParams here and
                        // AdjustAdParams below decides which kind of event is recorded.
                        SDKOpenAdApi.track(adjustParams);
                    }
                    return null;
                    case X_01_00_13_01003: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData ext = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // Ad-revenue tracking uses a separate parameter class with source,
                        // impressions, network, unit and placement.
                        BaseParams.AdjustAdParams adjustParams = new BaseParams.AdjustAdParams();
                        adjustParams.source = (ext.getSource());
                        adjustParams.payRevenue = (ext.getPayRevenue());
                        adjustParams.payCurrency = (ext.getPayCurrency());
                        adjustParams.adImpressionsCount = (ext.getAdImpressionsCount());
                        adjustParams.adRevenueNetwork = (ext.getAdRevenueNetwork());
                        adjustParams.adRevenueUnit = (ext.getAdRevenueUnit());
                        adjustParams.adRevenuePlacement = (ext.getAdRevenuePlacement());
                        adjustParams.callBackParams = (ext.getCallBackParamsMap());
                        adjustParams.partnerParams = (ext.getPartnerParamsMap());
                        SDKOpenAdApi.track(adjustParams);
                    }
                    return null;

                    case X_01_00_13_01004: {
                        // Reads the Adjust ID asynchronously and replies under the request's own
                        // code. The methods that follow use the same pattern.
                        SDKOpenAdApi.getAdjustAdid(new OnAdidReadListener() {
                            @Override
                            public void onAdidRead(String adid) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();

                                builder.setAdid(adid);


                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01004, r).toByteArray());
                            }
                        });
                    }
                    return null;

                    case X_01_00_13_01005: {
                        SDKOpenAdApi.getAdjustGoogleAdId(new OnGoogleAdIdReadListener() {
                            @Override
                            public void onGoogleAdIdRead(String googleAdId) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();
                                // The Google advertising ID is sent back in a RestThirdAdjustData
                                // reply under X_01_00_13_01005.
                                builder.setGoogleAdId(googleAdId);
                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01005, r).toByteArray());

                            }
                        });
                    }
                    return null;
                    case X_01_00_13_01006: {
                        SDKOpenAdApi.getAdjustAmazonAdId(new OnAmazonAdIdReadListener() {
                            @Override
                            public void onAmazonAdIdRead(String amazonAdId) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();
                                // The Amazon advertising ID comes back in the same way under
                                // X_01_00_13_01006.
                                builder.setAmazonAdId(amazonAdId);
                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01006, r).toByteArray());
                            }
                        });
                    }
                    return null;

                    case X_01_00_13_01007: {
                        SDKOpenAdApi.getAdjustAttribution(new OnAttributionChangedListener() {
                            @Override
                            public void onAttributionChanged(AdjustAttribution attribution) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();

                                // Uses the same attribution converter as the Adjust listener in
                                // initApp, but replies under X_01_00_13_01007.
                                builder.setAdjustAttribution(DataUtil.buildAdjustAttribution(attribution));


                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01007, r).toByteArray());
                            }
                        });
                    }
                    return null;

                    case X_01_00_13_01008: {
                        SDKOpenAdApi.getAdjustSdkVersion(new OnSdkVersionReadListener() {
                            @Override
                            public void onSdkVersionRead(String sdkVersion) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();
                                // Reports the Adjust SDK version under X_01_00_13_01008.
                                builder.setAdjustSdkVersion(sdkVersion);
                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01008, r).toByteArray());
                            }
                        });
                    }
                    return null;
                    case X_01_00_13_01009: {
                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // DataUtil converts the nested third-party-sharing message into the SDK's
                        // object.
                        SDKOpenAdApi.trackThirdPartySharing(DataUtil.buildAdjustThirdPartySharing(reportData.getAdjustThirdPartySharing()));

                    }
                    return null;
                    case X_01_00_13_01010: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // Passes the whole callback map. Single keys are removed with
                        // X_01_00_13_01011, and all of them with X_01_00_13_01012.
                        SDKOpenAdApi.addGlobalCallbackParameter(reportData.getCallBackParamsMap());
                    }
                    return null;
                    case X_01_00_13_01011: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        SDKOpenAdApi.removeGlobalCallbackParameter(reportData.getRemoveKey());
                    }
                    return null;
                    case X_01_00_13_01012: {
                        SDKOpenAdApi.removeGlobalCallbackParameters();
                    }
                    return null;
                    case X_01_00_13_01013: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // Partner parameters mirror the callback parameter trio.
                        SDKOpenAdApi.addGlobalPartnerParameter(reportData.getPartnerParamsMap());
                    }
                    return null;
                    case X_01_00_13_01014: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        SDKOpenAdApi.removeGlobalPartnerParameter(reportData.getRemoveKey());
                    }
                    return null;
                    case X_01_00_13_01015: {
                        SDKOpenAdApi.removeGlobalPartnerParameters();
                    }
                    return null;
                    case X_01_00_13_01016: {
                        // Offline mode lasts until X_01_00_13_01017 switches it back.
                        SDKOpenAdApi.switchToOfflineMode();
                    }
                    return null;
                    case X_01_00_13_01017: {
                        SDKOpenAdApi.switchBackToOnlineMode();
                    }
                    return null;
                    case X_01_00_13_01018: {
                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // Hands Adjust the push token from the request.
                        SDKOpenAdApi.setPushToken(reportData.getPushToken());

                    }
                    return null;
                    case X_01_00_13_01019: {
                        // Disabling and enabling take no payload. Their current state can be read
                        // back with X_01_00_13_01021.
                        SDKOpenAdApi.disable();
                    }
                    return null;
                    case X_01_00_13_01020: {
                        SDKOpenAdApi.enable();
                    }
                    return null;
                    case X_01_00_13_01021: {
                        SDKOpenAdApi.isEnabled(new OnIsEnabledListener() {
                            @Override
                            public void onIsEnabledRead(boolean isEnabled) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();
                                // Replies asynchronously with the enabled flag.
                                builder.setIsEnabled(isEnabled);
                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01021, r).toByteArray());
                            }
                        });
                    }

                    return null;
                    case X_01_00_13_01022: {
                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);
                        // UriUtils turns the request's URL string into a Uri before Adjust
                        // processes it.
                        SDKOpenAdApi.processDeeplink(UriUtils.string2Uri(reportData.getUrl()));
                    }
                    return null;
                    case X_01_00_13_01023: {
                        SDKOpenAdApi.getLastDeeplink(new OnLastDeeplinkReadListener() {
                            @Override
                            public void onLastDeeplinkRead(Uri uri) {
                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();

                                // The last deep link is sent as a string. uri is dereferenced
                                // directly, so this listener expects a non-null Uri.
                                builder.setUrl(uri.toString());


                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01023, r).toByteArray());
                            }
                        });
                    }
                    return null;
                    case X_01_00_13_01024: {

                        ReqThirdAdjustDataOuterClass.ReqThirdAdjustData ext = ParsePBAdapter.unpack(baseObj, ReqThirdAdjustDataOuterClass.ReqThirdAdjustData.class);

                        // The suffix list is copied into an array in request order. The resolved
                        // link comes back under X_01_00_13_01024.
                        SDKOpenAdApi.resolveLink(ext.getUrl(), ext.getResolveUrlSuffixArrayList().toArray(new String[0]), new AdjustLinkResolutionListener() {
                            @Override
                            public void resolvedLinkCallback(Uri uri) {

                                RestThirdAdjustDataOuterClass.RestThirdAdjustData.Builder builder = RestThirdAdjustDataOuterClass.RestThirdAdjustData.newBuilder();

                                builder.setUrl(uri.toString());


                                UnityMessageResult.Result r = UnityManager.buildResult(builder.build());
                                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_13_01024, r).toByteArray());
                            }
                        });

                    }
                    return null;

                    case X_01_00_13_02002: {

                        ReqThirdFacebookDataOuterClass.ReqThirdFacebookData ext = ParsePBAdapter.unpack(baseObj, ReqThirdFacebookDataOuterClass.ReqThirdFacebookData.class);
                        BaseParams.FacebookParams facebookParams = new BaseParams.FacebookParams();

                        // Known enum values are mapped to Facebook's standard event name strings,
                        // so PURCHASED becomes "fb_mobile_purchase". Any other value, custom
                        // events included, uses the free-form eventName from the request.
                        switch (ext.getFacebookEventName()) {
                            case ACTIVATED_APP:
                                facebookParams.eventName = "fb_mobile_activate_app";
                                break;
                            case UNLOCKED_ACHIEVEMENT:
                                facebookParams.eventName = "fb_mobile_achievement_unlocked";
                                break;
                            case ADDED_TO_CART:
                                facebookParams.eventName = "fb_mobile_add_to_cart";
                                break;
                            case COMPLETED_REGISTRATION:
                                facebookParams.eventName = "fb_mobile_complete_registration";
                                break;
                            case COMPLETED_TUTORIAL:
                                facebookParams.eventName = "fb_mobile_tutorial_completion";
                                break;
                            case AD_CLICK:
                                facebookParams.eventName = "AdClick";
                                break;
                            case ACHIEVED_LEVEL:
                                facebookParams.eventName = "fb_mobile_level_achieved";
                                break;
                            case PURCHASED:
                                facebookParams.eventName = "fb_mobile_purchase";


                                break;
                            default:
                                facebookParams.eventName = ext.getEventName();
                        }

                        // Revenue and currency are copied as they are, whichever event name was
                        // chosen.
                        facebookParams.payRevenue = (ext.getPayRevenue());
                        facebookParams.payCurrency = (ext.getPayCurrency());


                        // The five typed protobuf maps (string, int, long, bool and double) are
                        // merged by DataUtil.buildMap into one parameter map.
                        facebookParams.params = DataUtil.buildMap(ext.getStringMapMap(), ext.getIntMapMap(), ext.getLongMapMap(), ext.getBoolMapMap(), ext.getDoubleMapMap());

                        SDKOpenAdApi.track(facebookParams);
                    }
                    return null;

                    case X_01_00_13_03002: {

                        ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData ext = ParsePBAdapter.unpack(baseObj, ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.class);
                        BaseParams.FirebaseParams firebaseParams = new BaseParams.FirebaseParams();

                        // SCREEN_VIEW skips the eventName assignment. Every other value copies the
                        // request's free-form eventName.
                        switch (ext.getFirebaseEventName()) {
                            case SCREEN_VIEW:
                                break;
                            default:
                                firebaseParams.eventName = ext.getEventName();
                        }

                        firebaseParams.payRevenue = (ext.getPayRevenue());
                        firebaseParams.payCurrency = (ext.getPayCurrency());


                        // Firebase parameters use the same five-map merge as Facebook.
                        firebaseParams.params = DataUtil.buildMap(ext.getStringMapMap(), ext.getIntMapMap(), ext.getLongMapMap(), ext.getBoolMapMap(), ext.getDoubleMapMap());

                        SDKOpenAdApi.track(firebaseParams);
                    }
                    return null;
                    case X_01_00_13_03006: {
                        ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData reportData = ParsePBAdapter.unpack(baseObj, ReqThirdFirebaseDataOuterClass.ReqThirdFirebaseData.class);

                        // The UmpDma constructor takes EEA first, then ad personalization, then ad
                        // user data.
                        SDKOpenAdApi.sendDmaToFirebaseSdk(new UmpDma(reportData.getDmaData().getEea(),
                                reportData.getDmaData().getAdPersonalization(),
                                reportData.getDmaData().getAdUserData()));
                    }
                    return null;
                    case X_01_00_13_04002: {
                        ReqThirdAppsflyerDataOuterClass.ReqThirdAppsflyerData ext = ParsePBAdapter.unpack(baseObj, ReqThirdAppsflyerDataOuterClass.ReqThirdAppsflyerData.class);

                        BaseParams.AppsflyerParams firebaseParams = new BaseParams.AppsflyerParams();
                        // AppsFlyer takes its event name straight from the request, with no enum
                        // mapping.
                        firebaseParams.eventName = (ext.getEventName());
                        firebaseParams.payRevenue = (ext.getPayRevenue());
                        firebaseParams.payCurrency = (ext.getPayCurrency());
                        firebaseParams.params = DataUtil.buildMap(ext.getStringMapMap(), ext.getIntMapMap(), ext.getLongMapMap(), ext.getBoolMapMap(), ext.getDoubleMapMap());


                        SDKOpenAdApi.track(firebaseParams);
                    }
                    return null;
                    case X_01_00_13_04003: {
                        // Returns the AppsFlyer UID synchronously.
                        String uid = SDKOpenAdApi.getAppsFlyerUID();
                        RestThirdAppsflyerDataOuterClass.RestThirdAppsflyerData.Builder builder = RestThirdAppsflyerDataOuterClass.RestThirdAppsflyerData.newBuilder();
                        builder.setAppsflyerId(uid);
                        return UnityManager.buildResult(builder.build());
                    }

                    case X_01_00_13_05002: {
                        ReqThirdTiktokDataOuterClass.ReqThirdTiktokData ext = ParsePBAdapter.unpack(baseObj, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.class);

                        BaseParams.TTParams ttParams = new BaseParams.TTParams();
                        // Known TikTok event enums map to BaseParams.TTParams.EventName constants
                        // through toString(). Any other value falls back to the request's
                        // free-form eventName.
                        switch (ext.getTiktokEventName()) {
                            case AchieveLevel:

                                ttParams.eventName = BaseParams.TTParams.EventName.ACHIEVE_LEVEL.toString();
                                break;
                            case Checkout:

                                ttParams.eventName = BaseParams.TTParams.EventName.CHECKOUT.toString();
                                break;
                            case CompleteTutorial:

                                ttParams.eventName = BaseParams.TTParams.EventName.COMPLETE_TUTORIAL.toString();
                                break;
                            case CreateGroup:

                                ttParams.eventName = BaseParams.TTParams.EventName.CREATE_GROUP.toString();
                                break;
                            case CreateRole:

                                ttParams.eventName = BaseParams.TTParams.EventName.CREATE_ROLE.toString();
                                break;
                            case JoinGroup:

                                ttParams.eventName = BaseParams.TTParams.EventName.JOIN_GROUP.toString();
                                break;
                            case Login:

                                ttParams.eventName = BaseParams.TTParams.EventName.LOGIN.toString();
                                break;
                            case SpendCredits:

                                ttParams.eventName = BaseParams.TTParams.EventName.SPEND_CREDITS.toString();
                                break;
                            case UnlockAchievement:

                                ttParams.eventName = BaseParams.TTParams.EventName.UNLOCK_ACHIEVEMENT.toString();
                                break;
                            case Registration:

                                ttParams.eventName = BaseParams.TTParams.EventName.REGISTRATION.toString();
                                break;
                            case purchase:

                                ttParams.eventName = BaseParams.TTParams.EventName.PURCHASE.toString();
                                break;
                            default:
                                ttParams.eventName = ext.getEventName();
                        }

                        // The event ID from the request is passed through unchanged.
                        ttParams.eventId = ext.getEventId();


                        ttParams.params = DataUtil.buildMap(ext.getStringMapMap(), ext.getIntMapMap(), ext.getLongMapMap(), ext.getBoolMapMap(), ext.getDoubleMapMap());

                        SDKOpenAdApi.track(ttParams);
                    }
                    return null;

                    case X_01_00_13_05003: {
                        ReqThirdTiktokDataOuterClass.ReqThirdTiktokData ext = ParsePBAdapter.unpack(baseObj, ReqThirdTiktokDataOuterClass.ReqThirdTiktokData.class);

                        // Identifies the TikTok user with the external ID, user name, phone number
                        // and email.
                        SDKOpenAdApi.tiktokIdentify(ext.getExternalId(), ext.getExternalUserName(), ext.getPhoneNumber(), ext.getEmail());
                    }
                    return null;

                    case X_01_00_13_05004: {

                        // Logs the TikTok user out with no payload.
                        SDKOpenAdApi.tiktokLogout();
                    }

                    return null;

                    // Listed codes without a branch here end with null and do nothing.
                    default:
                        return null;
                }
                // Reached only from the two break cases, X_01_00_09_00024 and X_01_00_09_00027.
                // The integer from CommonConfig.getEnvironment selects the environment enum.
                int config =
                        CommonConfig.getEnvironment();
                RestSDKConfigDataOuterClass.RestSDKConfigData.Builder builder = RestSDKConfigDataOuterClass.RestSDKConfigData.newBuilder();
                // 2: debug, 1: review, anything else: release
                switch (config) {
                    case 2:
                        builder.setEnvironment(RestSDKConfigDataOuterClass.Environment.DEBUG);
                        break;
                    case 1:
                        builder.setEnvironment(RestSDKConfigDataOuterClass.Environment.REVIEW);
                        break;
                    default:
                        builder.setEnvironment(RestSDKConfigDataOuterClass.Environment.RELEASE);
                        break;

                }


                // This environment Result is the only non-null return that does not come from a
                // case returning directly.
                return UnityManager.buildResult(builder.build());

            }

        } catch (InvalidProtocolBufferException e) {
            // A malformed message or a mismatched payload type is only printed. Control then falls
            // through to the final return null.
            e.printStackTrace();
        }
        // Reached after a parse failure, or when forNumber found no matching code.
        return null;
    }


}
