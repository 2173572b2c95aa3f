package com.q1.sdk.unity.main;

/**
 * ****************************************************************************
 * Description 资源文件
 */
public final class R {
    private R() {
    }
}
