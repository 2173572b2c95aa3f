// Stand-in for the UC Gism SDK's GismEventBuilder: builds the upgrade, pay and register events the
// game reports.
package com.gism.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GismEventBuilder {

    private GismEventBuilder() {
    }

    public static UpgradeEventBuilder onUpgradeEvent() {
        return new UpgradeEventBuilder();
    }

    public static PayEventBuilder onPayEvent() {
        return new PayEventBuilder();
    }

    public static RegisterEventBuilder onRegisterEvent() {
        return new RegisterEventBuilder();
    }

    /** An event ready to hand to GismSDK.onEvent. */
    public static final class GismEvent {
        final String name;
        final Map<String, Object> params;

        GismEvent(String name, Map<String, Object> params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    public static final class UpgradeEventBuilder {
        private final Map<String, Object> params = new LinkedHashMap<>();

        public UpgradeEventBuilder level(int level) {
            params.put("level", level);
            return this;
        }

        public GismEvent build() {
            return new GismEvent("upgrade", params);
        }
    }

    public static final class PayEventBuilder {
        private final Map<String, Object> params = new LinkedHashMap<>();

        public PayEventBuilder payAmount(float amount) {
            params.put("pay_amount", amount);
            return this;
        }

        public PayEventBuilder isPaySuccess(boolean success) {
            params.put("is_pay_success", success);
            return this;
        }

        public GismEvent build() {
            return new GismEvent("pay", params);
        }
    }

    public static final class RegisterEventBuilder {
        private final Map<String, Object> params = new LinkedHashMap<>();

        public RegisterEventBuilder isRegisterSuccess(boolean success) {
            params.put("is_register_success", success);
            return this;
        }

        public RegisterEventBuilder registerType(String type) {
            params.put("register_type", type);
            return this;
        }

        public GismEvent build() {
            return new GismEvent("register", params);
        }
    }
}
