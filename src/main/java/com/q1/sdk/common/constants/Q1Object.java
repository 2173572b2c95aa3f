/*
 * Maps each functional area of the SDK to a fixed Q1Tag. Each nested holder class has one static
 * getTag that returns a single enum constant, so callers choose a log tag by naming the area's
 * class. The holders keep no state, and the outer class is never instantiated.
 */
package com.q1.sdk.common.constants;

import com.q1.common.logsys.entity.Q1Tag;

/**
 * The SDK's functional areas, each naming the log/report tag its classes write under.
 */
public final class Q1Object {

    /**
     * The private constructor means only the nested holders are used.
     */
    private Q1Object() {
    }

    public static final class Q1LoginObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_LOGIN;
        }
    }

    public static final class Q1PayObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_PAY;
        }
    }

    public static final class Q1AdObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_AD;
        }
    }

    public static final class Q1HttpObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_HTTP;
        }
    }

    public static final class Q1ReportObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_REPORT;
        }
    }

    public static final class Q1MenderObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_MENDER;
        }
    }

    public static final class Q1RedPacketObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_RED_PACKET;
        }
    }

    public static final class Q1ShareObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_SHARE;
        }
    }

    /**
     * This is the one holder whose tag name differs from the holder's own name: Q1JsWebObject maps
     * to Q1_JS_BRIDGE.
     */
    public static final class Q1JsWebObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_JS_BRIDGE;
        }
    }

    /**
     * Catch-all area. DefaultUpdateStatusChangeCallBackImpl logs under this same Q1_OTHER tag by
     * naming the enum directly.
     */
    public static final class Q1OtherObject {
        public static Q1Tag getTag() {
            return Q1Tag.Q1_OTHER;
        }
    }
}
