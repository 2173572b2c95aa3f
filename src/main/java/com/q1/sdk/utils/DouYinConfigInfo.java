/*
 * Loads a Douyin configuration from the config.json asset into a DouYinConfigEntity and answers
 * questions about it through static getters. ConfigJson.init does the loading once, and only when
 * the IAwemeService class is present; DouYinConfigInfo.init just forwards to it. All getters share
 * the isInit flag and mDouYinConfig, and return fixed defaults (0, an empty string, false or 1)
 * until a load succeeds. Only getAppId triggers init by itself, using the activity held by
 * ContextRepository.
 */
package com.q1.sdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.entity.DouYinConfigEntity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public class DouYinConfigInfo {

    public static void init(Context context) {
        ConfigJson.init(context);
    }

    /**
     * Returns the whole asset as UTF-8 text, sizing the buffer from available() and reading once.
     * A missing file or a read error leaves the empty string, which init reports as a missing
     * config.
     */
    private static String readJson(Context context, String fileName) {
        String data = "";
        try (InputStream open = context.getAssets().open(fileName)) {
            byte[] buffer = new byte[open.available()];
            open.read(buffer);
            data = new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static class ConfigJson {

        private static final String CONFIG_JSON_FILE = "config.json";
        private static final String KEY_DOUYIN_KEY = "douyin_key";
        /**
         * Set only after a successful parse, so a failed or skipped load is tried again on the
         * next init call.
         */
        private static boolean isInit;
        private static DouYinConfigEntity mDouYinConfig;

        public static void init(Context context) {

            if (isInit) return;
            try {
                // When this class is absent, ClassNotFoundException skips the load without any
                // developer error being reported, and isInit stays false.
                Class.forName("com.bytedance.ttgame.tob.optional.aweme.api.IAwemeService");
                String json = readJson(context, CONFIG_JSON_FILE);
                if (TextUtils.isEmpty(json)) {
                    Q1ExceptionManager.getInstance().getExceptionListener()
                            .onGameDevException(GameErrorEnum.PARAM_ERROR,
                                    "抖音包必须配置config.json，请检查分包后台是否上传config.json文件");
                    return;
                }
                // A parse that yields null is reported as a malformed config and returns before
                // isInit is set.
                mDouYinConfig = GsonUtils.toBean(json, DouYinConfigEntity.class);
                if (null == mDouYinConfig) {
                    Q1ExceptionManager.getInstance().getExceptionListener()
                            .onGameDevException(GameErrorEnum.PARAM_ERROR,
                                    "config.json文件配置有误，请检查分包后台上传的config." +
                                            "json文件格式是否正确");
                    return;
                }
                isInit = true;
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        /**
         * 是否是直播带货
         */
        public static boolean isUnionModeLive() {
            return ConfigJson.getUnionMode() == 1;
        }

        /**
         * 是否是cps
         */
        public static boolean isUnionModeCps() {
            return ConfigJson.getUnionMode() == 2;
        }

        /**
         * isUnionModeLive checks for 1 and isUnionModeCps for 2; the 0 returned before init makes
         * both false.
         */
        public static int getUnionMode() {
            if (isInit && mDouYinConfig != null) {
                return mDouYinConfig.getUnion_mode();
            }
            return 0;
        }

        public static String getAppId() {
            // Unlike the other getters, this one tries to load first, so it can return a value
            // even if init was never called directly.
            init(CacheFactory.obtainRepository(ContextRepository.class).getActivity());
            if (isInit && mDouYinConfig != null) {
                return mDouYinConfig.getApp_id();
            }
            return "";
        }

        /**
         * 是否是Android_Merge类型
         */
        public static boolean isAndroidMerge() {
            if (isInit && mDouYinConfig != null) {
                return TextUtils.equals(mDouYinConfig.getOsdk_type(), "Android_Merge");
            }
            return false;
        }

        /**
         * 是否是游戏id
         */
        public static boolean isAndroidGameId() {
            if (isInit && mDouYinConfig != null) {
                return TextUtils.equals(mDouYinConfig.getOsdk_type(), "Android_GameId");
            }
            return false;
        }

        /**
         * 是否是官方原生
         */
        public static boolean isAndroidOfficial() {
            if (isInit && mDouYinConfig != null) {
                return TextUtils.equals(mDouYinConfig.getOsdk_type(), "Android_Official");
            }
            return false;
        }

        /**
         * 是否是安卓转换链接
         */
        public static boolean isAndroidConvert() {
            if (isInit && mDouYinConfig != null) {
                return TextUtils.equals(mDouYinConfig.getOsdk_type(), "Android_Convert");
            }
            return false;
        }

        /**
         * 是否是数据链接
         */
        public static boolean isDataLink() {
            if (isInit && mDouYinConfig != null) {
                return TextUtils.equals(mDouYinConfig.getOsdk_type(), "Omnichannel_DataLink");
            }
            return false;
        }

        /**
         * 是否是活动链接
         */
        public static boolean isActivityLink() {
            if (isInit && mDouYinConfig != null) {
                return TextUtils.equals(mDouYinConfig.getOsdk_type(), "Omnichannel_ActivityLink");
            }
            return false;
        }

        /**
         * 全渠道
         */
        public static boolean isAndroidOmnichannel() {
            return isDataLink() || isActivityLink();
        }

        /**
         * 其他类型
         */
        public static boolean isAndroidElse() {
            // Counts Android_Convert and both Omnichannel types as other, and also returns true
            // before init, since all three checks are then false.
            return !isAndroidMerge() && !isAndroidGameId() && !isAndroidOfficial();
        }

        public static int getOsdkPkgType() {
            if (isInit && mDouYinConfig != null) {
                return mDouYinConfig.getOsdk_pkg_type();
            }
            // Defaults to 1, so before init isTest is true and isFormal is false.
            return 1;
        }

        public static boolean isFormal() {
            return getOsdkPkgType() == 0;
        }

        public static boolean isTest() {
            return getOsdkPkgType() == 1;
        }

        /**
         * The argument is a fallback, not a lookup key. It is returned when client_key lacks a
         * douyin_key entry or is null, because null is replaced by an empty object. Before init
         * the result is an empty string whatever is passed.
         */
        public static String getDouyinClientKey(String key) {
            if (isInit && mDouYinConfig != null) {
                JSONObject objectClientKey = mDouYinConfig.getClient_key();
                if (objectClientKey == null) {
                    objectClientKey = new JSONObject();
                }
                return objectClientKey.optString(KEY_DOUYIN_KEY, key);
            }
            return "";
        }
    }
}
