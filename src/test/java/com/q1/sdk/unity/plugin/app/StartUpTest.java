/*
 * Boots a UnityHost with its output discarded and checks the start-up. It covers the manifest's
 * application class and launcher activity, the privacy dialog's agree button, agreeing, which
 * opens MainUnityActivity and sends Unity two events, and refusing, which ends the app. Unlike the
 * other host tests, boot here does not agree, so each test chooses its own answer to the dialog.
 */
package com.q1.sdk.unity.plugin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.plugin.utils.MeatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The start, as the device runs it: the manifest's app, the privacy dialog, then the game and onInit. */
@RunWith(UnityHostRunner.class)
public class StartUpTest {
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theManifestStartsTheUnityAppFromTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof UnityApplication);
        // The fallback -1 would show that UNITY_SDK_TYPE is missing; the test expects it to be 1.
        assertEquals(1, MeatUtils.getData("UNITY_SDK_TYPE", -1));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher intent within the app's own package, giving the activity the
        // launcher would open.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(UnityLaunchActivity.class.getName(), info.activityInfo.name);
    }

    @Test
    public void agreeingStartsTheGameAndUnityHearsOnInit() {
        // Before any answer, the privacy dialog is on screen with its "同意" button.
        assertTrue(host.texts().contains("同意"));

        host.exec("agree");

        assertTrue(host.topActivity() instanceof MainUnityActivity);
        // Agreeing sends Unity X_01_00_01_00004, and then onInit as X_01_00_01_00021 with result
        // 0.
        BaseObj agreed = host.lastReceived(EventCode.X_01_00_01_00004);
        assertNotNull(agreed);
        BaseObj onInit = host.lastReceived(EventCode.X_01_00_01_00021);
        assertNotNull(onInit);
        assertEquals(0, onInit.getBaseData().getResult());
    }

    @Test
    public void refusingEndsTheApp() {
        host.exec("refuse");

        // Refusing the dialog makes the host report that the app has exited.
        assertTrue(host.hasExited());
    }
}
