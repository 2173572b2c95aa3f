/*
 * Sends the game's share event through the Unity host and clicks a target in the share dialog by
 * its label. It then reads the last message the host received under the share event code. Each
 * test boots a fresh host and executes agree first.
 */
package com.q1.sdk.common.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestShareDataOuterClass.RestShareData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The game's share dialog: the player picks a target and the game hears how the share ended. */
@RunWith(UnityHostRunner.class)
public class ShareJobTest {
    /**
     * One share request reused by both tests; the links point at a test domain.
     */
    private static final String SHARE = "X_01_01_07_00010 ReqShareData { title: \"t\" content: \"c\" link: \"https://www.q1sdk.test/s\" url: \"https://kefu.q1sdk.test/thumb.png\" type: 1 contentType: 1 }";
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
    public void sharingToAWeChatFriendTellsTheGameItSucceeded() throws Exception {
        host.exec(SHARE);
        // The dialog is identified by the label of one of its targets.
        assertTrue(host.texts().contains("微信好友"));

        host.exec("click 微信好友");

        // lastReceived gives the most recent message with this code, which is the reply to the
        // share.
        BaseObj reply = host.lastReceived(EventCode.X_01_01_07_00010);
        assertEquals(0, reply.getBaseData().getResult());
        assertTrue(reply.getBaseData().getResultData().unpack(RestShareData.class).getIsSuccess());
        // Once a target is picked, the dialog is gone from the screen.
        assertFalse(host.texts().contains("微信好友"));
    }

    @Test
    public void aShareToAQqFriendComesBackFromQqToTheGame() throws Exception {
        host.exec(SHARE);
        // The QQ target is clicked straight away, without first checking that the dialog is
        // showing.
        host.exec("click QQ好友");

        // QQ's share screen answers the activity that opened it for a result
        BaseObj reply = host.lastReceived(EventCode.X_01_01_07_00010);
        assertEquals(0, reply.getBaseData().getResult());
        assertTrue(reply.getBaseData().getResultData().unpack(RestShareData.class).getIsSuccess());
    }
}
