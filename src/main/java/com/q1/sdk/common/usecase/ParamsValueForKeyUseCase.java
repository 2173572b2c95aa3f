package com.q1.sdk.common.usecase;

import android.os.Build;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.usecase.interf.IUseCase;
import com.q1.sdk.common.utils.AppUtils;

import java.util.Locale;

/**
 * Looks up values by name: the backend's extra settings, and the SDK parameters that user-center
 * menu conditions test. Unknown names give "".
 */
public class ParamsValueForKeyUseCase implements IUseCase {

    /** The backend's extra setting of that name. */
    public String getConfigValueForKey(String key) {
        return CacheFactory.obtainUseCase(ConfigUseCase.class).getExtConfig(key);
    }

    /** An SDK parameter by name (appid, pid, uuid, version, os, …), else an extra setting. */
    public String getParamValueForKey(String key) {
        if (key == null) {
            return "";
        }
        switch (key.toLowerCase(Locale.ROOT)) {
            case "appid":
                return CacheFactory.obtainRepository(GameConfigRepository.class).getAppId();
            case "pid":
                return CacheFactory.obtainRepository(GameConfigRepository.class).getPid();
            case "uuid":
                return CacheFactory.obtainRepository(DeviceRepository.class).getUuid();
            case "version":
            case "sdkversion":
                return AppUtils.getVersion();
            case "os":
                return "Android";
            case "osversion":
                return Build.VERSION.RELEASE;
            case "model":
                return Build.MODEL;
            case "serverid":
                return String.valueOf(GameDataManager.getInstance().getServerId());
            case "roleid":
                String roleId = GameDataManager.getInstance().getRoleId();
                return roleId == null ? "" : roleId;
            case "rolelevel":
                return String.valueOf(GameDataManager.getInstance().getRoleLevel());
            case "viplevel":
                return String.valueOf(GameDataManager.getInstance().getVipLevel());
            default:
                return getConfigValueForKey(key);
        }
    }
}
