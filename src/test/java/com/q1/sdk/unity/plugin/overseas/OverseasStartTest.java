/*
 * Checks the overseas boot. The UNITY_SDK_TYPE meta-data must read 2, UnityManager must hold a
 * ParseOverseasAdapter, and UnityLaunchActivity must show the privacy policy until the player
 * answers. Agreeing must bring up MainUnityActivity with the app still running, while refusing
 * must make the host report that the app exited.
 */
package com.q1.sdk.unity.plugin.overseas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.unity.plugin.UnityManager;
import com.q1.sdk.unity.plugin.app.MainUnityActivity;
import com.q1.sdk.unity.plugin.app.UnityLaunchActivity;
import com.q1.sdk.unity.plugin.utils.MeatUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The overseas start: the launcher waits for the privacy answer the overseas SDK asks for. */
@RunWith(OverseasHostRunner.class)
public class OverseasStartTest {
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        // Unlike the other overseas tests, setup does not click Agree, so each test starts on the
        // launcher's policy page.
        host.boot();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theLauncherWaitsForThePolicyThenStartsTheGame() {
        // -1 is only the fallback passed to getData, so the expected 2 must come from the
        // meta-data.
        assertEquals(2, MeatUtils.getData("UNITY_SDK_TYPE", -1));
        assertTrue(UnityManager.getParseAdapter() instanceof ParseOverseasAdapter);
        assertTrue(host.topActivity() instanceof UnityLaunchActivity);
        assertTrue(host.texts().contains("Privacy Policy"));

        host.exec("click Agree");

        assertTrue(host.topActivity() instanceof MainUnityActivity);
        assertFalse(host.hasExited());
    }

    @Test
    public void refusingThePolicyEndsTheApp() {
        // Only Refuse is clicked, with no Agree first; the host must then report that the app has
        // exited.
        host.exec("click Refuse");

        assertTrue(host.hasExited());
    }
}
