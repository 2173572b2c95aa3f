// Stand-in for the overseas SDK's consent module (SDKOpenCmpApi): the SDK's own privacy policy
// dialog (platform BC) and the Google consent flow (platform GOOGLE, a consent dialog when the user is
// in the EEA). Choices are kept per install; answers go to the listener given. At start the BC policy
// is asked on the first activity and the answer goes to the core module's privacy state
// (Q1PlatformSDK.setPrivacyState), which the launcher waits for.
package com.q1.sdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Bundle;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.cmp.server.callback.BcCmpListenter;
import com.q1.sdk.cmp.server.callback.CMPListener;
import com.q1.sdk.cmp.server.data.PrivacyPolicySetting;
import com.q1.sdk.cmp.server.data.PrivacyStatus;
import com.q1.sdk.cmp.server.data.UmpDma;
import com.q1.sdk.common.constants.PlatformConstants;

import java.util.Arrays;

public class SDKOpenCmpApi {
    private static final String BC_CHOICE = "bc_privacy";
    private static final String CONSENT = "ump_consent";
    private static final String CONSENT_EEA = "ump_eea";
    private static CMPListener sConsentListener;

    public static void showPrivacyPolicy(PrivacyPolicySetting setting, final BcCmpListenter listener) {
        boolean google = setting.platformConstants != null && Arrays.asList(setting.platformConstants).contains(PlatformConstants.GOOGLE);
        if (google && listener instanceof CMPListener) {
            sConsentListener = (CMPListener) listener;
            boolean eea = setting.umpDebugSetting != null && setting.umpDebugSetting.debugGeographyEea;
            Store.put(CONSENT_EEA, String.valueOf(eea));
            if (eea && Store.get(CONSENT) == null) {
                askConsent(setting.underAgeOfConsent);
            } else {
                consentDone(!"denied".equals(Store.get(CONSENT)), setting.underAgeOfConsent);
            }
            return;
        }
        if ("agree".equals(Store.get(BC_CHOICE))) {
            Store.post(() -> listener.onAgreePolicy(PrivacyStatus.PrivacyNoOpen));
            return;
        }
        final boolean exit = setting.isExit;
        boolean shown = ask("Privacy Policy", "Please read and agree to the Privacy Policy and Terms of Service to continue.",
                "Agree", "Refuse", agreed -> {
                    Store.put(BC_CHOICE, agreed ? "agree" : "refuse");
                    listener.onAgreePolicy(agreed ? PrivacyStatus.PrivacyAgree : PrivacyStatus.PrivacyRefuse);
                    Activity activity = Q1ContextWrapper.getTopActivity();
                    if (!agreed && exit && activity != null) {
                        activity.finish();
                    }
                });
        if (!shown) {
            Store.post(() -> listener.onAgreePolicy(PrivacyStatus.PrivacyNoOpen));
        }
    }

    /** At start: an earlier agreement counts at once, else the BC policy is asked on the first activity resumed. */
    static void startPrivacy(final Application application) {
        if ("agree".equals(Store.get(BC_CHOICE))) {
            Q1PlatformSDK.setPrivacyState(true);
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                application.unregisterActivityLifecycleCallbacks(this);
                // asked once the activity is in front
                Store.post(() -> {
                    PrivacyPolicySetting setting = new PrivacyPolicySetting();
                    setting.platformConstants = new PlatformConstants[]{PlatformConstants.BC};
                    showPrivacyPolicy(setting, status -> Q1PlatformSDK.setPrivacyState(status != PrivacyStatus.PrivacyRefuse));
                });
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** The privacy options entry is needed where a consent form applies (the EEA). */
    public static boolean isPrivacySettingsButtonEnabled() {
        return "true".equals(Store.get(CONSENT_EEA));
    }

    /** Shows the consent dialog again so the user can change the choice. */
    public static void showPrivacyOptionsForm() {
        if (sConsentListener != null) {
            askConsent(false);
        }
    }

    /** Forgets the consent choices. */
    public static void reset() {
        Store.put(CONSENT, null);
        Store.put(CONSENT_EEA, null);
    }

    private static void askConsent(final boolean underAge) {
        boolean shown = ask("Your privacy", "We and our partners use your data to personalise ads and measure their performance.",
                "Consent", "Do not consent", agreed -> consentDone(agreed, underAge));
        if (!shown) {
            consentDone(false, underAge);
        }
    }

    private static void consentDone(boolean agreed, boolean underAge) {
        Store.put(CONSENT, agreed ? "granted" : "denied");
        final CMPListener listener = sConsentListener;
        final String personal = agreed && !underAge ? "granted" : "denied";
        final UmpDma dma = new UmpDma(String.valueOf(isPrivacySettingsButtonEnabled()), personal, agreed ? "granted" : "denied");
        final PrivacyStatus status = agreed ? PrivacyStatus.PrivacyAgree : PrivacyStatus.PrivacyRefuse;
        Store.post(() -> {
            listener.sendDmaData(dma);
            listener.initializeMobileAdsSdk();
            listener.onAgreePolicy(status);
        });
    }

    interface Choice {
        void chosen(boolean agreed);
    }

    /** @return false when there is no activity to show the dialog on */
    private static boolean ask(String title, String message, String yes, String no, final Choice choice) {
        final Activity activity = Q1ContextWrapper.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(yes, (d, w) -> choice.chosen(true))
                .setNegativeButton(no, (d, w) -> choice.chosen(false))
                .show());
        return true;
    }
}
