/*
 * Logs in by phone and captcha. The backend.settings property points at a phone-login settings
 * file, so the phone page opens on X_01_00_01_00001. System.out is redirected into a buffer in
 * every test, because the captcha code is read from what gets printed there. sendCaptcha finds the
 * code for a phone, and the tests either enter it and pick the account, or enter a different code
 * and expect nothing to reach Unity.
 */
package com.q1.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.UnityMessageBase.BaseObj;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.unity.internal.data.RestLoginDataOuterClass.RestLoginData;
import com.q1.sdk.user.repository.UserRepository;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Phone and captcha login from Unity's login event, with the game's settings making it the main page. */
@RunWith(UnityHostRunner.class)
public class PhoneLoginJobsTest {
    /**
     * Everything printed to System.out during one test lands here. JUnit makes a new instance per
     * test, so each test starts with an empty buffer.
     */
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    /**
     * The real System.out, saved in boot and put back in close.
     */
    private PrintStream systemOut;
    private UnityHost host;

    /** The app fetches the game's settings as the test's application starts, before @Before. */
    @BeforeClass
    public static void phoneLoginSettings() {
        System.setProperty("backend.settings", "examples/phone-login.json");
    }

    /**
     * Clears the property once the class finishes, so later test classes get the default settings.
     */
    @AfterClass
    public static void defaultSettings() {
        System.clearProperty("backend.settings");
    }

    @Before
    public void boot() {
        // The real stream must be saved before it is replaced, or close could not restore it.
        systemOut = System.out;
        System.setOut(new PrintStream(console, true));
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
        host.exec("X_01_00_01_00001");
    }

    @After
    public void close() {
        host.close();
        System.setOut(systemOut);
    }

    /** Asks for a code on the phone page; the code the backend stand-in printed for the phone. */
    private String sendCaptcha(String phone) {
        host.exec("type edit_phone " + phone);
        host.exec("click btn_phone_login_bc_lp02");
        // The pattern needs exactly six digits after "captcha for <phone>: ". The loop keeps the
        // last match, so with two codes printed for 13900002222, the second code is returned.
        Matcher m = Pattern.compile("captcha for " + phone + ": (\\d{6})").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull(code);
        return code;
    }

    @Test
    public void phoneAndCaptchaLoginReachesUnityWithThePlayer() throws Exception {
        host.exec("type captcha_edit_text " + sendCaptcha("13900002222"));
        // Entering a correct code must show 选择账号. Clicking holder then picks the account.
        assertTrue(host.texts().contains("选择账号"));
        host.exec("click holder");

        BaseObj login = host.lastReceived(EventCode.X_01_00_01_00001);
        assertNotNull(login);
        assertEquals(0, login.getBaseData().getResult());
        RestLoginData data = login.getBaseData().getResultData().unpack(RestLoginData.class);
        // The user name is expected to be "m" followed by the phone number, with the mobile marked
        // as bound.
        assertEquals("m13900002222", data.getUserInfo().getUserName());
        assertTrue(data.getUserInfo().getIsBindMobile());
        assertTrue(CacheFactory.obtainRepository(UserRepository.class).isLoggedIn());
    }

    @Test
    public void aWrongCaptchaKeepsTheCaptchaPageAndTellsUnityNothing() {
        // Takes whichever of 123456 and 654321 differs from the real code, so the typed code is
        // sure to be wrong.
        String wrong = sendCaptcha("13900003333").equals("123456") ? "654321" : "123456";
        host.exec("type captcha_edit_text " + wrong);

        assertNull(host.lastReceived(EventCode.X_01_00_01_00001));
        assertFalse(CacheFactory.obtainRepository(UserRepository.class).isLoggedIn());
        // The captcha page must stay, shown by its 收不到验证码？ text, and the account chooser must not
        // appear.
        assertTrue(host.texts().contains("收不到验证码？"));
        assertFalse(host.texts().contains("选择账号"));
    }
}
