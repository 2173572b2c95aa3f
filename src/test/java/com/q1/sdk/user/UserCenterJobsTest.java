/*
 * Drives the user center, opened with X_01_00_01_00006, for account binder22 after an account-page
 * login in a UnityHost. boot redirects System.out into the backend byte buffer, so the printed
 * captcha and the bind answer can be read back by regex; close restores System.out before closing
 * the host. Helpers find the center fragment by its tag, the visible BaseFragment tab, and whether
 * any TextView in a view tree shows a given text.
 */
package com.q1.sdk.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.q1.sdk.common.ui.base.BaseFragment;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.user.url.UrlRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The user center after a login: its page type and red packet tab, and bind phone from its menu item. */
@RunWith(UnityHostRunner.class)
public class UserCenterJobsTest {
    private UnityHost host;
    private PrintStream stdout;
    /**
     * Every write to System.out lands here during a test, including the six-digit captcha line the
     * bind test extracts.
     */
    private final ByteArrayOutputStream backend = new ByteArrayOutputStream();

    @Before
    public void boot() {
        // the backend stand-in prints its answers (and the captchas it "sends") on stdout
        stdout = System.out;
        // Autoflush is on, so each println is in the buffer as soon as it is written.
        System.setOut(new PrintStream(backend, true));
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
        host.exec("X_01_00_01_00001");
        host.exec("type account_input binder22");
        host.exec("type password_input secret123");
        host.exec("click btn_login_bc_la02");
    }

    @After
    public void close() {
        System.setOut(stdout);
        host.close();
    }

    private Fragment userCenter() {
        // The center is the fragment tagged UserCommunityDialog on the top activity; the test
        // fails here if it is absent.
        Fragment center = host.topActivity().getFragmentManager().findFragmentByTag("UserCommunityDialog");
        assertNotNull(center);
        return center;
    }

    /** The tab the user center shows: the fragment its menu items hand to the router. */
    private BaseFragment shownTab() {
        // Returns the first added, non-hidden BaseFragment in the fragment manager's order, so
        // when several are visible the earliest one wins.
        for (Fragment f : host.topActivity().getFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && f.isAdded() && !f.isHidden()) {
                return (BaseFragment) f;
            }
        }
        throw new AssertionError("no user-center tab");
    }

    /**
     * Searches the view tree depth first. It returns true if the view or any descendant is a
     * TextView whose text equals the given text exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void bindPhoneFromTheUserCenterBindsThePhoneOnTheBackend() {
        host.exec("X_01_00_01_00006");
        // the menu item 绑定手机 (sdk:1008), as a click on it hands it to the router
        UrlRouter.handleUrl(shownTab(), "sdk:1008");
        host.exec("type edit_phone 13912340022");
        host.exec("click 获取验证码");
        // Takes the captcha from the line printed for this phone; find fails the test if no
        // six-digit code was printed.
        Matcher sent = Pattern.compile("captcha for 13912340022: (\\d{6})").matcher(backend.toString());
        assertTrue(sent.find());
        // The page shows the phone masked, keeping its first three and last four digits.
        assertTrue(host.texts().toString(), host.texts().contains("验证码已发送至 139****0022"));

        host.exec("type captcha_input " + sent.group(1));
        host.exec("click btn_bind_bc_bp03");

        // (?s) lets .* cross the newlines between captured lines. The bind answer must report 200
        // and the same masked number.
        assertTrue(backend.toString(), backend.toString().matches("(?s).*profile/bind/mobile -> 200 user \\d+ bound 139\\*\\*\\*\\*0022.*"));
    }

    @Test
    public void anOpenRedPacketActivityAddsTheRedPacketTab() {
        host.exec("X_01_00_01_00006");
        // Before any server is reported, the center opens with pageType 2 and no 红包 text.
        assertEquals(2, userCenter().getArguments().getInt("pageType"));
        assertFalse(shows(userCenter().getView(), "红包"));

        // After a select_server report, then X_01_00_01_00013, reopening the center gives pageType
        // 6 and a visible 红包 text.
        host.exec("X_01_00_03_00008 ReqReportOldData { action: \"select_server\" serverId: 1 userId: \"10001\" }");
        host.exec("X_01_00_01_00013");
        host.exec("X_01_00_01_00006");
        assertEquals(6, userCenter().getArguments().getInt("pageType"));
        assertTrue(shows(userCenter().getView(), "红包"));
    }
}
