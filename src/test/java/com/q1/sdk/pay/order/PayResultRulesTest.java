/*
 * Checks how pay results reach the game through the one callback that PayTestSupport registers. It
 * covers dispatching a FreeBo directly, and PayOrderCallback turning a backend order answer into
 * either a made order or a refusal. Results are posted to the main looper, so each test checks the
 * list only after PayTestSupport.idle runs the queued work.
 */
package com.q1.sdk.pay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.q1.sdk.pay.PayTestSupport;
import com.q1.sdk.pay.entity.FreeBo;
import com.q1.sdk.pay.entity.OrderEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** What the game is handed as the pay result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayResultRulesTest {
    private PayTestSupport support;

    @Before
    public void setUp() {
        support = new PayTestSupport();
    }

    @Test
    public void theGameGetsTheLocalCodeAndMessageOnTheMainThreadOncePerResult() {
        // The FreeBo holds 1002, 200101001 and a message; the assertion below shows that the game
        // gets the first number with the message.
        FreeBo bo = new FreeBo(1002, 200101001, "支付失败");
        PayResultDispatcher.dispatchFreeBo(bo);
        // The same FreeBo is dispatched twice but yields a single result, so repeating a dispatch
        // of one object hands the game nothing more.
        PayResultDispatcher.dispatchFreeBo(bo);
        // Nothing has arrived yet, which shows that delivery to the game is posted to the main
        // thread rather than made inline.
        assertTrue(support.results.isEmpty());
        PayTestSupport.idle();
        assertEquals(Collections.singletonList("1002 支付失败"), support.results);
    }

    @Test
    public void anOrderTheBackendRefusesEndsThePaymentWithItsMessage() {
        List<String> page = new ArrayList<>();
        PayOrderCallback callback = new PayOrderCallback(PayTestSupport.params("0", "G6"), new PayOrderCallback.PayCallback() {
            public void onSuccess(OrderEntity entity) {
                page.add("made " + entity.getOrderid());
            }

            public void onFailure(int code, String msg) {
                page.add("refused " + code);
            }
        });
        // An answer with code 1 counts as a made order, and its orderid reaches onSuccess. The
        // second answer, a refusal, goes to the same callback and still ends the payment.
        callback.onSuccess(PayTestSupport.json("{code:1,orderid:'S7'}", OrderEntity.class));
        callback.onSuccess(PayTestSupport.json("{code:200101001,message:'the amount is not valid'}", OrderEntity.class));
        PayTestSupport.idle();
        assertEquals(Arrays.asList("made S7", "refused 200101001"), page);
        // The refusal reaches the game as local code 1002 with the backend's message; the backend
        // code 200101001 only goes to the page's onFailure.
        assertEquals(Collections.singletonList("1002 the amount is not valid"), support.results);
    }
}
