/*
 * Forces the overseas edition by setting the host.edition system property to "2" while
 * UnityHostRunner builds its build-system properties. The finally block then restores the earlier
 * value, or clears the property if it was unset, so later runners see it unchanged.
 */
package com.q1.sdk.unity.plugin.overseas;

import com.q1.sdk.host.UnityHostRunner;

import org.junit.runners.model.InitializationError;

import java.util.Properties;

/** Boots the overseas edition (UNITY_SDK_TYPE 2) for the test class, whatever -Dhost.edition says. */
public class OverseasHostRunner extends UnityHostRunner {

    public OverseasHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        String before = System.getProperty("host.edition");
        System.setProperty("host.edition", "2");
        try {
            return super.getBuildSystemApiProperties();
        } finally {
            // A null earlier value means the property was absent, so it is removed rather than
            // set.
            if (before == null) {
                System.clearProperty("host.edition");
            } else {
                System.setProperty("host.edition", before);
            }
        }
    }
}
