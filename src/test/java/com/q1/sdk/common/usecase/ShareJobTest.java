package com.q1.sdk.common.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestShareDataOuterClass.RestShareData;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The game's share dialog: the player picks a target and the game hears how the share ended. */
@RunWith(UnityHostRunner.class)
public class ShareJobTest {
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
        assertTrue(host.texts().contains("微信好友"));

        host.exec("click 微信好友");

        BaseObj reply = host.lastReceived(EventCode.X_01_01_07_00010);
        assertEquals(0, reply.getBaseData().getResult());
        assertTrue(reply.getBaseData().getResultData().unpack(RestShareData.class).getIsSuccess());
        assertFalse(host.texts().contains("微信好友"));
    }

    @Test
    public void aShareCancelledInQqTellsTheGameItFailedAndKeepsTheDialog() throws Exception {
        host.exec(SHARE);
        host.exec("click QQ好友");

        // QQ's share screen was opened for a result, with what the game shares
        ShadowActivity.IntentForResult request = Shadows.shadowOf(host.topActivity()).getNextStartedActivityForResult();
        assertEquals(Constants.REQUEST_QQ_SHARE, request.requestCode);
        assertEquals("t", request.intent.getStringExtra(QQShare.SHARE_TO_QQ_TITLE));
        assertEquals("https://www.q1sdk.test/s", request.intent.getStringExtra(QQShare.SHARE_TO_QQ_TARGET_URL));
        assertEquals("https://kefu.q1sdk.test/thumb.png", request.intent.getStringExtra(QQShare.SHARE_TO_QQ_IMAGE_URL));

        // the player backs out of QQ: the activity's result is a cancel
        Shadows.shadowOf(host.topActivity()).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        host.settle();

        BaseObj reply = host.lastReceived(EventCode.X_01_01_07_00010);
        assertEquals(-3, reply.getBaseData().getResult());
        assertFalse(reply.getBaseData().getResultData().unpack(RestShareData.class).getIsSuccess());
        assertTrue(host.texts().contains("QQ好友"));
    }
}
