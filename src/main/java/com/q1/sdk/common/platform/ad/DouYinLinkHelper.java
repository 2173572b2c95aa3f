/*
 * Bridges the host SDK to the Douyin game-link SDKs. A launch scheme equal to "dygame" plus the
 * configured Douyin app id, together with non-empty open extra info and a user id, opens the
 * authorization dialog. The dialog result goes to the caller's callback and then to a server
 * request. That request's success or failure is passed back to the Douyin SDK through
 * handleOAuthResult and reported as an event. The context from the latest showOAuthAlert call is
 * kept in a static field that the server callbacks read, so douYinJumpGameAuthCallback depends on
 * showOAuthAlert having run first.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ttgame.tob.common.host.api.GBCommonSDK;
import com.bytedance.ttgame.tob.doulink.DoulinkSDK;
import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.IQ1Callback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.DouYinLinkEntity;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserDataByU8;
import com.q1.sdk.utils.DouYinConfigInfo;

import java.util.HashMap;

public class DouYinLinkHelper {

    /**
     * 处理OAuth的操作结果
     *
     * @param isAgree
     */
    public static void handleOAuthResult(Context context, boolean isAgree) {
        try {
            // Probes for the SDK class, so a missing dependency lands in the
            // ClassNotFoundException branch and the method does nothing.
            Class.forName("com.bytedance.ttgame.tob.doulink.DoulinkSDK");
            DoulinkSDK.handleOAuthResult(context, isAgree);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调起抖音登录授权弹窗
     * 需要传入授权所需要的数据extra_info
     * @param context 上下文
     * @param extraInfo 抖音登录对应数据
     * @param gameUserId CP游戏的用户ID
     * @param douyinAppId 抖音的AppID
     * @return 抖音SDK的返回值
     */
    public static boolean showOAuthAlert(Context context, String gameUserId, String extraInfo,String douyinAppId, IQ1Callback<DouYinLinkEntity> callback) {
        // Stored so the server callbacks in douYinJumpGameAuthCallback have a context to pass to
        // handleOAuthResult; each call overwrites the previous value.
        mContext = context;
        // Unlike the other entry points, this call does not probe for the SDK class first; the
        // returned boolean is whatever the SDK returns.
        return DoulinkSDK.showOAuthAlert(context, extraInfo, new DoulinkSDK.OAuthCallback() {

            @Override
            public void onResult(boolean isSelected, String extraResult) {
                Q1LogUtils.d(getTag(), "将结果透传给游戏server进行处理，需要游戏方进行实现：" + extraResult);
                DouYinLinkEntity douYinLinkEntity = new DouYinLinkEntity();
                douYinLinkEntity.setAgree(isSelected);
                douYinLinkEntity.setExtraJson(extraResult);
                // The caller's callback is told before the server request is made, and its onError
                // is not used on this path.
                callback.onSuccess(douYinLinkEntity);

                // Sends the user's choice and the SDK's extra result to the server; the outcome of
                // that request decides what handleOAuthResult receives.
                douYinJumpGameAuthCallback(isSelected, gameUserId, extraResult, douyinAppId);
                //使用过后,要清空scheme
                CacheFactory.obtainRepository(AppRepository.class).setScheme("");
                CacheFactory.obtainRepository(AppRepository.class).setIntentData("");
            }
        });
    }

    /**
     * 处理跳转本游戏的 URL scheme 链接
     * @param uri URL uri
     */
    public static boolean handleOpenURL(Uri uri) {
        try {
            Class.forName("com.bytedance.ttgame.tob.common.host.api.GBCommonSDK");
            // A null uri skips the SDK call and falls through to return false.
            if (uri != null) {
                boolean result = GBCommonSDK.handleOpenURL(uri.toString());
                Q1LogUtils.d(getTag(), "handleOpenURL ：" + result);
                return result;
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 游戏内授权后回调抖音游戏接口
     * @param isAgree true为同意，false为拒绝
     * @param gameUserId CP游戏的用户ID
     * @param result 游戏内调起授权弹窗的返回结果
     * @param douyinAppId 抖音的AppID
     */
    public static void douYinJumpGameAuthCallback(boolean isAgree, String gameUserId, String result, String douyinAppId) {
        // The choice is sent as 1 or 0. handleOAuthResult then gets true when the request succeeds
        // and false when it fails, whatever the user chose. Each outcome is also reported with
        // platform set to Douyin.
        CommonApiRequest.getInstance().douYinJumpGameAuthCallback(douyinAppId, isAgree ? 1 : 0, gameUserId, result, new InnerCallback<String>() {
            @Override
            public void onFailure(int errorCode, String message) {
                Q1LogUtils.i(getTag(), "douYinJumpGameAuthCallback, 游戏内授权后回调抖音游戏接口调用失败：errorCode = " + errorCode + ",msg = " + message);
                // mContext is the context from the most recent showOAuthAlert call.
                DouYinLinkHelper.handleOAuthResult(mContext, false);
                reportThirdAuth("thirdBindGameFailed", errorCode, message, ReportConstants.PLATFORM_DOU_YIN);
            }

            @Override
            public void onSuccess(String dataJsonStr, String msg) {
                Q1LogUtils.i(getTag(), "douYinJumpGameAuthCallback, 游戏内授权后回调抖音游戏接口调用成功：" + msg);
                DouYinLinkHelper.handleOAuthResult(mContext, true);
                // A code of 0 marks the success report, while failures carry the server's error
                // code.
                reportThirdAuth("thirdBindGameSuc", 0, msg, ReportConstants.PLATFORM_DOU_YIN);
            }
        });
    }

    /**
     * 获取抖音的主播信息
     * @return 抖音SDK返回数据，SDK未集成时为空字符串
     */
    public static String getOpenExtraInfo() {
        try {
            Class.forName("com.bytedance.ttgame.tob.common.host.api.GBCommonSDK");
            String openExtraInfo = GBCommonSDK.getOpenExtraInfo();
            Q1LogUtils.w(Q1Tag.Q1_OTHER, "getOpenExtraInfo 获取抖音的主播信息，抖音SDK返回数据：" + openExtraInfo);
            return openExtraInfo;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Written only by showOAuthAlert and read only by the server callbacks, so it is null until
     * the first alert has been shown.
     */
    private static Context mContext;

    private static Q1Tag getTag() {
        return Q1Object.Q1AdObject.getTag();
    }


    private static void reportThirdAuth(String eventName, int code, String msg, String platform) {
        // The same code is stored under both error_code and develop_code, and the message under
        // develop_message, alongside whatever getPropertiesMap builds from them.
        HashMap<String, Object> params = ReportUtils.getPropertiesMap(msg, code);
        params.put("error_code", code);
        //此处上传渠道
        params.put("platform", platform);
        params.put("develop_code", code);
        params.put("develop_message", msg);
        Q1Logger.report(eventName, params, Q1Tag.Q1_OTHER);
    }

    /**
     * scheme 与 "dygame"+抖音AppID 一致时弹出抖音授权弹窗
     * @param scheme
     * @param openExtraInfo
     */
    public static void handleScheme(String scheme, String openExtraInfo) {
        try {
            Class.forName("com.bytedance.ttgame.tob.doulink.DoulinkSDK");

            // The activity taken from the cache becomes the context of the dialog and of the later
            // result callbacks.
            Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
            String mAppId = DouYinConfigInfo.ConfigJson.getAppId();
            String schemeStr = "dygame" + mAppId;
            String userId = UserDataByU8.getInstance().getUserIdOrEmpty();

            // An empty scheme, empty extra info or empty user id each end the method here with a
            // warning, so no dialog is shown without a user id.
            if (TextUtils.isEmpty(scheme) || TextUtils.isEmpty(openExtraInfo)
                    || TextUtils.isEmpty(userId)) {
                Q1LogUtils.w(Q1Tag.Q1_OTHER,"跳转抖音scheme失败，scheme数据为空");
                return;
            }

            // For example, with app id 12345 only the exact scheme "dygame12345" opens the dialog;
            // any other scheme is ignored without a log.
            if (schemeStr.equals(scheme)) {
                // The callback is empty; the result is acted on only through the server request
                // made inside showOAuthAlert.
                showOAuthAlert(activity, userId, openExtraInfo, mAppId, new IQ1Callback<DouYinLinkEntity>() {

                    @Override
                    public void onSuccess(DouYinLinkEntity result) {
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                    }
                });
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
