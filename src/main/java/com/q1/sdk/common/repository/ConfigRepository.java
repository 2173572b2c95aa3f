package com.q1.sdk.common.repository;

import android.text.TextUtils;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.callback.Q1Callback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.ConfigEntity;
import com.q1.sdk.common.http.CommonApiRequest;
import com.q1.sdk.common.repository.base.AbsRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.common.utils.ResUtils;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.core.R;

/**
 * The backend's settings for the game (ConfigEntity) and the backend's domain.
 * Until the settings are fetched, the copy saved by the last successful fetch is used (an empty
 * one on first start). The domain is the one the settings name, else the q1_domain string
 * resource. loadConfig fetches the settings, saves them, publishes the domain when it changes
 * and the result on BusForeverConstant.Config.onConfigState, and tells the game's callbacks.
 */
public class ConfigRepository extends AbsRepository {
    private static final String SP_KEY_CONFIG = "ConfigRepository_Config";
    /** Where versions before the repository kept the settings JSON. */
    private static final String LEGACY_KEY_CONFIG = "q1_config";

    private volatile ConfigEntity configEntity;
    private volatile boolean getConfigFinish;

    @Override
    public Q1Tag getTag() {
        return Q1Tag.Q1_OTHER;
    }

    public ConfigEntity getInitConfigEntity() {
        ConfigEntity entity = configEntity;
        if (entity == null) {
            synchronized (this) {
                if (configEntity == null) {
                    ConfigEntity saved = Q1CacheUtils.getSPreferencesData(SP_KEY_CONFIG, ConfigEntity.class);
                    configEntity = saved != null ? saved : new ConfigEntity();
                }
                entity = configEntity;
            }
        }
        return entity;
    }

    /** True once this start's fetch has succeeded. */
    public boolean isGetConfigFinish() {
        return getConfigFinish;
    }

    public String getDomain() {
        String domain = getInitConfigEntity().getDomain();
        if (TextUtils.isEmpty(domain)) {
            domain = ResUtils.getString(R.string.q1_domain);
        }
        return domain == null ? "" : domain;
    }

    @Override
    public void doPreRead() {
        getInitConfigEntity();
    }

    @Override
    public void doMigrate() {
        String legacy = Q1CacheUtils.getSPreferencesData(LEGACY_KEY_CONFIG, String.class);
        if (TextUtils.isEmpty(legacy)) {
            return;
        }
        try {
            ConfigEntity entity = GsonUtils.toBean(legacy, ConfigEntity.class);
            if (entity != null) {
                Q1CacheUtils.setSPreferencesData(SP_KEY_CONFIG, entity);
            }
        } catch (Exception e) {
            Q1LogUtils.w(getTag(), "ConfigRepository.doMigrate: old settings unreadable " + e);
        }
    }

    /** Fetches the settings from the backend (see the class comment). */
    public void loadConfig() {
        CommonApiRequest.getInstance().getConfig(false, new InnerCallback<ConfigEntity>() {
            @Override
            public void onSuccess(ConfigEntity data, String msg) {
                if (data == null) {
                    onFailure(-1, "empty config");
                    return;
                }
                String oldDomain = getDomain();
                synchronized (ConfigRepository.this) {
                    configEntity = data;
                }
                Q1CacheUtils.setSPreferencesData(SP_KEY_CONFIG, data);
                getConfigFinish = true;
                String newDomain = getDomain();
                if (!TextUtils.equals(oldDomain, newDomain)) {
                    LiveDataBus.get().with(BusForeverConstant.Config.updateDomain, String.class).setValue(newDomain);
                }
                publish(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                Q1LogUtils.e(getTag(), "get config failed: " + code + " " + msg);
                publish(false);
            }
        });
    }

    private void publish(boolean success) {
        LiveDataBus.get().with(BusForeverConstant.Config.onConfigState, Boolean.class).setValue(success);
        for (Q1Callback callback : CacheFactory.obtainRepository(GameConfigRepository.class).getQ1Callbacks()) {
            callback.onGetConfigCallback(success);
        }
    }
}
