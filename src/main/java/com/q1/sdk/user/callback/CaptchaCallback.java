package com.q1.sdk.user.callback;

/**
 * Result of a captcha request. CaptchaUseCase calls onStart, then onCodeSent and onCodeResult on
 * success, or onCodeFailed and onCodeResult on failure, and onInvalidStatus when the backend says
 * the phone may not get a code. The pages name these steps differently; each step hands on along
 * its chain of names, so whichever name a page overrides is the one that runs.
 */
public interface CaptchaCallback {

    default void onStart() {
        onRequestStart();
    }

    default void onRequestStart() {
    }

    default void onCodeSent(String msg) {
        onSendSuccess(msg);
    }

    default void onSendSuccess(String msg) {
        onCaptchaSent(msg);
    }

    default void onCaptchaSent(String msg) {
    }

    default void onCodeFailed(String msg) {
        onSendFailed(msg);
    }

    default void onSendFailed(String msg) {
        onCaptchaError(msg);
    }

    default void onCaptchaError(String msg) {
        onError(msg);
    }

    default void onError(String msg) {
    }

    /**
     * @param success    whether the code was sent
     * @param msg        the text to show
     * @param code       the backend's code, 0 on success
     * @param codeNumber the status code as text
     */
    default void onCodeResult(boolean success, String msg, int code, String codeNumber) {
        onResult(success, msg, code, codeNumber);
    }

    default void onResult(boolean success, String msg, int code, String codeNumber) {
        onCaptchaResult(success, msg, code, codeNumber);
    }

    default void onCaptchaResult(boolean success, String msg, int code, String codeNumber) {
        onRequestResult(success, msg, code, codeNumber);
    }

    default void onRequestResult(boolean success, String msg, int code, String codeNumber) {
        onReport(success, msg, code, codeNumber);
    }

    default void onReport(boolean success, String sceneName, int errorCode, String reason) {
    }

    /** The backend refused to send (e.g. too many requests); the page offers another way. */
    default void onInvalidStatus() {
        onShowGoView();
    }

    default void onShowGoView() {
    }
}
