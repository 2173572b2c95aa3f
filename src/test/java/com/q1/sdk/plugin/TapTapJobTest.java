package com.q1.sdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestTapSetAchievementDataOuterClass.RestTapSetAchievementData;
import com.q1.sdk.unity.internal.data.RestTapUpdateGameDataOuterClass.RestTapUpdateGameData;
import com.taptap.sdk.core.TapTapSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** TapTap from Unity: init starts the TapTap SDK; the features without TapTap's plugin answer that they are unavailable. */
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
    public void initStartsTheSdkAndPluginFeaturesAnswerUnavailable() throws Exception {
        host.exec("X_01_00_01_00025 ReqTapThirdEntityData { clientId: \"tap-client\" clientToken: \"tap-token\" }");
        assertEquals("tap-client", TapTapSdk.getOptions().getClientId());
        assertTrue(PluginManager.sharedInstance().isSupport("thirdInit"));

        host.exec("X_01_00_01_00032");
        host.exec("X_01_00_01_00031 ReqTapThirdEntityData { achievementId: \"first-win\" }");
        BaseObj achievement = host.lastReceived(EventCode.X_01_00_01_00032);
        assertEquals(PluginManager.CODE_NOT_SUPPORTED, achievement.getBaseData().getResult());
        assertEquals("first-win", achievement.getBaseData().getResultData().unpack(RestTapSetAchievementData.class).getAchievementId());

        host.exec("X_01_00_01_00026");
        assertTrue(host.lastReceived(EventCode.X_01_00_01_00026).getBaseData().getResultData()
                .unpack(RestTapUpdateGameData.class).getIsCancel());
    }
}
