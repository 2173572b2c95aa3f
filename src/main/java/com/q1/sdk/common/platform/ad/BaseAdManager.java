/*
 * Shared reporting base for ad SDK wrappers. Subclasses supply name, secret, id and type through
 * the four abstract methods, and most report methods build a ThirdReportParams map from those
 * values plus event data and track it through Q1Logger to BC and Thinking targets. Subclasses must
 * set mAction and mMessage, or the channel pair, before calling initReport or initChannelReport,
 * which read them at call time. getPayNum stores the latest split pay array so purchase can attach
 * it to each report; lifecycle hooks are empty defaults.
 */
package com.q1.sdk.common.platform.ad;

import android.app.Application;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportApi;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.platform.ad.constants.AdTrackEnum;
import com.q1.sdk.common.platform.ad.constants.AdTypeEnum;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.report.data.ThirdReportParams;
import com.q1.sdk.common.repository.PayPurchaseRepository;
import com.q1.sdk.common.usecase.PayPurchaseUseCase;
import com.q1.sdk.entity.AdParams;

import java.util.Arrays;

public abstract class BaseAdManager implements AdManager {

    /**
     * Q1埋点的内容
     */
    protected String mMessage = "";

    /**
     * Q1埋点的Event
     */
    protected String mAction = "";

    // 渠道初始化埋点的Event和内容
    protected String adChannelInitAction = "";
    /**
     * This pair is read only by initChannelReport; subclasses set it before calling that method.
     */
    protected String adChannelInitMsg = "";

    /**
     * Holds {-2} until getPayNum first runs, so a purchase report made before any split sends
     * "[-2.0]" as the split list.
     */
    private double[] thirdAppRandomPayNum = new double[]{-2};

    /**
     * 获取渠道SDK名称
     */
    abstract String adSDKName();

    /**
     * 获取渠道AppSecret
     */
    abstract String adName();

    /**
     * 获取渠道SDKId
     */
    abstract String adSDKId();

    /**
     * 获取渠道SDK类型
     */
    abstract AdTypeEnum adSDKType();

    /**
     * No-op default; concrete managers do their SDK setup by overriding it.
     */
    @Override
    public void init(Application application) {

    }

    @Override
    public void onCreate() {

    }

    /**
     * Each call replaces the stored array, so purchase reports show the split from the most recent
     * call.
     */
    public double[] getPayNum(double payNum) {
        thirdAppRandomPayNum = CacheFactory.obtainUseCase(PayPurchaseUseCase.class).getPayNum(payNum);
        return thirdAppRandomPayNum;
    }

    /**
     * 初始化埋点
     */
    public void initReport() {
        // Sent to BC_START and THINKING_SDK, unlike the event reports below, which go to BC_USER.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(mAction)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .msg(mMessage)
                        .build().toMap())
                .target(ReportTarget.BC_START)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * 渠道 初始化 埋点
     */
    public void initChannelReport() {
        // Built as a ReportApi call and handed to ReportUtils.retryReport instead of being tracked
        // through Q1Logger, with the same third-party fields as initReport.
        ReportUtils.retryReport(ReportApi.action(adChannelInitAction)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .msg(adChannelInitMsg)
                        .build().toMap())
                .target(ReportTarget.BC_START)
                .target(ReportTarget.THINKING_SDK)
                .newCall());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void login(AdParams adParams) {
        // Records the login outcome from AdParams alongside the SDK identity fields.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_LOGIN)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppLoginSuccess(adParams.loginResult)
                        .build().toMap())
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void register(AdParams adParams) {
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_REGISTER)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppRegisterSuccess(adParams.registerResult)
                        .build().toMap())
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * Reports one split value plus the whole split array; e.g. payNum 6.0 is sent as "6.0" and the
     * array as Arrays.toString text such as "[3.0, 3.0]".
     */
    public void purchase(AdParams adParams, double randomPayNum) {
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_PURCHASE)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppPayNum("" + adParams.payNum)
                        .thirdAppRandomPayNum(randomPayNum + "")
                        .sdkOrderId(CacheFactory.obtainRepository(PayPurchaseRepository.class).getSdkOrderId())
                        .orderId(CacheFactory.obtainRepository(PayPurchaseRepository.class).getOrderId())
                        .build().toMap())
                .ext(ActionConstants.Q1_THIRD_SPLIT_PAYNUMS, Arrays.toString(thirdAppRandomPayNum))
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void createRole(AdParams adParams) {
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_CREATE_ROLE)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppRoleName(adParams.roleName)
                        .thirdAppRoleId(adParams.roleId)
                        .build().toMap())
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void roleLogin(AdParams adParams) {
        // Unlike createRole, this report omits the app name and app id.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_ROLE_LOGIN)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdSdkName(adSDKName())
                        .thirdAppRoleName(adParams.roleName)
                        .thirdAppRoleId(adParams.roleId)
                        .build().toMap())
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void levelUp(AdParams adParams) {
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_LEVEL_UP)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdAppName(adName())
                        .thirdAppId(adSDKId())
                        .thirdSdkName(adSDKName())
                        .thirdAppLevel(adParams.level)
                        .build().toMap())
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    @Override
    public void setUserUniqueId(String uniqueId) {
        // Only the SDK name and the unique id are sent here.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_USER_UNIQUE_ID)
                .ext(ThirdReportParams.ThirdReportParamsBuilder.aThirdReportParams()
                        .thirdSdkName(adSDKName())
                        .userUniqueId(uniqueId)
                        .build().toMap())
                .target(ReportTarget.BC_USER)
                .target(ReportTarget.THINKING_SDK)
                .track();
    }

    /**
     * No-op default; only subclasses that override it pass the status to their SDK.
     */
    @Override
    public void setPrivacyStatus(int status) {

    }

    /**
     * 渠道 成功 上报事件 上报
     */
    @Override
    public void adTrackSuc(String adEventState, String adEvent) {
        // Uses plain ext keys with gametype fixed to "app" and adType taken from the subclass's
        // adSDKType().
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_SDK_AD_TRACK_SUCCESS)
                .ext("gametype", "app")
                .ext("adType", adSDKType().getAdType())
                .ext("state", adEventState)
                .ext("params", adEvent)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                .track();
    }

    /**
     * 渠道 失败 上报事件 上报
     */
    @Override
    public void adTrackFail(String adEventState, String adEvent, String msg) {

        // Same fields as the success report plus the failure message.
        Q1Logger.builder(ReportFrom.FROM_SDK, Q1Tag.Q1_AD)
                .action(ActionConstants.Q1_THIRD_SDK_AD_TRACK_FAIL)
                .ext("gametype", "app")
                .ext("adType", adSDKType().getAdType())
                .ext("state", adEventState)
                .ext("params", adEvent)
                .ext("msg", msg)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                .track();
    }

    @Override
    public String getAdSdkTrackEvent(String eventType) {
        // Looks up the SDK-specific event name for a generic event type through AdTrackEnum, keyed
        // by this manager's type.
        return AdTrackEnum.obtainAdSdkEvent(eventType, adSDKType());
    }

}
