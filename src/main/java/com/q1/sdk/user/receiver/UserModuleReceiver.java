/*
 * Registers permanent LiveDataBus observers that turn events posted by other modules into
 * user-module actions. These cover WeChat intents, session refresh and the HTTP request waiting on
 * it, role report events sent to Advertiser and third-party login, privacy, config and environment
 * changes, and dialogs, the float ball and regulatory pages. onInit is the only entry point and
 * registers everything with observeForever, so the handlers are not tied to any lifecycle owner.
 * Use cases and repositories are looked up through CacheFactory each time an event arrives, and
 * the class keeps no fields of its own.
 */
package com.q1.sdk.user.receiver;

import android.text.TextUtils;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.entity.ReportRequest;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.sdk.Advertiser;
import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.apm.Q1ApmHelper;
import com.q1.sdk.common.constants.ActionConstants;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.CommonBusConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.RequestParams;
import com.q1.sdk.common.platform.ad.DouYinLinkHelper;
import com.q1.sdk.common.receiver.IModuleReceiver;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.AppRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.PopBizUtils;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.AdParams;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.callback.LoginCallback2;
import com.q1.sdk.user.http.UserHttpClient;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.repository.UserCenterConfig;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.login.DouYinAuthUseCase;
import com.q1.sdk.user.login.FastLoginUseCase;
import com.q1.sdk.user.login.FloatBallUseCase;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.login.SessionUseCase;
import com.q1.sdk.user.login.ThirdLoginUseCase;
import com.q1.sdk.user.login.UserSessionUseCase;
import com.q1.sdk.user.login.WeChatAuthManager;
import com.q1.sdk.user.service.AccountService;
import com.q1.sdk.user.ui.fragment.UserCenterManager;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.RegulationBizUtil;
import com.q1.sdk.video.VideoHelper;
import com.q1.sdk.wxapi.WXEntryActivity;

import java.util.HashMap;

/**
 * 用户模块的事件订阅接收类
 */

public class UserModuleReceiver implements IModuleReceiver {

    /**
     * Registration order matters for one side effect: observeConfigEvents ends by calling
     * AccountRepository.init(null), so that init runs after the user and config observers exist
     * but before the check-event and refresh-session observers are registered.
     */
    @Override
    public void onInit() {
        // 处理用户的一些交互弹层
        observeUserEvents();
        // 监听配置数据
        observeConfigEvents();
        // 角色上报的回调
        observeCheckEvent();

        // 监听刷新登录态
        observeRefreshSession();
        //微信回调处理
        LiveDataBus.get()
                .with(BusForeverConstant.User.doWXHandleIntent
                        , WXEntryActivity.class)
                .observeForever(new Observer<WXEntryActivity>() {
                    @Override
                    public void onChanged(WXEntryActivity activity) {
                        // 微信相关的授权
                        CacheFactory.obtainUseCase(WeChatAuthManager.class).handleWxIntent(activity);
                    }
                });

        // Lets H5 share code ask for a session refresh and hear the outcome through the
        // InnerCallback carried as the bus value. The posted callback must be non-null, because it
        // is used when the refresh result comes back.
        LiveDataBus.get()
                .with(CommonBusConstant.H5WebShare.refreshSession
                        , InnerCallback.class)
                .observeForever(new Observer<InnerCallback>() {
                    @Override
                    public void onChanged(InnerCallback callback) {
                        // The refresh runs with the flag false, the same as the doRefreshSession
                        // path below.
                        CacheFactory.obtainUseCase(SessionUseCase.class).refreshSession(false, new LoginCallback2() {
                            @Override
                            public void onSuccess(LoginEntity entity) {
                                // The entity is passed on with a fixed success message, so the
                                // caller never sees the refresh's own message.
                                callback.onSuccess(entity, "刷新成功");

                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                callback.onFailure(code, msg);
                            }
                        });
                    }
                });
    }

    /**
     * 监听刷新session
     */
    private void observeRefreshSession() {
        // Lets a request that needs a fresh session be posted here. The session is refreshed
        // first, and only then is the request described by RequestParams sent through
        // UserHttpClient's header-adding methods. The HTTP call therefore starts only after
        // refreshSession reports success.
        LiveDataBus.get()
                .with(BusForeverConstant.User.doRefreshSession
                        , RequestParams.class)
                .observeForever(new Observer<RequestParams>() {
                    @Override
                    public void onChanged(RequestParams requestParams) {
                        CacheFactory.obtainUseCase(SessionUseCase.class)
                                .refreshSession(false, new LoginCallback2() {
                                    @Override
                                    public void onSuccess(LoginEntity entity) {
                                        // A null RequestParams or an empty method means only the
                                        // refresh happens. The request's callback is then never
                                        // called, so the poster gets no answer.
                                        if (requestParams != null && !TextUtils.isEmpty(requestParams.getMethod())) {
                                            // Matching is exact and case-sensitive. "get", "post"
                                            // and "patch" are sent, while a value such as "GET" or
                                            // "put" falls through with no call and no callback.
                                            switch (requestParams.getMethod()) {
                                                case "get":
                                                    UserHttpClient.getInstance().getJsonWithHeaders(requestParams.getUrl(), requestParams.isShowLoading()
                                                            , requestParams.getParams(), requestParams.getCallback());
                                                    break;
                                                case "post":
                                                    UserHttpClient.getInstance().postJsonWithHeaders(requestParams.getUrl(), requestParams.isShowLoading()
                                                            , requestParams.getParams(), requestParams.getCallback());
                                                    break;
                                                case "patch":
                                                    UserHttpClient.getInstance().patchJsonWithHeaders(requestParams.getUrl(), requestParams.isShowLoading()
                                                            , requestParams.getParams(), requestParams.getCallback());
                                                    break;
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        // When the refresh fails, the pending request is dropped
                                        // and a full login is started through UserSessionUseCase.
                                        // The request's callback is not told about the failure.
                                        CacheFactory.obtainUseCase(UserSessionUseCase.class).login();
                                    }
                                });
                    }
                });
    }

    /**
     * 上报完成事件的回调
     */
    private void observeCheckEvent() {
        // Dispatches the role report events posted on checkEvent by their action string. Actions
        // not listed in the switch are ignored without a log.
        LiveDataBus.get()
                .with(BusForeverConstant.Report.checkEvent
                        , ReportRequest.class)
                .observeForever(new Observer<ReportRequest>() {
                    @Override
                    public void onChanged(ReportRequest s) {
                        // A null request or an empty action is logged as a warning and skipped
                        // before any map is read.
                        if (s == null || TextUtils.isEmpty(s.getAction())) {
                            Q1LogUtils.w(Q1Tag.Q1_REPORT, "UserReceiver[checkEvent] return, result is null.");
                            return;
                        }
                        // paramsMaps is read without a null check by the upgrade, create and login
                        // branches, so those actions must arrive with a params map.
                        HashMap<String, Object> paramsMaps = s.getParamsMaps();
                        HashMap<String, Object> reportExtMaps = s.getReportExtMaps();
                        switch (s.getAction()) {
                            case "upgrade":
                                AdParams adParams = new AdParams();
                                // The level is copied only when it is a boxed Integer. A level
                                // sent as the String "30", or as a Long, leaves adParams.level at
                                // its default, and levelUp is still called.
                                Object levelAction = paramsMaps.get(ActionConstants.ACTOR_LEVEL);
                                if (levelAction instanceof Integer) {
                                    adParams.level = (int) levelAction;
                                }
                                Advertiser.getInstance().levelUp(adParams);
                                break;
                            case "create":
                                // Each field is copied only when its value is a String. For
                                // example, a role id posted as the Integer 1001 is skipped and
                                // createRole gets no roleId.
                                AdParams adParams1 = new AdParams();
                                Object name = paramsMaps.get(ActionConstants.ACTOR_NAME);
                                Object roleId = paramsMaps.get(ActionConstants.ACTOR_ID);
                                Object user = paramsMaps.get(ActionConstants.USER);
                                if (user instanceof String) {
                                    adParams1.userId = (String) user;
                                }
                                if (name instanceof String) {
                                    adParams1.roleName = (String) name;
                                }
                                if (roleId instanceof String) {
                                    adParams1.roleId = (String) roleId;
                                }
                                Advertiser.getInstance().createRole(adParams1);
                                break;
                            case "selectServer":
                                // Picking a server needs no parameters, so AccountService is only
                                // told that a server was selected.
                                AccountService.getInstance().onServerSelected();
                                break;
                            case "feedback":
                                // Feedback sends the extension map, not paramsMaps, to the APM log
                                // upload.
                                Q1ApmHelper.uploadLogFile(s.getReportExtMaps());
                                break;
                            case "login":
                                // The push-side roleLogin flag and GameDataManager's role-login
                                // state are both set before any dialog or report, so they are true
                                // even if a later step throws.
                                LiveDataBus.get()
                                        .with(BusForeverConstant.PUSH.roleLogin, Boolean.class)
                                        .setValue(true);
                                GameDataManager.getInstance().setRoleLogin(true);
                                // The re-auth hint is shown only when all three hold: config
                                // requires auth at game login, the cached user's real-name status
                                // is exactly 3, and AuthRepository reports auth not passed.
                                // getUserInfo() must not return null here.
                                if (CacheFactory.obtainUseCase(ConfigUseCase.class).needAuthGameLogin()&&CacheFactory.obtainRepository(UserRepository2.class).getUserInfo().getReadNameStatus()==3 && !CacheFactory.obtainRepository(AuthRepository.class).isAuthPassed()) {
                                    Q1LogUtils.i(Q1Tag.Q1_REPORT, "显示重新实名认证提示");
                                    UIManager.getInstance().show(UiPages.REAL_NAME_REAUTH_HINT);
                                }
                                // After the hint check, the role login goes to Advertiser, then
                                // third-party login gets reportExtMaps, and last the stored app
                                // scheme and intent data go to DouYinLinkHelper.
                                reportRoleLogin(paramsMaps);
                                CacheFactory.obtainUseCase(ThirdLoginUseCase.class).loginWithParams(reportExtMaps);
                                DouYinLinkHelper.handleScheme(CacheFactory.obtainRepository(AppRepository.class).getScheme(), CacheFactory.obtainRepository(AppRepository.class).getIntentData());
                                break;
                        }
                    }
                });
    }

    /**
     * 上报角色登录事件
     */
    private void reportRoleLogin(HashMap<String, Object> paramsMaps) {
        // Builds the Advertiser role-login params from paramsMaps. Only String values are copied,
        // so values of other types leave the matching AdParams field at its default.
        Object roleId = paramsMaps.get(ActionConstants.ACTOR_ID);
        Object user = paramsMaps.get(ActionConstants.USER);
        Object loginTime = paramsMaps.get(ActionConstants.LOGIN_TIME);
        AdParams adParams = new AdParams();
        if (roleId instanceof String) {
            adParams.roleId = (String) roleId;
        }
        if (user instanceof String) {
            adParams.userId = (String) user;
        }
        // The login time must be a non-empty String and is parsed to int with 0 as the fallback.
        // For example, "1700000000" becomes 1700000000, while an empty string or an Integer value
        // is skipped.
        if (loginTime instanceof String && !TextUtils.isEmpty((String) loginTime)) {
            adParams.gameRoleLastLoginTime = ParseUtils.stringToInt((String) loginTime, 0);
        }
        Advertiser.getInstance().roleLogin(adParams);
    }

    /**
     * 监听权限等配置信息变化
     */
    private void observeConfigEvents() {
        //监听隐私页面
        LiveDataBus.get()
                .with(BusForeverConstant.Privacy.privacyState
                        , Boolean.class)
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // Any posted privacy state, true or false, runs the full initialisation:
                        // fast login, AccountRepository start, video helper, then DouYin auth. A
                        // value posted more than once runs the initialisation again each time.
                        CacheFactory.obtainUseCase(FastLoginUseCase.class).init();
                        CacheFactory.obtainRepository(AccountRepository.class).onStart();
                        VideoHelper.init();
                        CacheFactory.obtainUseCase(DouYinAuthUseCase.class).init();
                    }
                });
        LiveDataBus.get()
                .with(BusForeverConstant.Config.onChangeEnvironment)
                .observeForever(new Observer<Object>() {
                    // An environment switch clears the static UserCenterConfig cache, so config
                    // built for the old environment is not reused, and then shows the float ball
                    // directly on the posting thread.
                    @Override
                    public void onChanged(Object o) {
                        // 重置UserCenterConfig#cachedConfig
                        UserCenterConfig.cachedConfig = null;
                        CacheFactory.obtainUseCase(FloatBallUseCase.class).showFloatBall();
                    }
                });
        //监听服务端配置返回结果
        LiveDataBus.get()
                .with(BusForeverConstant.Config.onConfigState
                        , Boolean.class)
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean configState) {
                        // Only true fires the account login trigger, and false is ignored. The
                        // Boolean is unboxed, so a null value would throw inside this observer.
                        if (configState) {
                            AccountService.getLoginTrigger().trigger(null);
                        }
                    }
                });
        // Runs immediately during onInit, once the three config observers above are registered.
        CacheFactory.obtainRepository(AccountRepository.class).init(null);
    }

    /**
     * 监听用户相关的弹层与悬浮球事件
     */
    private void observeUserEvents() {
        LiveDataBus.get()
                .with(BusForeverConstant.User.showUpdatePassDialog)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // The account-complete dialog is shown through the MAIN pool, so the event
                        // can be posted from any thread.
                        ThreadPoolSchedulerDef.getInstance().getPoolService()
                                .threadPool(ThreadPoolType.MAIN)
                                .run(new Runnable() {
                                    @Override
                                    public void run() {
                                        CacheFactory.obtainUseCase(LoginFlowUseCase.class).showAccountCompleteDialog();
                                    }
                                });
                    }
                });
        //显示悬浮球
        LiveDataBus.get()
                .with(BusForeverConstant.User.showFloatBall)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Showing and hiding the float ball also go through the MAIN pool. Both
                        // are queued on that pool, so a show and a hide posted from different
                        // threads run in the order they reach it.
                        ThreadPoolSchedulerDef.getInstance().getPoolService()
                                .threadPool(ThreadPoolType.MAIN)
                                .run(new Runnable() {
                                    @Override
                                    public void run() {
                                        CacheFactory.obtainUseCase(FloatBallUseCase.class).showFloatBall();
                                    }
                                });
                    }
                });

        //隐藏悬浮球
        LiveDataBus.get()
                .with(BusForeverConstant.User.hideFloatBall)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        ThreadPoolSchedulerDef.getInstance().getPoolService()
                                .threadPool(ThreadPoolType.MAIN)
                                .run(new Runnable() {
                                    @Override
                                    public void run() {
                                        CacheFactory.obtainUseCase(FloatBallUseCase.class).hideFloatBall();
                                    }
                                });
                    }
                });
        //显示游客自由时间提示弹层
        LiveDataBus.get()
                .with(BusForeverConstant.User.showVisitorFreeHintDialog)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Unlike the float ball handlers, the visitor hint and pay-authentication
                        // pages are shown through UIManager on whatever thread delivered the
                        // event.
                        UIManager.getInstance()
                                .show(UiPages.VISITOR_FREE_HINT);
                    }
                });

        //显示支付认证弹层
        LiveDataBus.get()
                .with(BusForeverConstant.User.showPayAuthenticationDialog)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        UIManager.getInstance()
                                .show(UiPages.PAY_AUTHENTICATION);
                    }
                });
        //显示合规性页面
        LiveDataBus.get()
                .with(BusForeverConstant.User.showRegulatoryView
                        , Q1PlatformEnum.RegulatoryType.class)
                .observeForever(new Observer<Q1PlatformEnum.RegulatoryType>() {
                    @Override
                    public void onChanged(Q1PlatformEnum.RegulatoryType typeEnum) {
                        handleRegulatoryView(typeEnum);
                    }
                });
        //关闭用户中心面板
        LiveDataBus.get()
                .with(BusForeverConstant.User.closeUserCenter)
                .observeForever(new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        // Closing the user center panel is likewise done directly, without
                        // switching threads.
                        UserCenterManager.getInstance().close();
                    }
                });

    }

    /**
     * 处理合规性页面的展示
     */
    private void handleRegulatoryView(Q1PlatformEnum.RegulatoryType typeEnum) {
        // Runs the regulatory switch on the MAIN pool because each branch shows, hides or opens
        // UI. A null typeEnum would throw inside the runnable, because switching on an enum
        // dereferences it.
        ThreadPoolSchedulerDef.getInstance().getPoolService()
                .threadPool(ThreadPoolType.MAIN)
                .run(new Runnable() {
                    @Override
                    public void run() {
                        switch (typeEnum) {
                            // The SHOW/HIDE_SDK_* pairs toggle the age, logoff and agreement views
                            // through PopBizUtils.
                            case SHOW_SDK_AGE_VIEW:
                                PopBizUtils.showAge();
                                break;
                            case HIDE_SDK_AGE_VIEW:
                                PopBizUtils.hideAge();
                                break;
                            case SHOW_SDK_LOGOFF_VIEW:
                                PopBizUtils.showLogoff();
                                break;
                            case HIDE_SDK_LOGOFF_VIEW:
                                PopBizUtils.hideLogoff();
                                break;
                            case SHOW_SDK_AGREEMENT_VIEW:
                                PopBizUtils.showPrivacy();
                                break;
                            case HIDE_SDK_AGREEMENT_VIEW:
                                PopBizUtils.hidePrivacy();
                                break;
                            // The two *_PAGE values open full pages through RegulationBizUtil with
                            // the Activity currently held by ContextRepository.
                            case SHOW_AGREEMENT_PAGE:
                                RegulationBizUtil.clickPrivacy(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
                                break;
                            case SHOW_LOGOFF_PAGE:
                                RegulationBizUtil.clickCloseAccount(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
                                break;
                            // Any other enum value is logged as an error under the JS bridge tag
                            // and nothing is shown.
                            default:
                                Q1LogUtils.e(Q1Tag.Q1_JS_BRIDGE, "Q1PlatformSDK.showRegulatoryView() 接入异常，typeEnum类型未知");
                                break;
                        }
                    }
                });
    }

}
