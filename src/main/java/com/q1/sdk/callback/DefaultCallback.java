/*
 * Implements every Q1Callback method as a no-op, so a game can subclass it and override only the
 * events it handles; nothing here stores or forwards any result.
 */
package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.entity.UploadEntity;

/**
 * Q1Callback with empty bodies, so a game overrides only the events it cares about.
 */
public class DefaultCallback implements Q1Callback {

    @Override
    public void onInit(int code, String msg) {
    }

    @Override
    public void onAgreePriCallback(boolean isAgree) {
    }

    @Override
    public void onLoginCallback(LoginResult loginResult) {
    }

    @Override
    public void onChangPasswordLoginCallback(LoginResult loginResult) {
    }

    @Override
    public void onSwitchAccountCallback() {
    }

    @Override
    public void onPaymentCallback(PaymentResult paymentResult) {
    }

    @Override
    public void onShareCallback(ThirdShareResult thirdShareResult) {
    }

    @Override
    public void onAuthCallback(AuthResult authResult) {
    }

    @Override
    public void onBindingCallback(BindingResult bindingResult) {
    }

    @Override
    public void onUpLoadImageResult(int result, String msg, UploadEntity.ResultEntity resultEntity) {
    }

    /**
     * Two onGetConfigCallback overloads exist and both are empty here; overriding one leaves the
     * other doing nothing.
     */
    @Override
    public void onGetConfigCallback() {
    }

    @Override
    public void onGetConfigCallback(boolean isSuccess) {
    }

    /**
     * Left unoverridden, the code and message handed to onResult are dropped.
     */
    @Override
    public void onResult(int code, String message) {
    }

    @Override
    public void onUpdateTokenCallback(String token, int code) {
    }

    @Override
    public void onChangeEnvironment() {
    }
}
