/*
 * Two int codes, INTERNAL = 1 and OVERSEAS = 2, shared as fixed values.
 */
package com.q1.sdk.unity.plugin.constant;

public interface UnityConstant {
    int INTERNAL = 1;
    int OVERSEAS = 2;
}
