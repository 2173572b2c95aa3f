package com.q1.sdk.plugin.callback;

import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.entity.AuthResult;
import com.q1.sdk.entity.BindingResult;
import com.q1.sdk.entity.LoginResult;
import com.q1.sdk.entity.PaymentResult;
import com.q1.sdk.entity.ThirdShareResult;
import com.q1.sdk.entity.UploadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells every Q1Callback the game registered (GameConfigRepository) about an outcome, each
 * callback once even if it was registered twice, on the caller's thread.
 */
public class CallbackManager {

    private static volatile CallbackManager sInstance;

    public static CallbackManager getInstance() {
        if (sInstance == null) {
            synchronized (CallbackManager.class) {
                if (sInstance == null) {
                    sInstance = new CallbackManager();
                }
            }
        }
        return sInstance;
    }

    private List<Q1Callback> callbacks() {
        List<Q1Callback> unique = new ArrayList<>();
        List<Q1Callback> registered = CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callbacks();
        if (registered == null) {
            return unique;
        }
        for (Q1Callback callback : new ArrayList<>(registered)) {
            boolean seen = false;
            for (Q1Callback u : unique) {
                if (u == callback) {
                    seen = true;
                    break;
                }
            }
            if (!seen && callback != null) {
                unique.add(callback);
            }
        }
        return unique;
    }

    public void onInit(int code, String msg) {
        for (Q1Callback callback : callbacks()) {
            callback.onInit(code, msg);
        }
    }

    public void onLoginCallback(LoginResult result) {
        for (Q1Callback callback : callbacks()) {
            callback.onLoginCallback(result);
        }
    }

    public void onChangPasswordLoginCallback(LoginResult result) {
        for (Q1Callback callback : callbacks()) {
            callback.onChangPasswordLoginCallback(result);
        }
    }

    public void onSwitchAccountCallback() {
        for (Q1Callback callback : callbacks()) {
            callback.onSwitchAccountCallback();
        }
    }

    public void onPaymentCallback(PaymentResult result) {
        for (Q1Callback callback : callbacks()) {
            callback.onPaymentCallback(result);
        }
    }

    public void onShareCallback(ThirdShareResult result) {
        for (Q1Callback callback : callbacks()) {
            callback.onShareCallback(result);
        }
    }

    public void onAuthCallback(AuthResult result) {
        for (Q1Callback callback : callbacks()) {
            callback.onAuthCallback(result);
        }
    }

    public void onBindingCallback(BindingResult result) {
        for (Q1Callback callback : callbacks()) {
            callback.onBindingCallback(result);
        }
    }

    public void onUpLoadImageResult(int result, String msg, UploadEntity.ResultEntity entity) {
        for (Q1Callback callback : callbacks()) {
            callback.onUpLoadImageResult(result, msg, entity);
        }
    }

    public void onGetConfigCallback(boolean isSuccess) {
        for (Q1Callback callback : callbacks()) {
            callback.onGetConfigCallback(isSuccess);
        }
    }

    public void onResult(int code, String message) {
        for (Q1Callback callback : callbacks()) {
            callback.onResult(code, message);
        }
    }

    public void onUpdateTokenCallback(String token, int code) {
        for (Q1Callback callback : callbacks()) {
            callback.onUpdateTokenCallback(token, code);
        }
    }

    public void onChangeEnvironment() {
        for (Q1Callback callback : callbacks()) {
            callback.onChangeEnvironment();
        }
    }
}
