/*
 * Runs the steps that follow a sign-in. By login type, it chains mobile binding, password setup,
 * the real-name check and the anti-addiction or visitor gate, and it also opens post-login screens
 * on request. handleLoginComplete starts the chain through doLoginCompleteInfo. Each check either
 * shows a page and stops, or calls the next check directly: checkBindMobile leads to
 * checkSetPassword, then startAuthCheck, then finishLogin, which ends in the addiction page or the
 * visitor presenter. User state is read from UserInfoRepository at each step; the only instance
 * state is the cached red-packet dialog. Each guarded method returns early, with the proxy's
 * result where needed, when PatchProxy.proxy reports isSupported.
 */
package com.q1.sdk.user.login;

import android.app.Activity;
import android.net.Uri;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.thread.wheel.ThreadPoolSchedulerDef;
import com.q1.common.thread.wheel.ThreadPoolType;
import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.enums.EventReportEnum;
import com.q1.sdk.common.constants.enums.EventStreamEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.EventStatusEntity;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.http.Router;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.usecase.DevelopConfigUseCase;
import com.q1.sdk.common.usecase.OnlineTimeUseCase;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.usecase.ViewUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.common.webview.H5WebViewActivity;
import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.complete.CompleteInfoType;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.entity.RandomRegisterEntity;
import com.q1.sdk.user.helper.AddictionTimerHelper;
import com.q1.sdk.user.repository.UserInfoRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.ui.RedPacketCenterDialog;
import com.q1.sdk.user.ui.WelcomeDialog;
import com.q1.sdk.user.ui.addiction.AddictionPage;
import com.q1.sdk.user.ui.fragment.FloatBallManager;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.user.ui.visitor.presenter.VisitorAuthPresenter;

import java.util.HashMap;

public class LoginFlowUseCase implements IUseCase {
    /**
     * Static redirect handed to every PatchProxy.proxy guard in this class; the anonymous Runnable
     * in showSecondLoginView declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first showRedPacketCenter call and reused afterwards, so only the first
     * message passed in reaches the dialog.
     */
    private RedPacketCenterDialog redPacketCenterDialog;

    /**
     * Differs from showWelcomeDialogLong only in passing 3000 and 1 to WelcomeDialog instead of
     * 6000 and 0.
     */
    public static void showWelcomeDialogShort(Activity activity, String welcomeText) {
        if (PatchProxy.proxy(new Object[]{activity, welcomeText}, null, changeQuickRedirect, true, 2725, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or finishing activity drops the welcome text without any log or error.
        if (activity != null) {
            if (!activity.isFinishing()) {
                new WelcomeDialog(welcomeText, 3000, 1).show();
            }
        }
    }

    /**
     * Sends one trace event named after the auth constant, carrying the three raw status values
     * that startAuthCheck based its decision on.
     */
    private void reportAuthStatus(EventStreamEnum.Auth auth, int noneKid, int realNameStatus, int realName) {
        if (PatchProxy.proxy(new Object[]{auth, new Integer(noneKid), new Integer(realNameStatus), new Integer(realName)}, this, changeQuickRedirect, false, 2730, new Class[]{EventStreamEnum.Auth.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("noneKid", Integer.valueOf(noneKid));
        hashMap.put("realNameStatus", Integer.valueOf(realNameStatus));
        hashMap.put("realName", Integer.valueOf(realName));
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(auth.name(), hashMap));
    }

    /**
     * Trace event for the bind decision; the boolean is written as 1 or 0 so every payload value
     * is an integer.
     */
    private void reportBindStatus(EventStreamEnum.Bind bind, int cusRegisterBindMobile, boolean isBindMobile, int curLoginTimes, int mobileBindPopUp) {
        if (PatchProxy.proxy(new Object[]{bind, new Integer(cusRegisterBindMobile), new Byte(isBindMobile ? (byte) 1 : (byte) 0), new Integer(curLoginTimes), new Integer(mobileBindPopUp)}, this, changeQuickRedirect, false, 2741, new Class[]{EventStreamEnum.Bind.class, Integer.TYPE, Boolean.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cus_register_bind_moblie", Integer.valueOf(cusRegisterBindMobile));
        hashMap.put("is_bind_mobile", Integer.valueOf(isBindMobile ? 1 : 0));
        hashMap.put("cur_login_times", Integer.valueOf(curLoginTimes));
        hashMap.put("mobile_bind_pop_up", Integer.valueOf(mobileBindPopUp));
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(bind.name(), hashMap));
    }

    public static void showWelcomeDialogLong(Activity activity, String welcomeText) {
        if (PatchProxy.proxy(new Object[]{activity, welcomeText}, null, changeQuickRedirect, true, 2726, new Class[]{Activity.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (activity != null) {
            if (!activity.isFinishing()) {
                new WelcomeDialog(welcomeText, 6000, 0).show();
            }
        }
    }

    /**
     * Exempt only when getNoneKid() and getReadNameStatus() are both exactly 1. Any other pair,
     * such as noneKid 2, is treated as limited and sent on to checkAddictionPrevention. Each
     * outcome logs its own report constant under the login tag.
     */
    private boolean isAddictionExempt() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2736, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        if (userInfo.getNoneKid() == 1 && userInfo.getReadNameStatus() == 1) {
            Q1Logger.report(ReportConstants.PREVENT_ADDICTION_USER_LIMITED_FALSE, null, getLoginLogTag());
            return true;
        }
        Q1Logger.report(ReportConstants.PREVENT_ADDICTION_USER_LIMITED_TRUE, null, getLoginLogTag());
        return false;
    }

    private Q1Tag getLoginLogTag() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2737, new Class[0], Q1Tag.class);
        if (proxyResult.isSupported) {
            return (Q1Tag) proxyResult.result;
        }
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * When the config asks for the addiction page, reports online time before the page opens;
     * otherwise falls through to the same visitor presenter that an exempt user gets.
     */
    private void checkAddictionPrevention() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2738, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).needShowAddiction()) {
            Q1Logger.report(ReportConstants.PREVENT_ADDICTION_REQUEST, null, getLoginLogTag());
            CacheFactory.obtainUseCase(OnlineTimeUseCase.class).reportOnlineTimeInternal();
            new AddictionPage().show();
            return;
        }
        showVisitorPage();
    }

    /**
     * Fallback for unknown login types in doLoginCompleteInfo: visitors go to the hint check and
     * everyone else to the bind check.
     */
    @Deprecated
    private void handleLegacyCompleteInfo() {
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        if (userInfo.isVisitor()) {
            checkVisitorHint();
        } else {
            checkBindMobile(userInfo);
        }
    }

    /**
     * Skips the set-password page when the config's hint value is 1 or the user already has a
     * password, and moves straight to the real-name check. Otherwise the chain stops at
     * SET_PASSWORD_PAGE; doNextCompleteInfo(SET_PWD) continues from the real-name check.
     */
    private void checkSetPassword() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2739, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        if ((CacheFactory.obtainUseCase(ConfigUseCase.class).getSetPasswordHint() == 1) || userInfo.isPassWord()) {
            startAuthCheck();
        } else {
            UIManager.getInstance().show(UiPages.SET_PASSWORD_PAGE);
        }
    }

    /**
     * Shows the hint only when the config asks for it and the stored user is a visitor. Any other
     * case ends the flow through finishLogin, which skips the bind, password and real-name checks.
     */
    private void checkVisitorHint() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2742, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (CacheFactory.obtainUseCase(ConfigUseCase.class).needVisitorHint() && CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo().isVisitor()) {
            UIManager.getInstance().show(UiPages.VISITOR_HINT_PAGE, PageFrom.PAGE_FROM_SDK);
        } else {
            finishLogin();
        }
    }

    /**
     * Builds the URL by plain concatenation of the customer-service path, the user's query
     * parameters and the value returned by setAppId(). It then opens the URL from the activity
     * held in ContextRepository.
     */
    public void openCustomerService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2722, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebActivity.launch(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), CacheFactory.obtainUseCase(ConfigUseCase.class).getCustomerServicePath() + CacheFactory.obtainRepository(UserRepository.class).getCustomerServiceParams() + CacheFactory.obtainUseCase(ConfigUseCase.class).setAppId(), true, 2);
    }

    /**
     * Resumes the completion chain after a bind or password step. A null type is reported as a
     * developer error and any other type is only logged, so nothing further runs for either.
     */
    public void doNextCompleteInfo(CompleteInfoType completeInfoType) {
        if (PatchProxy.proxy(new Object[]{completeInfoType}, this, changeQuickRedirect, false, 2733, new Class[]{CompleteInfoType.class}, Void.TYPE).isSupported) {
            return;
        }
        if (completeInfoType == null) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkDevException("doNextCompleteInfo类型不能为空");
            return;
        }
        switch (completeInfoType) {
            case BIND_PHONE:
                // the password check continues to the auth check on its own
                checkSetPassword();
                break;
            case SET_PWD:
                startAuthCheck();
                break;
            default:
                Q1LogUtils.e(Q1Tag.Q1_LOGIN, "doNextCompleteInfo未知类型：" + completeInfoType.name());
                break;
        }
    }

    /**
     * Packs the credentials and the login result into an entity marked as a random account and
     * hands it to the random-register page; nothing is checked here.
     */
    public void showRandomRegister(LoginEntity loginEntity, String account, String password) {
        if (PatchProxy.proxy(new Object[]{loginEntity, account, password}, this, changeQuickRedirect, false, 2735, new Class[]{LoginEntity.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        RandomRegisterEntity randomRegisterEntity = new RandomRegisterEntity();
        randomRegisterEntity.setAccount(account);
        randomRegisterEntity.setPass(password);
        randomRegisterEntity.setLoginEntity(loginEntity);
        randomRegisterEntity.setRandomAccount(true);
        UIManager.getInstance().show(UiPages.RANDOM_REGISTER_PAGE, randomRegisterEntity);
    }

    public void showRedPacketCenter(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 2745, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.redPacketCenterDialog == null) {
            this.redPacketCenterDialog = new RedPacketCenterDialog(message);
        }
        this.redPacketCenterDialog.show();
    }

    /**
     * Picks one of three pages. Password and mobile both set gives ACCOUNT_SECURED_PAGE, only the
     * mobile bound gives MOBILE_BOUND_PAGE, and only a password gives PASSWORD_SET_PAGE; with
     * neither set, nothing is shown.
     */
    public void showAccountCompleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        if (!userInfo.isPassWord() || !userInfo.isBindMobile()) {
            if (userInfo.isBindMobile()) {
                UIManager.getInstance().show(UiPages.MOBILE_BOUND_PAGE);
            } else if (userInfo.isPassWord()) {
                UIManager.getInstance().show(UiPages.PASSWORD_SET_PAGE);
            }
        } else {
            UIManager.getInstance().show(UiPages.ACCOUNT_SECURED_PAGE);
        }
    }

    /**
     * Dismisses any loading view first, then starts a new VisitorAuthPresenter on each call.
     */
    public void showVisitorPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CacheFactory.obtainUseCase(ViewUseCase.class).dismissLoading();
        new VisitorAuthPresenter().start();
    }

    /**
     * Posted to the main-thread pool, so the page switch runs on the main thread whichever thread
     * calls this.
     */
    public void showSecondLoginView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ThreadPoolSchedulerDef.getInstance().getPoolService().threadPool(ThreadPoolType.MAIN).run(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2746, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                LoginPolicyUseCase loginPolicyUseCase = CacheFactory.obtainUseCase(LoginPolicyUseCase.class);
                Q1LogUtils.i(Q1Tag.Q1_LOGIN, "showSecondLoginView()-> " + loginPolicyUseCase.isLoginSecondPageOne() + ",needLoginSecondAccountPage:" + loginPolicyUseCase.isLoginSecondPageTwo() + ",needLoginSecondThirdPage:" + loginPolicyUseCase.isLoginSecondPageFour() + ",needLoginSecondOtherPage:" + loginPolicyUseCase.isLoginSecondPageFive());
                // Flags are checked in the order one, two, four, five, and the first true flag
                // picks the page; if none is set, no page opens. The log line above prints the
                // same four flags.
                if (loginPolicyUseCase.isLoginSecondPageOne()) {
                    UIManager.getInstance().show(UiPages.SECOND_LOGIN_PAGE);
                } else if (loginPolicyUseCase.isLoginSecondPageTwo()) {
                    UIManager.getInstance().show(UiPages.SECOND_LOGIN_ACCOUNT_PAGE);
                } else if (loginPolicyUseCase.isLoginSecondPageFour()) {
                    UIManager.getInstance().show(UiPages.SECOND_LOGIN_THIRD_PAGE);
                } else if (loginPolicyUseCase.isLoginSecondPageFive()) {
                    UIManager.getInstance().show(UiPages.SECOND_LOGIN_OTHER_PAGE);
                }
            }
        });
    }

    /**
     * Reports result code 0 with the current user and the success text.
     */
    public void notifyLoginSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AuthLogger.onLoginResult(0, CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo(), ResUtils.getString(R.string.q1_login_response_success));
    }

    /**
     * The user cancelled a third-party sign-in started from the one-key page: the login ends as
     * cancelled (code 1000 with the cancel text), as closing a login page does.
     */
    public void onAuthCancel() {
        AuthLogger.notifyLoginResult(1000, null, ResUtils.getString(R.string.q1_login_response_cancal));
    }

    public void startAuthCheck() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2729, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Opens the auth trace flow before any of the auth events below are reported.
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).startTraceEventFlow(EventReportEnum.q1SdkAuth);
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        int noneKid = userInfo.getNoneKid();
        int readNameStatus = userInfo.getReadNameStatus();
        // realName comes from the init config rather than the user and is used only in the trace
        // payloads.
        int realName = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity().getRealName();
        // The user counts as authenticated when noneKid or readNameStatus is 1 or 2. Example:
        // noneKid 0 with readNameStatus 0 is not authed, so REAL_NAME_AUTH_PAGE opens and the
        // chain stops if needAuth() is true; if it is false, login finishes anyway.
        if (!(noneKid == 1 || noneKid == 2 || readNameStatus == 1 || readNameStatus == 2)) {
            reportAuthStatus(EventStreamEnum.Auth.authRltNotAuthed, noneKid, readNameStatus, realName);
            if (CacheFactory.obtainUseCase(ConfigUseCase.class).needAuth()) {
                reportAuthStatus(EventStreamEnum.Auth.showUI, noneKid, readNameStatus, realName);
                UIManager.getInstance().show(UiPages.REAL_NAME_AUTH_PAGE, PageFrom.PAGE_FROM_SDK);
                return;
            }
            reportAuthStatus(EventStreamEnum.Auth.notOpenAuth, noneKid, readNameStatus, realName);
            finishLogin();
            return;
        }
        reportAuthStatus(EventStreamEnum.Auth.authRltAuthed, noneKid, readNameStatus, realName);
        finishLogin();
    }

    /**
     * Closes the open SDK pages and stops the addiction timer before deciding the final gate, so
     * the addiction check starts with the timer stopped.
     */
    public void finishLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UIManager.getInstance().releaseALl();
        AddictionTimerHelper.getInstance().stopSchedule();
        if (isAddictionExempt()) {
            showVisitorPage();
        } else {
            checkAddictionPrevention();
        }
    }

    /**
     * Routes by the stored login type: 1 to the password check, 3 to the real-name check, 4 to the
     * visitor hint, and 2 and 5 through 10 to the bind check. Any other value takes the legacy
     * route and is also reported as an unknown exception.
     */
    public void doLoginCompleteInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2732, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        int loginType = CacheFactory.obtainRepository(UserRepository.class).getLoginType();
        switch (loginType) {
            case 1:
                checkSetPassword();
                break;
            case 2:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                checkBindMobile(userInfo);
                break;
            case 3:
                startAuthCheck();
                break;
            case 4:
                checkVisitorHint();
                break;
            default:
                // The legacy routing runs before the report, so the user still moves on when the
                // type is unknown.
                handleLegacyCompleteInfo();
                Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.BaseModule.LOGIN, "doLoginCompleteInfo未知loginType: " + loginType);
                break;
        }
    }

    /**
     * The completion chain starts before the logging-in flag is cleared and the session is
     * notified, so those two calls run after any page the chain opens directly. The ID-card lock
     * check comes last; when locked, it reports idCardBlock and shows the block page.
     */
    public void handleLoginComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2734, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        doLoginCompleteInfo();
        CacheFactory.obtainUseCase(LoginSessionUseCase.class).setLoggingIn(false);
        CacheFactory.obtainUseCase(LoginSessionUseCase.class).onLoginFinished();
        if (CacheFactory.obtainRepository(UserInfoRepository.class).isIdCardLocked()) {
            CacheFactory.obtainUseCase(ReportTraceUseCase.class).reportTraceEvent(new EventStatusEntity(EventStreamEnum.Login.idCardBlock.name()));
            UIManager.getInstance().show(UiPages.ID_CARD_BLOCK_PAGE);
        }
    }

    public void showFeedbackCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns early with a warning unless the developer config enables the feedback entry.
        if (!CacheFactory.obtainUseCase(DevelopConfigUseCase.class).isOpenServiceFeedback()) {
            Q1LogUtils.w(Q1Tag.Q1_JS_BRIDGE, "ViewManagerImpl.showFeedbackCenter 未开启客服反馈入口，如需开启请前往后台进行开发者配置");
            return;
        }
        // Name and id stay empty when no user is logged in or no user info is stored.
        String userName = "";
        String userId = "";
        if (CacheFactory.obtainRepository(UserRepository.class).isLoggedIn()) {
            UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
            if (userInfo != null) {
                userName = userInfo.getUserName();
                userId = userInfo.getUserId();
            }
        }
        String feedbackUrl = Router.getFeedbackUrl();
        // User and role values are URL-encoded, and String.valueOf turns a null role id or name
        // into the text null before encoding. Example: userName "a b" becomes username=a%20b.
        String url = feedbackUrl + "?gameid=" + CacheFactory.obtainRepository(GameConfigRepository.class).getAppId() + "&username=" + Uri.encode(String.valueOf(userName)) + "&userid=" + Uri.encode(String.valueOf(userId)) + "&actorid=" + Uri.encode(String.valueOf(GameDataManager.getInstance().getRoleId())) + "&actorname=" + Uri.encode(String.valueOf(GameDataManager.getInstance().getRoleName())) + "&type=3";
        Q1LogUtils.i(Q1Tag.Q1_JS_BRIDGE, "ViewManagerImpl.showFeedbackCenter=" + url);
        H5WebViewActivity.launch(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), url);
    }

    public void showUserCenter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2744, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null activity is only logged; otherwise the float ball is attached to that activity.
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        if (activity == null) {
            Q1LogUtils.d(Q1Tag.Q1_USER_CENTER, "showUserCenter activity is null");
        } else {
            FloatBallManager.getInstance().attach(activity);
        }
    }

    private void checkBindMobile(UserInfo userInfo) {
        if (PatchProxy.proxy(new Object[]{userInfo}, this, changeQuickRedirect, false, 2740, new Class[]{UserInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Opens the bind trace flow before the notBind or needBind event is reported.
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).startTraceEventFlow(EventReportEnum.q1SdkBind);
        // The login counter is incremented and stored on each call before the decision, so it
        // grows even when the bind page is skipped.
        int curLoginTimes = CacheFactory.obtainRepository(UserRepository.class).getLoginTimes() + 1;
        CacheFactory.obtainRepository(UserRepository.class).setLoginTimes(curLoginTimes);
        boolean isBindMobile = userInfo.isBindMobile();
        int cusRegisterBindMoblie = CacheFactory.obtainUseCase(ConfigUseCase.class).getCusRegisterBindMoblie();
        int mobileBindPopUp = CacheFactory.obtainUseCase(ConfigUseCase.class).getMobileBindPopUp();
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "curLoginTimes:" + curLoginTimes);
        // The bind page is skipped when binding is not required, the mobile is already bound, or
        // the count is below the pop-up threshold. Example: a stored count of 2 becomes 3; with
        // mobileBindPopUp at 5, 3 < 5, so notBind is reported and the password check runs. When
        // the count reaches 5, an unbound user sees BIND_MOBILE_PAGE, provided needBindMobile() is
        // true.
        if (!CacheFactory.obtainUseCase(ConfigUseCase.class).needBindMobile() || isBindMobile || curLoginTimes < mobileBindPopUp) {
            reportBindStatus(EventStreamEnum.Bind.notBind, cusRegisterBindMoblie, isBindMobile, curLoginTimes, mobileBindPopUp);
            checkSetPassword();
            return;
        }
        reportBindStatus(EventStreamEnum.Bind.needBind, cusRegisterBindMoblie, isBindMobile, curLoginTimes, mobileBindPopUp);
        // The chain stops here; doNextCompleteInfo(BIND_PHONE) continues with the password check.
        UIManager.getInstance().show(UiPages.BIND_MOBILE_PAGE);
    }
}
