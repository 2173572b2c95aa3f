package com.q1.sdk.utils;

import android.app.Activity;
import android.util.Log;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.helper.WebHelper;
import com.q1.sdk.common.usecase.ConfigUseCase;
import com.q1.sdk.common.webview.WebActivity;
import com.q1.sdk.user.repository.UserRepository;

/**
 * The regulatory pages a game opens itself: the agreements (privacy policy) and the account
 * deletion (logoff) page of the logged-in account.
 */
public class RegulationBizUtil {

    private static final String TAG = "Q1SDK_Regulation";

    public static void clickPrivacy(Activity activity) {
        if (activity == null) {
            Log.w(TAG, "clickPrivacy: no activity");
            return;
        }
        WebHelper.showPrivacyPolicyView();
    }

    /**
     * Opens the account deletion page for the current session.
     */
    public static void clickCloseAccount(Activity activity) {
        if (activity == null) {
            Log.w(TAG, "clickCloseAccount: no activity");
            return;
        }
        String url = CacheFactory.obtainUseCase(ConfigUseCase.class).getDestroyAccountPath()
                + CacheFactory.obtainRepository(UserRepository.class).getPassportSession();
        WebActivity.launch(activity, url, true, 2);
    }
}
