/*
 * Boots a UnityHost with examples/onekey.json as settings and logs a visitor in from the one-key
 * page's guest row. The settings are set for the class because the app reads them while it is
 * created. One test waits for the login message and checks that its RestLoginData marks a visitor.
 * The other opens the upgrade after X_01_00_01_00008, submits a username and password, and checks
 * both the X_01_01_01_00002 result and the state queried afterwards.
 */
package com.q1.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass.RestLoginData;
import com.q1.sdk.unity.internal.data.RestUserStateDataOuterClass.RestUserStateData;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The one-key page's guest row logs a visitor in, and the login completes to Unity; the visitor upgrades. */
@RunWith(UnityHostRunner.class)
public class GuestLoginJobTest {
    private UnityHost host;

    /** The app fetches its settings as it is created, before @Before. */
    @BeforeClass
    public static void settings() {
        System.setProperty("backend.settings", "examples/onekey.json");
    }

    @AfterClass
    public static void clearSettings() {
        System.clearProperty("backend.settings");
    }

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
    public void theGuestRowLogsAVisitorInAndUnityHearsTheLogin() throws Exception {
        host.exec("X_01_00_01_00001");
        host.exec("click 我已阅读并同意《示例游戏科技有限公司用户协议》 《隐私政策》");
        host.exec("click ly_guest_login");
        // the backend's answer may come after the looper first fell quiet
        for (long end = System.currentTimeMillis() + 20000; host.lastReceived(EventCode.X_01_00_01_00001) == null
                && System.currentTimeMillis() < end; ) {
            // Each pass lets the host run pending work. The loop ends once a login message exists
            // or 20000 ms have passed, and on a timeout the assertNotNull below fails.
            host.settle();
        }

        BaseObj login = host.lastReceived(EventCode.X_01_00_01_00001);
        assertNotNull(login);
        assertEquals(0, login.getBaseData().getResult());
        // unpack throws if resultData holds another message type, which is why the test declares
        // throws Exception.
        RestLoginData data = login.getBaseData().getResultData().unpack(RestLoginData.class);
        assertTrue(data.getUserInfo().getVisitor());
    }

    @Test
    public void aVisitorUpgradeTheGameOpenedClosesThePageAndTellsTheGame() throws Exception {
        host.exec("X_01_00_01_00001");
        host.exec("click 我已阅读并同意《示例游戏科技有限公司用户协议》 《隐私政策》");
        host.exec("click ly_guest_login");
        host.exec("X_01_00_01_00008");
        // The upgrade opens from ll_personality_upgrade, and confirm is clicked only after both
        // fields are typed.
        host.exec("click ll_personality_upgrade");
        host.exec("type edit_username player10");
        host.exec("type edit_password secret123");
        host.exec("click btn_confirm_bc_ur04");

        BaseObj bound = host.lastReceived(EventCode.X_01_01_01_00002);
        assertNotNull(bound);
        assertEquals(0, bound.getBaseData().getResult());
        // Success closes the upgrade page, so its 游客升级 text must be gone.
        assertFalse(host.texts().contains("游客升级"));
        // send returns the answer to X_01_00_01_00013 directly; its RestUserStateData must no
        // longer mark a visitor.
        BaseObj state = host.send("X_01_00_01_00013", "");
        assertFalse(state.getBaseData().getResultData().unpack(RestUserStateData.class).getVisitor());
    }
}
