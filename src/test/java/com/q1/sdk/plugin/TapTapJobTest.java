/*
 * Runs TapTap the way Unity drives it through UnityHost. The host boots with its output discarded
 * and the privacy dialog is agreed to. Then three events go out in order: init, then 00032, then
 * the unlock. The test reads the answer Unity received.
 */
package com.q1.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestTapSetAchievementDataOuterClass.RestTapSetAchievementData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** TapTap from Unity: after init, an achievement unlocked through the SDK comes back from TapTap to Unity. */
@RunWith(UnityHostRunner.class)
public class TapTapJobTest {
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void unlockedAchievementReachesUnity() throws Exception {
        // The init with client id and token is sent first, since the achievement flow runs after
        // init.
        host.exec("X_01_00_01_00025 ReqTapThirdEntityData { clientId: \"tap-client\" clientToken: \"tap-token\" }");
        host.exec("X_01_00_01_00032");
        host.exec("X_01_00_01_00031 ReqTapThirdEntityData { achievementId: \"first-win\" }");
        // The answer comes back under X_01_00_01_00032, the event sent second, not under 00031,
        // the unlock event. Its result data is an Any unpacked to RestTapSetAchievementData.
        RestTapSetAchievementData achievement = host.lastReceived(EventCode.X_01_00_01_00032)
                .getBaseData().getResultData().unpack(RestTapSetAchievementData.class);
        assertTrue(achievement.getIsAchievementSuc());
        assertEquals("first-win", achievement.getAchievementId());
    }
}
