/*
 * Holds one MenderPatch per menderId and controls whether it is set up and fetched. init first
 * reads a blacklist flag from the "Mender" SharedPreferences; if the device is listed, it stops.
 * Otherwise it creates the patch with the configured domain, uninstalls and stops when the switch
 * is off, or attaches the base version, reporter and conditions. fetchPatch and debugLoadPatch
 * rely on init having stored app and patch, and they return early while patch is null.
 * menderIsOpen is static, so the last init of any instance sets it.
 */
package com.q1.sdk.common.mender;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.mender.MenderManager;
import com.q1.mender.patch.MenderPatch;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class Q1Mender {

    public static final String IN_BLACK_LIST_KEY = "IN_BLACK_LIST_KEY";//mender 是否在黑名单中用到的 key 值
    public static final String SP_KEY = "Mender";
    /**
     * Shared by every Q1Mender instance; each init that gets past the blacklist check overwrites
     * it.
     */
    private static boolean menderIsOpen;
    private Application app;
    private MenderPatch patch;
    /**
     * Device and user conditions are attached only on the first successful fetchPatch; later calls
     * keep the first userId and uuid.
     */
    private boolean conditionAdded = false;

    /**
     * @return 上次保存的黑名单状态: -1: 没有保存过; 1：在黑名单
     */
    private static int IsInBlackList(Context context) {
        int isInBlackList = -1;
        SharedPreferences preferences = context.getSharedPreferences(
                SP_KEY, Context.MODE_PRIVATE);
        // Returns -1 when nothing was saved; only the value 1 blocks init and fetch.
        isInBlackList = preferences.getInt(IN_BLACK_LIST_KEY, -1);
        Q1LogUtils.i(getTag(), "初始化，根据上次保存的数据判断当前设备是否在黑名单: " + isInBlackList);
        return isInBlackList;
    }

    /**
     * For example, menderId "core" with base "3.20.1.2506" gives "3.20.1.2506_core"; the id is
     * appended after the version.
     */
    private String baseVersion(String menderId, String baseVersion) {
        return new StringBuilder(baseVersion)
                .append("_")
                .append(menderId)
                .toString();
    }

    private static Q1Tag getTag() {
        return Q1Object.Q1MenderObject.getTag();
    }

    private void init(Application app, boolean debug, String menderId) {
        //不在黑名单，开启热更
        if (IsInBlackList(app) == 1) {
            Q1LogUtils.w(getTag(), "当前设备在黑名单中，不进行热更初始化");
            return;
        }
        this.app = app;
        MenderPatch patch = MenderPatch.init(
                app,
                debug,
                CacheFactory.obtainRepository(ConfigRepository.class).getDomain());

        //是否打开 mender 功能
        menderIsOpen = patch.menderIsOpen();
        Q1LogUtils.d(getTag(), "当前热更功能是否开启: " + menderIsOpen);
        if (!menderIsOpen) {
            // The installed patch for this id is removed and the field patch stays null, so later
            // fetchPatch calls return false.
            MenderManager.uninstall(menderId);
            return;
        }
        MenderPatchReporter reporter = new MenderPatchReporter();
        this.patch = patch
                .baseVersion(baseVersion(menderId, "3.20.1.2506"))
                .patchReporter(reporter)
                .debug(debug)
                .addCondition("dev", debug)
                .menderId(menderId);
    }

    /**
     * Always false, so the public init never turns on debug mode or the "dev" condition.
     */
    private static boolean isMenderDebugV1() {
        return false;
    }

    public void debugLoadPatch() {
        if (patch != null) {
            if (null == app) {
                Q1LogUtils.w(getTag(), "app对象为空, debug加载补丁未执行, menderId: " + patch.getMenderId());
                return;
            }
            // Resolves to <cacheDir>/debug_patch/<menderId>.
            String patchFileDir = app.getCacheDir().getAbsoluteFile()
                    + File.separator + "debug_patch"
                    + File.separator + patch.getMenderId();
            File patchFile = new File(patchFileDir);
            Q1LogUtils.d(getTag(), "Q1Mender.debugLoadPatch()," +
                    "patchFileDir: " + patchFile.getAbsoluteFile());
            // The directory is created first so an empty directory gives a zero-length listing and
            // the method returns early.
            patchFile.mkdirs();
            File[] files = patchFile.listFiles();
            if (files.length == 0) {
                Q1LogUtils.v(getTag(), "补丁文件不存在, debug加载补丁未执行, menderId: " + patch.getMenderId());
                return;
            }
            // Only the first listed entry is loaded, and File.listFiles guarantees no order.
            patchFile = files[0];
            Class clazz = patch.getClass();
            Method parsePatch;
            try {
                // parsePatch(File, int) is not public on the patch class, so it is reached by
                // reflection; any failure is logged rather than thrown.
                parsePatch = clazz.getDeclaredMethod("parsePatch", File.class, int.class);
                parsePatch.setAccessible(true);
                parsePatch.invoke(patch, patchFile, 2);
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                Q1LogUtils.e(getTag(),
                        "加载debug补丁出现异常, menderId: "
                                + patch.getMenderId()
                                + ", exception: "
                                + e.getMessage());
            }
        } else {
            Q1LogUtils.w(getTag(), "null != patch, debug加载补丁失败");
        }
    }

    public boolean fetchPatch(String appId, String pid, String userId, String uuid) {
        //不在黑名单中，从服务器获取最新的补丁包
        if (app != null && IsInBlackList(app) == 1) {
            Q1LogUtils.w(getTag(), "当前设备在黑名单中，不去获取补丁包");
            return false;
        }
        if (patch == null) {
            return false;
        }
        if (!conditionAdded) {
            patch.addCondition("appid", appId)
                    .addCondition("pid", pid)
                    .addCondition("os_ver", Build.VERSION.RELEASE)
                    .addCondition("phone_brand", Build.BRAND)
                    .addCondition("phone_model", Build.MODEL)
                    .addCondition("package_name", app.getPackageName())
                    .addCondition("system_language", Locale.getDefault().getLanguage())
                    .addCondition("userid", userId)
                    .addCondition("sdk_ver", baseVersion(patch.getMenderId(), "3.20.1.2506"))
                    .addCondition("uuid", uuid);
            conditionAdded = true;
        }
        // Returning true only means the request was issued, not that a patch was found.
        patch.fetchPatch(appId, pid, uuid);
        return true;
    }

    public void init(Application app, String menderId) {
        try {
            // Catches both Exception and Error so a failing init never propagates to the caller;
            // patch then stays null.
            init(app, isMenderDebugV1(), menderId);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
