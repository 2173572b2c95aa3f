package com.q1.sdk.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.host.UnityHost;
import com.q1.sdk.host.UnityHostRunner;
import com.q1.sdk.pay.ui.CodePayActivity;
import com.q1.sdk.pay.ui.CouponPayActivity;
import com.q1.sdk.unity.UnityMessageResult.Result;
import com.q1.sdk.unity.internal.data.Event.EventCode;
import com.q1.sdk.user.entity.LoginEntity;
import com.q1.sdk.user.login.NoUiLoginUseCase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The pay job from the start: the game pays, the order is made, the pay page opens, the unpaid result comes back. */
@RunWith(UnityHostRunner.class)
public class PayJobTest {
    private UnityHost host;

    @Before
    public void boot() {
        host = new UnityHost(new PrintStream(new ByteArrayOutputStream()));
        host.boot();
        host.exec("agree");
        // a signed-in user: the device's visitor account (the backend's config lets visitors pay)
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
    public void anUnpaidOrderReachesTheGameAsFailedThenCancelled() {
        host.exec("X_01_01_03_00005");
        host.exec("X_01_00_02_00001 ReqPayData { money: \"6\" serverId: \"1\" orderNo: \"G100\" orderItem: \"gems\" }");
        assertTrue(host.topActivity() instanceof CouponPayActivity);
        assertTrue(host.texts().contains("￥6"));

        host.exec("click 支付宝支付");
        host.exec("click btn_confirm_pay_bc_py05");
        assertNotNull(host.lastReceived(EventCode.X_01_01_03_00005));
        // Alipay is not on the device: the order's QR code page opens
        assertTrue(host.topActivity() instanceof CodePayActivity);
        assertTrue(host.texts().contains("支付宝扫码支付"));

        host.exec("back");
        Result failed = host.lastReceived(EventCode.X_01_00_02_00001).getBaseData();
        assertEquals(1002, failed.getResult());
        assertEquals("支付失败", failed.getMessage());

        // closing the pay page asks the player; cancelling tells the game
        host.exec("click iv_close");
        host.exec("click 取消支付");
        Result cancelled = host.lastReceived(EventCode.X_01_00_02_00001).getBaseData();
        assertEquals(1001, cancelled.getResult());
        assertEquals("支付取消", cancelled.getMessage());
    }
}
