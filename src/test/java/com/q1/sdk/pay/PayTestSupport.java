package com.q1.sdk.pay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.ContextRepository;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.entity.PayParams;
import com.q1.sdk.entity.PaymentResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Shared set-up of the pay rule tests: a bare app with one activity, and the game's view of pay results. */
public final class PayTestSupport {
    private static List<String> current;
    /** One game callback for every test in this sandbox; it hands the results to the current test. */
    private static final DefaultCallback GAME = new DefaultCallback() {
        @Override
        public void onPaymentCallback(PaymentResult result) {
            current.add(result.getResult() + " " + result.getMessage());
        }
    };

    /** The pay results the game was handed, as "code message". */
    public final List<String> results = new ArrayList<>();
    public final Application app;
    public final Activity activity;

    public PayTestSupport() {
        app = RuntimeEnvironment.getApplication();
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CacheFactory.obtainRepository(ContextRepository.class).setActivity(activity);
        current = results;
        CacheFactory.obtainRepository(GameConfigRepository.class).addQ1Callback(GAME);
    }

    public static <T> T json(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    public static PayParams params(String money, String orderNo) {
        PayParams params = new PayParams();
        params.money = money;
        params.orderNo = orderNo;
        params.serverId = 1;
        return params;
    }

    /** Runs what the app posted to the main thread. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next activity the app asked for, or null. */
    public String nextStarted() {
        Intent intent = Shadows.shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
