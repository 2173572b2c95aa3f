/*
 * Exposes static calls through which game code reports analytics events and user-profile
 * properties. The main path is trackPresetEvent. It maps an event string to a PresetEvent and lets
 * checkParamValid validate the builder and cache role data in GameDataManager for select-server,
 * role-login, create-role and level-up. It then sends a generic event to the targets chosen by
 * getReportTarget and runs a per-event handler that tracks a named event and sets or adds profile
 * properties on THINKING_GAME. Two static fields carry state between calls: gameThinkingId is set
 * by loginInternal and read back by handleThinkingProperties, and previousRoleLevel is written
 * during validation and read by trackLevelUp.
 */
package com.q1.sdk.common.report.export;

import android.text.TextUtils;

import com.q1.common.logsys.Q1Logger;
import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.logsys.entity.ReportFrom;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.Q1PlatformEnum;
import com.q1.sdk.ReportBuilder;
import com.q1.sdk.common.constants.Q1Object;
import com.q1.sdk.common.constants.ReportConstants;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.exception.GameErrorEnum;
import com.q1.sdk.common.exception.Q1ExceptionManager;
import com.q1.sdk.common.exception.UnknownEnum;
import com.q1.sdk.common.report.ReportManager;
import com.q1.sdk.common.report.data.GameDataManager;
import com.q1.sdk.common.repository.AdInfoRepository;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.log.Q1LogUtils;
import com.q1.sdk.plugin.data.UserData;
import com.q1.sdk.utils.ParseUtils;
import com.q1.sdk.utils.Q1MetaUtils;
import com.q1.sdk.utils.Q1Utils;
import com.q1.sdk.utils.TimeUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 游戏对外上报API
 */
public class GameReportApi {
    // 游戏数数登录ID，为空代表未登录状态（默认为空）
    private static String gameThinkingId = "";
    // The role level cached before the last role event was saved: trackLevelUp's old_level.
    private static int previousRoleLevel;

    /**
     * Update begin, end and error events; getReportTarget pairs these with BC_START instead of
     * BC_USER, the same pair trackStartEvent uses.
     */
    private static final List<Q1PlatformEnum.PresetEvent> PresetStartEvent = Arrays.asList(Q1PlatformEnum.PresetEvent.trackUpdateBegin, Q1PlatformEnum.PresetEvent.trackUpdateEnd, Q1PlatformEnum.PresetEvent.trackUpdateError);
    /**
     * Events reported only to THINKING_GAME by their own handlers; getReportTarget returns null
     * for them, so trackPresetEvent sends no generic event.
     */
    private static final List<Q1PlatformEnum.PresetEvent> PresetThinkingEvent = Arrays.asList(Q1PlatformEnum.PresetEvent.trackVipLevelUp, Q1PlatformEnum.PresetEvent.updateName, Q1PlatformEnum.PresetEvent.updateTotalRevenue);
    /**
     * Events whose builder is required and then cached by checkParamValid. Any other event passes
     * validation without touching the cache, so its handler reads values left by an earlier call.
     */
    private static final List<Q1PlatformEnum.PresetEvent> SAVE_FILTER_TYPE = Arrays.asList(Q1PlatformEnum.PresetEvent.trackSelectServer, Q1PlatformEnum.PresetEvent.trackRoleLogin, Q1PlatformEnum.PresetEvent.trackCreateRole, Q1PlatformEnum.PresetEvent.trackLevelUp);

    /**
     * 参数校验
     *
     * @param presetEvent   预设事件
     * @param reportBuilder 参数
     */
    private static boolean checkParamValid(Q1PlatformEnum.PresetEvent presetEvent,
                                           ReportBuilder reportBuilder) {
        // Only these four events are checked; for any other event the method returns true, even
        // when the builder is null.
        if (SAVE_FILTER_TYPE.contains(presetEvent)) {
            // 上报缓存游戏数据
            if (reportBuilder == null) {
                Q1ExceptionManager
                        .getInstance()
                        .getExceptionListener()
                        .onGameDevException(GameErrorEnum.PARAM_ERROR, "当前事件：" + presetEvent + "需要包含区服、角色信息等信息");
                // A null builder is the only case that makes this return false and stop
                // trackPresetEvent; missing fields below are reported, but the builder is still
                // saved and the event still sent.
                return false;
            }
            // Selecting a server needs only a positive serverId; the role fields are not checked
            // for this event.
            if (Q1PlatformEnum.PresetEvent.trackSelectServer.equals(presetEvent)) {
                if (reportBuilder.serverId <= 0) {
                    Q1ExceptionManager
                            .getInstance()
                            .getExceptionListener()
                            .onGameDevException(GameErrorEnum.PARAM_ERROR, "当前事件：" + presetEvent + "需要包含服务器（没有服务器ID，默认填1）");
                }
            } else {
                // For role login, role creation and level-up, a serverId of 0 or less, or an empty
                // server name, role id or role name, raises the same error report and nothing
                // more.
                if (reportBuilder.serverId <= 0 || TextUtils.isEmpty(reportBuilder.serverName) || TextUtils.isEmpty(reportBuilder.roleId) || TextUtils.isEmpty(reportBuilder.roleName)) {
                    Q1ExceptionManager
                            .getInstance()
                            .getExceptionListener()
                            .onGameDevException(GameErrorEnum.PARAM_ERROR, "当前事件：" + presetEvent + "需要包含区服、角色信息等信息");
                }
            }
            // This runs before the switch in trackPresetEvent, so the cached role data already
            // holds this builder's values when the event handlers read GameDataManager. The level
            // cached before is kept as trackLevelUp's old level.
            previousRoleLevel = GameDataManager.getInstance().getRoleLevel();
            GameDataManager.getInstance().save(reportBuilder);
        }
        return true;
    }


    /**
     * 根据enum转换预设事件
     */
    private static Q1PlatformEnum.PresetEvent getPresetEvent(String event) {
        // Linear scan that compares each constant's event string with equals, so matching is exact
        // and case-sensitive; null means the string names no preset.
        for (Q1PlatformEnum.PresetEvent presetEvent : Q1PlatformEnum.PresetEvent.values()) {
            if (presetEvent.event.equals(event)) {
                return presetEvent;
            }
        }
        return null;
    }

    private static Q1PlatformEnum.ProfileType getProfileType(String type) {
        // Matches the enum constant name itself, not an event field, so callers must spell the
        // type exactly as setProfileSet, getThinkingAccountId and so on.
        for (Q1PlatformEnum.ProfileType profileType : Q1PlatformEnum.ProfileType.values()) {
            if (profileType.name().equals(type)) {
                return profileType;
            }
        }
        return null;
    }

    /**
     * 预设事件上报目标
     * 数数专属事件返回null，不在此处上报；
     * 其余事件上报给THINKING_SDK，启动相关事件另上报BC_START，其他事件另上报BC_USER
     *
     * @param presetEvent 预设事件
     */
    private static ReportTarget[] getReportTarget(Q1PlatformEnum.PresetEvent presetEvent) {
        if (PresetThinkingEvent.contains(presetEvent)) {
            return null;
        }
        // For example, trackUpdateEnd yields THINKING_SDK and BC_START, while trackRoleLogin or
        // trackRoleLogout, which appear in neither list, yield THINKING_SDK and BC_USER.
        return new ReportTarget[]{ReportTarget.THINKING_SDK, PresetStartEvent.contains(presetEvent) ? ReportTarget.BC_START : ReportTarget.BC_USER};
    }

    private static Q1Tag getTag() {
        return Q1Object.Q1ReportObject.getTag();
    }

    /**
     * 处理游戏数数上报,使用前请先确认在您的游戏中已经引入了数数sdk
     *
     * @param type           目前支持8种：
     *                       1. 设置累计属性：setProfileIncrement
     *                       2. 设置账号属性：setProfileSet
     *                       3. 设置单次属性：setProfileSetOnce
     *                       4. 设置公共属性：setSuperProperties
     *                       5. 清除公共属性：setClearSuperProperties
     *                       6. 获取#distinct_id：getThinkingDistinctId
     *                       7. 获取登录ID：getThinkingAccountId
     *                       8. 获取预置属性：getPresetProperties
     * @param propertiesJson 自己定义好的上报内容：
     *                       类型1&2&3&4：需要填入JSONObject字符串
     * @return 类型1~5返回""；
     * 6. 返回当前数数的# distinct_id  7. 当前登录游戏的数数登录ID  8. 数数预置属性
     */
    public static String handleThinkingProperties(String type, String propertiesJson) {
        // An unknown or null type matches no constant, is reported as an unknown exception and
        // returns "" without any property call.
        Q1PlatformEnum.ProfileType profileType = getProfileType(type);
        if (profileType == null) {
            Q1ExceptionManager
                    .getInstance()
                    .getExceptionListener()
                    .onSdkUnknownException(UnknownEnum.ReportModule.Thinking, "未知上报属性type：" + type);
            return "";
        }
        String output = "";
        // Each write case builds a fresh attribute builder, passes the JSON through unchanged and
        // flushes it to THINKING_GAME; propertiesJson is ignored by the clear case and by all
        // three getters.
        switch (profileType) {
            case setProfileIncrement:
                ReportManager.getInstance().
                        thinkingAttributesBuilder().
                        setUserAddJson(propertiesJson).
                        addThinking(ReportTarget.THINKING_GAME).
                        userAdd();
                break;
            case setSuperProperties:
                ReportManager.getInstance().
                        thinkingAttributesBuilder().
                        setSetSuperPropertiesJson(propertiesJson).
                        addThinking(ReportTarget.THINKING_GAME).
                        setSuperProperties();
                break;
            case setProfileSetOnce:
                ReportManager.getInstance().
                        thinkingAttributesBuilder().
                        setUserSetOnceJson(propertiesJson).
                        addThinking(ReportTarget.THINKING_GAME).
                        userSetOnce();
                break;
            case setProfileSet:
                ReportManager.getInstance().
                        thinkingAttributesBuilder().
                        setUserSetJson(propertiesJson).
                        addThinking(ReportTarget.THINKING_GAME).
                        userSet();
                break;
            case setClearSuperProperties:
                ReportManager.getInstance().
                        thinkingAttributesBuilder().
                        addThinking(ReportTarget.THINKING_GAME).
                        clearSuperProperties();
                break;
            case getThinkingDistinctId:
                output = ReportManager.getInstance().
                        thinkingAttributesBuilder().
                        addThinking(ReportTarget.THINKING_GAME).
                        getThinkingDistinctId();
                break;
            case getPresetProperties:
                output = ReportManager.getInstance()
                        .thinkingAttributesBuilder()
                        .addThinking(ReportTarget.THINKING_GAME)
                        .getThinkingPresetProperties();
                break;
            case getThinkingAccountId:
                // Returns the id cached by the last loginInternal call, or "" before any role
                // login or role creation; trackRoleLogout does not reset it.
                output = gameThinkingId;
                break;
            // Reached only by ProfileType constants that have no case above; output then stays "".
            default:
                Q1ExceptionManager
                        .getInstance()
                        .getExceptionListener()
                        .onSdkUnknownException(UnknownEnum.ReportModule.Thinking, "未知上报属性type：" + type);
                break;
        }
        return output;
    }

    /**
     * Called for role login and role creation after checkParamValid has run save(reportBuilder),
     * so the fallback below reads the role id after this event's data was saved.
     */
    private static void loginInternal(String thinkingId) {
        // 游戏登录登出 用户中心Id生成规则
        if (TextUtils.isEmpty(thinkingId)) {
            // Fallback when the builder gives no login id: for example, appId "123" and cached
            // role id "456" give "123_100_456".
            gameThinkingId = Q1MetaUtils.appId() + "_100_" + GameDataManager.getInstance().getRoleId();
        } else {
            gameThinkingId = thinkingId;
        }
        Q1LogUtils.d(getTag(), "loginInternal:" + gameThinkingId);
        // The chosen id is both kept in gameThinkingId for handleThinkingProperties and passed as
        // login data to THINKING_GAME.
        ReportManager
                .getInstance()
                .thinkingAttributesBuilder()
                .setLoginData(gameThinkingId)
                .addThinking(ReportTarget.THINKING_GAME)
                .login();
    }

    private static void trackCreateRole(ReportBuilder reportBuilder) {
        if (reportBuilder == null) {
            Q1LogUtils.e(getTag(), "trackCreateRole reportBuilder为空");
            return;
        }
        // 登录
        loginInternal(reportBuilder.loginId);
        // loginInternal has already run, so gameThinkingId is set before the create_role event and
        // the profile writes below.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action("create_role")
                .params("create_time", TimeUtils.currentTime())
                .target(ReportTarget.THINKING_GAME)
                .track();
        // One builder collects an increment (total_pay) and many set-once properties, then flushes
        // both, userSetOnce first and userAdd second. Parsed ids use 0 when the source string is
        // empty, and 0 is also the fallback handed to the parser; for example, an empty pid gives
        // first_pid 0 and an empty gameUserId gives first_user_id 0L.
        ReportManager
                .getInstance()
                .thinkingAttributesBuilder()
                // 总充值
                .setUserAdd("total_pay", reportBuilder.totalRevenue)
                // 首次创角渠道号
                .setUserSetOnce("first_pid", !TextUtils.isEmpty(CacheFactory.obtainRepository(GameConfigRepository.class).getPid()) ? ParseUtils.stringToInt(CacheFactory.obtainRepository(GameConfigRepository.class).getPid(), 0) : 0)
                // 首次登录服
                .setUserSetOnce("first_server_id", reportBuilder.serverId)
                // 首次登录的服务器名
                .setUserSetOnce("first_server_name", reportBuilder.serverName)
                // 首次角色id
                .setUserSetOnce("first_role_id", ParseUtils.stringToLong(reportBuilder.roleId, 0L))
                // 首次创角时间
                .setUserSetOnce("first_create_time", TimeUtils.currentTime())
                // 首次区服地理信息
                .setUserSetOnce("first_area_id", 100)
                // 平台用户id
                .setUserSetOnce("first_user_id", !TextUtils.isEmpty(reportBuilder.gameUserId) ? ParseUtils.stringToLong(reportBuilder.gameUserId, 0L) : 0L)
                // 平台账号id
                .setUserSetOnce("first_user", UserData.getInstance().getUserIdOrEmpty())
                // 首个游戏id
                .setUserSetOnce("first_game_id", Q1Utils.getAppId())
                // 首次登录广告渠道号
                .setUserSetOnce("first_radid", CacheFactory.obtainRepository(AdInfoRepository.class).getRadid())
                // 首次来源渠道号
                .setUserSetOnce("first_rsid", CacheFactory.obtainRepository(AdInfoRepository.class).getRsid())
                .addThinking(ReportTarget.THINKING_GAME)
                .userSetOnce()
                .userAdd();
    }

    private static void trackLevelUp(ReportBuilder reportBuilder) {
        // 等级提升
        if (reportBuilder == null) {
            Q1LogUtils.e(getTag(), "trackLevelUp reportBuilder为空");
            return;
        }
        // The old level comes from previousRoleLevel rather than GameDataManager, because
        // checkParamValid may already have saved this builder's level into the cache. With a
        // cached level of 4 and a builder level of 5, the event carries old_level 4 and
        // current_level 5.
        int cache = previousRoleLevel;
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action("levelup")
                .params("old_level", cache)
                .params("current_level", reportBuilder.roleLevel)
                .target(ReportTarget.THINKING_GAME).track();
        ReportManager.getInstance().thinkingAttributesBuilder()
                // 最新角色等级
                .setUserSet("latest_level", reportBuilder.roleLevel)
                .addThinking(ReportTarget.THINKING_GAME).userSet();
        // Writes the new level into the cache after reporting, so the next validation captures it
        // as the following level-up's old level.
        GameDataManager.getInstance().setRoleLevel(reportBuilder.roleLevel);
    }

    /**
     * 系统预设事件上报
     * 与用户中心角色登录，登出，角色创建，等级提升打通
     * 服务器，角色信息，额外信息的传递由游戏方提供，选服、角色登录、角色创建、等级提升时会将角色信息缓存到本地
     *
     * @param event         系统定义事件
     * @param reportBuilder 游戏相关数据，主要有serverId、serverName、roleId、roleName、Level相关，请保证enum和游戏中数据相匹配
     */
    public static void trackPresetEvent(String event, ReportBuilder reportBuilder) {
        Q1LogUtils.i(getTag(), "Q1SDK-GameReportApi trackPresetEvent:: " + event);
        // An empty event is reported, but the method does not return here; execution continues to
        // the lookup below.
        if (TextUtils.isEmpty(event)) {
            Q1ExceptionManager
                    .getInstance()
                    .getExceptionListener()
                    .onGameDevException(GameErrorEnum.PARAM_ERROR, "上报事件为空");
        }

        Q1PlatformEnum.PresetEvent presetEvent = getPresetEvent(event);

        // A string matching no preset is rejected with a message pointing callers to a custom
        // reporting method; nothing is tracked.
        if (presetEvent == null) {
            Q1ExceptionManager
                    .getInstance()
                    .getExceptionListener()
                    .onGameDevException(GameErrorEnum.PARAM_ERROR, event + "上报自定义事件，请使用自定义上报方法（区分冰川和数数）");
            return;
        }

        // Must run before the generic event and the handlers, because it caches the role data they
        // read and records previousRoleLevel for trackLevelUp.
        if (!checkParamValid(presetEvent, reportBuilder)) {
            return;
        }

        ReportTarget[] reportTarget = getReportTarget(presetEvent);
        // The builder may be null for events outside the save list, such as role logout, so the
        // extras default to null.
        HashMap<String, Object> extraMaps = reportBuilder == null ? null : reportBuilder.extraMaps;
        // A null target array means the handler below does its own THINKING_GAME tracking, so no
        // generic event is sent.
        if (reportTarget != null) {
            Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action(event).ext(extraMaps).target(reportTarget).track();
        }
        // The generic event, if any, has already been sent; the switch adds event-specific
        // tracking and profile updates.
        switch (presetEvent) {
            case trackRoleLogin:
                // 角色登录
                trackRoleLogin(reportBuilder);
                break;
            case trackRoleLogout:
                // 用户中心角色登出
                trackRoleLogout();
                break;
            case trackCreateRole:
                // 角色创建
                trackCreateRole(reportBuilder);
                break;
            case trackLevelUp:
                // 等级提升
                trackLevelUp(reportBuilder);
                break;
            case trackVipLevelUp:
                trackVipLevelUp(reportBuilder);
                break;
            case updateTotalRevenue:
                // A null builder ends the call here, since validation lets it through for this
                // event.
                if (reportBuilder == null) {
                    Q1LogUtils.e(getTag(), "updateTotalRevenue reportBuilder为空");
                    return;
                }
                // total_pay is incremented by totalRevenue through userAdd, the same increment
                // trackCreateRole uses, rather than being overwritten.
                ReportManager.getInstance().thinkingAttributesBuilder()
                        .setUserAdd("total_pay", reportBuilder.totalRevenue)
                        .addThinking(ReportTarget.THINKING_GAME)
                        .userAdd();
                break;
            case updateName:
                // 更新名称
                updateName(reportBuilder);
                break;
            // These events need nothing beyond the generic event; for select-server, the data was
            // also cached during validation.
            case trackSelectServer:
            case trackUpdateBegin:
            case trackUpdateEnd:
            case trackUpdateError:
            default:
                break;
        }
    }

    private static void updateName(ReportBuilder reportBuilder) {
        if (reportBuilder == null) {
            Q1LogUtils.e(getTag(), "updateName reportBuilder为空");
            return;
        }

        // updateName is not in the save list, so the cache still holds the previous name. That
        // name becomes old_role_name, and the cache is updated only after reporting.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action("update_name")
                .params("old_role_name", GameDataManager.getInstance().getRoleName())
                .params("new_role_name", reportBuilder.roleName)
                .target(ReportTarget.THINKING_GAME).track();
        ReportManager.getInstance().thinkingAttributesBuilder()
                .setUserSet("latest_role_name", reportBuilder.roleName)
                .addThinking(ReportTarget.THINKING_GAME).userSet();
        GameDataManager.getInstance().setRoleName(reportBuilder.roleName);
    }

    private static void trackVipLevelUp(ReportBuilder reportBuilder) {
        // VIP等级提升
        if (reportBuilder == null) {
            Q1LogUtils.e(getTag(), "trackVipLevelUp reportBuilder为空");
            return;
        }
        // Validation does not save for this event, so getVipLevel returns the value from the last
        // save or setVipLevel call, which becomes old_vip_level.
        int cache = GameDataManager.getInstance().getVipLevel();

        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action("vip_levelup")
                .params("old_vip_level", cache)
                .params("current_vip_level", reportBuilder.vipLevel)
                .target(ReportTarget.THINKING_GAME).track();

        ReportManager.getInstance().thinkingAttributesBuilder()
                // 最新角色VIP等级
                .setUserSet("latest_vip_level", reportBuilder.vipLevel)
                .addThinking(ReportTarget.THINKING_GAME).userSet();
        // Stores the new VIP level so the next VIP event reports it as the old one.
        GameDataManager.getInstance().setVipLevel(reportBuilder.vipLevel);
    }

    private static void trackRoleLogin(ReportBuilder reportBuilder) {
        if (reportBuilder == null) {
            Q1LogUtils.e(getTag(), "trackRoleLogin reportBuilder为空");
            return;
        }
        // 角色登录
        loginInternal(reportBuilder.loginId);

        // loginInternal above has set gameThinkingId before this login event is tracked.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action("login").target(ReportTarget.THINKING_GAME).track();

        // Overwrites the latest_* profile properties with this builder's name, level, VIP level
        // and server id, plus the current time and the cached device uuid.
        ReportManager.getInstance().thinkingAttributesBuilder()
                // 最新角色名称
                .setUserSet("latest_role_name", reportBuilder.roleName)
                // 最新角色等级
                .setUserSet("latest_level", reportBuilder.roleLevel)
                // 最新角色VIP等级
                .setUserSet("latest_vip_level", reportBuilder.vipLevel)
                // 最新登录时间
                .setUserSet("latest_login_time", TimeUtils.currentTime())
                // 最新uuid
                .setUserSet("latest_uuid", CacheFactory.obtainRepository(DeviceRepository.class).getUuid())
                // 最新区服id
                .setUserSet("latest_server_id", reportBuilder.serverId)
                .addThinking(ReportTarget.THINKING_GAME).userSet();
    }

    private static void trackRoleLogout() {
        // Sends the logout event before calling logout on THINKING_GAME; no builder is read, and
        // gameThinkingId and the cached role data are left as they are.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT).action(ReportConstants.Q1_LOGOUT).target(ReportTarget.THINKING_GAME).track();
        ReportManager.getInstance().thinkingAttributesBuilder().addThinking(ReportTarget.THINKING_GAME).logout();
    }


    /**
     * Q1平台SDK&冰川游戏开始事件
     *
     * @param event            事件描述
     * @param sdkAutoProperMap sdk传入预设属性
     * @param gameCustomMap    游戏传入自定义属性
     */
    public static void trackStartEvent(String event, HashMap<String, Object> sdkAutoProperMap, HashMap<String, Object> gameCustomMap) {
        // Reports to THINKING_SDK and BC_START, the pair getReportTarget gives update preset
        // events; SDK properties go in params and game properties in ext.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(event)
                .params(sdkAutoProperMap)
                .ext(gameCustomMap)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_START)
                .track();
    }


    /**
     * Q1平台SDK&冰川用户事件
     *
     * @param event            事件描述
     * @param sdkAutoProperMap sdk传入预设属性
     * @param gameCustomMap    游戏传入自定义属性
     */
    public static void trackUserEvent(String event, HashMap<String, Object> sdkAutoProperMap, HashMap<String, Object> gameCustomMap) {
        // Same as trackStartEvent but paired with BC_USER, the pair getReportTarget gives preset
        // events outside both lists.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(event)
                .params(sdkAutoProperMap)
                .ext(gameCustomMap)
                .target(ReportTarget.THINKING_SDK, ReportTarget.BC_USER)
                .track();
    }

    /**
     * 数数游戏事件
     *
     * @param event            事件描述
     * @param sdkAutoProperMap sdk传入预设属性
     * @param gameCustomMap    游戏传入自定义属性
     */
    public static void trackThinkingEvent(String event, HashMap<String, Object> sdkAutoProperMap, HashMap<String, Object> gameCustomMap) {
        // Reports only to THINKING_GAME, the target the preset handlers use for their own events;
        // nothing is validated or cached.
        Q1Logger.builder(ReportFrom.FROM_GAME, Q1Tag.Q1_REPORT)
                .action(event)
                .params(sdkAutoProperMap)
                .ext(gameCustomMap)
                .target(ReportTarget.THINKING_GAME)
                .track();
    }
}
