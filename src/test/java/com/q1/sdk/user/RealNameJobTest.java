/*
 * Drives the SDK inside a UnityHost through real-name authentication after an account-page login.
 * Each test types into the page's fields by id, clicks, and then checks three places: the lines
 * printed on System.out, the messages Unity received, and the page texts. boot swaps System.out
 * for a stream whose println(String) feeds the backend buffer, then boots the host and runs agree
 * before any test command. close shuts the host and puts System.out back, so later tests print
 * normally.
 */
package com.q1.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.pay.ui.CouponPayActivity;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageResult.Result;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestUserStateDataOuterClass.RestUserStateData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Real-name authentication asked by the game after an account login: the real-name page, the backend, Unity's auth result. */
@RunWith(UnityHostRunner.class)
public class RealNameJobTest {
    /**
     * Collects every println(String) line with a trailing newline. Tests search it with indexOf or
     * contains. Other writes, such as print or println of a non-String, go only to the discarded
     * byte buffer.
     */
    private final StringBuffer backend = new StringBuffer();
    /**
     * Holds the System.out that was in place before boot, so close can restore it.
     */
    private PrintStream console;
    private UnityHost host;

    @Before
    public void boot() {
        console = System.out;
        // Overriding println(String) captures each printed line whole. Autoflush and the byte
        // buffer only receive the writes that bypass this method.
        System.setOut(new PrintStream(new ByteArrayOutputStream(), true) {
            @Override
            public void println(String line) {
                backend.append(line).append('\n');
            }
        });
        // The host gets a separate PrintStream over a byte buffer that no test reads.
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
        System.setOut(console);
    }

    /**
     * Logs in with the given account and the fixed password secret123, then runs X_01_00_01_00007.
     * It asserts the 实名认证 text is shown, so callers start on the real-name page.
     */
    private void openRealNamePage(String account) {
        host.exec("X_01_00_01_00001");
        host.exec("type account_input " + account);
        host.exec("type password_input secret123");
        host.exec("click btn_login_bc_la02");
        host.exec("X_01_00_01_00007");
        assertTrue(host.texts().contains("实名认证"));
    }

    @Test
    public void aValidIdIsStoredOnTheBackendAndUnityHearsTheStatus() throws Exception {
        openRealNamePage("realname01");

        host.exec("type real_name_input 张三");
        host.exec("type id_card_input 110105199003071239");
        host.exec("click btn_confirm_bc_ra01");

        // The confirm click must have reached the realname bind and got a 200 answer, found by a
        // substring search over all captured lines.
        assertTrue(backend.indexOf("profile/bind/realname -> 200 real name set for user") >= 0);
        // The X_01_00_01_00017 message's base data is read as the auth result: result 0, with a
        // RestUserStateData packed in resultData.
        Result auth = host.lastReceived(EventCode.X_01_00_01_00017).getBaseData();
        assertEquals(0, auth.getResult());
        RestUserStateData state = auth.getResultData().unpack(RestUserStateData.class);
        assertEquals(1, state.getIdAuth());
        assertTrue(state.getAge() >= 18);
        // the refreshed session the backend issued carries the stored real name
        RestUserStateData status = host.send("X_01_00_01_00010", "").getBaseData().getResultData().unpack(RestUserStateData.class);
        assertEquals(1, status.getReadNameStatus());
        // After a successful confirm, the real-name page text is gone.
        assertFalse(host.texts().contains("实名认证"));
    }

    @Test
    public void closingThePayRealNamePageCancelsThatPayAndOpensNoPayPage() {
        host.exec("X_01_00_01_00001");
        host.exec("type account_input realname03");
        host.exec("type password_input secret123");
        host.exec("click btn_login_bc_la02");
        // A pay request right after this login shows the real-name page (asserted next), not a pay
        // page.
        host.exec("X_01_00_02_00001 ReqPayData { money: \"6\" serverId: \"1\" orderNo: \"G1\" orderItem: \"gems\" }");
        assertTrue(host.texts().contains("实名认证"));

        // a second pay ends the first and stops at the page itself
        host.exec("X_01_00_02_00001 ReqPayData { money: \"12\" serverId: \"1\" orderNo: \"G2\" orderItem: \"gems\" }");
        // The count runs over every received message, so 1 means exactly one pay cancellation has
        // been sent so far.
        assertEquals(1, cancelledPays());
        assertTrue(host.texts().contains("实名认证"));

        // Closing the page cancels the pay still waiting, which brings the count to 2. The top
        // activity must not be CouponPayActivity afterwards.
        host.exec("click iv_close");
        assertEquals(2, cancelledPays());
        assertFalse(host.topActivity() instanceof CouponPayActivity);
        assertFalse(host.texts().contains("实名认证"));
    }

    /**
     * Counts the received X_01_00_02_00001 messages whose result is 1001 and whose message is
     * 支付取消. Counting, rather than checking only the last message, tells one cancellation apart
     * from two.
     */
    private long cancelledPays() {
        return host.received().stream().filter(o -> o.getEventId() == EventCode.X_01_00_02_00001.getNumber()
                && o.getBaseData().getResult() == 1001 && o.getBaseData().getMessage().equals("支付取消")).count();
    }

    @Test
    public void anInvalidIdNumberIsRefusedBeforeAnyRequest() {
        openRealNamePage("realname02");

        host.exec("type real_name_input 张三");
        // Each number is confirmed in turn on the same page: the valid number with a different
        // last digit, one digit short, a letter as the last character, and an empty field.
        for (String id : new String[]{"110105199003071230", "11010519900307123", "11010519900307123A", ""}) {
            host.exec("type id_card_input " + id);
            host.exec("click btn_confirm_bc_ra01");
        }

        // Refusal happens before any request. No captured line names the realname endpoint, Unity
        // got no X_01_00_01_00017 message, and the page stays open.
        assertFalse(backend.toString().contains("profile/bind/realname"));
        assertNull(host.lastReceived(EventCode.X_01_00_01_00017));
        assertTrue(host.texts().contains("实名认证"));
    }
}
