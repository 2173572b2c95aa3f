// Stand-in for the overseas SDK ad module's AdjustLogLevel: how much the attribution SDK logs.
package com.q1.sdk.ad.server.data;

public enum AdjustLogLevel {
    VERBOSE
}
