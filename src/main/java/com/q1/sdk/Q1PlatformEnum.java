package com.q1.sdk;

/**
 * Public enums of the SDK's API: the regulatory views a game can show or hide, the preset report
 * events (with the action each one is reported under) and the ThinkingData property operations.
 */
public class Q1PlatformEnum {

    /**
     * Regulatory views: the age sign, the logoff (account deletion) entry and the agreement entry
     * come as show/hide pairs; the two pages open on the current activity.
     */
    public enum RegulatoryType {
        SHOW_SDK_AGE_VIEW,
        HIDE_SDK_AGE_VIEW,
        SHOW_SDK_LOGOFF_VIEW,
        HIDE_SDK_LOGOFF_VIEW,
        SHOW_SDK_AGREEMENT_VIEW,
        HIDE_SDK_AGREEMENT_VIEW,
        SHOW_AGREEMENT_PAGE,
        SHOW_LOGOFF_PAGE
    }

    /**
     * Preset game events of the report API; {@code event} is the name the game passes and the
     * action the event is reported under.
     */
    public enum PresetEvent {
        trackSelectServer("selectServer"),
        trackRoleLogin("login"),
        trackRoleLogout("logout"),
        trackCreateRole("create"),
        trackLevelUp("upgrade"),
        trackVipLevelUp("vipLevelUp"),
        updateTotalRevenue("updateTotalRevenue"),
        updateName("updateName"),
        trackUpdateBegin("updateBegin"),
        trackUpdateEnd("updateEnd"),
        trackUpdateError("updateError");

        public final String event;

        PresetEvent(String event) {
            this.event = event;
        }
    }

    /**
     * Operations on the ThinkingData user and super properties, matched by name.
     */
    public enum ProfileType {
        setProfileIncrement,
        setProfileSet,
        setProfileSetOnce,
        setSuperProperties,
        setClearSuperProperties,
        getThinkingDistinctId,
        getThinkingAccountId,
        getPresetProperties
    }
}
