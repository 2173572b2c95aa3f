// Stand-in for the overseas SDK's UserConfig: the player shown to customer service.
package com.q1.sdk.customer.server.data.v2;

public class UserConfig {
    private final String userId;
    private final String userName;
    private final String serverId;
    private final String userTags;
    private final String formatCustomData;

    private UserConfig(UserConfigBuilder b) {
        userId = b.userId;
        userName = b.userName;
        serverId = b.serverId;
        userTags = b.userTags;
        formatCustomData = b.formatCustomData;
    }

    @Override
    public String toString() {
        return "UserConfig{userId=" + userId + ", userName=" + userName + ", serverId=" + serverId + ", userTags=" + userTags
                + ", customData=" + formatCustomData + "}";
    }

    public static class UserConfigBuilder {
        private String userId;
        private String userName;
        private String serverId;
        private String userTags;
        private String formatCustomData;

        public UserConfigBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserConfigBuilder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public UserConfigBuilder serverId(String serverId) {
            this.serverId = serverId;
            return this;
        }

        public UserConfigBuilder userTags(String userTags) {
            this.userTags = userTags;
            return this;
        }

        public UserConfigBuilder formatCustomData(String formatCustomData) {
            this.formatCustomData = formatCustomData;
            return this;
        }

        public UserConfig build() {
            return new UserConfig(this);
        }
    }
}
