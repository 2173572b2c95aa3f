/*
 * Runs the internal edition's account features through a UnityHost under the plain
 * UnityHostRunner. These are login on the account page, empty and wrong passwords, user-state
 * queries, logout, account switching, the saved-accounts page, visitor upgrade and the red-packet
 * center. Tests type into and click views by id or visible text, read Unity's replies with
 * lastReceived, and check the UserRepository and AccountRepository returned by CacheFactory. The
 * logIn helper expects the account page to be open already, so tests send X_01_00_01_00001 before
 * calling it.
 */
package com.q1.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.ui.manager.UIManager;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass.RestLoginData;
import com.q1.sdk.unity.internal.data.RestUserStateDataOuterClass.RestUserStateData;
import com.q1.sdk.user.entity.AccountInfo;
import com.q1.sdk.user.repository.AccountRepository;
import com.q1.sdk.user.repository.UserRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The internal edition's account jobs, from Unity's events through the user module's pages to the backend. */
@RunWith(UnityHostRunner.class)
public class AccountJobsTest {
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        // Setup gives the privacy agreement, so every test starts in the game.
        host.exec("agree");
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Types the account and password into their fields and clicks btn_login_bc_la02; it does not
     * open the page.
     */
    private void logIn(String account, String password) {
        host.exec("type account_input " + account);
        host.exec("type password_input " + password);
        host.exec("click btn_login_bc_la02");
    }

    /**
     * Fails the test unless a reply on X_01_00_01_00001 has arrived with result 0, then returns
     * that reply's RestLoginData.
     */
    private RestLoginData loginData() throws Exception {
        BaseObj login = host.lastReceived(EventCode.X_01_00_01_00001);
        assertNotNull(login);
        assertEquals(0, login.getBaseData().getResult());
        return login.getBaseData().getResultData().unpack(RestLoginData.class);
    }

    @Test
    public void firstLoginRegistersOnTheAccountPageAndUnityGetsTheUser() throws Exception {
        host.exec("X_01_00_01_00001");
        // The account page is identified by its 找回账号 text, and after a successful login that text
        // must be gone.
        assertTrue(host.texts().contains("找回账号"));

        logIn("player01", "secret123");

        RestLoginData data = loginData();
        assertEquals("player01", data.getUserInfo().getUserName());
        assertFalse(data.getUserInfo().getUserId().isEmpty());
        assertTrue(CacheFactory.obtainRepository(UserRepository.class).isLoggedIn());
        // The session sent to Unity must match the access token stored in UserRepository.
        assertEquals(data.getUserInfo().getSession(), CacheFactory.obtainRepository(UserRepository.class).getAccessToken());
        assertFalse(host.texts().contains("找回账号"));
    }

    @Test
    public void anEmptyPasswordIsRefusedThenTheSameButtonLogsInAndTheWelcomeBannerGoesByItself() throws Exception {
        host.exec("X_01_00_01_00001");
        // A click on login with no password typed must send nothing to Unity. The same button,
        // clicked after the password is filled in, must then log in.
        host.exec("type account_input player01");
        host.exec("click btn_login_bc_la02");
        assertNull(host.lastReceived(EventCode.X_01_00_01_00001));

        host.exec("type password_input secret123");
        host.exec("click btn_login_bc_la02");

        assertEquals("player01", loginData().getUserInfo().getUserName());
        // The banner text must be visible right after login and gone after "wait 5".
        assertTrue(host.texts().contains("player01，欢迎回来"));
        host.exec("wait 5");
        assertFalse(host.texts().contains("player01，欢迎回来"));
    }

    @Test
    public void aWrongPasswordKeepsThePageAndTellsUnityNothing() throws Exception {
        // player01 is logged in with secret123 after X_01_00_01_00005, and X_01_00_01_00002
        // follows. Clearing the received list drops those replies, so the null check sees only the
        // wrong-password attempt.
        host.exec("X_01_00_01_00005");
        logIn("player01", "secret123");
        host.exec("X_01_00_01_00002");
        host.received().clear();

        host.exec("X_01_00_01_00001");
        logIn("player01", "wrong999");

        assertNull(host.lastReceived(EventCode.X_01_00_01_00001));
        assertTrue(host.texts().contains("找回账号"));
        assertFalse(CacheFactory.obtainRepository(UserRepository.class).isLoggedIn());
    }

    @Test
    public void userStateQueriesAnswerForTheLoggedInUser() throws Exception {
        host.exec("X_01_00_01_00001");
        logIn("player01", "secret123");

        // For the logged-in user, the visitor flag must be false and readNameStatus must be 0.
        BaseObj visitor = host.send("X_01_00_01_00013", "");
        assertFalse(visitor.getBaseData().getResultData().unpack(RestUserStateData.class).getVisitor());
        BaseObj realName = host.send("X_01_00_01_00010", "");
        assertEquals(0, realName.getBaseData().getResultData().unpack(RestUserStateData.class).getReadNameStatus());
    }

    @Test
    public void logoutClearingThePasswordKeepsTheAccountWithoutIt() throws Exception {
        host.exec("X_01_00_01_00001");
        logIn("player01", "secret123");

        // A logout with CLEAR_PWD must leave the user logged out. The saved account for the same
        // user id must still exist, with its password set to "".
        host.exec("X_01_00_01_00002 ReqLogoutData { logoutType: CLEAR_PWD }");

        assertFalse(CacheFactory.obtainRepository(UserRepository.class).isLoggedIn());
        // loginData still finds the earlier login reply, because logout does not empty the
        // received list.
        AccountInfo.Account saved = CacheFactory.obtainRepository(AccountRepository.class).getAccountByUserId(loginData().getUserInfo().getUserId());
        assertNotNull(saved);
        assertEquals("", saved.getPassword());
    }

    @Test
    public void switchAccountTellsUnityAndLogsInAgainOnTheAccountPage() throws Exception {
        host.exec("X_01_00_01_00001");
        logIn("player01", "secret123");
        // Clearing the list first means the X_01_00_01_00019 reply and the new login can only come
        // from the switch.
        host.received().clear();

        host.exec("X_01_00_01_00003");

        assertNotNull(host.lastReceived(EventCode.X_01_00_01_00019));
        assertTrue(host.texts().contains("player01"));
        // Nothing is typed before this click, yet the login must succeed as player01 from the page
        // shown after the switch.
        host.exec("click btn_login_bc_la02");
        assertEquals("player01", loginData().getUserInfo().getUserName());
    }

    @Test
    public void theSavedAccountsPageLogsIntoTheChosenAccount() throws Exception {
        // Two accounts are saved: player01 logs in, then out, then player02 logs in, so player02
        // is the current user when the page opens.
        host.exec("X_01_00_01_00001");
        logIn("player01", "secret123");
        host.exec("X_01_00_01_00002");
        host.exec("X_01_00_01_00001");
        logIn("player02", "secret456");
        host.received().clear();

        // The saved-accounts page is opened straight through UIManager, and settle is called
        // before its texts are read.
        UIManager.getInstance().show(UiPages.SWITCH_ACCOUNT);
        host.settle();
        assertTrue(host.texts().contains("账号名：player01"));
        assertTrue(host.texts().contains("当前"));
        // the other saved account offers 切换 (switch)
        host.exec("click 切换");

        assertEquals("player01", loginData().getUserInfo().getUserName());
    }

    @Test
    public void visitorUpgradeShowsTheUpgradePage() throws Exception {
        host.exec("X_01_00_01_00001");
        logIn("player01", "secret123");

        host.exec("X_01_00_01_00008");

        assertTrue(host.texts().contains("游客升级"));
    }

    @Test
    public void redPacketCenterOpensOnceAServerWithAnActivityIsChosen() throws Exception {
        host.exec("X_01_00_01_00001");
        logIn("player01", "secret123");
        // A select_server report for server 1 is sent first; only then must X_01_00_02_00002 show
        // the 红包中心 page.
        host.exec("X_01_00_03_00008 ReqReportOldData { action: \"select_server\" serverId: 1 }");

        host.exec("X_01_00_02_00002");

        assertTrue(host.texts().contains("红包中心"));
    }
}
