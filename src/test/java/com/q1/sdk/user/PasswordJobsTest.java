/*
 * Changes a password starting from Unity's X_01_00_01_00009 event. The old password is confirmed
 * on one page, the new one is set on the next, and the change then leads to a fresh login. After a
 * logout with CLEAR_PWD, the old password must no longer log in and the new one must.
 */
package com.q1.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass.RestLoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Change password from Unity's event through the password pages to the backend and the next login. */
@RunWith(UnityHostRunner.class)
public class PasswordJobsTest {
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

    /**
     * Unlike the helper in AccountJobsTest, it opens the account page itself with X_01_00_01_00001
     * before typing and clicking.
     */
    private void logIn(String account, String password) {
        host.exec("X_01_00_01_00001");
        host.exec("type account_input " + account);
        host.exec("type password_input " + password);
        host.exec("click btn_login_bc_la02");
    }

    /**
     * Returns the user name from the last reply on the given code, failing unless that reply
     * exists with result 0.
     */
    private String loggedInUser(EventCode event) throws Exception {
        BaseObj login = host.lastReceived(event);
        assertNotNull(login);
        assertEquals(0, login.getBaseData().getResult());
        return login.getBaseData().getResultData().unpack(RestLoginData.class).getUserInfo().getUserName();
    }

    @Test
    public void afterChangingThePasswordOnlyTheNewOneLogsIn() throws Exception {
        logIn("pwchange01", "secret123");
        host.exec("X_01_00_01_00009");
        host.exec("type password_input secret123");
        // Confirming the old password leads to the page with the 6-20位字母、数字或符号 hint. The list is
        // then cleared, so the count below sees only what the new-password confirmation sends.
        host.exec("click btn_confirm_bc_uo02");
        assertTrue(host.texts().contains("6-20位字母、数字或符号"));
        host.received().clear();

        host.exec("type password_input newpass456");
        host.exec("click btn_confirm_bc_sp02");

        // the login again with the new password reaches Unity once, as a password-change login
        assertEquals(1, host.received().size());
        assertEquals("pwchange01", loggedInUser(EventCode.X_01_00_01_00020));
        // CLEAR_PWD removes the stored password, so each later login must type one. secret123 must
        // yield no login reply, while newpass456 must log in.
        host.exec("X_01_00_01_00002 ReqLogoutData { logoutType: CLEAR_PWD }");
        host.received().clear();
        logIn("pwchange01", "secret123");
        assertNull(host.lastReceived(EventCode.X_01_00_01_00001));
        logIn("pwchange01", "newpass456");
        assertEquals("pwchange01", loggedInUser(EventCode.X_01_00_01_00001));
    }
}
