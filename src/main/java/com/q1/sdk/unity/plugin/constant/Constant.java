/*
 * Holds one shared string constant, MONEY, with the fixed value "-2".
 */
package com.q1.sdk.unity.plugin.constant;

public class Constant {
    public static final String MONEY = "-2";
}
