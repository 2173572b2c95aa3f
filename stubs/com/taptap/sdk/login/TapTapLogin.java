// Stand-in for the TapTap SDK's TapTapLogin. It plays TapTap on this host: once TapTapSdk is started,
// a login is granted at once and answered on the main thread with an account whose token id and MAC
// key are derived from the client id and the scopes asked for; that account then stays current.
package com.taptap.sdk.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.taptap.sdk.core.TapTapSdk;
import com.taptap.sdk.core.TapTapSdkOptions;
import com.taptap.sdk.kit.internal.callback.TapTapCallback;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class TapTapLogin {
    private static volatile TapTapAccount sCurrent;

    private TapTapLogin() {
    }

    public static TapTapAccount getCurrentTapAccount() {
        return sCurrent;
    }

    public static void loginWithScopes(Activity activity, String[] scopes, final TapTapCallback<TapTapAccount> callback) {
        final TapTapSdkOptions options = TapTapSdk.getOptions();
        final Handler main = new Handler(Looper.getMainLooper());
        if (activity == null || options == null || options.getClientId() == null || options.getClientId().isEmpty()) {
            main.post(() -> callback.onFail(new TapTapException(-1, "TapTapSdk is not initialised")));
            return;
        }
        String scope = scopes == null ? "" : String.join(",", Arrays.asList(scopes));
        String clientId = options.getClientId();
        AccessToken token = new AccessToken(digest("kid|" + clientId + "|" + scope).substring(0, 24),
                digest("mac|" + clientId + "|" + scope).substring(0, 40), scope);
        final TapTapAccount account = new TapTapAccount(digest("openid|" + clientId).substring(0, 24), token);
        main.post(() -> {
            sCurrent = account;
            callback.onSuccess(account);
        });
    }

    private static String digest(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
