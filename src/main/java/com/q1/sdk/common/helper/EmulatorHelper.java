package com.q1.sdk.common.helper;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.ConfigEntity;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.common.repository.DeviceRepository;

/**
 * Whether the backend's settings forbid logging in or registering on an emulator, and this
 * device is one.
 */
public final class EmulatorHelper {

    private EmulatorHelper() {
    }

    private static boolean isEmulator() {
        return CacheFactory.obtainRepository(DeviceRepository.class).isEmulator();
    }

    private static ConfigEntity config() {
        return CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity();
    }

    /**
     * Forbidden only when the setting is exactly 1; because of the && short-circuit, emulator
     * detection runs only when that test passes.
     */
    public static boolean isForbidLogin() {
        return config().getForbidEmulatorLogin() == 1 && isEmulator();
    }

    /**
     * Uses the same rule as isForbidLogin, but reads the register setting instead.
     */
    public static boolean isForbidRegister() {
        return config().getForbidEmulatorRegister() == 1 && isEmulator();
    }
}
