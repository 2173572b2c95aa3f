/*
 * Serves app and device facts to the SDK: model, version, release and the install and update times
 * are fetched once and kept in fields. Counters, flags, the check id, scheme and intent data are
 * kept in shared preferences under keys starting "AppRepository_". The server time lives only in
 * memory. getStartReason turns the current Activity's Intent into a JSON string, and doMigrate
 * copies the old start count into the new key.
 */
package com.q1.sdk.common.repository;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.AppUtils;
import com.q1.sdk.common.utils.JSONObjectUtils;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.Q1SpUtils;
import com.q1.sdk.common.utils.device.DeviceHelper;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONObject;

public class AppRepository extends AbsRepository {
    private static final String TAG = "AppRepository.";
    private static final String KEY_PRE = "AppRepository_";
    private static final String SP_KEY_CHECK_ID = KEY_PRE+"CheckId";
    private static final String SP_KEY_ACTIVE_TIME = KEY_PRE+"ActiveTime";
    private static final String SP_KEY_LAUNCH_ACTIVITY_NAME = KEY_PRE+"LaunchActivityName";
    private static final String SP_KEY_START_APP_TIMES = KEY_PRE+"StartAppTimes";
    private static final String SP_KEY_START_COUNT = KEY_PRE+"StartCount";
    private static final String SP_KEY_AD_ACTIVE = KEY_PRE+"adActive";
    private static final String SP_KEY_APP_INSTALL = KEY_PRE+"AppInstall";
    private static final String SP_KEY_SCHEME = KEY_PRE+"scheme";
    private static final String SP_KEY_INTENT_DATA = KEY_PRE+"IntentData";

    /**
     * Empty strings mark "not fetched yet"; if AppUtils returns an empty value, the lookup is
     * repeated on the next call.
     */
    private String model = "";
    private String version = "";
    private String release = "";
    private int start_count = 0;
    /**
     * Memory only: it is 0 until setServerTime is called and is lost when the instance goes away.
     */
    private long serverTime;

    /**
     * 机型
     */
    public String getModel() {
        Q1LogUtils.d(getTag(), "get phone info for model:"+model);
        if(TextUtils.isEmpty(model)){
            model = AppUtils.getModel();
            Q1LogUtils.d(getTag(), "get phone info for model for loc:"+model);
        }
        return model;
    }

    /**
     * 版本号
     */
    public String getVersion() {
        Q1LogUtils.d(getTag(), "get phone info for version:"+version);
        if(TextUtils.isEmpty(version)){
            version = AppUtils.getVersion();
            Q1LogUtils.d(getTag(), "get phone info for version for loc:"+version);
        }
        return version;
    }

    /**
     * Android版本
     */
    public String getRelease() {
        Q1LogUtils.d(getTag(), "get phone info for release:"+release);
        if(TextUtils.isEmpty(release)){
            release = AppUtils.getRelease();
            Q1LogUtils.d(getTag(), "get phone info for release for loc:"+release);
        }
        return release;
    }

    private String installTime = "";
    public Object getInstallTime() {
        if(TextUtils.isEmpty(installTime)){
            // The Application comes from ContextRepository through CacheFactory; the string is
            // typed as Object to callers.
            installTime = DeviceHelper.getPackageFirstInstallTime(CacheFactory.obtainRepository(ContextRepository.class).getApplication());
        }
        return installTime;
    }

    private String appUpdateDate = "";
    public Object getAppUpdateDate() {
        if(TextUtils.isEmpty(appUpdateDate)){
            appUpdateDate = DeviceHelper.getPackageLaseInstallTime(CacheFactory.obtainRepository(ContextRepository.class).getApplication());
        }
        return appUpdateDate;
    }

    /**
     * sdk调起次数，累加次数
     */
    public int getStartAppTimes() {
        // A missing key reads as 0, so the first launch counts from 0.
        Integer value =  Q1CacheUtils.getSPreferencesData(SP_KEY_START_APP_TIMES,Integer.class);
        return value!=null?value:0;
    }

    public void incrementStartAppTimes() {
        // Stores the persisted count plus one, e.g. 0 becomes 1 on the first call; the cached
        // counter is read again each time, not held in a field.
        Q1CacheUtils.setSPreferencesData(SP_KEY_START_APP_TIMES,getStartAppTimes()+1);

    }

    public String getCheckId() {
        String value = Q1CacheUtils.getSPreferencesData(SP_KEY_CHECK_ID,String.class);
        // A missing or empty check id comes back as "".
        return TextUtils.isEmpty(value)?"":value ;
    }

    /**
     * 设置 checkId
     */
    public void setCheckId(String checkId) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_CHECK_ID,checkId);
    }

    /**
     * 激活时间
     */
    public String getActiveTime() {
        // Returned as stored, with no "" fallback, unlike getCheckId.
        return Q1CacheUtils.getSPreferencesData(SP_KEY_ACTIVE_TIME,String.class);
    }

    public void setActiveTime(String activeTime) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_ACTIVE_TIME,activeTime);
    }

    /**
     * 启动的Activity
     */
    public String getLaunchActivityName() {
        String value = Q1CacheUtils.getSPreferencesData(SP_KEY_LAUNCH_ACTIVITY_NAME,String.class);
        return TextUtils.isEmpty(value)?"":value ;
    }

    public void setLaunchActivityName(String activityName) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_LAUNCH_ACTIVITY_NAME,activityName);
    }

    /**
     * app 启动次数
     */
    public int getStartCount() {
        Integer value =  Q1CacheUtils.getSPreferencesData(SP_KEY_START_COUNT,Integer.class);
        return value!=null?value:0;
    }

    public void setStartCount(int startCount) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_START_COUNT,startCount);
    }

    /**
     * ad 是否已激活
     */
    public boolean getAdActive() {
        Boolean value =  Q1CacheUtils.getSPreferencesData(SP_KEY_AD_ACTIVE,Boolean.class);
        // Missing or false both give false; only a stored true gives true.
        return value!=null&&value?true:false;
    }

    public void setAdActive(boolean active) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_AD_ACTIVE,active);
    }

    /**
     * app 安装状态
     */
    public boolean getAppInstallState() {
        Boolean value =  Q1CacheUtils.getSPreferencesData(SP_KEY_APP_INSTALL,Boolean.class);
        // Same rule as getAdActive: anything but a stored true is false.
        return value!=null&&value?true:false;
    }

    public void setAppInstallState(boolean active) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_APP_INSTALL,active);
    }


    /**
     * 获取服务器时间
     */
    public long getServerTime() {
        return serverTime;
    }

    /**
     * 设置服务器时间
     */
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * 启动 scheme
     */
    public String getScheme() {
        // Like getActiveTime, scheme and intent data are returned as stored, with no fallback.
        return Q1CacheUtils.getSPreferencesData(SP_KEY_SCHEME,String.class);
    }

    public void setScheme(String scheme) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_SCHEME,scheme);
    }

    public String getIntentData() {
        return Q1CacheUtils.getSPreferencesData(SP_KEY_INTENT_DATA,String.class);
    }
    public void setIntentData(String scheme) {
        Q1CacheUtils.setSPreferencesData(SP_KEY_INTENT_DATA,scheme);
    }

    /**
     * 启动方式：当前 Activity 的 Intent 中的 url 或 extras，转为 JSON 字符串
     */
    public String getStartReason() {
        // Stays null when there is no Intent, the Intent has neither data nor extras, or anything
        // in the block throws, including when no Activity can be obtained.
        String value = null;
        try {
            Intent intent = CacheFactory.obtainRepository(ContextRepository.class).getActivity().getIntent();
            if(intent!=null){
                String dataString = intent.getDataString();
                JSONObject jo = null;
                // The "url" key appears only when the Intent carries a non-empty data string.
                if(!TextUtils.isEmpty(dataString)){
                    jo = new JSONObject();
                    jo.put("url", dataString);
                }
                Bundle extras = intent.getExtras();
                if(extras!=null){
                    JSONObject  data = new JSONObject();
                    for (String key : extras.keySet()) {
                        Object o = extras.get(key);
                        // Extras whose wrapped form is null or JSONObject.NULL are dropped, e.g.
                        // extras {id=5, x=null} give {"data":{"id":5}}.
                        Object info = JSONObjectUtils.wrap(o);
                        if (info != null && info != JSONObject.NULL) {
                            data.put(key, JSONObjectUtils.wrap(o));
                        }
                    }
                    // With extras but no data string the object is made here, so the result holds
                    // only "data".
                    if(jo==null){
                        jo = new JSONObject();
                    }
                    jo.put("data",data);
                }
                if(jo!=null){
                    value = jo.toString();
                }
            }
        }catch (Exception e){
        }
        return value;
    }

    @Override
    public Q1Tag getTag() {
        return Q1Tag.Q1_UTILS;
    }


    /**
     * 迁移老版本sdk在sp中存储的数据
     */
    @Override
    public void doMigrate() {
        // Overwrites the current count with the value kept by the older SDK storage;
        // CacheDataRepository runs this once.
        Q1CacheUtils.setSPreferencesData(SP_KEY_START_APP_TIMES,Q1SpUtils.getStartNum());
    }
}
