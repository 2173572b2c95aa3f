// Stand-in for the overseas SDK ad module's BaseParams: the parameters of one event for an attribution service (Adjust, Facebook, Firebase, AppsFlyer, TikTok).
package com.q1.sdk.ad.server.data;

import java.util.Map;

public abstract class BaseParams {
    public static class AdjustParams extends BaseParams {
        public String eventToken;
        public double payRevenue;
        public String payCurrency;
        public String orderId;
        public String deduplicationId;
        public Map<String, String> callBackParams;
        public Map<String, String> partnerParams;
        public String callBackId;
        public String productId;
        public String purchaseToken;
    }

    public static class AdjustAdParams extends BaseParams {
        public String source;
        public double payRevenue;
        public String payCurrency;
        public int adImpressionsCount;
        public String adRevenueNetwork;
        public String adRevenueUnit;
        public String adRevenuePlacement;
        public Map<String, String> callBackParams;
        public Map<String, String> partnerParams;
    }

    public static class FacebookParams extends BaseParams {
        public String eventName;
        public double payRevenue;
        public String payCurrency;
        public Map<String, Object> params;
    }

    public static class FirebaseParams extends BaseParams {
        public String eventName;
        public double payRevenue;
        public String payCurrency;
        public Map<String, Object> params;
    }

    public static class AppsflyerParams extends BaseParams {
        public String eventName;
        public double payRevenue;
        public String payCurrency;
        public Map<String, Object> params;
    }

    public static class TTParams extends BaseParams {
        public String eventName;
        public String eventId;
        public Map<String, Object> params;

        /** TikTok standard events; toString gives the name sent (as in the bridge's TiktokEventName). */
        public enum EventName {
            ACHIEVE_LEVEL("AchieveLevel"),
            CHECKOUT("Checkout"),
            COMPLETE_TUTORIAL("CompleteTutorial"),
            CREATE_GROUP("CreateGroup"),
            CREATE_ROLE("CreateRole"),
            JOIN_GROUP("JoinGroup"),
            LOGIN("Login"),
            SPEND_CREDITS("SpendCredits"),
            UNLOCK_ACHIEVEMENT("UnlockAchievement"),
            REGISTRATION("Registration"),
            PURCHASE("Purchase");

            private final String eventName;

            EventName(String eventName) {
                this.eventName = eventName;
            }

            @Override
            public String toString() {
                return eventName;
            }
        }
    }
}
