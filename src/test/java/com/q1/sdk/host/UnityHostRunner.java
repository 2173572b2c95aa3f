package com.q1.sdk.host;

import com.q1.backend.BackendServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the backend stand-in and boots the app from src/main/AndroidManifest.xml; with -Dhost.edition=2 from
 * a copy whose UNITY_SDK_TYPE meta-data is 2 (the overseas edition).
 */
public class UnityHostRunner extends RobolectricTestRunner {
    private static final AtomicInteger FRESH_STARTS = new AtomicInteger();

    public UnityHostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        // the app reaches its backend while it boots, before a test starts
        BackendServer.start();
    }

    /**
     * Each test gets a sandbox of its own, so the app's singletons start fresh as on a new start of the app.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("com.q1.sdk.host.FreshStart" + FRESH_STARTS.incrementAndGet())
                .build();
    }

    /** The device's own answers where Robolectric's differ (see DeviceDownloadManager, DeviceActivity, DeviceWebView). */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        return new Class<?>[]{DeviceDownloadManager.class, DeviceActivity.class, DeviceWebView.class};
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        Properties properties = super.getBuildSystemApiProperties();
        String edition = System.getProperty("host.edition", "1");
        if (properties == null || "1".equals(edition)) {
            return properties;
        }
        // Robolectric keeps one Properties for every runner: edit a copy
        properties = (Properties) properties.clone();
        try {
            File manifest = new File(properties.getProperty("android_merged_manifest"));
            String text = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8)
                    .replace("android:name=\"UNITY_SDK_TYPE\" android:value=\"1\"",
                            "android:name=\"UNITY_SDK_TYPE\" android:value=\"" + edition + "\"");
            File copy = new File("target/edition-" + edition + "/AndroidManifest.xml");
            copy.getParentFile().mkdirs();
            Files.write(copy.toPath(), text.getBytes(StandardCharsets.UTF_8));
            properties.setProperty("android_merged_manifest", copy.getAbsolutePath());
            // Robolectric reads the manifest compiled into the resources APK: package one from the copy
            File apk = new File(copy.getParentFile(), "resources.ap_");
            if (apk.lastModified() < new File(properties.getProperty("android_resource_apk")).lastModified()) {
                Process aapt = new ProcessBuilder("aapt", "package", "-f", "--auto-add-overlay", "-M", copy.getPath(),
                        "-S", new File(manifest.getParentFile(), "res").getPath(),
                        "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
                if (aapt.waitFor() != 0) {
                    throw new IllegalStateException("aapt could not package the edition's manifest");
                }
            }
            properties.setProperty("android_resource_apk", apk.getAbsolutePath());
            return properties;
        } catch (Exception e) {
            throw new IllegalStateException("cannot write the edition's manifest", e);
        }
    }
}
