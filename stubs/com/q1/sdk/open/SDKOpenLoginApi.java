// Stand-in for the overseas SDK's sign-in service (SDKOpenLoginApi): one account per platform on
// this install (made at its first sign-in, a guest one is a visitor), third-party bindings, sign-out
// and account deletion. Answers go to the registered SDKLoginCallback on the main thread.
package com.q1.sdk.open;

import android.text.TextUtils;

import com.q1.sdk.common.constants.PlatformConstants;
import com.q1.sdk.common.user.UserInfo;
import com.q1.sdk.login.server.callback.SDKLoginCallback;
import com.q1.sdk.login.server.data.LoginResult;
import com.q1.sdk.login.server.error.BindingError;
import com.q1.sdk.login.server.error.LoginError;

import java.util.UUID;

public class SDKOpenLoginApi {
    private static SDKLoginCallback sCallback;
    private static UserInfo sCurrentUser;
    private static PlatformConstants sCurrentPlatform;

    public static void setLoginCallback(SDKLoginCallback callback) {
        sCallback = callback;
    }

    public static void login(PlatformConstants platform) {
        if (platform == null || platform == PlatformConstants.Adjust || platform == PlatformConstants.Tiktok) {
            answerError(new LoginError("1001", "This sign-in method is not available", "no sign-in for " + platform));
            return;
        }
        String accountKey = "account_" + platform.name();
        String userId = Store.get(accountKey);
        boolean newUser = userId == null;
        if (newUser) {
            userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            Store.put(accountKey, userId);
        }
        Store.put("last_platform", platform.name());
        sCurrentPlatform = platform;
        sCurrentUser = user(platform, userId, newUser);
        answer(new LoginResult("0", "login success", sCurrentUser, false));
    }

    /** Signs in again with the platform used last, or as a guest when there is none. */
    public static void autoLogin() {
        String last = Store.get("last_platform");
        login(last == null ? PlatformConstants.Guest : PlatformConstants.valueOf(last));
    }

    public static void bindingThird(PlatformConstants platform) {
        if (sCurrentUser == null) {
            answerError(new BindingError("1002", "Please sign in first", "binding without a signed-in user"));
            return;
        }
        String boundKey = "bound_" + sCurrentUser.getUserId();
        String bound = Store.get(boundKey);
        if (platform == null || platform == sCurrentPlatform || (bound != null && ("," + bound + ",").contains("," + platform.name() + ","))) {
            answerError(new BindingError("1003", "This account is already bound", platform + " already bound"));
            return;
        }
        Store.put(boundKey, bound == null ? platform.name() : bound + "," + platform.name());
        sCurrentUser.setUserList(Store.get(boundKey));
        // A bound visitor account is a full account from now on.
        sCurrentUser.setTrial(false);
        Store.put("trial_" + sCurrentUser.getUserId(), "false");
        answer(new LoginResult("0", "binding success", sCurrentUser, true));
    }

    public static UserInfo currentUser() {
        return sCurrentUser;
    }

    public static boolean visitor() {
        return sCurrentUser != null && sCurrentUser.isTrial();
    }

    public static void logoutAll() {
        Store.put("last_platform", null);
        signOut();
    }

    /** Deletes the signed-in account: the next sign-in on its platform makes a new one. */
    public static void logoutAccountAction() {
        if (sCurrentUser != null) {
            Store.put("account_" + sCurrentPlatform.name(), null);
            Store.put("bound_" + sCurrentUser.getUserId(), null);
            Store.put("trial_" + sCurrentUser.getUserId(), null);
        }
        logoutAll();
    }

    private static UserInfo user(PlatformConstants platform, String userId, boolean newUser) {
        boolean trial = platform == PlatformConstants.Guest && !"false".equals(Store.get("trial_" + userId));
        String openInfo = "{\"platform\":\"" + platform.name() + "\",\"openId\":\"" + userId + "\"}";
        UserInfo user = new UserInfo(userId, UUID.randomUUID().toString(), openInfo, String.valueOf(platform.ordinal()), newUser, trial);
        String bound = Store.get("bound_" + userId);
        if (!TextUtils.isEmpty(bound)) {
            user.setUserList(bound);
        }
        return user;
    }

    private static void signOut() {
        sCurrentUser = null;
        sCurrentPlatform = null;
        final SDKLoginCallback callback = sCallback;
        if (callback != null) {
            Store.post(callback::onLogout);
        }
    }

    private static void answer(final LoginResult result) {
        final SDKLoginCallback callback = sCallback;
        if (callback != null) {
            Store.post(() -> callback.onSuccess(result));
        }
    }

    private static void answerError(final LoginError error) {
        final SDKLoginCallback callback = sCallback;
        if (callback != null) {
            Store.post(() -> callback.onError(error));
        }
    }
}
