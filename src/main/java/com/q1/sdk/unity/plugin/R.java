package com.q1.sdk.unity.plugin;

/**
 * ****************************************************************************
 * Description 资源文件
 */
public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 0x7f120005;
    }
}
