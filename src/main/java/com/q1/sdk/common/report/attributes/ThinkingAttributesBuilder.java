/*
 * Gathers the pieces of a Thinking update into local JSON objects and fields, then hands each kind
 * to the strategy registered for every added target. Targets are resolved at apply time through
 * ThinkingStrategy.get. A target whose reporter has not started yet is logged and skipped, and the
 * chain carries on. Collected data stays in the builder after it is applied, so applying the same
 * kind twice sends it twice.
 */
package com.q1.sdk.common.report.attributes;

import android.text.TextUtils;

import cn.thinkingdata.analytics.TDFirstEvent;

import com.q1.common.logsys.entity.Q1Tag;
import com.q1.common.reporter.ReportTarget;
import com.q1.sdk.common.report.strategy.thinking.ThinkingStrategy;
import com.q1.sdk.common.utils.log.Q1LogUtils;

import org.json.JSONObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Collects Thinking user properties, super properties, a login id or a first-check event, then
 * applies them to the Thinking targets added with addThinking. Each applying call (userSet,
 * userSetOnce, userAdd, login, logout, trackOther, setSuperProperties, clearSuperProperties) sends
 * only its own kind of data and returns the builder, so calls can be chained.
 */
public class ThinkingAttributesBuilder {
    /**
     * The four property sets accumulate across setter calls; a later value for the same key
     * replaces the earlier one.
     */
    private final JSONObject userSet = new JSONObject();
    private final JSONObject userSetOnce = new JSONObject();
    private final JSONObject userAdd = new JSONObject();
    private final JSONObject superProperties = new JSONObject();
    /**
     * A LinkedHashSet drops a target added twice and keeps the order of adding, which decides
     * which client the two getters read.
     */
    private final Set<ReportTarget> targets = new LinkedHashSet<>();
    private String loginId;
    private TDFirstEvent event;

    public ThinkingAttributesBuilder setUserSet(String key, Object value) {
        put(userSet, key, value);
        return this;
    }

    public ThinkingAttributesBuilder setUserSetOnce(String key, Object value) {
        put(userSetOnce, key, value);
        return this;
    }

    public ThinkingAttributesBuilder setUserAdd(String key, Object value) {
        put(userAdd, key, value);
        return this;
    }

    public ThinkingAttributesBuilder setUserSetJson(String json) {
        merge(userSet, json);
        return this;
    }

    public ThinkingAttributesBuilder setUserSetOnceJson(String json) {
        merge(userSetOnce, json);
        return this;
    }

    public ThinkingAttributesBuilder setUserAddJson(String json) {
        merge(userAdd, json);
        return this;
    }

    public ThinkingAttributesBuilder setSetSuperPropertiesJson(String json) {
        merge(superProperties, json);
        return this;
    }

    public ThinkingAttributesBuilder setLoginData(String loginId) {
        this.loginId = loginId;
        return this;
    }

    public ThinkingAttributesBuilder setEvent(TDFirstEvent event) {
        this.event = event;
        return this;
    }

    public ThinkingAttributesBuilder addThinking(ReportTarget target) {
        // Only the two Thinking targets are kept. Any other target is ignored without a log, so
        // this builder never reaches other platforms.
        if (target == ReportTarget.THINKING_GAME || target == ReportTarget.THINKING_SDK) {
            targets.add(target);
        }
        return this;
    }

    public ThinkingAttributesBuilder userSet() {
        // An empty set sends nothing; otherwise every resolved strategy receives the same
        // JSONObject.
        if (userSet.length() > 0) {
            for (ThinkingStrategy strategy : strategies("userSet")) {
                strategy.userSet(userSet);
            }
        }
        return this;
    }

    public ThinkingAttributesBuilder userSetOnce() {
        if (userSetOnce.length() > 0) {
            for (ThinkingStrategy strategy : strategies("userSetOnce")) {
                strategy.userSetOnce(userSetOnce);
            }
        }
        return this;
    }

    public ThinkingAttributesBuilder userAdd() {
        if (userAdd.length() > 0) {
            for (ThinkingStrategy strategy : strategies("userAdd")) {
                strategy.userAdd(userAdd);
            }
        }
        return this;
    }

    public ThinkingAttributesBuilder login() {
        // A null or empty login id leaves the account id of every client unchanged.
        if (!TextUtils.isEmpty(loginId)) {
            for (ThinkingStrategy strategy : strategies("login")) {
                strategy.login(loginId);
            }
        }
        return this;
    }

    public ThinkingAttributesBuilder logout() {
        // Logout needs no collected data and runs on each resolved strategy.
        for (ThinkingStrategy strategy : strategies("logout")) {
            strategy.logout();
        }
        return this;
    }

    public ThinkingAttributesBuilder trackOther() {
        // Without an event set by setEvent, trackOther sends nothing.
        if (event != null) {
            for (ThinkingStrategy strategy : strategies("trackOther")) {
                strategy.track(event);
            }
        }
        return this;
    }

    public ThinkingAttributesBuilder setSuperProperties() {
        if (superProperties.length() > 0) {
            for (ThinkingStrategy strategy : strategies("setSuperProperties")) {
                strategy.setSuperProperties(superProperties);
            }
        }
        return this;
    }

    public ThinkingAttributesBuilder clearSuperProperties() {
        for (ThinkingStrategy strategy : strategies("clearSuperProperties")) {
            strategy.clearSuperProperties();
        }
        return this;
    }

    /**
     * The distinct id of the first added target's client, or "" when none is running.
     */
    public String getThinkingDistinctId() {
        // The loop returns on the first strategy found, so a first target with no running reporter
        // falls through to the next one; a null id becomes "".
        for (ThinkingStrategy strategy : strategies("getThinkingDistinctId")) {
            String id = strategy.getDistinctId();
            return id == null ? "" : id;
        }
        return "";
    }

    /**
     * The preset properties of the first added target's client as JSON text, or "".
     */
    public String getThinkingPresetProperties() {
        for (ThinkingStrategy strategy : strategies("getThinkingPresetProperties")) {
            JSONObject preset = strategy.getPresetProperties();
            return preset == null ? "" : preset.toString();
        }
        return "";
    }

    /**
     * Builds a fresh list on each call from the live registry; operation only names the call in
     * the warning for a target that has no strategy yet.
     */
    private java.util.List<ThinkingStrategy> strategies(String operation) {
        java.util.List<ThinkingStrategy> list = new java.util.ArrayList<>();
        for (ReportTarget target : targets) {
            ThinkingStrategy strategy = ThinkingStrategy.get(target);
            if (strategy == null) {
                Q1LogUtils.w(Q1Tag.Q1_REPORT, "Thinking " + operation + ": no reporter for " + target);
            } else {
                list.add(strategy);
            }
        }
        return list;
    }

    private static void put(JSONObject target, String key, Object value) {
        // An empty key is dropped silently; a null value is stored as JSONObject.NULL, so the key
        // still appears in the sent properties.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        try {
            target.put(key, value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "Thinking property " + key + " error: " + e);
        }
    }

    private static void merge(JSONObject target, String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        try {
            // Parsing fails before any key is copied, so malformed text leaves the target as it
            // was. For a valid text such as {"level":3}, the key is copied over any existing
            // level.
            JSONObject source = new JSONObject(json);
            java.util.Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                target.put(key, source.opt(key));
            }
        } catch (Exception e) {
            Q1LogUtils.w(Q1Tag.Q1_REPORT, "Thinking properties json error: " + e);
        }
    }
}
