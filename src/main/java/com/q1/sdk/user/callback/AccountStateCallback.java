package com.q1.sdk.user.callback;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.user.entity.RegAccountsEntity;

/**
 * Hears how the recommended (random) account is found for the login page. The use case calls
 * onStart, then onLocalAccount (a cached recommendation) or onRecommendAccount (a fresh one from
 * the backend) or onRecommendFailed. Each of these hands on to the names the pages implement, so
 * a page overrides only what it shows. It also takes the plain answer of the recommend request:
 * a success is a recommended account, a failure a failed recommendation.
 */
public interface AccountStateCallback extends InnerCallback<RegAccountsEntity> {

    @Override
    default void onSuccess(RegAccountsEntity entity, String msg) {
        onRecommendAccount(entity);
    }

    @Override
    default void onFailure(int code, String msg) {
        onRecommendFailed();
    }

    default void onStart() {
        onHidePasswordEdit();
    }

    /** A recommendation kept from an earlier request is filled in. */
    default void onLocalAccount(RegAccountsEntity entity) {
        onAutoFillAccount(entity);
    }

    /** The backend recommended a new account. */
    default void onRecommendAccount(RegAccountsEntity entity) {
        onAccountRecommend(entity);
    }

    default void onRecommendFailed() {
        onSetPasswordEditToggle();
    }

    default void onAutoFillAccount(RegAccountsEntity entity) {
    }

    default void onAccountRecommend(RegAccountsEntity entity) {
        onAutoFillAccount(entity);
    }

    default void onHidePasswordEdit() {
    }

    default void onSetPasswordEditToggle() {
    }

    default void onAutoLogin() {
        onRequestLogin();
    }

    default void onRequestLogin() {
    }
}
