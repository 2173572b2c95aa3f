/*
 * Upgrades the current account by building a LoginRequest whose callback holds all result
 * handling, then handing it to UserApi.upgradeRegister. The method returns nothing and takes no
 * caller callback. Results surface only through reports, a VisitorAuthPresenter call or a toast.
 */
package com.q1.sdk.user.accountcallback;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.report.ReportUtils;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.utils.Q1ToastUtils;
import com.q1.sdk.user.auth.LoginRequest;
import com.q1.sdk.user.contract.BindPhoneContract;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.ui.visitor.presenter.VisitorAuthPresenter;
import com.q1.sdk.user.url.UserApi;

/**
 * Reports the outcome of an account upgrade; an accepted one ends the upgrade
 * (VisitorAuthPresenter.onUpgraded), a refused one shows the backend's message.
 */
public class UpgradeRegisterHandler implements BindPhoneContract.BindPhoneModel {

    @Override
    public void upgradeRegister(final String username, String password, int type) {

        // The builder gets the password as passed in, while upgradeRegister separately gets an
        // AES-encrypted copy. Username and type go into the request unchanged.
        LoginRequest loginRequest = LoginRequest.builder().username(username).password(password).type(type)
                .callback(new InnerCallback<LoginEntity>() {
                    public void onSuccess(final LoginEntity obj, final String message) {
                        Q1Logger.report(ReportConstants.REQUEST_UPGRADE_REGISTER_ACCOUNT_SUC,
                                        ReportUtils.getPropertiesMap(message, 0),
                                        getLoginTag());
                        // A new VisitorAuthPresenter is created for each success, and only the
                        // server message is handed to it; the LoginEntity is not used here.
                        new VisitorAuthPresenter().onUpgraded(message);
                    }

                    @Override
                    public void onFailure(final int code, final String message) {
                        // Failure reports carry the server code and message, which the player sees.
                        Q1Logger.report(ReportConstants.REQUEST_UPGRADE_REGISTER_ACCOUNT_FAILED,
                                        ReportUtils.getPropertiesMap(message, code),
                                        getLoginTag());
                        // The toast is shown on the activity cached in ContextRepository, not on a
                        // view supplied by the caller.
                        Q1ToastUtils.showServerTips(CacheFactory.obtainRepository(ContextRepository.class).getActivity(), message);
                    }
                }).build();

        // The username is sent without encryption while the password is encrypted, and the boolean
        // argument is always true from here.
        UserApi.getInstance().upgradeRegister(username,
                      AESHelper.encrypt(password),
                      true,
                      loginRequest);
    }

    private Q1Tag getLoginTag() {
        return Q1Object.Q1LoginObject.getTag();
    }
}
