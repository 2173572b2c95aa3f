package com.q1.sdk.user.helper;

import android.view.View;
import android.widget.TextView;

import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.user.login.LoginFlowUseCase;

import java.util.HashMap;
import java.util.Map;

/**
 * Remembers when a captcha was last sent to a phone for a purpose (1 login, 2 binding ...), so
 * that the captcha pages do not ask again within the resend interval, and wires the
 * customer-service button of those pages.
 */
public final class CaptchaCacheUtil {

    /** A new captcha for the same phone and purpose is allowed after this many milliseconds. */
    public static final long RESEND_INTERVAL_MS = 60 * 1000L;

    private static final Map<String, Long> SENT_TIMES = new HashMap<>();

    private CaptchaCacheUtil() {
    }

    private static String key(String phone, int type) {
        return type + "_" + phone;
    }

    /** Records that a captcha was just sent to the phone for the purpose. */
    public static synchronized void cacheCaptcha(String phone, int type) {
        SENT_TIMES.put(key(phone, type), System.currentTimeMillis());
    }

    public static void markCaptchaSent(String phone, int type) {
        cacheCaptcha(phone, type);
    }

    public static void recordRequest(String phone, int type) {
        cacheCaptcha(phone, type);
    }

    public static void recordCaptchaSent(String phone, int type) {
        cacheCaptcha(phone, type);
    }

    public static void saveCaptchaRecord(String phone, int type) {
        cacheCaptcha(phone, type);
    }

    /** No captcha went to the phone for the purpose within the resend interval. */
    public static synchronized boolean canRequest(String phone, int type) {
        Long sentAt = SENT_TIMES.get(key(phone, type));
        return sentAt == null || System.currentTimeMillis() - sentAt >= RESEND_INTERVAL_MS;
    }

    public static boolean shouldSendCaptcha(String phone, int type) {
        return canRequest(phone, type);
    }

    /** Forgets every record, e.g. after a login or binding succeeded. */
    public static synchronized void clear() {
        SENT_TIMES.clear();
    }

    /** The customer-service button of a captcha or login page opens the customer service. */
    public static void setupServiceButton(View view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheFactory.obtainUseCase(LoginFlowUseCase.class).openCustomerService();
            }
        });
    }

    public static void addEnterView(View view) {
        setupServiceButton(view);
    }

    public static void applyStyle(View view) {
        setupServiceButton(view);
    }

    /** Shows the device id, which the customer service asks for. */
    public static void applyStyle(TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(CacheFactory.obtainRepository(DeviceRepository.class).getUuid());
    }
}
