/*
 * Runs third-party sharing to QQ and WeChat and prepares the share dialog's initial look. Each of
 * the four share methods checks that the matching app is installed, reports THIRD_SHARE_BEGIN,
 * then hands the ThirdShareInfo to a use case fetched from CacheFactory. Its callback reports
 * THIRD_SHARE_RESULT; on success it also posts to the H5 web share bus and releases the
 * ThirdShareDialog window. Channel numbers are 1 for doWxShareFriends, 2 for doWxShareZone, 3 for
 * doQqShareFriends and 4 for doQqShareZone. getConfigData checks both apps and posts an
 * OtherShareInitBean on the ThirdShare init bus.
 */
package com.q1.sdk.common.persenter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.R;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.OtherShareInitBean;
import com.q1.sdk.common.interf.ThirdShareC;
import com.q1.sdk.common.model.ThirdShareM;
import com.q1.sdk.common.ui.base.BasePresenter;
import com.q1.sdk.common.ui.manager.CommonUIWindow;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.QqShareUseCase;
import com.q1.sdk.common.usecase.WeChatOpenCommunityUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ThirdShareInfo;

import java.util.HashMap;

/**
 * 第三方分享接口
 */
public class ThirdShareP extends BasePresenter implements ThirdShareC.P {

    /**
     * Resolves a color resource id to its color int through the given Resources.
     */
    private int getTextColor(Resources sResources, int resColor) {
        return sResources.getColor(resColor);
    }

    /**
     * Called only from success callbacks: it sets true on the sendJsEvent bus first, then releases
     * the ThirdShareDialog window.
     */
    private void sendShareResult() {
        LiveDataBus.get().with(CommonBusConstant.H5WebShare.sendJsEvent, Boolean.class).setValue(true);
        UIManager.getInstance().release(CommonUIWindow.ThirdShareDialog);
    }

    /**
     * Reports eventName with the channel number under TYPE and the info's content type; here it is
     * used only with THIRD_SHARE_BEGIN.
     */
    private void trackTypeMap(String eventName, int type, int contentType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ReportConstants.TYPE, type);
        params.put(ReportConstants.THIRD_SHARE_CONTENT_TYPE, contentType);
        Q1Logger.report(eventName, params, getTag());
    }

    /**
     * Reports the channel, the callback message, SHARE_SUC or SHARE_FAI as CODE, and the content
     * type; for example, a failed QQ friends share sends TYPE 3 and CODE 0.
     */
    private void trackTypeResult(int type, String msg, int code, int contentType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(ReportConstants.TYPE, type);
        params.put(ReportConstants.MESSAGE, msg);
        params.put(ReportConstants.CODE, code);
        params.put(ReportConstants.THIRD_SHARE_CONTENT_TYPE, contentType);
        Q1Logger.report(ReportConstants.THIRD_SHARE_RESULT, params, getTag());
    }

    /**
     * qq分享朋友
     */
    @Override
    public void doQqShareFriends(Activity activity, ThirdShareInfo mThirdShareInfo) {
        // If QQ is not installed, the method returns after a debug log, with no begin event, no
        // result event, and the dialog left open.
        if (!CacheFactory.obtainUseCase(QqShareUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed qq app");
            return;
        }
        // mThirdShareInfo must be non-null, since getContentType is called on it here and again in
        // both callbacks.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 3, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(QqShareUseCase.class).doShareFriends(activity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                trackTypeResult(3, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                // Failure only reports and logs; unlike success, it neither notifies the web bus
                // nor releases the dialog.
                trackTypeResult(3, msg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + msg);
            }
        });
    }

    /**
     * qq分享空间
     */
    @Override
    public void doQqShareZone(Activity activity, ThirdShareInfo mThirdShareInfo) {
        if (!CacheFactory.obtainUseCase(QqShareUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed qq app");
            return;
        }
        // Channel 4 goes through the same QQ use case as doQqShareFriends, but through
        // doShareZone.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 4, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(QqShareUseCase.class).doShareZone(activity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                trackTypeResult(4, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                trackTypeResult(4, msg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + msg);
            }
        });
    }

    /**
     * wx分享朋友
     */
    @Override
    public void doWxShareFriends(Activity activity, ThirdShareInfo mThirdShareInfo) {
        if (!CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed wx app");
            return;
        }
        // Channel 1 uses the WeChat use case in place of the QQ one, for both the install check
        // and the share.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 1, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).doShareFriends(activity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                trackTypeResult(1, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                trackTypeResult(1, msg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + msg);
            }
        });
    }

    /**
     * wx分享朋友圈
     */
    @Override
    public void doWxShareZone(Activity activity, ThirdShareInfo mThirdShareInfo) {
        if (!CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled()) {
            Q1LogUtils.d(Q1Tag.Q1_SHARE, "not installed wx app");
            return;
        }
        // Channel 2 goes through the WeChat use case's doShareZone.
        trackTypeMap(ReportConstants.THIRD_SHARE_BEGIN, 2, mThirdShareInfo.getContentType());
        CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).doShareZone(activity, mThirdShareInfo, new InnerCallback<String>() {
            @Override
            public void onSuccess(String s, String msg) {
                trackTypeResult(2, msg, SHARE_SUC, mThirdShareInfo.getContentType());
                sendShareResult();
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                trackTypeResult(2, msg, SHARE_FAI, mThirdShareInfo.getContentType());
                Q1LogUtils.d(Q1Tag.Q1_SHARE, "分享失败：errorCode：" + errorCode + ",msg：" + msg);
            }
        });
    }

    @Override
    public void getConfigData(ThirdShareInfo otherShareInfo) {
        boolean hasWx = CacheFactory.obtainUseCase(WeChatOpenCommunityUseCase.class).isAppInstalled();
        boolean hasQq = CacheFactory.obtainUseCase(QqShareUseCase.class).isAppInstalled();
        // Visibility is GONE when the app is installed and VISIBLE when it is not; each value
        // fills two constructor slots.
        int wxVisibility = hasWx ? View.GONE : View.VISIBLE;
        int qqVisibility = hasQq ? View.GONE : View.VISIBLE;
        Resources sResources = ResUtils.getResources();
        // Installed apps get color_edit text and missing ones get color_edit_hint; for example, QQ
        // present and WeChat absent gives QQ color_edit and WeChat color_edit_hint.
        int qqTextColor = getTextColor(sResources, hasQq ? R.color.color_edit : R.color.color_edit_hint);
        int wxTextColor = getTextColor(sResources, hasWx ? R.color.color_edit : R.color.color_edit_hint);
        // The arguments are QQ visibility twice, WeChat visibility twice, then the QQ color and
        // the WeChat color.
        OtherShareInitBean otherShareInitBean = new OtherShareInitBean(qqVisibility, qqVisibility, wxVisibility, wxVisibility,
                qqTextColor, wxTextColor);
        // The otherShareInfo argument is never read; the result reaches the view only through this
        // bus post.
        LiveDataBus.get().with(CommonBusConstant.ThirdShare.initConfigView, OtherShareInitBean.class).setValue(otherShareInitBean);
    }

    @Override
    public Q1Tag getTag() {
        // This tag goes on every report the class sends, because trackTypeMap and trackTypeResult
        // both pass getTag().
        return Q1Object.Q1ShareObject.getTag();
    }

    @Override
    public ThirdShareC.M initModel() {
        return new ThirdShareM();
    }

    /**
     * Reported as CODE by trackTypeResult: 1 for success and 0 for failure.
     */
    private int SHARE_SUC = 1;
    private int SHARE_FAI = 0;
}
