package com.q1.sdk.callback;

import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.entity.UploadEntity;

/**
 * The game's main listener: every outcome of the SDK's flows (init, privacy consent, login, pay,
 * share, real-name, binding, image upload, config and environment) reaches the game here.
 * {@link DefaultCallback} implements all of them with empty bodies.
 */
public interface Q1Callback {

    void onInit(int code, String msg);

    /**
     * Whether the player agreed to the privacy policy; also told at once to a callback registered
     * after the answer is known.
     */
    void onAgreePriCallback(boolean isAgree);

    void onLoginCallback(LoginResult loginResult);

    void onChangPasswordLoginCallback(LoginResult loginResult);

    void onSwitchAccountCallback();

    void onPaymentCallback(PaymentResult paymentResult);

    void onShareCallback(ThirdShareResult thirdShareResult);

    void onAuthCallback(AuthResult authResult);

    void onBindingCallback(BindingResult bindingResult);

    void onUpLoadImageResult(int result, String msg, UploadEntity.ResultEntity resultEntity);

    void onGetConfigCallback();

    void onGetConfigCallback(boolean isSuccess);

    void onResult(int code, String message);

    void onUpdateTokenCallback(String token, int code);

    void onChangeEnvironment();
}
