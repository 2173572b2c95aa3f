/*
 * Converts data in both directions between the SDK's plain Java objects and the generated message
 * classes exchanged with the Unity layer. Outbound methods take SDK callback results (Adjust
 * attribution, event and session outcomes, product details, login user info), copy each field into
 * a message builder and build the message. Inbound methods read request messages (third-party
 * sharing, old-style reports, pay requests, push platform choice) and fill SDK objects. Every
 * method is static and keeps no state, so calls can come in any order; optional fields go through
 * isNotNull, which leaves a field unset when it is null or an empty string.
 */
package com.q1.sdk.unity.plugin.overseas;

import android.text.TextUtils;

import com.q1.sdk.ad.server.data.AdjustAttribution;
import com.q1.sdk.ad.server.data.AdjustEventFailure;
import com.q1.sdk.ad.server.data.AdjustEventSuccess;
import com.q1.sdk.ad.server.data.AdjustSessionFailure;
import com.q1.sdk.ad.server.data.AdjustSessionSuccess;
import com.q1.sdk.ad.server.data.AdjustThirdPartySharing;
import com.q1.sdk.common.constants.PlatformConstants;
import com.q1.sdk.common.user.UserInfo;
import com.q1.sdk.common.utils.ParseUtils;
import com.q1.sdk.customer.server.data.PushPlatform;
import com.q1.sdk.pay.server.data.PayParams;
import com.q1.sdk.pay.server.data.ProductDetail;
import com.q1.sdk.report.data.EventParams;
import com.q1.sdk.report.data.GameData;
import com.q1.sdk.unity.internal.data.ProductDetailOuterClass;
import com.q1.sdk.unity.internal.data.ReqCustomerDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqPayDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqReportOldDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqReportThinkingOldDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqThirdAdjustDataOuterClass;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass;
import com.q1.sdk.unity.internal.data.RestThirdAdjustCallBackDataOuterClass;
import com.q1.sdk.unity.internal.data.UserDataOuterClass;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class DataUtil {

    /**
     * Copies each attribution string only when isNotNull passes, so a null or "" value leaves the
     * field unset and the reader gets the message default. Protobuf-generated Java setters throw
     * on null, so these guards also keep build from failing. The argument itself is dereferenced
     * directly and must not be null.
     */
    public static RestThirdAdjustCallBackDataOuterClass.AdjustAttribution buildAdjustAttribution(AdjustAttribution adjustAttribution) {
        RestThirdAdjustCallBackDataOuterClass.AdjustAttribution.Builder builder = RestThirdAdjustCallBackDataOuterClass.AdjustAttribution.newBuilder();

        if (isNotNull(adjustAttribution.trackerToken)) {
            builder.setTrackerToken(adjustAttribution.trackerToken);
        }

        if (isNotNull(adjustAttribution.trackerName)) {
            builder.setTrackerName(adjustAttribution.trackerName);
        }

        if (isNotNull(adjustAttribution.network)) {
            builder.setNetwork(adjustAttribution.network);
        }

        if (isNotNull(adjustAttribution.campaign)) {
            builder.setCampaign(adjustAttribution.campaign);
        }

        if (isNotNull(adjustAttribution.adgroup)) {
            builder.setAdgroup(adjustAttribution.adgroup);
        }

        if (isNotNull(adjustAttribution.creative)) {
            builder.setCreative(adjustAttribution.creative);
        }

        if (isNotNull(adjustAttribution.clickLabel)) {
            builder.setClickLabel(adjustAttribution.clickLabel);
        }

        if (isNotNull(adjustAttribution.adid)) {
            builder.setAdid(adjustAttribution.adid);
        }

        if (isNotNull(adjustAttribution.costType)) {
            builder.setCostType(adjustAttribution.costType);
        }

        if (isNotNull(adjustAttribution.costCurrency)) {
            builder.setCostCurrency(adjustAttribution.costCurrency);
        }

        if (isNotNull(adjustAttribution.fbInstallReferrer)) {
            builder.setFbInstallReferrer(adjustAttribution.fbInstallReferrer);
        }

        return builder.build();
    }

    public static RestThirdAdjustCallBackDataOuterClass.AdjustEvent buildAdjustEventFailure(AdjustEventFailure adjustEventFailure) {
        RestThirdAdjustCallBackDataOuterClass.AdjustEvent.Builder builder = RestThirdAdjustCallBackDataOuterClass.AdjustEvent.newBuilder();

        // For a non-String value isNotNull only tests for null, so this flag is copied whenever
        // present, including when it is false.
        if (isNotNull(adjustEventFailure.willRetry)) {
            builder.setWillRetry(adjustEventFailure.willRetry);
        }

        if (isNotNull(adjustEventFailure.adid)) {
            builder.setAdid(adjustEventFailure.adid);
        }

        if (isNotNull(adjustEventFailure.message)) {
            builder.setMessage(adjustEventFailure.message);
        }

        if (isNotNull(adjustEventFailure.timestamp)) {
            builder.setTimestamp(adjustEventFailure.timestamp);
        }

        if (isNotNull(adjustEventFailure.eventToken)) {
            builder.setEventToken(adjustEventFailure.eventToken);
        }

        if (isNotNull(adjustEventFailure.callbackId)) {
            builder.setCallbackId(adjustEventFailure.callbackId);
        }

        // The response object is stored as its toString text, because the message field takes a
        // string.
        if (isNotNull(adjustEventFailure.jsonResponse)) {
            builder.setJsonResponse(adjustEventFailure.jsonResponse.toString());
        }

        return builder.build();
    }

    /**
     * Fills the same AdjustEvent message as the failure path, minus willRetry. The reader cannot
     * tell success from failure by the message shape alone, only by which callback delivered it.
     */
    public static RestThirdAdjustCallBackDataOuterClass.AdjustEvent buildAdjustEventSuccess(AdjustEventSuccess adjustEventSuccess) {
        RestThirdAdjustCallBackDataOuterClass.AdjustEvent.Builder builder = RestThirdAdjustCallBackDataOuterClass.AdjustEvent.newBuilder();

        if (isNotNull(adjustEventSuccess.adid)) {
            builder.setAdid(adjustEventSuccess.adid);
        }

        if (isNotNull(adjustEventSuccess.message)) {
            builder.setMessage(adjustEventSuccess.message);
        }

        if (isNotNull(adjustEventSuccess.timestamp)) {
            builder.setTimestamp(adjustEventSuccess.timestamp);
        }

        if (isNotNull(adjustEventSuccess.eventToken)) {
            builder.setEventToken(adjustEventSuccess.eventToken);
        }

        if (isNotNull(adjustEventSuccess.callbackId)) {
            builder.setCallbackId(adjustEventSuccess.callbackId);
        }

        if (isNotNull(adjustEventSuccess.jsonResponse)) {
            builder.setJsonResponse(adjustEventSuccess.jsonResponse.toString());
        }

        return builder.build();
    }

    /**
     * Same guarded copy as the event converters, but a session message has no event token or
     * callback id.
     */
    public static RestThirdAdjustCallBackDataOuterClass.AdjustSession buildAdjustSessionFailure(AdjustSessionFailure adjustSessionFailure) {
        RestThirdAdjustCallBackDataOuterClass.AdjustSession.Builder builder = RestThirdAdjustCallBackDataOuterClass.AdjustSession.newBuilder();

        if (isNotNull(adjustSessionFailure.willRetry)) {
            builder.setWillRetry(adjustSessionFailure.willRetry);
        }

        if (isNotNull(adjustSessionFailure.adid)) {
            builder.setAdid(adjustSessionFailure.adid);
        }

        if (isNotNull(adjustSessionFailure.message)) {
            builder.setMessage(adjustSessionFailure.message);
        }

        if (isNotNull(adjustSessionFailure.timestamp)) {
            builder.setTimestamp(adjustSessionFailure.timestamp);
        }

        if (isNotNull(adjustSessionFailure.jsonResponse)) {
            builder.setJsonResponse(adjustSessionFailure.jsonResponse.toString());
        }

        return builder.build();
    }

    /**
     * Success counterpart of buildAdjustSessionFailure, without willRetry. The resulting
     * AdjustSession message is the same type.
     */
    public static RestThirdAdjustCallBackDataOuterClass.AdjustSession buildAdjustSessionSuccess(AdjustSessionSuccess adjustSessionSuccess) {
        RestThirdAdjustCallBackDataOuterClass.AdjustSession.Builder builder = RestThirdAdjustCallBackDataOuterClass.AdjustSession.newBuilder();

        if (isNotNull(adjustSessionSuccess.adid)) {
            builder.setAdid(adjustSessionSuccess.adid);
        }

        if (isNotNull(adjustSessionSuccess.message)) {
            builder.setMessage(adjustSessionSuccess.message);
        }

        if (isNotNull(adjustSessionSuccess.timestamp)) {
            builder.setTimestamp(adjustSessionSuccess.timestamp);
        }

        if (isNotNull(adjustSessionSuccess.jsonResponse)) {
            builder.setJsonResponse(adjustSessionSuccess.jsonResponse.toString());
        }

        return builder.build();
    }

    /**
     * Runs in the opposite direction: a request message from Unity becomes the SDK object. The
     * enabled flag goes to the constructor, and then every granular option and partner sharing
     * setting is added in list order with its three values passed through unchanged.
     */
    public static AdjustThirdPartySharing buildAdjustThirdPartySharing(ReqThirdAdjustDataOuterClass.AdjustThirdPartySharing adjustThirdPartySharing) {
        AdjustThirdPartySharing adjustThirdPartySharingSdk = new AdjustThirdPartySharing(adjustThirdPartySharing.getIsEnabled());

        for (ReqThirdAdjustDataOuterClass.GranularOption granularOption : adjustThirdPartySharing.getGranularOptionsList()) {
            adjustThirdPartySharingSdk.addGranularOption(granularOption.getVar1(), granularOption.getVar2(), granularOption.getVar3());
        }

        for (ReqThirdAdjustDataOuterClass.PartnerSharingSetting partnerSharingSetting : adjustThirdPartySharing.getPartnerSharingSettingsList()) {
            adjustThirdPartySharingSdk.addPartnerSharingSetting(partnerSharingSetting.getVar1(), partnerSharingSetting.getVar2(), partnerSharingSetting.getVar3());
        }

        return adjustThirdPartySharingSdk;
    }

    /**
     * Merges the two extra maps into one. getExtra is applied second, so on a duplicate key its
     * value wins. For example, extraMap {"a":"1"} and extra {"a":"2"} give a="2".
     */
    public static EventParams buildEventParams(ReqReportOldDataOuterClass.ReqReportOldData reqReportOldData) {
        Map<String, String> extraParam = new HashMap<>();
        if (reqReportOldData.getExtraMap() != null) {
            extraParam.putAll(reqReportOldData.getExtraMap());
        }

        if (reqReportOldData.getExtra() != null) {
            extraParam.putAll(reqReportOldData.getExtra());
        }

        // Request fields map one-to-one onto the builder with no validation, so empty strings pass
        // through as they are.
        EventParams eventParams = new EventParams.Builder()
                .action(reqReportOldData.getAction())
                .serverId(reqReportOldData.getServerId())
                .userId(reqReportOldData.getUserId())
                .roleId(reqReportOldData.getRoleId())
                .roleName(reqReportOldData.getRoleName())
                .roleLevel(reqReportOldData.getRoleLevel())
                .extras(extraParam)
                .build();
        return eventParams;
    }

    /**
     * The request's level field feeds roleLevel. All other fields keep their names, and values are
     * copied unchecked.
     */
    public static GameData buildGameData(ReqReportThinkingOldDataOuterClass.ReqReportThinkingOldData reqReportThinkingOldData) {
        GameData gameData = GameData.GameDataBuilder.aGameData()
                .serverId(reqReportThinkingOldData.getServerId())
                .serverName(reqReportThinkingOldData.getServerName())
                .roleId(reqReportThinkingOldData.getRoleId())
                .roleName(reqReportThinkingOldData.getRoleName())
                .roleLevel(reqReportThinkingOldData.getLevel())
                .vipLevel(reqReportThinkingOldData.getVipLevel())
                .totalRevenue(reqReportThinkingOldData.getTotalRevenue())
                .gameUserId(reqReportThinkingOldData.getGameUserId())
                .loginId(reqReportThinkingOldData.getLoginId())
                .build();
        return gameData;
    }

    /**
     * Flattens up to five typed maps into one Object map, merging in the order String, Integer,
     * Long, Boolean, Double, and skipping any null map. A key found in several maps keeps the
     * value from the later one. For example, mapStr {"x":"5"} plus mapInteger {"x":5} ends with
     * the Integer 5.
     */
    public static Map<String, Object> buildMap(Map<String, String> mapStr, Map<String, Integer> mapInteger, Map<String, Long> mapLong, Map<String, Boolean> mapBool, Map<String, Double> mapDouble) {
        Map<String, Object> map = new HashMap<>();
        if (isNotNull(mapStr))
            map.putAll(mapStr);
        if (isNotNull(mapInteger))
            map.putAll(mapInteger);
        if (isNotNull(mapLong))
            map.putAll(mapLong);
        if (isNotNull(mapBool))
            map.putAll(mapBool);
        if (isNotNull(mapDouble))
            map.putAll(mapDouble);
        return map;
    }


    /**
     * A null input list yields an empty list, never null. Otherwise each SDK product becomes one
     * message in the same order, and its null or empty fields are left unset.
     */
    public static List<ProductDetailOuterClass.ProductDetail> buildProductDetails(List<ProductDetail> sdkProductDetails) {
        List<ProductDetailOuterClass.ProductDetail> productDetails = new ArrayList<>();
        if (!isNotNull(sdkProductDetails)) {
            return productDetails;
        }

        for (ProductDetail sdkProductDetail : sdkProductDetails) {
            ProductDetailOuterClass.ProductDetail.Builder builder = ProductDetailOuterClass.ProductDetail.newBuilder();

            if (isNotNull(sdkProductDetail.getProductId())) {
                builder.setProductId(sdkProductDetail.getProductId());
            }

            if (isNotNull(sdkProductDetail.getType())) {
                builder.setType(sdkProductDetail.getType());
            }

            if (isNotNull(sdkProductDetail.getLocalePrice())) {
                builder.setLocalePrice(sdkProductDetail.getLocalePrice());
            }

            if (isNotNull(sdkProductDetail.getAmount())) {
                builder.setAmount(sdkProductDetail.getAmount());
            }

            if (isNotNull(sdkProductDetail.getCountryCode())) {
                builder.setCountryCode(sdkProductDetail.getCountryCode());
            }

            if (isNotNull(sdkProductDetail.getLocalCurrencySymbol())) {
                builder.setLocalCurrencySymbol(sdkProductDetail.getLocalCurrencySymbol());
            }

            if (isNotNull(sdkProductDetail.getName())) {
                builder.setName(sdkProductDetail.getName());
            }

            if (isNotNull(sdkProductDetail.getProductType())) {
                builder.setProductType(sdkProductDetail.getProductType());
            }

            // Every product is added, even one whose fields were all skipped, so the output size
            // always equals the input size.
            productDetails.add(builder.build());
        }

        return productDetails;
    }

    /**
     * Maps the request's push platform enum onto the SDK enum by name. Any value not listed, the
     * default case included, falls back to FIREBASE.
     */
    public static PushPlatform buildPushPlatform(ReqCustomerDataOuterClass.ReqCustomerData requestCustomerData) {
        switch (requestCustomerData.getPushPlatform()) {
            case FIREBASE:
                return PushPlatform.FIREBASE;
            case APNS:
                return PushPlatform.APNS;
            case JPUSH:
                return PushPlatform.JPUSH;
            case GETUI:
                return PushPlatform.GETUI;
            default:
                return PushPlatform.FIREBASE;
        }
    }

    /**
     * A String counts as present only when it is non-empty, since TextUtils.isEmpty is true for
     * null or length 0. Any other object only has to be non-null. A whitespace string such as " "
     * still passes, and an empty collection or map also passes.
     */
    private static boolean isNotNull(Object obj) {
        if (obj instanceof String) {
            return !TextUtils.isEmpty((String) obj);
        } else {
            return obj != null;
        }
    }

    /**
     * UserInfo数据 下发给夹层
     *
     * @param userInfo
     */
    public static RestLoginDataOuterClass.RestLoginData sdkUserData2Unity(UserInfo userInfo){
        UnityPluginLog.d( " 数据转换 sdkUserData2Unity:");


        // When userInfo is null the returned RestLoginData has no user info set, and the caller
        // gets an otherwise empty message rather than null.
        RestLoginDataOuterClass.RestLoginData.Builder builder = RestLoginDataOuterClass.RestLoginData.newBuilder();
        if (userInfo != null) {
            UnityPluginLog.d( " 数据转换 sdkUserData2Unity userInfo:" + userInfo.toString());
            // isNewUser becomes true only when getIsNewUser() returns exactly 1. The visitor flag
            // comes straight from isTrial.
            UserDataOuterClass.UserData.Builder dataBuilder = UserDataOuterClass.UserData.newBuilder();
            // 公共基础部分
            //User
            dataBuilder.setIsNewUser(userInfo.getIsNewUser() == 1).setVisitor(userInfo.isTrial());

            if (isNotNull(userInfo.getOpenInfo())) {
                dataBuilder.setOpenInfo(userInfo.getOpenInfo());
            }
            if (isNotNull(userInfo.getSession())) {
                dataBuilder.setSession(userInfo.getSession());
            }
            if (isNotNull(userInfo.getUserId())) {
                dataBuilder.setUserId(userInfo.getUserId());
            }
            if (isNotNull(userInfo.getExtra())) {
                dataBuilder.setExtra(userInfo.getExtra());
            }
            if (isNotNull(userInfo.getEmail())) {
                dataBuilder.setEmail(userInfo.getEmail());
            }
            if(isNotNull(userInfo.getUserTypeList())){
                // The user type string goes to ParseUtils.stringToInt with 0 as its second
                // argument. The field is skipped when that string is null or empty.
                dataBuilder.setUserType(ParseUtils.stringToInt(userInfo.getUserTypeList(), 0));
            }
            if(isNotNull(userInfo.getUserList())){
                // Splits a comma-separated list without trimming. "a,b" gives ["a","b"], "a, b"
                // gives ["a"," b"], and String.split drops trailing empties, so "a,b," also gives
                // ["a","b"].
                dataBuilder.addAllBindUserList(Arrays.asList(userInfo.getUserList().split(",")));
            }
            // Parses a JSON array whose elements must be objects and appends each object's text to
            // the same bindUserList, after any entries from getUserList. For example, [{"t":1}]
            // adds the string {"t":1}.
            if(isNotNull(userInfo.getBindUserList())){
                try {
                    JSONArray jsonArray = new JSONArray(userInfo.getBindUserList());
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add(jsonArray.getJSONObject(i).toString());
                    }
                    // The list is added only after the whole array is read. A malformed array or a
                    // non-object element throws inside the loop, so none of the JSON entries are
                    // added, and the exception is only printed.
                    dataBuilder.addAllBindUserList(list);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Reached even after a bind-list parse failure, so login data is still delivered, just
            // without those entries.
            builder.setUserInfo(dataBuilder.build());
        }
        return builder.build();
    }


    /**
     * Builds the SDK pay request from a Unity request. Only serverId is converted in type; every
     * other field is copied as is, empty strings included.
     */
    public static PayParams unityPayData2Sdk(ReqPayDataOuterClass.ReqPayData reqPayData){
        PayParams payParams = new PayParams();
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric server id, and
        // the exception propagates to the caller. For example, "1001" becomes 1001.
        payParams.serverId = Integer.parseInt(reqPayData.getServerId());
        payParams.userId = reqPayData.getUserId();
        payParams.roleId = reqPayData.getRoleId();
        payParams.money = reqPayData.getMoney();
        payParams.orderItem = reqPayData.getOrderItem();
        payParams.orderNo = reqPayData.getOrderNo();
        payParams.orderSign = reqPayData.getOrderSign();
        payParams.developerPayload = reqPayData.getDeveloperPayload();
        payParams.currencyType = reqPayData.getCurrencyType();
        payParams.productId = reqPayData.getProductId();
        payParams.productName = reqPayData.getProductName();
        payParams.desc = reqPayData.getProductDesc();
        payParams.roleName = reqPayData.getRoleName();
        payParams.roleLevel = reqPayData.getRoleLevel();
        payParams.payNotifyUrl = reqPayData.getPayNotifyUrl();
        
        // A subscription SKU sets googlePayType to 2, and any other pay type sets it to 1.
        switch(reqPayData.getPayType()){
             case SKU_TYPE_SUBS:
                 payParams.googlePayType = 2;
                     break;
            default:
                payParams.googlePayType = 1;
        }
        
        payParams.extParams = reqPayData.getExtParams();
        // Only Huawei selects PlatformConstants.Huawei. Every other platform value uses GOOGLE.
        switch(reqPayData.getPlatformType()){
            case Huawei:
                payParams.platformConstants = PlatformConstants.Huawei;
                break;
        default:
            payParams.platformConstants = PlatformConstants.GOOGLE;
        }

        return payParams;
    }

}
