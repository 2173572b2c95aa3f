/*
 * Exercises the SDK's shared pieces on a plain Robolectric Application: CacheFactory's per-class
 * instances under concurrent first use, LiveDataBus delivery rules, the request signature
 * BaseApiRequest builds, and the digest and AES helpers. setUp installs a context, the cache and a
 * meta-data Bundle before each test, so Q1MetaUtils reads this test's key and pid.
 */
package com.q1.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.common.util.GsonUtils;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.helper.AESHelper;
import com.q1.sdk.common.helper.HMACSHA256Helper;
import com.q1.sdk.common.http.BaseApiRequest;
import com.q1.sdk.common.repository.DeviceRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.utils.Q1MetaUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReferenceArray;

/** The core rules, on a plain Application (the SDK's own start is not needed here). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonCoreTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
        // The game's settings come from the manifest's meta-data; these are this test's.
        Bundle meta = new Bundle();
        meta.putString("Q1_APP_KEY", "test-app-key");
        meta.putString("Q1_PID", "7");
        // Replaces the package's meta-data through Robolectric's shadow PackageManager;
        // Q1MetaUtils looks it up on each read, so the signature test signs with test-app-key.
        Shadows.shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    /** Made fresh for each test through CacheFactory; counts its constructions. */
    static class Counted {
        /**
         * Static and never reset, so the count is exact only while no other test obtains Counted.
         */
        static int made;

        Counted() {
            made++;
        }
    }

    @Test
    public void cacheFactoryHandsOneInstancePerClassAcrossThreads() throws Exception {
        final int threads = 8;
        // One latch releases all eight threads together to race on the first obtainUseCase; the
        // other lets the main thread wait until each has stored its result.
        final CountDownLatch start = new CountDownLatch(1);
        final CountDownLatch done = new CountDownLatch(threads);
        // AtomicReferenceArray makes each thread's stored result visible to the main thread after
        // done.await.
        final AtomicReferenceArray<Object> seen = new AtomicReferenceArray<>(threads);
        for (int i = 0; i < threads; i++) {
            final int index = i;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        start.await();
                        seen.set(index, CacheFactory.obtainUseCase(Counted.class));
                    } catch (InterruptedException ignored) {
                    } finally {
                        done.countDown();
                    }
                }
            }).start();
        }
        start.countDown();
        done.await();
        for (int i = 1; i < threads; i++) {
            assertSame(seen.get(0), seen.get(i));
        }
        // A single construction shows CacheFactory did not build a second Counted and throw it
        // away.
        assertEquals(1, Counted.made);
        assertSame(seen.get(0), CacheFactory.obtainUseCase(Counted.class));
        // Repositories are a separate cache from use cases.
        assertSame(CacheFactory.obtainRepository(DeviceRepository.class),
                CacheFactory.obtainRepository(DeviceRepository.class));
    }

    @Test
    public void liveDataBusDeliversOnlyLaterValuesExceptToStickyObservers() {
        LiveDataBus.BusLiveData<String> channel = LiveDataBus.get().with("test.channel", String.class);
        channel.setValue("before");
        final List<String> plain = new ArrayList<>();
        final List<String> sticky = new ArrayList<>();
        Observer<String> plainObserver = new Observer<String>() {
            @Override
            public void onChanged(String s) {
                plain.add(s);
            }
        };
        channel.observeForever(plainObserver);
        channel.observeForeverSticky(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                sticky.add(s);
            }
        });
        // The plain observer missed "before", set ahead of its subscription; the sticky one got it
        // at once on subscribing.
        assertTrue(plain.isEmpty());
        assertEquals(1, sticky.size());
        assertEquals("before", sticky.get(0));

        // setValue delivers at once; postValue on the main looper's next turn.
        channel.setValue("now");
        assertEquals("now", plain.get(0));
        channel.postValue("later");
        // postValue only queues, so the list still holds just "now" until the main looper is
        // idled.
        assertEquals(1, plain.size());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("later", plain.get(1));

        // The same key gives the same channel; a removed observer hears nothing more.
        assertSame(channel, LiveDataBus.get().with("test.channel", String.class));
        channel.removeObserver(plainObserver);
        channel.setValue("gone");
        // plain keeps only "now" and "later", while the sticky observer still receives "gone".
        assertEquals(2, plain.size());
        assertEquals("gone", sticky.get(sticky.size() - 1));
    }

    @Test
    public void requestSignatureCoversSortedRawValuesAndTheBody() throws Exception {
        BaseApiRequest request = new BaseApiRequest() {
            @Override
            public String accessToken() {
                return "";
            }
        };
        // Keys A, a and b sort as A, a, b since uppercase code points come first; the values mix
        // types and characters that URL encoding changes.
        Map<String, Object> params = new HashMap<>();
        params.put("b", "x y");
        params.put("A", 1);
        params.put("a", "&");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("k", "v");
        // putSignParams returns the sign and also rewrites params in place.
        String sign = request.putSignParams(params, body);

        // Keys sorted by String.compareTo (uppercase first), raw values, body as JSON, then HMAC.
        String expected = HMACSHA256Helper.sha256_HMAC(
                "A=1&a=&&b=x y&body=" + GsonUtils.toJson(body), Q1MetaUtils.appKey());
        assertEquals(expected, sign);
        assertEquals("test-app-key", Q1MetaUtils.appKey());
        // 64 hex characters, the 32 bytes of an HMAC-SHA256.
        assertEquals(64, sign.length());
        // Only after signing are the values (and the sign) URL-encoded.
        assertEquals(URLEncoder.encode("x y"), params.get("b"));
        assertEquals("%26", params.get("a"));
        assertEquals(sign, params.get("sign"));
    }

    @Test
    public void digestsAndAesMatchTheirStandards() {
        // RFC 4231 test case 2.
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                HMACSHA256Helper.sha256_HMAC("what do ya want for nothing?", "Jefe"));
        // Standard MD5 vector for abc; the next assertion is the standard SHA-256 vector for abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HMACSHA256Helper.getMD5("abc"));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HMACSHA256Helper.getSHA256StrJava("abc"));

        // Round trip: encrypt, then decrypt with getPidKey; getting the input back shows encrypt
        // used that same key, and the cipher text differs from the input.
        String secret = AESHelper.encrypt("13800138000");
        assertNotEquals("13800138000", secret);
        assertEquals("13800138000", AESHelper.desEncrypt(AESHelper.getPidKey(), secret));
        // 16 characters, the length of an AES-128 key when each is one byte.
        assertEquals(16, AESHelper.getPidKey().length());
    }
}
