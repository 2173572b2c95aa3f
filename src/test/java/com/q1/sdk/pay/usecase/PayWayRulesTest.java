/*
 * Checks which way FreeUseCase.startPay sends a payment for different users and init-config
 * values, which pay ways CouponPayActivity lists, and which discount PayFlowUseCase puts first.
 * The config fields visitorPay, payAuthenticate and payTypeList are written by reflection on the
 * ConfigEntity held by ConfigRepository. The user goes into the UserData singleton, and dialogs
 * are seen as LiveDataBus events. tearDown puts all of these back so that no test inherits
 * another's state.
 */
package com.q1.sdk.pay.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.entity.ConfigEntity;
import com.q1.sdk.common.entity.PayEntity;
import com.q1.sdk.common.repository.ConfigRepository;
import com.q1.sdk.entity.UserInfo;
import com.q1.sdk.pay.PayTestSupport;
import com.q1.sdk.pay.constant.type.PayTypes.BalanceMode;
import com.q1.sdk.pay.entity.BalanceResponse;
import com.q1.sdk.pay.entity.CouponListEntity;
import com.q1.sdk.pay.repository.PayRepository;
import com.q1.sdk.pay.ui.CouponPayActivity;
import com.q1.sdk.plugin.data.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Which way a payment takes before the pay page, and which discount the page offers first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayWayRulesTest {
    private PayTestSupport support;
    /**
     * Names of the dialog events seen during the current pay call, in the order they arrived; pay
     * clears the list before each call.
     */
    private final List<String> dialogs = new ArrayList<>();
    /**
     * Keeps each registered observer so that tearDown can remove the same instance; observers
     * added with observeForever stay on the bus until they are removed.
     */
    private final Map<String, Observer<Object>> observers = new HashMap<>();

    @Before
    public void setUp() {
        support = new PayTestSupport();
        for (String key : new String[]{BusForeverConstant.User.showVisitorFreeHintDialog,
                BusForeverConstant.User.showPayAuthenticationDialog}) {
            // Records the part of the key after its last dot, or the whole key if it has no dot,
            // such as "showVisitorFreeHintDialog".
            observers.put(key, value -> dialogs.add(key.substring(key.lastIndexOf('.') + 1)));
            LiveDataBus.get().with(key).observeForever(observers.get(key));
        }
        CacheFactory.obtainRepository(PayRepository.class).onDestroy();
    }

    @After
    public void tearDown() throws Exception {
        for (Map.Entry<String, Observer<Object>> entry : observers.entrySet()) {
            LiveDataBus.get().with(entry.getKey()).removeObserver(entry.getValue());
        }
        // Puts back no user, visitorPay 0, payAuthenticate 0 and no pay-way list, and empties the
        // repository's pay entities.
        UserData.getInstance().clearUserInfo();
        Object config = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity();
        set(config, "visitorPay", 0);
        set(config, "payAuthenticate", 0);
        setPayWays(null);
        CacheFactory.obtainRepository(PayRepository.class).getPayEntities().clear();
        CacheFactory.obtainRepository(PayRepository.class).onDestroy();
    }

    /** Pays as this user under this config; answers the page started or the dialog asked for. */
    private String pay(boolean visitor, int readNameStatus, int visitorPay, int payAuthenticate) throws Exception {
        UserInfo user = new UserInfo();
        user.setVisitor(visitor);
        user.setReadNameStatus(readNameStatus);
        UserData.getInstance().setUserInfo(user);
        Object config = CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity();
        set(config, "visitorPay", visitorPay);
        set(config, "payAuthenticate", payAuthenticate);
        dialogs.clear();
        // The order number comes from System.nanoTime, so each call in a test uses its own order
        // number.
        CacheFactory.obtainUseCase(FreeUseCase.class).startPay(PayTestSupport.params("6", "G" + System.nanoTime()));
        PayTestSupport.idle();
        String started = support.nextStarted();
        // A started page wins: its simple class name is returned. Otherwise the first dialog's
        // name is returned, and "nothing" when neither happened.
        return started != null ? started.substring(started.lastIndexOf('.') + 1) : dialogs.isEmpty() ? "nothing" : dialogs.get(0);
    }

    /** The backend's pay-way list in the settings (null: it names none). */
    private static void setPayWays(String json) throws Exception {
        // A null list stands for a backend that names no pay ways; the page then falls back to two
        // defaults.
        Field field = ConfigEntity.class.getDeclaredField("payTypeList");
        field.setAccessible(true);
        field.set(CacheFactory.obtainRepository(ConfigRepository.class).getInitConfigEntity(),
                json == null ? null : Arrays.asList(PayTestSupport.json(json, PayEntity[].class)));
    }

    /** Opens the pay page a visitor's payment starts; answers the pay ways it offers. */
    private List<String> offeredWays() throws Exception {
        // A visitor with visitorPay 1 reaches CouponPayActivity. The page is then built from its
        // own intent, because nextStarted gives only the class name.
        assertEquals(CouponPayActivity.class.getSimpleName(), pay(true, 0, 1, 0));
        Intent intent = new Intent(support.app, CouponPayActivity.class)
                .putExtra("payParams", PayTestSupport.params("6", "G1"));
        View list = Robolectric.buildActivity(CouponPayActivity.class, intent).setup().get()
                .findViewById(com.q1.sdk.pay.R.id.rv_coupon_pay_model);
        List<String> ways = new ArrayList<>();
        texts(list, ways);
        // Drops every other text in the list, keeping only the two pay-way labels.
        ways.retainAll(Arrays.asList("微信支付", "支付宝支付"));
        return ways;
    }

    /**
     * Collects the text of each TextView in depth-first view order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void set(Object target, String name, int value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(target, value);
    }

    @Test
    public void visitorsPayOnlyWhenTheConfigLetsThem() throws Exception {
        // visitorPay 0 and 3 both show the visitor dialog; only 1 lets a visitor through.
        assertEquals("showVisitorFreeHintDialog", pay(true, 0, 0, 0));
        assertEquals("showVisitorFreeHintDialog", pay(true, 0, 3, 0));
        // let through, a visitor skips the real-name check
        assertEquals(CouponPayActivity.class.getSimpleName(), pay(true, 0, 1, 0));
    }

    @Test
    public void registeredUsersWithoutRealNameAreAskedForItUnlessTheConfigWaivesIt() throws Exception {
        // A registered user with readNameStatus 0 is asked for a real name. Either readNameStatus
        // 2 or payAuthenticate 1 goes straight to the pay page.
        assertEquals("showPayAuthenticationDialog", pay(false, 0, 1, 0));
        assertEquals(CouponPayActivity.class.getSimpleName(), pay(false, 2, 1, 0));
        assertEquals(CouponPayActivity.class.getSimpleName(), pay(false, 0, 1, 1));
    }

    @Test
    public void thePayPageOffersTheWaysTheBackendListsElseTheTwoDefaults() throws Exception {
        // With no list the page offers both ways. A one-entry list with type 1 leaves only the
        // "支付宝支付" label.
        assertEquals(2, offeredWays().size());
        setPayWays("[{type:1,isRecommended:1,useOfficialTips:1}]");
        assertEquals(Collections.singletonList("支付宝支付"), offeredWays());
    }

    @Test
    public void theDiscountThatTakesMoreOffComesFirstAndATieGoesToTheBalance() {
        PayRepository repository = CacheFactory.obtainRepository(PayRepository.class);
        PayFlowUseCase flow = CacheFactory.obtainUseCase(PayFlowUseCase.class);
        // amounts in hundredths: a 5.00 coupon against 3.00 of balance
        repository.saveCoupons(Collections.singletonList(coupon(500, 1)));
        repository.saveBalanceData(Collections.singletonList(balance(300)));
        // The 500 coupon beats 300 of balance.
        assertEquals(BalanceMode.COUPON_BEST, flow.bestPayType());

        repository.saveBalanceData(Collections.singletonList(balance(800)));
        assertEquals(BalanceMode.BALANCE_BEST, flow.bestPayType());

        repository.saveBalanceData(Collections.singletonList(balance(500)));
        // At 500 each the amounts are equal, and the tie goes to BALANCE_BEST.
        assertEquals(BalanceMode.BALANCE_BEST, flow.bestPayType());

        // a coupon this order can't use counts as none
        repository.saveCoupons(Collections.singletonList(coupon(900, 0)));
        repository.saveBalanceData(Collections.singletonList(balance(0)));
        // A coupon with usable 0 is never selected, so even a balance of 0 gives BALANCE_BEST.
        assertNull(repository.getSelectedCoupon());
        assertEquals(BalanceMode.BALANCE_BEST, flow.bestPayType());
    }

    /**
     * Coupon with ID 7; the deduction is in hundredths, and usable says whether this order can use
     * it.
     */
    static CouponListEntity coupon(int deduction, int usable) {
        return PayTestSupport.json("{couponID:7,deductionAmount:" + deduction + ",usable:" + usable + "}", CouponListEntity.class);
    }

    static BalanceResponse.BalanceData balance(int useRebate) {
        return PayTestSupport.json("{useRebate:" + useRebate + "}", BalanceResponse.BalanceData.class);
    }
}
