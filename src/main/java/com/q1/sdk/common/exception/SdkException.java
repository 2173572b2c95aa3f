/*
 * Handles each of the three kinds of error the same way: it builds one tagged line of text, logs
 * it at error level and passes that same text to the exception reporter.
 */
package com.q1.sdk.common.exception;

import com.q1.common.error.Q1SDKExceptionManager;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.utils.log.Q1LogUtils;

/**
 * The SDK's own exception listener: logs each error and hands it to the exception reporter.
 */
public class SdkException implements Q1ExceptionManager.ExceptionListener {

    @Override
    public void onGameDevException(GameErrorEnum error, String message) {
        // A null error gives empty brackets, for example "[GameDev][] bad pay args".
        String text = "[GameDev][" + (error == null ? "" : error.name()) + "] " + message;
        Q1LogUtils.e(Q1Tag.Q1_OTHER, text);
        Q1SDKExceptionManager.getInstance().onException(text, Q1Tag.Q1_OTHER);
    }

    @Override
    public void onSdkDevException(String message) {
        String text = "[SdkDev] " + message;
        Q1LogUtils.e(Q1Tag.Q1_OTHER, text);
        Q1SDKExceptionManager.getInstance().onException(text, Q1Tag.Q1_OTHER);
    }

    @Override
    public void onSdkUnknownException(UnknownEnum module, String message) {
        // The area is the nested enum's simple name and the constant's name, so
        // UnknownEnum.BaseModule.LOGIN gives "[SdkUnknown][BaseModule.LOGIN] …".
        String area = module == null ? "" : module.getClass().getSimpleName() + "." + module.name();
        String text = "[SdkUnknown][" + area + "] " + message;
        Q1LogUtils.e(Q1Tag.Q1_OTHER, text);
        Q1SDKExceptionManager.getInstance().onException(text, Q1Tag.Q1_OTHER);
    }
}
