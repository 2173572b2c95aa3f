/*
 * Boots a UnityHost with the settings file examples/douyin.json and logs in from the one-key page
 * by clicking the Douyin or TapTap icon. The settings property is set once for the class, because
 * the app reads it while it is created, before each test's boot; it is cleared after the class. A
 * role login counts as reaching the Douyin SDK when Robolectric's log for the tag roleReported
 * reads holds a line naming role-9 (Hero).
 */
package com.q1.sdk.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bytedance.ttgame.tob.optional.aweme.api.callback.DouYinAuthInfo;
import com.bytedance.ttgame.tob.optional.aweme.api.callback.IGetDouYinAuthCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.unity.internal.data.Event.EventCode;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

/** TapTap and Douyin logins from the one-key page close it; a role login after a Douyin login reaches the Douyin SDK,
 * and the Douyin SDK's auth update is answered after the re-auth login. */
@RunWith(UnityHostRunner.class)
public class DouYinLoginJobTest {
    /**
     * Both role tests send this same report for role-9 (Hero), so roleReported can look for that
     * one line.
     */
    private static final String ROLE_LOGIN =
            "X_01_00_03_00010 ReqReportOldData { action: \"login\" serverId: 1 userId: \"10001\" roleId: \"role-9\" roleName: \"Hero\" roleLevel: 3 }";
    private UnityHost host;

    /** The app fetches its settings as it is created, before @Before. */
    @BeforeClass
    public static void settings() {
        System.setProperty("backend.settings", "examples/douyin.json");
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

    private boolean roleReported() {
        // anyMatch is false when nothing was logged under the tag.
        return ShadowLog.getLogsForTag("GBCommonSDKStandIn").stream().anyMatch(l -> l.msg.contains("role role-9 (Hero)"));
    }

    private void loginFromOneKeyPage(String icon) {
        host.exec("X_01_00_01_00001");
        // The agreement text is clicked before the icon, and wait 5 gives the login time to answer
        // before the checks.
        host.exec("click 我已阅读并同意《示例游戏科技有限公司用户协议》 《隐私政策》");
        host.exec("click " + icon);
        host.exec("wait 5");
        assertNotNull(host.lastReceived(EventCode.X_01_00_01_00001));
        // A login message must have reached Unity, and the one-key page text 本机号码一键登录 must be
        // gone.
        assertFalse(host.texts().contains("本机号码一键登录"));
    }

    @Test
    public void aRoleLoginAfterADouyinLoginIsReportedToTheDouyinSdk() {
        loginFromOneKeyPage("iv_douyin");
        host.exec(ROLE_LOGIN);
        assertTrue(roleReported());
    }

    @Test
    public void aRoleLoginAfterATapTapLoginIsNotReportedToTheDouyinSdk() {
        loginFromOneKeyPage("iv_tap");
        host.exec(ROLE_LOGIN);
        // After a TapTap login no such line appears, so the report depends on how the account
        // logged in.
        assertFalse(roleReported());
    }

    @Test
    public void theDouyinSdksAuthUpdateIsAnsweredOnceTheReAuthLoginSavedTheNewAuth() {
        loginFromOneKeyPage("iv_douyin");
        List<Object> answers = new ArrayList<>();
        // Calls the auth-update delegate directly, with a callback that records either the
        // DouYinAuthInfo or the failure code and message.
        CacheFactory.obtainUseCase(DouYinAuthUseCase.class).getAuthInfoDelegate().updateDouYinAuthInfo(new IGetDouYinAuthCallback() {
            public void onSuccess(DouYinAuthInfo info) {
                answers.add(info);
            }

            public void onFailed(int code, String msg) {
                answers.add(code + " " + msg);
            }
        });
        // After the wait there must be exactly one answer, and it must be the auth info rather
        // than a failure string.
        host.exec("wait 5");
        assertEquals(1, answers.size());
        assertTrue(answers.toString(), answers.get(0) instanceof DouYinAuthInfo);
    }
}
