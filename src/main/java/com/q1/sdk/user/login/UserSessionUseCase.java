/*
 * Runs the user session: it starts login by picking a login way and routing to the matching flow
 * or page, ends it by wiping user data, timers and saved login state, and drives account
 * switching. logout and logoutSilently both go through clearLoginInfo. logout adds reporting, the
 * anti-spoofing and age popups, and the logged-in flag reset. switchAccount2 wraps a call to login
 * in the repository's switching-account flag, and listeners registered here are told of state
 * events through notifyListeners.
 */
package com.q1.sdk.user.login;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.constants.ToastCode;
import com.q1.sdk.common.constants.enums.EventFromTypeEnum;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.ReportTraceRepository;
import com.q1.sdk.common.ui.PopBizUtils;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.usecase.ReportTraceUseCase;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.LogoutType;
import com.q1.sdk.plugin.callback.CallbackManager;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.plugin.data.UserDataByU8;
import com.q1.sdk.plugin.utils.SDKLogUtils;
import com.q1.sdk.pop.strategy.AgeStrategySign;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.auth.AuthLogger;
import com.q1.sdk.user.auth.UserStateListener;
import com.q1.sdk.user.model.type.AccountItem;
import com.q1.sdk.user.model.type.LoginType;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.helper.LogoffChecker;
import com.q1.sdk.user.helper.AddictionTimerHelper;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.AuthRepository;
import com.q1.sdk.user.repository.UserRepository;
import com.q1.sdk.user.repository.UserRepository2;
import com.q1.sdk.user.service.redpacket.NewUserReporter;
import com.q1.sdk.user.ui.fragment.FloatBallManager;

import java.util.ArrayList;
import java.util.List;

public class UserSessionUseCase implements IUseCase {

    public static final String TAG = "UserManager";

    /**
     * Listeners are held in registration order and duplicates are kept, so a listener added twice
     * is notified twice, and each removeListener call drops one copy.
     */
    private final List<UserStateListener> listeners = new ArrayList<>();

    private Q1Tag getLogTag() {
        return Q1Object.Q1LoginObject.getTag();
    }

    /**
     * 直接退出登录
     */
    public void logout() {
        // Order matters: new-user reporting is stopped and info cleared before the logged-in flag
        // goes false, and the age popup is shown last, after the session is gone.
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "q1sdk logout");
        PopBizUtils.showAntiSpoofing();
        Q1Logger.builder(ReportFrom.FROM_SDK, getLogTag()).action("logout").target(ReportTarget.THINKING_SDK).target(ReportTarget.BC_USER).track();

        NewUserReporter.getInstance().stop();
        clearLoginInfo();
        CacheFactory.obtainRepository(AuthRepository.class).setLoggedIn( false);

        AgeStrategySign ageStrategySign = new AgeStrategySign();
        ageStrategySign.showAge();
    }

    public void dismissLoginFragment(int code) {
        FloatBallManager.getInstance().dismiss();
    }

    /**
     * 退出登录
     */
    public void logoutByType(LogoutType type) {
        // If no saved account matches the current user id, every type falls back to a plain
        // logout, because CLEAR_PWD and CLEAR_ACCOUNT have no entry to edit.
        AccountInfo.Account account = CacheFactory.obtainRepository(AccountRepository.class).getAccountByUserId(UserData.getInstance().getUserIdOrEmpty());
        if (account == null) {
            CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();
            Q1LogUtils.e(Q1Tag.Q1_LOGIN, "通过当前的Userid 获取到当前的User信息为null");
            return;
        }
        // There is no default branch, so a LogoutType outside these three cases leaves the session
        // untouched once an account is found.
        switch (type) {
            case DEFAULT:
                // 只删除Session，不删除Account
                CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();
                break;
            case CLEAR_PWD:
                // 将密码置空
                account.setPassword("");
                CacheFactory.obtainRepository(AccountRepository.class).addAccount(account);
                // logout
                CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();
                break;
            case CLEAR_ACCOUNT:
                // 移除当前账号
                CacheFactory.obtainRepository(AccountRepository.class).removeAccount(account);
                // logout
                CacheFactory.obtainUseCase(UserSessionUseCase.class).logout();
                break;
        }
    }

    public void addListener(UserStateListener l) {
        // Null is ignored, but nothing stops the same listener being added again.
        if (l != null) {
            listeners.add(l);
        }
    }

    /**
     * sdk login
     */
    public void login(AccountItem... accounts) {
        // With no arguments, as switchAccount2 calls it, accounts is an empty array. The trace
        // starts before branching, so every chosen way is traced, including an unhandled one.
        LoginType type = CacheFactory.obtainUseCase(LoginWayUseCase.class).selectLoginWay(accounts);
        CacheFactory.obtainUseCase(ReportTraceUseCase.class).startSdkLoginTypeTrace(type);
        switch (type) {
            // AUTO_LOGIN and Q1_AD_SESSION_LOGIN both end in loginWithSavedAccount; they differ
            // only in what is reported first.
            case AUTO_LOGIN:
                Q1Logger.report(ReportConstants.Q1_AUTO_LOGIN, null, getLogTag());
                //发起自动登录
                CacheFactory.obtainUseCase(LoginWayUseCase.class).loginWithSavedAccount();
                break;
            case NO_UI_LOGIN:
                CacheFactory.obtainUseCase(NoUiLoginUseCase.class).autoLogin();
                break;
            case ONE_KEY_LOGIN:
                CacheFactory.obtainUseCase(OneKeyLoginUseCase.class).openLoginAuth2();
                break;
            case SHARE_ACCOUNT_LOGIN:
                // Each page-based way shows the UiPages entry of the same name and returns without
                // waiting for the user.
                UIManager.getInstance().show(UiPages.SHARE_ACCOUNT_LOGIN);
                break;
            case PHONE_LOGIN:
                UIManager.getInstance().show(UiPages.PHONE_LOGIN);
                break;
            case ACCOUNT_LOGIN:
                UIManager.getInstance().show(UiPages.ACCOUNT_LOGIN);
                break;
            case THIRD_LOGIN:
                UIManager.getInstance().show(UiPages.THIRD_LOGIN);
                break;
            case OTHER_WAY_LOGIN:
                UIManager.getInstance().show(UiPages.OTHER_WAY_LOGIN);
                break;
            case Q1_AD_SESSION_LOGIN:
                Q1LogUtils.d(Q1Tag.Q1_LOGIN, "login behavior get sessionLogin");
                Q1Logger.builder(ReportFrom.FROM_SDK, getLogTag())
                        .action("q1ads_session_login")
                        .target(ReportTarget.THINKING_SDK)
                        .target(ReportTarget.BC_START)
                        .track();
                CacheFactory.obtainUseCase(LoginWayUseCase.class).loginWithSavedAccount();
                break;
            default:
                // An unhandled type gets the BC_PARAM_09 login code, with the type's string form
                // added to both messages so the toast and the report name the way that had no
                // branch.
                ToastCode code = ToastCode.getLoginCode(ToastCode.CodeFrom.BC, ToastCode.CodeDetailLogin.BC_PARAM_09);
                code.toastMsg = code.toastMsg + " " + type;
                code.errorMsg = code.errorMsg + " " + type;
                Q1ToastUtils.showTipsAndReport(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), code);
                AuthLogger.logError(code.errorCode, code.errorMsg);
                break;
        }
    }

    /**
     *  清除登录信息
     */
    public void logoutSilently() {
        // Does the same wiping as logout, but without reporting, popups or setting logged-in to
        // false.
        NewUserReporter.getInstance().stop();
        clearLoginInfo();
    }

    public void notifyListeners(int event) {
        // Notifies in registration order and skips null entries. Listeners must not call
        // addListener or removeListener from onStateChanged, because changing an ArrayList during
        // a for-each throws ConcurrentModificationException.
        for (UserStateListener listener : listeners) {
            if (listener != null) {
                listener.onStateChanged(event);
            }
        }
    }

    public void removeListener(UserStateListener l) {
        listeners.remove(l);
    }

    /**
     * clear login info
     */
    public void clearLoginInfo() {
        // Clears both user-data holders and resets the saved login info and extra user info to
        // empty strings. It also stops logoff polling and the addiction timer, and drops role
        // data, login state and the DouYin open id.
        UserData.getInstance().clearUserInfo();
        UserDataByU8.getInstance().clearUserInfo();
        CacheFactory.obtainRepository(UserRepository.class).setLoginInfo("", "");
        CacheFactory.obtainRepository(UserRepository2.class).setUserInfo2(null);
        // Posts a null value on the clearPayInfo bus channel; the event itself is the signal, and
        // the value carries nothing.
        LiveDataBus.get().with(BusForeverConstant.Pay.clearPayInfo).setValue(null);
        Q1LogUtils.i(Q1Tag.Q1_LOGIN, "q1sdk clearInfo");
        LogoffChecker.getInstance().stopPolling();
        AddictionTimerHelper.getInstance().reset();//重置定时系统
        AddictionTimerHelper.getInstance().stopSchedule();
        GameDataManager.getInstance().clearRoleData();
        CacheFactory.obtainUseCase(LoginUseCase.class).clearLoginState();
        CacheFactory.obtainRepository(GameConfigRepository.class).setDouYinSdkOpenId("");
        CacheFactory.obtainRepository(UserRepository.class).setExtraUserInfo("", "");

    }

    public void switchAccount2() {
        // The flag is true only while login() runs. Pages it shows or flows that finish later will
        // see it back at false.
        CacheFactory.obtainRepository(UserRepository.class).setSwitchingAccount(true);
        // The switch callback fires before the new login starts.
        CallbackManager.getInstance().onSwitchAccountCallback();
        SDKLogUtils.i("[PluginManager] switchAccount() 调用，触发login");
        login();
        CacheFactory.obtainRepository(UserRepository.class).setSwitchingAccount(false);
    }

    public void selectAccount() {
        // Sets the select-account event source and then performs a full switch with login.
        CacheFactory.obtainRepository(ReportTraceRepository.class).setCurEventFromType(EventFromTypeEnum.from_sdk_select_account);
        switchAccount2();
    }

    public void notifySwitchAccount() {
        // Sets the same event source as selectAccount but only fires the switch callback, without
        // clearing anything or starting login.
        CacheFactory.obtainRepository(ReportTraceRepository.class).setCurEventFromType(EventFromTypeEnum.from_sdk_select_account);
        CallbackManager.getInstance().onSwitchAccountCallback();
    }
}
