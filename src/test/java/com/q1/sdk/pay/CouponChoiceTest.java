/*
 * Checks which discount the coupon pay page offers first: the class writes backend settings with
 * two coupons and a balance, and each test boots the app, logs a visitor in without UI, then sends
 * a pay request and reads the page's texts. The settings path is published before any boot, and
 * each test runs boot, agree, login and settle in that order before closing its host.
 */
package com.q1.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.pay.ui.CouponPayActivity;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.NoUiLoginUseCase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The discount the pay page offers first, from the coupons and balance the backend gives the player. */
@RunWith(UnityHostRunner.class)
public class CouponChoiceTest {
    private static File settings;
    private UnityHost host;

    /** Before the app starts and fetches its settings. */
    @BeforeClass
    public static void writeSettings() throws Exception {
        // coupon and balance parts on; coupons of 3.00 (from 6) and 5.00 (from 30), a balance of 2.00
        settings = File.createTempFile("coupons", ".json");
        Files.write(settings.toPath(), ("{\"appsetting\": {\"couponFlag\": 3}, \"coupons\": {\"balance\": 200, \"list\": ["
                + "{\"couponID\": 1, \"couponName\": \"a\", \"deductionAmount\": 300, \"minMoney\": 600},"
                + "{\"couponID\": 2, \"couponName\": \"b\", \"deductionAmount\": 500, \"minMoney\": 3000}]}}")
                .getBytes(StandardCharsets.UTF_8));
        // Set in the class setup so it is already in place when each test boots the app and the
        // app fetches its settings.
        System.setProperty("backend.settings", settings.getPath());
    }

    @AfterClass
    public static void clearSettings() {
        System.clearProperty("backend.settings");
        settings.delete();
    }

    @Before
    public void boot() {
        // Host output goes to a buffer nobody reads, so these tests print nothing of it.
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
        CacheFactory.obtainUseCase(NoUiLoginUseCase.class).requestLogin(new InnerCallback<LoginEntity>() {
            public void onSuccess(LoginEntity user, String msg) {
            }

            public void onFailure(int code, String msg) {
                throw new AssertionError("visitor login failed: " + code + " " + msg);
            }
        });
        host.settle();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theUsableCouponThatTakesMostOffBeatsACouponTheOrderIsTooSmallForAndASmallerBalance() {
        // An order of 6 (600) meets coupon a's minimum of 600 but not coupon b's 3000, so a's 3.00
        // off beats the 2.00 balance and leaves 3 to pay.
        host.exec("X_01_00_02_00001 ReqPayData { money: \"6\" serverId: \"1\" orderNo: \"G1\" orderItem: \"gems\" }");
        assertTrue(host.topActivity() instanceof CouponPayActivity);
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("-￥3"));
        // The sum to pay is the text right after this label.
        assertEquals("￥3", texts.get(texts.indexOf("需支付：") + 1));
    }
}
