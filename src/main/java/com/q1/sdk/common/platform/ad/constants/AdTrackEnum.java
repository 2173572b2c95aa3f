/*
 * Maps the SDK's own event names, which are the constant names here, to the event strings of
 * individual ad networks. obtain finds a constant by name. obtainAdSdkEvent uses that constant to
 * pick the Toutiao or GDT string for a given AdTypeEnum, and falls back to the input name when no
 * mapping applies.
 */
package com.q1.sdk.common.platform.ad.constants;

import android.text.TextUtils;

import com.q1.meituan.robust.ChangeQuickRedirect;
import com.q1.meituan.robust.PatchProxy;
import com.q1.meituan.robust.PatchProxyResult;

public enum AdTrackEnum {

    /**
     * sdkRegister and sdkLogin share the Toutiao event "log_in", so both names translate to the
     * same string.
     */
    sdkRegister("log_in", ""),
    sdkLogin("log_in", ""),

    /****************************************事件(自定义)类****************************************/

    create("create_gamerole", ""),
    tutorialFinish("complete_tutorial", ""),
    upgrade("update_level", ""),
    clearStage("complete_section", ""),
    FinishDailyTask("quest", ""),
    onlinetime("time_spent", ""),
    openShop("open_shop", ""),
    gainToken("gain_token", ""),
    consumeToken("consume_token", ""),
    gainResource("gain_resource", ""),
    consumeResource("consume_resource", ""),
    endBattle("compete", ""),
    achieveSuccess("achieve_success", ""),
    addFriend("add_friend", ""),
    createUnion("create_union", ""),
    joinGuild("join_union", ""),
    recruit("draw_lottery", ""),
    occupyTerritory("occupy_territory", "");


    public static ChangeQuickRedirect changeQuickRedirect;
    private final String ttEvent;
    /**
     * Second constructor argument, which is empty for every constant declared here.
     */
    private final String gdtEvent;

    AdTrackEnum(String ttEvent, String gdtEvent) {
        this.ttEvent = ttEvent;
        this.gdtEvent = gdtEvent;
    }

    public static AdTrackEnum obtain(String event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, null, changeQuickRedirect, true, 691,
                new Class[]{String.class}, AdTrackEnum.class);
        if (result.isSupported) {
            return (AdTrackEnum) result.result;
        }
        if (TextUtils.isEmpty(event)) {
            return null;
        }

        // Matches on name(), the Java constant name, case-sensitively, and does not search the
        // ttEvent values. So "upgrade" returns upgrade, while "update_level" returns null.
        for (AdTrackEnum action : AdTrackEnum.values()) {
            if (action.name().equals(event)) {
                return action;
            }
        }
        return null;
    }

    public static String obtainAdSdkEvent(String eventName, AdTypeEnum type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{eventName, type}, null, changeQuickRedirect, true, 692,
                new Class[]{String.class, AdTypeEnum.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        AdTrackEnum action = obtain(eventName);
        if (action == null) {
            return eventName;
        }

        // For example, "upgrade" gives "update_level" for Q1_AD_TYPE_TOUTIAO and "" for
        // Q1_AD_TYPE_GDT. Any other type, such as Q1_AD_TYPE_UC, returns the name unchanged.
        switch (type) {
            case Q1_AD_TYPE_TOUTIAO:
                return action.getTtEvent();
            case Q1_AD_TYPE_GDT:
                return action.getGdtEvent();
        }
        return eventName;
    }

    public String getTtEvent() {
        return ttEvent;
    }

    public String getGdtEvent() {
        return gdtEvent;
    }
}
