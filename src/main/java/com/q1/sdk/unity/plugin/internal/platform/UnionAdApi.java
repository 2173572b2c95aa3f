/*
 * Forwards Unity ad requests to Q1PlatformSDK and reports each ad's load and display state back to
 * Unity. Every request type (load, show, load-and-show) unpacks ReqUnionAdParamData from the
 * Result's Any payload. It then maps the ad type to UnionAdParam.AdType and, only when a mapping
 * exists, calls the platform with the position id and a new callback. Load results and show-state
 * changes are both sent as RestAdStateInfoData under event X_01_00_09_00009. Unity therefore tells
 * them apart by the adState field and matches them to ads by adPosId. No state is kept between
 * calls.
 */
package com.q1.sdk.unity.plugin.internal.platform;

import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.ad.AdStateInfo;
import com.q1.sdk.ad.DefaultAdCallback;
import com.q1.sdk.ad.UnionAdParam;
import com.q1.sdk.unity.UnityMessageResult;
import com.q1.sdk.unity.internal.data.Event;
import com.q1.sdk.unity.internal.data.ReqUnionAdParamDataOuterClass;
import com.q1.sdk.unity.internal.data.RestAdStateInfoDataOuterClass;
import com.q1.sdk.unity.plugin.UnityManager;

public class UnionAdApi {
    /**
     * Creates a new, stateless callback for each request. It turns platform ad events into
     * RestAdStateInfoData messages.
     */
    private static DefaultAdCallback getUnionAdCallback() {
        return new DefaultAdCallback() {
            @Override
            public void onLoadResult(AdStateInfo adStateInfo) {
                // A null or empty message is replaced with "", because protobuf builder setters
                // throw NullPointerException on a null string.
                RestAdStateInfoDataOuterClass.RestAdStateInfoData.Builder builder = RestAdStateInfoDataOuterClass.RestAdStateInfoData
                        .newBuilder()
                        .setAdPosId(adStateInfo.getAdPosId())
                        .setMsg(TextUtils.isEmpty(adStateInfo.getMsg()) ? "" : adStateInfo.getMsg());

                // Any load state other than ON_LOAD is reported as ON_LOAD_ERROR.
                builder.setAdState(AdStateInfo.AdLoadState.ON_LOAD.equals(adStateInfo.getAdLoadState()) ? RestAdStateInfoDataOuterClass.AdState.ON_LOAD : RestAdStateInfoDataOuterClass.AdState.ON_LOAD_ERROR);

                UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_09_00009, result).toByteArray());

            }

            @Override
            public void onShowStateChange(AdStateInfo adStateInfo) {
                RestAdStateInfoDataOuterClass.RestAdStateInfoData.Builder builder = RestAdStateInfoDataOuterClass.RestAdStateInfoData
                        .newBuilder()
                        .setAdPosId(adStateInfo.getAdPosId())
                        .setMsg(TextUtils.isEmpty(adStateInfo.getMsg()) ? "" : adStateInfo.getMsg());

                // ON_SHOW_ERROR is the starting value, so a show state with no case here is
                // reported as a show error. The platform's ON_ERROR maps to ON_SHOW_ERROR, and the
                // other cases map to the Unity state of the same name.
                RestAdStateInfoDataOuterClass.AdState adSt = RestAdStateInfoDataOuterClass.AdState.ON_SHOW_ERROR;
                switch (adStateInfo.getAdShowState()) {
                    case ON_SHOW:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_SHOW;
                        break;
                    case ON_ERROR:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_SHOW_ERROR;
                        break;
                    case ON_EXPOSE:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_EXPOSE;
                        break;
                    case ON_REWARD:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_REWARD;
                        break;
                    case ON_CLICK:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_CLICK;
                        break;
                    case ON_COMPLAIN:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_COMPLAIN;
                        break;
                    case ON_CLOSE:
                        adSt = RestAdStateInfoDataOuterClass.AdState.ON_CLOSE;
                        break;
                }

                builder.setAdState(adSt);

                UnityMessageResult.Result result = UnityManager.buildResult(builder.build());
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_09_00009, result).toByteArray());
            }
        };
    }

    /**
     * Maps the ad type by name. Any type without a case returns null, which each caller treats as
     * "send nothing".
     */
    private static UnionAdParam.AdType getUnionAdType(ReqUnionAdParamDataOuterClass.ReqUnionAdParamData data) {
        UnionAdParam.AdType adType = null;
        switch (data.getAdType()) {
            case SplashAD:
                adType = UnionAdParam.AdType.SplashAD;
                break;
            case RewardVideoAD:
                adType = UnionAdParam.AdType.RewardVideoAD;
                break;
            case UnifiedInterstitiallFullScreenAD:
                adType = UnionAdParam.AdType.UnifiedInterstitiallFullScreenAD;
                break;
            case UnifiedInterstitiallAD:
                adType = UnionAdParam.AdType.UnifiedInterstitiallAD;
                break;
            case BannerAD:
                adType = UnionAdParam.AdType.BannerAD;
                break;
            case NativeExpressAD:
                adType = UnionAdParam.AdType.NativeExpressAD;
                break;
            case InteractiveAD:
                adType = UnionAdParam.AdType.InteractiveAD;
                break;
        }
        return adType;
    }

    /**
     * Loads without showing. Unlike the other two entry points, the request's extraInfo is not
     * passed to the platform here.
     */
    public static void loadAd(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqUnionAdParamDataOuterClass.ReqUnionAdParamData resultData = result.getResultData().unpack(ReqUnionAdParamDataOuterClass.ReqUnionAdParamData.class);

        UnionAdParam.AdType adType = getUnionAdType(resultData);

        // When the type is unmapped, the request is dropped silently and Unity receives no
        // callback.
        if (adType != null) Q1PlatformSDK.loadAd(new UnionAdParam(adType, resultData.getAdPosId()), UnionAdApi.getUnionAdCallback());
    }

    /**
     * Loads and immediately shows the ad, attaching extraInfo to the parameters before the call.
     */
    public static void loadAndShowAD(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqUnionAdParamDataOuterClass.ReqUnionAdParamData resultData = result.getResultData().unpack(ReqUnionAdParamDataOuterClass.ReqUnionAdParamData.class);

        UnionAdParam.AdType adType = getUnionAdType(resultData);

        // An unmapped ad type skips the platform call, so no state event is ever sent for this
        // request.
        if (adType != null) {
            UnionAdParam unionAdParam = new UnionAdParam(adType, resultData.getAdPosId());
            unionAdParam.setExtraInfo(resultData.getExtraInfo());
            Q1PlatformSDK.loadAndShowAD(unionAdParam, UnionAdApi.getUnionAdCallback());
        }
    }

    /**
     * Shows an ad for the given position id and type, attaching extraInfo the same way as
     * loadAndShowAD.
     */
    public static void showAd(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqUnionAdParamDataOuterClass.ReqUnionAdParamData resultData = result.getResultData().unpack(ReqUnionAdParamDataOuterClass.ReqUnionAdParamData.class);

        UnionAdParam.AdType adType = getUnionAdType(resultData);

        if (adType != null) {
            UnionAdParam unionAdParam = new UnionAdParam(adType, resultData.getAdPosId());
            unionAdParam.setExtraInfo(resultData.getExtraInfo());
            Q1PlatformSDK.showAd(unionAdParam, UnionAdApi.getUnionAdCallback());
        }
    }
}
