/*
 * Builds request parameters for SDK API calls and sends them, through one instance created on the
 * first getInstance call and reused after that. Most instance methods follow the same path. They
 * start from the inherited public parameters, add fields for the endpoint, call putSignParams,
 * resolve the URL from a Router command, and pass the map and the caller's callback to getJson,
 * postJson or a network utility. gamePushUpload skips the public parameters and the signing. The
 * two static image methods also skip them: they compute their own "sign" value with
 * HMACSHA256Helper and send it in a separate map from the body parameters.
 */
package com.q1.sdk.common.http;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.net.httpconnection.callback.UploadCallback;
import com.q1.common.net.okhttp.parser.StringParserAdapter;
import com.q1.common.util.HttpUtils;
import com.q1.common.util.OkHttpUtils;
import com.q1.common.util.SpUtils;
import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.ConfigEntity;
import com.q1.sdk.common.entity.DeveloperConfigEntity;
import com.q1.sdk.common.entity.VipEntity;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.helper.HMACSHA256Helper;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.entity.ImageStatusEntity;
import com.q1.sdk.entity.UploadEntity;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.TimeUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonApiRequest extends BaseApiRequest {

    private static CommonApiRequest commonApiRequest;


    /**
     * The instance is created on the first call and the same object is returned after that.
     */
    public static CommonApiRequest getInstance() {
        if (commonApiRequest == null) {
            commonApiRequest = new CommonApiRequest();
        }
        return commonApiRequest;
    }


    public void douYinJumpGameAuthCallback(String openappid, int isAgree, String gameuserid, String extrajson, InnerCallback<String> listener) {
        // Every field is added before putSignParams is called; keep that order when adding
        // parameters.
        Map<String, Object> map = super.getPublicParams();
        map.put("openappid", openappid);
        map.put("isagree", isAgree);
        map.put("gameuserid", gameuserid);
        map.put("extrajson", extrajson);
        putSignParams(map, null);
        String url = Router.makeUrl(Router.Cmd.JUMP_GAME_AUTH_CALLBACK);
        getJson(url, true, map, listener);
    }

    public void getConfigVersion(boolean isRetrying, InnerCallback<String> listener) {
        Map<String, Object> params = super.getPublicParams();
        String url = Router.makeUrl(Router.Cmd.GET_APPSETTING_CONFIG_VERSION);
        putSignParams(params, null);
        // getJson is bypassed here so the callback can carry isRetrying, the inherited viewID, the
        // method and the params. A 401 or 403 response can then republish the whole request for a
        // session refresh.
        Q1BaseResponseCallback callback = new Q1ResponseCallback.Builder().url(url).isRetrying(isRetrying).showLoading(false).method("get").callback(listener).viewId(viewID).params(params).builder_2();
        HttpUtils.get(url, params, callback);
    }

    public void getDeveloperConfig(String sdkver, int sdktype, InnerCallback<DeveloperConfigEntity> listener) {
        Map<String, Object> params = super.getPublicParams();
        params.put("sdkver", sdkver);
        params.put("sdktype", sdktype);
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.GET_APPSETTING_DEVELOPER);
        getJson(url, false, params, listener);
    }

    public void getDeveloperConfigVersion(String sdkver, int sdktype, InnerCallback<String> listener) {
        Map<String, Object> params = super.getPublicParams();
        params.put("sdkver", sdkver);
        params.put("sdktype", sdktype);
        putSignParams(params, null);
        String url = Router.makeUrl(Router.Cmd.DEVELOPER_CONFIG_VERSION);
        getJson(url, false, params, listener);
    }

    public void getTime(InnerCallback<Long> listener) {
        Map<String, Object> params = super.getPublicParams();
        String url = Router.makeUrl(Router.Cmd.GET_TIME);
        putSignParams(params, null);
        getJson(url, false, params, listener);
    }


    public void getVipConfig( String userId, InnerCallback<VipEntity.ResultBean> listener) {
        // On an empty or null userId the method only logs a warning and returns, so the listener
        // is never called.
        if(TextUtils.isEmpty(userId)){
            Q1LogUtils.w(Q1Tag.Q1_HTTP,"get vip info userId is null:"+userId);
            return;
        }
        Q1LogUtils.d(Q1Tag.Q1_HTTP,"get user vip:"+userId);
        Map<String, Object> params = super.getPublicParams();
        DeviceRepository repository= CacheFactory.obtainRepository(DeviceRepository.class);
        // The emulator flag comes from the cached DeviceRepository and is sent along with the
        // channel user id and the app version.
        params.put("isemulator", repository.isEmulator());
        params.put("channeluserid", userId);
        params.put("version", AppUtils.getVersion());
        String url = Router.makeUrl(Router.Cmd.GET_VIP_APPSETTING);
        putSignParams(params, null);
        getJson(url, false, params, listener);
    }

    public void getConfig(boolean isRetrying,InnerCallback<ConfigEntity> listener) {
        Map<String, Object> params = super.getPublicParams();
        // isInternalTest is added only when the stored q1_debug flag is true, and it is added
        // before signing.
        if (SpUtils.getBoolean("q1_debug")) {
            params.put("isInternalTest", 1);
        }
        String url = Router.makeUrl(Router.Cmd.GET_APPSETTING_ENCRYPT);
        putSignParams(params, null);
        // Q1EncryptResponseCallback turns the body into a ConfigEntity. StringParserAdapter hands
        // the raw body to it as a String, which matches the callback's first type argument.
        Q1BaseResponseCallback<String,ConfigEntity> callback = new Q1EncryptResponseCallback.Builder<ConfigEntity>().url(url).isRetrying(isRetrying).showLoading(false).method("get").callback(listener).viewId(viewID).params(params).builder_2();
        OkHttpUtils.get().url(url)
                .params(params)
                .build()
                .setAdapter(new StringParserAdapter())
                .execute(callback);
    }

    public void checkDebugCode(String detection, InnerCallback<Boolean> innerCallback) {
        Map<String, Object> params = super.getPublicParams();
        params.put("detectioncode", detection);
        String url = Router.makeUrl(Router.Cmd.DEBUG_AUDIT_DETECTION_CODE);
        putSignParams(params, null);
        getJson(url, false, params, innerCallback);
    }


    @Override
    public String accessToken() {
        return "";
    }


    public void gamePushUpload(String appId, String actorId, String userId, String extInfoKey, String extInfoVal, InnerCallback<String> innerCallback) {
        try {
            // Uses an insertion-ordered map with only these three fields plus extinfo. There are
            // no public parameters and no signing step.
            Map<String, Object> params = new LinkedTreeMap<>();
            params.put("appid", appId);
            params.put("actorid", actorId);
            params.put("user", userId);
            JSONObject jsonObject = new JSONObject();
            // extinfo is a one-key JSON object serialized to a string, for example {"level":"10"}
            // for key level and value 10.
            jsonObject.put(extInfoKey, extInfoVal);
            params.put("extinfo", jsonObject.toString());
            String url = Router.makeUrl(Router.Cmd.GAME_PUSH_UPLOAD);
            postJson(url, false, params, innerCallback);
        } catch (JSONException e) {
            // A JSONException is only printed, so innerCallback is never called in that case.
            e.printStackTrace();
        }
    }

    /**
     * 图片上传接口
     */
    public static void uploadImage(String gameId, String channelId, String worldId, String actorId, String actorName, String imageId, String path, UploadCallback<UploadEntity> callback) {
        Map<String, Object> urlMap = new HashMap<>();
        String uploadKey = Q1MetaUtils.uploadImageKey();
        // The signed string joins gameId, worldId, actorId, actorName, channelId and the upload
        // key in this fixed order. It uses actorName before URL encoding, so the sign covers the
        // raw name.
        String signStr = gameId + worldId + actorId + actorName + channelId + uploadKey;
        String sign = HMACSHA256Helper.getSHA256StrJava(signStr);
        urlMap.put("sign", sign);
        try {
            // If encoding fails, the exception is reported and the unencoded name is sent.
            actorName = URLEncoder.encode(actorName, "UTF-8");
        } catch (Exception e) {
            Q1ExceptionManager.getInstance().getExceptionListener().onSdkUnknownException(UnknownEnum.OtherModule.Image, e.toString());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("worldId", worldId);
        params.put("actorId", actorId);
        params.put("actorName", actorName);
        params.put("channelId", channelId);
        Q1LogUtils.i(Q1Tag.Q1_OTHER, "sign:" + sign);
        Q1LogUtils.i(Q1Tag.Q1_OTHER, "path:" + path);
        String url = Router.makeUrl(Router.Cmd.UPLOAD_IMAGE);
        // A non-empty imageId switches to the by-id endpoint and is added to the body, but it is
        // not part of the signed string.
        if (!TextUtils.isEmpty(imageId)) {
            params.put("imageId", imageId);
            url = Router.makeUrl(Router.Cmd.UPLOAD_IMAGE_BY_ID);
        }
        HttpUtils.upload(url, path, urlMap, params, callback);
    }

    /**
     * 获取图片审核状态
     */
    public static void getImageReviewStatus(String imageID, DefaultResponseCallback<ImageStatusEntity> callback) {
        Map<String, Object> urlMap = new HashMap<>();
        String signKey = Q1MetaUtils.uploadImageKey();
        // The same timestamp is both signed and sent as the "time" parameter, so one value must
        // feed both.
        String time = TimeUtils.getNowTimeStamp();
        String signParams = time + signKey;
        String signStr = HMACSHA256Helper.getSHA256StrJava(signParams);
        Q1LogUtils.i(Q1Tag.Q1_OTHER, "signParams end:" + signStr);
        urlMap.put("sign", signStr);
        Q1LogUtils.i(Q1Tag.Q1_OTHER, "getImageReviewStatus" + imageID);

        Map<String, Object> params = new LinkedTreeMap<>();
        params.put("imageId", imageID);
        params.put("time", time);
        String url = Router.makeUrl(Router.Cmd.GET_IMAGE_REVIEW_STATUS);
        // Stores the URL on the callback before the request is sent.
        callback.setUrl(url);
        HttpUtils.get(url, params, urlMap, callback);
    }

}
