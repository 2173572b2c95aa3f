package com.q1.sdk.user.ui.visitor.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.StringUtil;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.user.R;
import com.q1.sdk.user.UiPages;
import com.q1.sdk.user.helper.LogoffChecker;
import com.q1.sdk.user.helper.UserSessionState;
import com.q1.sdk.user.login.BindingUseCase;
import com.q1.sdk.user.login.LoginFlowUseCase;
import com.q1.sdk.user.repository.UserInfoRepository;
import com.q1.sdk.user.ui.visitor.PageFrom;
import com.q1.sdk.utils.MatcherUtils;

/**
 * The last step of a login (after the account, password, real-name and play-time checks) and the
 * way out of the visitor-upgrade and real-name pages. start() tells the game the login succeeded,
 * greets the player and starts watching for the account being logged off elsewhere.
 */
public class VisitorAuthPresenter {

    public void start() {
        LoginFlowUseCase flow = CacheFactory.obtainUseCase(LoginFlowUseCase.class);
        flow.notifyLoginSuccess();
        Activity activity = CacheFactory.obtainRepository(ContextRepository.class).getActivity();
        UserInfo userInfo = CacheFactory.obtainRepository(UserInfoRepository.class).getUserInfo();
        String name = userInfo == null ? "" : userInfo.getUserName();
        if (!TextUtils.isEmpty(name) && MatcherUtils.isNumber11(name)) {
            name = StringUtil.getStarMobile(name);
        }
        LoginFlowUseCase.showWelcomeDialogShort(activity, String.format(ResUtils.getString(R.string.q1_welcome_back), name == null ? "" : name));
        LogoffChecker.getInstance().startPolling();
    }

    /**
     * After a real-name check passed (or is being reviewed): the real-name page closes, and if the
     * login flow opened it, the login goes on.
     */
    public void refreshAuthStatus() {
        UIManager.getInstance().release(UiPages.REAL_NAME_AUTH_PAGE);
        UIManager.getInstance().release(UiPages.REAL_NAME_AUTH);
        if (UserSessionState.getInstance().getPageFrom() == PageFrom.PAGE_FROM_SDK) {
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).finishLogin();
        }
    }

    /**
     * Whether the upgrade result is to be handed back to the game (the page was opened by it).
     */
    public boolean getCallback() {
        return UserSessionState.getInstance().getPageFrom() == PageFrom.PAGE_FROM_GAME;
    }

    /**
     * Sets up the "next time" link of the upgrade page: shown in every case, as the way to put
     * the upgrade off (the page handles its click with onNextTime).
     */
    public void bindNextTimeView(TextView view) {
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(UserSessionState.getInstance().getPageFrom() == PageFrom.PAGE_FROM_SDK ? "下次再说" : "暂不升级");
    }

    /**
     * The player put the upgrade off: the page closes, and if the login flow opened it, the login
     * finishes without it.
     */
    public void onNextTime() {
        Q1LogUtils.d(Q1Tag.Q1_LOGIN, "VisitorAuthPresenter.onNextTime from " + UserSessionState.getInstance().getPageFrom());
        UIManager.getInstance().release(UiPages.VISITOR_UPGRADE);
        UIManager.getInstance().release(UiPages.VISITOR_HINT_PAGE);
        if (UserSessionState.getInstance().getPageFrom() == PageFrom.PAGE_FROM_SDK) {
            CacheFactory.obtainUseCase(LoginFlowUseCase.class).finishLogin();
        }
    }

    /**
     * The backend accepted the upgrade: the game that opened the page hears it through the binding
     * callback (result 0), then the page closes as after onNextTime.
     */
    public void onUpgraded(String message) {
        if (getCallback()) {
            CacheFactory.obtainUseCase(BindingUseCase.class).notifyBindingResult(0, message);
        }
        onNextTime();
    }
}
