// Stand-in for the overseas SDK's ad and attribution module (SDKOpenAdApi): AdMob rewarded ads
// (a load answers loaded; showing a loaded ad reports show, impression, reward and dismissal) and the
// attribution services (Adjust, Facebook, Firebase, AppsFlyer, TikTok). It keeps what it is given
// (parameters, consent, tokens, deep links, identities), reports Adjust sessions and events to the
// listener from the AdFunConfig, and answers ids and states from what it keeps.
package com.q1.sdk.open;

import android.net.Uri;
import android.util.Log;

import com.q1.sdk.ad.server.callback.AdjustLinkResolutionListener;
import com.q1.sdk.ad.server.callback.LoadMobAdCallback;
import com.q1.sdk.ad.server.callback.MobAdCallback;
import com.q1.sdk.ad.server.callback.OnAdidReadListener;
import com.q1.sdk.ad.server.callback.OnAdjustListener;
import com.q1.sdk.ad.server.callback.OnAmazonAdIdReadListener;
import com.q1.sdk.ad.server.callback.OnAttributionChangedListener;
import com.q1.sdk.ad.server.callback.OnGoogleAdIdReadListener;
import com.q1.sdk.ad.server.callback.OnIsEnabledListener;
import com.q1.sdk.ad.server.callback.OnLastDeeplinkReadListener;
import com.q1.sdk.ad.server.callback.OnSdkVersionReadListener;
import com.q1.sdk.ad.server.data.AdError;
import com.q1.sdk.ad.server.data.AdFunConfig;
import com.q1.sdk.ad.server.data.AdjustAttribution;
import com.q1.sdk.ad.server.data.AdjustConfigData;
import com.q1.sdk.ad.server.data.AdjustEventFailure;
import com.q1.sdk.ad.server.data.AdjustEventSuccess;
import com.q1.sdk.ad.server.data.AdjustSessionSuccess;
import com.q1.sdk.ad.server.data.AdjustThirdPartySharing;
import com.q1.sdk.ad.server.data.BaseParams;
import com.q1.sdk.ad.server.data.LoadAdError;
import com.q1.sdk.cmp.server.data.UmpDma;
import com.q1.sdk.common.constants.PlatformConstants;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class SDKOpenAdApi {
    private static final String TAG = "SDKOpenAdApi";
    private static OnAdjustListener sAdjustListener;
    private static final Map<String, String> CALLBACK_PARAMS = new HashMap<>();
    private static final Map<String, String> PARTNER_PARAMS = new HashMap<>();
    private static final List<BaseParams.AdjustParams> OFFLINE_EVENTS = new ArrayList<>();
    private static final Set<String> LOADED_ADS = new HashSet<>();
    private static boolean sEnabled = true;
    private static boolean sOffline;
    private static boolean sSessionTracked;
    private static Uri sLastDeeplink;
    private static String sPushToken;
    private static AdjustThirdPartySharing sThirdPartySharing;
    private static UmpDma sDma;
    private static String[] sTiktokIdentity;

    @SuppressWarnings("unchecked")
    static void init(AdFunConfig config) {
        Map<PlatformConstants, Object> configs = config.getFunData();
        Object adjust = configs.get(PlatformConstants.Adjust);
        if (adjust instanceof AdjustConfigData) {
            AdjustConfigData data = (AdjustConfigData) adjust;
            sAdjustListener = data.getListener();
            if (data.getGlobalCallbackParameters() != null) {
                CALLBACK_PARAMS.putAll(data.getGlobalCallbackParameters());
            }
            if (data.getGlobalPartnerParameters() != null) {
                PARTNER_PARAMS.putAll(data.getGlobalPartnerParameters());
            }
        }
    }

    /** The first app session: reported with the install's (organic) attribution. */
    static void onSessionStart() {
        final OnAdjustListener listener = sAdjustListener;
        if (sSessionTracked || listener == null || !sEnabled || sOffline) {
            return;
        }
        // This flag is set once and never cleared, so at most one session is reported per process.
        // Adjust itself counts a new session each time the app comes back after its session
        // interval (30 minutes by default).
        sSessionTracked = true;
        final AdjustSessionSuccess session = new AdjustSessionSuccess();
        session.adid = adid();
        session.message = "Session tracked";
        session.timestamp = now();
        session.jsonResponse = new JSONObject(new HashMap<>(CALLBACK_PARAMS));
        final AdjustAttribution attribution = attribution();
        Store.post(() -> {
            listener.onFinishedSessionTrackingSucceeded(session);
            listener.onAttributionChanged(attribution);
        });
    }

    // ---- AdMob rewarded ads

    public static void loadAdmob(final String adUnitId, final LoadMobAdCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            Store.post(() -> callback.onAdFailedToLoad(adUnitId, new LoadAdError("no ad unit id")));
            return;
        }
        synchronized (LOADED_ADS) {
            LOADED_ADS.add(adUnitId);
        }
        // The load succeeds at once without requesting anything over the network; the real SDK
        // asks AdMob for an ad, and that request can fail or take time.
        Store.post(() -> callback.onAdLoaded(adUnitId));
    }

    public static void showAdmob(String adUnitId, String customData, final MobAdCallback callback) {
        final boolean loaded;
        synchronized (LOADED_ADS) {
            loaded = LOADED_ADS.remove(adUnitId);
        }
        // Nothing is put on screen in this stub: a loaded unit runs the whole show, impression,
        // reward and dismissal sequence at once with a fixed reward of "reward"/"1". With AdMob,
        // the reward comes only when the player watches the ad.
        Store.post(() -> {
            if (!loaded) {
                callback.onAdFailedToShowFullScreenContent(new AdError("the ad was not loaded"));
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            callback.onUserEarnedReward("reward", "1");
            callback.onAdDismissedFullScreenContent();
        });
        Log.i(TAG, "rewarded ad " + adUnitId + " shown=" + loaded + " customData=" + customData);
    }

    // ---- attribution

    public static void track(BaseParams params) {
        if (params instanceof BaseParams.AdjustParams) {
            trackAdjust((BaseParams.AdjustParams) params);
        } else if (params instanceof BaseParams.TTParams) {
            BaseParams.TTParams tt = (BaseParams.TTParams) params;
            // TikTok, Facebook, Firebase, AppsFlyer and Adjust ad-revenue events are only written
            // to the log here. None of them is sent to those services, as the real SDK would send
            // them.
            Log.i(TAG, "tiktok " + tt.eventName + " id=" + tt.eventId + " user=" + (sTiktokIdentity == null ? null : sTiktokIdentity[0]) + " " + tt.params);
        } else if (params instanceof BaseParams.FacebookParams) {
            BaseParams.FacebookParams fb = (BaseParams.FacebookParams) params;
            Log.i(TAG, "facebook " + fb.eventName + " " + fb.payRevenue + " " + fb.payCurrency + " " + fb.params);
        } else if (params instanceof BaseParams.FirebaseParams) {
            BaseParams.FirebaseParams fa = (BaseParams.FirebaseParams) params;
            Log.i(TAG, "firebase " + fa.eventName + " " + fa.payRevenue + " " + fa.payCurrency + " " + fa.params + " dma=" + (sDma == null ? null : sDma.getEea()));
        } else if (params instanceof BaseParams.AppsflyerParams) {
            BaseParams.AppsflyerParams af = (BaseParams.AppsflyerParams) params;
            Log.i(TAG, "appsflyer " + af.eventName + " " + af.payRevenue + " " + af.payCurrency + " " + af.params);
        } else if (params instanceof BaseParams.AdjustAdParams) {
            BaseParams.AdjustAdParams ad = (BaseParams.AdjustAdParams) params;
            Log.i(TAG, "adjust ad revenue " + ad.source + " " + ad.payRevenue + " " + ad.payCurrency + " x" + ad.adImpressionsCount
                    + " " + ad.adRevenueNetwork + "/" + ad.adRevenueUnit + "/" + ad.adRevenuePlacement);
        }
    }

    private static void trackAdjust(BaseParams.AdjustParams event) {
        final OnAdjustListener listener = sAdjustListener;
        if (!sEnabled) {
            return;
        }
        if (sOffline) {
            synchronized (OFFLINE_EVENTS) {
                OFFLINE_EVENTS.add(event);
            }
            return;
        }
        if (listener == null) {
            return;
        }
        Map<String, String> callbackParams = new HashMap<>(CALLBACK_PARAMS);
        if (event.callBackParams != null) {
            callbackParams.putAll(event.callBackParams);
        }
        JSONObject response = new JSONObject(callbackParams);
        Map<String, String> partnerParams = new HashMap<>(PARTNER_PARAMS);
        if (event.partnerParams != null) {
            partnerParams.putAll(event.partnerParams);
        }
        Log.i(TAG, "adjust " + event.eventToken + " " + event.payRevenue + " " + event.payCurrency + " order=" + event.orderId
                + " product=" + event.productId + " callback=" + callbackParams + " partner=" + partnerParams);
        if (event.eventToken == null || event.eventToken.isEmpty()) {
            final AdjustEventFailure failure = new AdjustEventFailure();
            failure.willRetry = false;
            failure.adid = adid();
            failure.message = "Missing event token";
            failure.timestamp = now();
            failure.callbackId = event.callBackId;
            failure.jsonResponse = response;
            Store.post(() -> listener.onFinishedEventTrackingFailed(failure));
            return;
        }
        // The success is built locally, and no event reaches Adjust's servers. The answer's
        // jsonResponse holds only the merged callback parameters, not a server reply.
        final AdjustEventSuccess success = new AdjustEventSuccess();
        success.adid = adid();
        success.message = "Event tracked";
        success.timestamp = now();
        success.eventToken = event.eventToken;
        success.callbackId = event.callBackId;
        success.jsonResponse = response;
        Store.post(() -> listener.onFinishedEventTrackingSucceeded(success));
    }

    public static void getAdjustAdid(final OnAdidReadListener listener) {
        final String adid = adid();
        Store.post(() -> listener.onAdidRead(adid));
    }

    public static void getAdjustGoogleAdId(final OnGoogleAdIdReadListener listener) {
        final String id = Store.id("google_ad_id");
        Store.post(() -> listener.onGoogleAdIdRead(id));
    }

    /** Only Amazon devices have an Amazon advertising id: "" here. */
    public static void getAdjustAmazonAdId(final OnAmazonAdIdReadListener listener) {
        Store.post(() -> listener.onAmazonAdIdRead(""));
    }

    public static void getAdjustAttribution(final OnAttributionChangedListener listener) {
        final AdjustAttribution attribution = attribution();
        Store.post(() -> listener.onAttributionChanged(attribution));
    }

    /** The version of this stand-in. */
    public static void getAdjustSdkVersion(final OnSdkVersionReadListener listener) {
        Store.post(() -> listener.onSdkVersionRead("android-standin1.0"));
    }

    /**
     * The sharing setting is only kept and logged. It is not sent to Adjust.
     */
    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        sThirdPartySharing = sharing;
        Log.i(TAG, "adjust " + sThirdPartySharing);
    }

    public static void addGlobalCallbackParameter(Map<String, String> params) {
        CALLBACK_PARAMS.putAll(params);
    }

    public static void removeGlobalCallbackParameter(String key) {
        CALLBACK_PARAMS.remove(key);
    }

    public static void removeGlobalCallbackParameters() {
        CALLBACK_PARAMS.clear();
    }

    public static void addGlobalPartnerParameter(Map<String, String> params) {
        PARTNER_PARAMS.putAll(params);
    }

    public static void removeGlobalPartnerParameter(String key) {
        PARTNER_PARAMS.remove(key);
    }

    public static void removeGlobalPartnerParameters() {
        PARTNER_PARAMS.clear();
    }

    public static void switchToOfflineMode() {
        sOffline = true;
    }

    /** Sends what was tracked while offline. */
    public static void switchBackToOnlineMode() {
        sOffline = false;
        List<BaseParams.AdjustParams> pending;
        synchronized (OFFLINE_EVENTS) {
            pending = new ArrayList<>(OFFLINE_EVENTS);
            OFFLINE_EVENTS.clear();
        }
        for (BaseParams.AdjustParams event : pending) {
            trackAdjust(event);
        }
        onSessionStart();
    }

    public static void setPushToken(String pushToken) {
        sPushToken = pushToken;
        Log.i(TAG, "adjust push token " + sPushToken);
    }

    public static void disable() {
        sEnabled = false;
    }

    public static void enable() {
        sEnabled = true;
    }

    public static void isEnabled(final OnIsEnabledListener listener) {
        final boolean enabled = sEnabled;
        Store.post(() -> listener.onIsEnabledRead(enabled));
    }

    public static void processDeeplink(Uri deeplink) {
        if (deeplink != null) {
            sLastDeeplink = deeplink;
        }
    }

    /**
     * The link the game was opened with: kept as the last deep link and handed to the deep link listener (the
     * game is already open with it, so its answer, whether to open the link, changes nothing).
     */
    static void onOpenedWith(final Uri link) {
        final OnAdjustListener listener = sAdjustListener;
        if (link == null || listener == null || !sEnabled) {
            return;
        }
        sLastDeeplink = link;
        Store.post(() -> listener.launchReceivedDeeplink(link));
    }

    /** The deep link last processed, Uri.EMPTY when there was none. */
    public static void getLastDeeplink(final OnLastDeeplinkReadListener listener) {
        final Uri last = sLastDeeplink != null ? sLastDeeplink : Uri.EMPTY;
        Store.post(() -> listener.onLastDeeplinkRead(last));
    }

    /** Follows the link's redirects (at most 10) until its host ends with one of the suffixes. */
    public static void resolveLink(final String url, final String[] suffixes, final AdjustLinkResolutionListener listener) {
        new Thread(() -> {
            String current = url;
            try {
                for (int i = 0; i < 10 && !matches(current, suffixes); i++) {
                    HttpURLConnection conn = (HttpURLConnection) new URL(current).openConnection();
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    String location = conn.getResponseCode() / 100 == 3 ? conn.getHeaderField("Location") : null;
                    conn.disconnect();
                    if (location == null) {
                        break;
                    }
                    current = new URL(new URL(current), location).toString();
                }
            } catch (Exception e) {
                Log.w(TAG, "resolveLink " + url, e);
            }
            final Uri resolved = Uri.parse(current);
            Store.post(() -> listener.resolvedLinkCallback(resolved));
        }, "resolve-link").start();
    }

    /**
     * The consent data is only kept for the Firebase log line in track. It is not handed to
     * Firebase.
     */
    public static void sendDmaToFirebaseSdk(UmpDma dma) {
        sDma = dma;
    }

    public static String getAppsFlyerUID() {
        return Store.id("appsflyer_uid");
    }

    public static void tiktokIdentify(String externalId, String externalUserName, String phoneNumber, String email) {
        sTiktokIdentity = new String[]{externalId, externalUserName, phoneNumber, email};
    }

    public static void tiktokLogout() {
        sTiktokIdentity = null;
    }

    private static boolean matches(String url, String[] suffixes) {
        String host = Uri.parse(url).getHost();
        if (host == null || suffixes == null) {
            return host == null;
        }
        for (String suffix : suffixes) {
            if (suffix != null && host.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private static String adid() {
        return Store.id("adjust_adid").replace("-", "");
    }

    /** No click led to this install: organic. */
    private static AdjustAttribution attribution() {
        AdjustAttribution attribution = new AdjustAttribution();
        // Every install is answered as organic. Adjust would report the network and tracker of the
        // click that led to the install, when there was one.
        attribution.trackerName = "Organic";
        attribution.network = "Organic";
        attribution.adid = adid();
        return attribution;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date());
    }
}
