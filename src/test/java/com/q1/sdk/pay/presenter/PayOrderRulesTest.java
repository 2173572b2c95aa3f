/*
 * Exercises three presenters against models built in this class: PayPresenter2 for the pay page,
 * PayPresenter for the QR code page and PayPresenter3 for the web pay page. The page model records
 * each order as "payType discount" in orders and answers every order with code 1 and orderid S1.
 * Both models answer status look-ups with the status field as it is at call time, and codeModel
 * treats null as a failed look-up. Results reach the game through PayTestSupport.
 */
package com.q1.sdk.pay.presenter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.q1.sdk.callback.DefaultResponseCallback;
import com.q1.sdk.callback.InnerCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.entity.Response;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.pay.PayTestSupport;
import com.q1.sdk.pay.constant.type.PayTypes.PayType;
import com.q1.sdk.pay.contract.PayContract;
import com.q1.sdk.pay.contract.codepay.PayModel;
import com.q1.sdk.pay.entity.AliPayTipsEntity;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.entity.OrderEntity;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.CodePayActivity;
import com.q1.sdk.pay.ui.FreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The pay page's order (page chosen, discount sent, tip) and the look-ups of an order's state after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayOrderRulesTest {
    /**
     * Used as the url of every order the page model answers.
     */
    private static final String URL = "https://mpay.q1sdk.test/pay?orderid=S1";

    private PayTestSupport support;
    /** What the backend stand-in in this test answers: the order, and the order's status (1 = paid). */
    private Integer status = 0;
    private final List<String> orders = new ArrayList<>();

    @Before
    public void setUp() {
        support = new PayTestSupport();
        // Clears the repository's saved coupons and balances before the test, and tearDown clears
        // them again after it, so data one test saves never reaches another.
        CacheFactory.obtainRepository(PayRepository.class).onDestroy();
    }

    @After
    public void tearDown() {
        CacheFactory.obtainRepository(PayRepository.class).onDestroy();
    }

    /**
     * The model is built here so that orders never leave the test. Coupon, balance and Alipay-tip
     * queries answer nothing, so the tip test below has to save its discounts into PayRepository
     * directly.
     */
    private PayPresenter2 pagePresenter() {
        PayContract.PayModel model = new PayContract.PayModel() {
            private void order(String payType, String discount, DefaultResponseCallback<OrderEntity> callback) {
                // The second part names the discount that was sent: "-" for none, "coupon" with
                // the coupon's ID, or "rebate" with the balance amount.
                orders.add(payType + " " + discount);
                callback.onSuccess(PayTestSupport.json("{code:1,orderid:'S1',url:'" + URL + "'}", OrderEntity.class));
            }

            public void createOrder(String payType, PayParams params, DefaultResponseCallback<OrderEntity> callback) {
                order(payType, "-", callback);
            }

            public void createCouponOrder(String payType, PayParams params, CouponListEntity coupon, DefaultResponseCallback<OrderEntity> callback) {
                order(payType, "coupon " + coupon.getCouponID(), callback);
            }

            public void createBalanceOrder(String payType, PayParams params, String useRebate, DefaultResponseCallback<OrderEntity> callback) {
                order(payType, "rebate " + useRebate, callback);
            }

            public void queryPayStatus(String appId, String orderNo, InnerCallback<Integer> listener) {
                // Reads status at call time, so a test can change it between look-ups.
                listener.onSuccess(status, "");
            }

            public void queryCoupons(String channel, PayParams params, InnerCallback<List<CouponListEntity>> listener) {
            }

            public void queryBalance(int amount, InnerCallback<BalanceResponse> listener) {
            }

            public void queryAliPayTips(String amount, String deviceIdType, String deviceId, DefaultResponseCallback<Response<AliPayTipsEntity>> callback) {
            }
        };
        return new PayPresenter2() {
            @Override
            public PayContract.PayModel createModel() {
                return model;
            }
        };
    }

    /**
     * Model for the QR code and web pages: a null status answers onFailure(-1), and any other
     * value goes to onSuccess unchanged.
     */
    private PayModel codeModel() {
        return (appId, orderNo, listener) -> {
            if (status == null) {
                listener.onFailure(-1, "no answer");
            } else {
                listener.onSuccess(status, "");
            }
        };
    }

    @Test
    public void anOrderOpensTheQrCodePageUnlessItsPayAppIsInstalled() {
        PayPresenter2 presenter = pagePresenter();
        // Without Alipay on the device, the order opens CodePayActivity.
        presenter.makeOrder2("1", PayType.NONE, PayTestSupport.params("6", "G1"), null);
        assertEquals(CodePayActivity.class.getName(), support.nextStarted());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Once a package with Alipay's app name is installed, the same order opens FreeActivity
        // instead. Both calls still made an order, as the two "1 -" entries show.
        Shadows.shadowOf(support.app.getPackageManager()).installPackage(alipay);
        presenter.makeOrder2("1", PayType.NONE, PayTestSupport.params("6", "G1"), null);
        assertEquals(FreeActivity.class.getName(), support.nextStarted());
        assertEquals(Arrays.asList("1 -", "1 -"), orders);
    }

    @Test
    public void theDiscountSentWithTheOrderIsTheOneChosenInHundredths() {
        PayPresenter2 presenter = pagePresenter();
        // A balance of 29 hundredths is sent as "rebate 29" unchanged. The coupon order sends the
        // coupon's ID 7, not its deduction of 500.
        presenter.makeOrder2("2", PayType.BALANCE_PAY, PayTestSupport.params("6", "G2"), balance(29));
        presenter.makeOrder2("2", PayType.COUPON_PAY, PayTestSupport.params("6", "G2"), coupon(500));
        // a discount of the other kind makes no order
        presenter.makeOrder2("2", PayType.COUPON_PAY, PayTestSupport.params("6", "G2"), balance(100));
        // Only two entries are recorded: the call that paired COUPON_PAY with balance data made no
        // order.
        assertEquals(Arrays.asList("2 rebate 29", "2 coupon 7"), orders);
    }

    @Test
    public void theTipNamesHowMuchMoreTheBetterDiscountSaves() {
        PayRepository repository = CacheFactory.obtainRepository(PayRepository.class);
        PayPresenter2 presenter = pagePresenter();
        // With no coupon or balance saved, the tip is empty.
        assertEquals("", presenter.getDiscountTip());
        repository.saveCoupons(Collections.singletonList(coupon(500)));
        repository.saveBalanceData(Collections.singletonList(balance(300)));
        // A coupon worth 500 hundredths against 300 of balance saves 200 hundredths more, shown as
        // ￥2.
        assertEquals("使用优惠券比余额多省￥2", presenter.getDiscountTip());
        repository.saveBalanceData(Collections.singletonList(balance(650)));
        // Balance at 650 against the 500 coupon saves 150 more, shown as ￥1.5 without a trailing
        // zero.
        assertEquals("使用余额比优惠券多省￥1.5", presenter.getDiscountTip());
    }

    @Test
    public void aPaidOrderFoundOnClosingThePageIsHandedToTheGameOnce() {
        status = 1;
        PayPresenter2 presenter = pagePresenter();
        // Two look-ups of the same paid order give the game a single success, so a paid order is
        // handed over once.
        presenter.queryOrderStatus2("G3");
        presenter.queryOrderStatus2("G3");
        PayTestSupport.idle();
        assertEquals(Collections.singletonList("0 支付成功"), support.results);
    }

    @Test
    public void confirmingThePaymentOnClosingThePageHandsTheGameTheOrdersStatus() {
        PayPresenter2 presenter = pagePresenter();
        // With status 0, the look-up shows a dialog after idle. Clicking its "已完成支付" button looks
        // the order up again; it is still unpaid, so the game gets 1001.
        presenter.queryOrderStatus2("G6");
        PayTestSupport.idle();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成支付");
        presenter.queryOrderStatus2("G7");
        PayTestSupport.idle();
        // Status changes after G7's dialog opens but before its button is clicked, so the look-up
        // made on the click sees the order paid and the game gets success.
        status = 1;
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已完成支付");
        PayTestSupport.idle();
        assertEquals(Arrays.asList("1001 支付取消", "0 支付成功"), support.results);
    }

    /**
     * Walks the view tree depth first and clicks each TextView whose text equals the given text
     * exactly; when nothing matches, nothing is clicked.
     */
    private static void click(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                click(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void theQrCodePageEndsPaidOnlyOnStatusOne() {
        // The QR code presenter, driven by codeModel through four look-ups: status 1, then 0, then
        // 2, then a failed look-up.
        PayPresenter presenter = new PayPresenter() {
            @Override
            public PayModel createModel() {
                return codeModel();
            }
        };
        status = 1;
        presenter.pay("G4");
        status = 0;
        presenter.pay("G4");
        status = 2;
        presenter.pay("G4");
        // a failed look-up hands the game nothing
        status = null;
        presenter.pay("G4");
        PayTestSupport.idle();
        // Four look-ups give three results: 1 means paid, 0 and 2 both mean failed, and the failed
        // look-up adds nothing.
        assertEquals(Arrays.asList("0 支付成功", "1002 支付失败", "1002 支付失败"), support.results);
    }

    @Test
    public void theWebPayPageReadsStatusOneAsPaid() {
        // PayPresenter3 gets its model from initModel rather than createModel; the callback
        // records the code each look-up reports.
        PayPresenter3 presenter = new PayPresenter3() {
            @Override
            public com.q1.sdk.common.ui.base.IBaseModel initModel() {
                return codeModel();
            }
        };
        List<String> codes = new ArrayList<>();
        InnerCallback<Integer> callback = new InnerCallback<Integer>() {
            public void onSuccess(Integer code, String msg) {
                codes.add(String.valueOf(code));
            }

            public void onFailure(int code, String msg) {
                codes.add("failed");
            }
        };
        // Status 1 reaches the callback as code 0, status 0 as 1002, and a failed look-up goes to
        // onFailure.
        for (Integer answer : new Integer[]{1, 0, null}) {
            status = answer;
            presenter.queryOrderStatus("1001", "G5", callback);
        }
        assertEquals(Arrays.asList("0", "1002", "failed"), codes);
    }

    /**
     * Each coupon has ID 7 and is usable, with its deduction given in hundredths.
     */
    private static CouponListEntity coupon(int deduction) {
        return PayTestSupport.json("{couponID:7,deductionAmount:" + deduction + ",usable:1}", CouponListEntity.class);
    }

    private static BalanceResponse.BalanceData balance(int useRebate) {
        return PayTestSupport.json("{useRebate:" + useRebate + "}", BalanceResponse.BalanceData.class);
    }
}
