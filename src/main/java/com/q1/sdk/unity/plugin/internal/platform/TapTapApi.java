/*
 * Connects Unity requests to the TapTap features exposed through Q1PlatformSDK. Most methods
 * unpack the Result's protobuf Any payload into a request message, copy the needed fields into
 * platform objects or arguments, and make one static Q1PlatformSDK call. The callback methods
 * register listeners that wrap platform events in protobuf messages. Each listener builds a Result
 * and a Base envelope through UnityManager and sends the serialized bytes back to Unity under a
 * fixed event code. The class keeps no state of its own. Every method that unpacks throws
 * InvalidProtocolBufferException when the payload holds a different message type than the one
 * requested.
 */
package com.q1.sdk.unity.plugin.internal.platform;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ProtocolStringList;
import com.q1.sdk.Q1PlatformSDK;
import com.q1.sdk.entity.ThirdEntity;
import com.q1.sdk.entity.ThirdShareInfo;
import com.q1.sdk.plugin.callback.IQ1ThirdCallback;
import com.q1.sdk.unity.UnityMessageResult;
import com.q1.sdk.unity.internal.data.Event;
import com.q1.sdk.unity.internal.data.ReqShareDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqTapLanguageDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqTapPublishMetaDataOuterClass;
import com.q1.sdk.unity.internal.data.ReqTapThirdEntityDataOuterClass;
import com.q1.sdk.unity.internal.data.RestTapSetAchievementDataOuterClass;
import com.q1.sdk.unity.internal.data.RestTapUpdateGameDataOuterClass;
import com.q1.sdk.unity.plugin.UnityManager;
import com.q1.sdk.unity.plugin.utils.log.UnityPluginLog;
import com.taptap.sdk.achievement.TapTapAchievementResult;
import com.taptap.sdk.achievement.TapTapAchievementType;
import com.taptap.sdk.core.TapTapLanguage;
import com.taptap.sdk.moment.model.PublishMetaData;

import java.util.ArrayList;

public class TapTapApi {
    public static void close() {
        Q1PlatformSDK.close();
    }

    /**
     * Only title and content are read from the shared ReqTapThirdEntityData message. The other
     * methods use different fields of that same message type.
     */
    public static void closeWithTitle(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData resultData = result.getResultData().unpack(ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData.class);
        Q1PlatformSDK.closeWithTitle(resultData.getTitle(), resultData.getContent());
    }

    public static void fetchNotification() {
        Q1PlatformSDK.fetchNotification();
    }


    /**
     * Maps each Unity-side Language value onto the TapTapLanguage constant of the same name. A
     * value with no case here falls through the switch and keeps the AUTO default.
     */
    private static TapTapLanguage getTapTapLanguage(ReqTapLanguageDataOuterClass.ReqTapLanguageData data) {
        TapTapLanguage preferredLanguage = TapTapLanguage.AUTO;
        ReqTapLanguageDataOuterClass.Language language = data.getLanguage();

        switch (language) {
            case AUTO:
                preferredLanguage = TapTapLanguage.AUTO;
                break;
            case ZH_HANS:
                preferredLanguage = TapTapLanguage.ZH_HANS;
                break;
            case EN:
                preferredLanguage = TapTapLanguage.EN;
                break;
            case ZH_HANT:
                preferredLanguage = TapTapLanguage.ZH_HANT;
                break;
            case JA:
                preferredLanguage = TapTapLanguage.JA;
                break;
            case KO:
                preferredLanguage = TapTapLanguage.KO;
                break;
            case TH:
                preferredLanguage = TapTapLanguage.TH;
                break;
            case ID:
                preferredLanguage = TapTapLanguage.ID;
                break;
            case DE:
                preferredLanguage = TapTapLanguage.DE;
                break;
            case ES:
                preferredLanguage = TapTapLanguage.ES;
                break;
            case FR:
                preferredLanguage = TapTapLanguage.FR;
                break;
            case PT:
                preferredLanguage = TapTapLanguage.PT;
                break;
            case RU:
                preferredLanguage = TapTapLanguage.RU;
                break;
            case TR:
                preferredLanguage = TapTapLanguage.TR;
                break;
            case VI:
                preferredLanguage = TapTapLanguage.VI;
                break;
        }
        return preferredLanguage;
    }

    /**
     * Passes the achievement id and the step count unchanged. Both come from the shared
     * ReqTapThirdEntityData message.
     */
    public static void increment(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData resultData = result.getResultData().unpack(ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData.class);
        Q1PlatformSDK.increment(resultData.getAchievementId(), resultData.getSteps());
    }

    public static void momentOpen() {
        Q1PlatformSDK.momentOpen();
    }

    public static void openReview() {
        Q1PlatformSDK.openReview();
    }

    /**
     * Only sceneId is read from the request; it is forwarded as is.
     */
    public static void openScene(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData resultData = result.getResultData().unpack(ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData.class);
        Q1PlatformSDK.openScene(resultData.getSceneId());
    }

    /**
     * Copies the ReqShareData fields one by one into a new ThirdShareInfo, then hands that object
     * to the platform together with the activity supplied by the caller.
     */
    public static void openShare(Activity currentActivity, UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqShareDataOuterClass.ReqShareData resultData = result.getResultData().unpack(ReqShareDataOuterClass.ReqShareData.class);

        ThirdShareInfo thirdShareInfo = new ThirdShareInfo();
        thirdShareInfo.setTitle(resultData.getTitle());
        thirdShareInfo.setContent(resultData.getContent());
        thirdShareInfo.setThumbImageUrl(resultData.getUrl());
        thirdShareInfo.setLinkUrl(resultData.getLink());
        thirdShareInfo.setUrlType(resultData.getType());
        thirdShareInfo.setContentType(resultData.getContentType());
        // getImageData returns a ByteString, and toByteArray gives the plain array that
        // ThirdShareInfo takes. An unset bytes field yields an empty array, not null.
        thirdShareInfo.setImageData(resultData.getImageData().toByteArray());
        thirdShareInfo.setSource(resultData.getSource());

        // Hashtag ids and the group label id are passed through without any conversion.
        thirdShareInfo.setHashtag_ids(resultData.getHashtagIds());
        thirdShareInfo.setGroup_label_id(resultData.getGroupLabelId());

        // Builds the footer image list. Empty URLs are logged as a warning and skipped, so the
        // list can be shorter than the request's. For example, ["a.png", "", "b.png"] becomes two
        // Uris. Uri.parse does not validate its input, so any non-empty string is kept.
        ArrayList<Uri> uris = new ArrayList<>();
        ProtocolStringList footerImageUrlsList = resultData.getFooterImageUrlsList();
        for (String url : footerImageUrlsList) {
            if (TextUtils.isEmpty(url)) {
                UnityPluginLog.w("X_01_00_01_00041 调用 参数转换时url为空");
            } else {
                uris.add(Uri.parse(url));
            }
        }

        thirdShareInfo.setFooter_image_urls(uris);

        Q1PlatformSDK.openShare(currentActivity, thirdShareInfo);
    }

    /**
     * The order of the PublishMetaData constructor arguments is content, video paths, image paths.
     * The paths are read in the opposite order, so take care to match the arguments when editing.
     */
    public static void publish(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapPublishMetaDataOuterClass.ReqTapPublishMetaData resultData = result.getResultData().unpack(ReqTapPublishMetaDataOuterClass.ReqTapPublishMetaData.class);
        ProtocolStringList imagePathsList = resultData.getImagePathsList();
        ProtocolStringList videoPathsList = resultData.getVideoPathsList();

        PublishMetaData publishMetaData = new PublishMetaData(resultData.getContent(), videoPathsList, imagePathsList);
        Q1PlatformSDK.publish(publishMetaData);
    }

    /**
     * Registers a listener through which only achievement outcomes reach Unity. onCallback and
     * onCancel are left empty, so those events produce no message.
     */
    public static void setAchievementCallback(UnityMessageResult.Result result) {
        Q1PlatformSDK.setAchievementCallback(new IQ1ThirdCallback() {
            @Override
            public void onCallback(int code, String message) {

            }

            @Override
            public void onCancel() {

            }

            // A failure is sent with isAchievementSuc set to false and only the achievement id
            // filled. The platform's error code and message become the Result's code and message.
            @Override
            public void onAchievementFailure(String achievementId, int errorCode, String errorMessage) {
                //thirdCallBack
                RestTapSetAchievementDataOuterClass.RestTapSetAchievementData restTapSetAchievementData = RestTapSetAchievementDataOuterClass.RestTapSetAchievementData
                        .newBuilder()
                        .setIsAchievementSuc(false)
                        .setAchievementId(achievementId)
                        .build();
                UnityMessageResult.Result result = UnityManager.buildResult(errorCode, errorMessage, restTapSetAchievementData);
                // Success and failure share event X_01_00_01_00032, so Unity tells them apart by
                // the isAchievementSuc flag.
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00032, result).toByteArray());
            }

            @Override
            public void onAchievementSuccess(int code, TapTapAchievementResult achievementInfo) {
                //thirdCallBack

                int achieveType = 0;

                // Converts the achievement type to an int: NORMAL gives 1, PLATINUM gives 2, and
                // any other type keeps 0.
                if (TapTapAchievementType.NORMAL.equals(achievementInfo.getAchievementType())) {
                    achieveType = 1;
                } else if (TapTapAchievementType.PLATINUM.equals(achievementInfo.getAchievementType())) {
                    achieveType = 2;
                }

                RestTapSetAchievementDataOuterClass.RestTapSetAchievementData restTapSetAchievementData = RestTapSetAchievementDataOuterClass.RestTapSetAchievementData
                        .newBuilder()
                        .setIsAchievementSuc(true)
                        .setAchievementId(achievementInfo.getAchievementId())
                        .setAchievementName(achievementInfo.getAchievementName())
                        .setAchievementType(achieveType)
                        .setCurrentSteps(achievementInfo.getCurrentSteps())
                        .build();
                // A success keeps the platform's code and sends an empty message; the details
                // travel in the payload.
                UnityMessageResult.Result result = UnityManager.buildResult(code, "", restTapSetAchievementData);
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00032, result).toByteArray());
            }
        });
    }

    /**
     * Only onCallback is forwarded. It sends code and message unchanged as event X_01_00_01_00040,
     * with no payload message. Cancel and achievement events from this listener are dropped.
     */
    public static void setMomentCallback(UnityMessageResult.Result result) {
        Q1PlatformSDK.setMomentCallback(new IQ1ThirdCallback() {
            @Override
            public void onCallback(int code, String message) {
                //thirdCallback
                UnityMessageResult.Result result1 = UnityManager.buildResult(code, message);
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00040, result1).toByteArray());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onAchievementFailure(String achievementId, int errorCode, String errorMessage) {

            }

            @Override
            public void onAchievementSuccess(int code, TapTapAchievementResult achievementInfo) {

            }
        });
    }

    /**
     * Converts the requested language through getTapTapLanguage before applying it. An unmapped
     * value therefore means AUTO.
     */
    public static void setPreferredLanguage(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapLanguageDataOuterClass.ReqTapLanguageData resultData = result.getResultData().unpack(ReqTapLanguageDataOuterClass.ReqTapLanguageData.class);
        Q1PlatformSDK.setPreferredLanguage(getTapTapLanguage(resultData));
    }

    /**
     * Only the enableToast flag is read from the shared request message.
     */
    public static void setToastEnable(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData resultData = result.getResultData().unpack(ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData.class);
        Q1PlatformSDK.setToastEnable(resultData.getEnableToast());
    }

    public static void showAchievements() {
        Q1PlatformSDK.showAchievements();
    }

    /**
     * Initialization copies the client id, client token, achievement flag and toast flag into a
     * ThirdEntity. It passes that entity along with the current activity.
     */
    public static void thirdInit(Activity currentActivity, UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData resultData = result.getResultData().unpack(ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData.class);
        ThirdEntity thirdEntity = new ThirdEntity();
        thirdEntity.setClientId(resultData.getClientId());
        thirdEntity.setClientToken(resultData.getClientToken());
        thirdEntity.setTapAchievement(resultData.getIsTapAchievement());
        thirdEntity.setEnableToast(resultData.getEnableToast());
        Q1PlatformSDK.thirdInit(currentActivity, thirdEntity);
    }

    public static void unlock(UnityMessageResult.Result result) throws InvalidProtocolBufferException {
        ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData resultData = result.getResultData().unpack(ReqTapThirdEntityDataOuterClass.ReqTapThirdEntityData.class);
        Q1PlatformSDK.unlock(resultData.getAchievementId());
    }

    /**
     * Registers an update listener that reports only cancellation to Unity. It sends a
     * RestTapUpdateGameData with isCancel set to true under X_01_00_01_00026. onCallback and the
     * achievement methods are left empty.
     */
    public static void updateGame(UnityMessageResult.Result result) {

        Q1PlatformSDK.updateGame(new IQ1ThirdCallback() {
            @Override
            public void onCallback(int code, String message) {

            }

            @Override
            public void onCancel() {
                //thirdCallback
                RestTapUpdateGameDataOuterClass.RestTapUpdateGameData data = RestTapUpdateGameDataOuterClass.RestTapUpdateGameData.newBuilder()
                        .setIsCancel(true)
                        .build();
                UnityMessageResult.Result result = UnityManager.buildResult(data);
                UnityManager.sendUnity(UnityManager.buildBase(Event.EventCode.X_01_00_01_00026, result).toByteArray());
            }

            @Override
            public void onAchievementFailure(String achievementId, int errorCode, String errorMessage) {

            }

            @Override
            public void onAchievementSuccess(int code, TapTapAchievementResult achievementInfo) {

            }
        });
    }
}
