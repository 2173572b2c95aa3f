/*
 * Holds the string keys used to look up initialization settings.
 */
package com.q1.sdk.unity.plugin.internal.config;

/**
 * 初始化配置，key常量
 */

public interface InitConfigConstant {

    String ENVIRONMENT__TYPE = "ENVIRONMENT__TYPE";  //模式

    String WEB_LOADING_TYPE = "WEB_LOADING_TYPE";  //web loading

}
