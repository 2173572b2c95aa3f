// Stand-in for the overseas SDK's report EventParams: one reported game event (action, role and extras).
package com.q1.sdk.report.data;

import java.util.HashMap;
import java.util.Map;

public class EventParams {
    private final String action;
    private final int serverId;
    private final String userId;
    private final String roleId;
    private final String roleName;
    private final int roleLevel;
    private final Map<String, String> extras;

    private EventParams(Builder b) {
        action = b.action;
        serverId = b.serverId;
        userId = b.userId;
        roleId = b.roleId;
        roleName = b.roleName;
        roleLevel = b.roleLevel;
        extras = new HashMap<>(b.extras);
    }

    public static class Builder {
        private String action;
        private int serverId;
        private String userId;
        private String roleId;
        private String roleName;
        private int roleLevel;
        private final Map<String, String> extras = new HashMap<>();

        public Builder action(String action) {
            this.action = action;
            return this;
        }

        public Builder serverId(int serverId) {
            this.serverId = serverId;
            return this;
        }

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder roleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public Builder roleName(String roleName) {
            this.roleName = roleName;
            return this;
        }

        public Builder roleLevel(int roleLevel) {
            this.roleLevel = roleLevel;
            return this;
        }

        public Builder extras(Map<String, String> extras) {
            if (extras != null) {
                this.extras.putAll(extras);
            }
            return this;
        }

        public EventParams build() {
            return new EventParams(this);
        }
    }
}
