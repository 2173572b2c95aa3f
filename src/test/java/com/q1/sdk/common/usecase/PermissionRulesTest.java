/*
 * Exercises PermissionUseCase against a Robolectric activity, using the microphone permission as
 * the only permission asked. The Answers callback records each answer as a string in order, so
 * each test can compare the whole list. The tests cover a permission already granted, a request
 * cancelled with empty results, and a refusal that is remembered. They also check that a result
 * carrying any code other than the request's own is ignored. setUp gives Q1ContextWrapper and
 * Q1CacheUtils the application before the activity is built and before any request.
 */
package com.q1.sdk.common.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.callback.InnerPermissionCallback;
import com.q1.sdk.common.utils.Q1CacheUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionRulesTest {
    private static final String[] MIC = {Manifest.permission.RECORD_AUDIO};

    /** Records each answer as "granted:", "denied:" or "permanently:" with its permissions. */
    private static class Answers implements InnerPermissionCallback {
        /**
         * Answers in the order they arrived; an empty list means the use case has not answered
         * yet.
         */
        final List<String> got = new ArrayList<>();

        @Override
        public void onPermissionGranted(List<String> granted) {
            got.add("granted:" + granted);
        }

        @Override
        public void onPermissionDenied(List<String> denied) {
            got.add("denied:" + denied);
        }

        @Override
        public void onPermissionDeniedPermanently(List<String> deniedPermanently) {
            got.add("permanently:" + deniedPermanently);
        }
    }

    private Application app;
    private Activity activity;
    private final PermissionUseCase permissions = new PermissionUseCase();
    private final Answers answers = new Answers();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The context and cache are set for each test before PermissionUseCase is used.
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private ShadowActivity.PermissionsRequest ask() {
        permissions.requestPermissions(activity, MIC, answers);
        // Returns the request Robolectric recorded for the activity, so a test can answer it with
        // its request code.
        return shadowOf(activity).getLastRequestedPermission();
    }

    @Test
    public void aGrantedPermissionIsAnsweredAtOnceWithoutAsking() {
        // Granting on the application's shadow makes the permission check report it as already
        // held.
        shadowOf(app).grantPermissions(MIC);

        permissions.requestPermissions(activity, MIC, answers);

        assertEquals(Arrays.asList("granted:[android.permission.RECORD_AUDIO]"), answers.got);
        // A null last request shows that no system dialog was asked for.
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void aCancelledRequestCountsAsDeniedAndIsNotRememberedAsARefusal() {
        ShadowActivity.PermissionsRequest request = ask();

        // Empty arrays are how a cancelled dialog arrives; the use case answers denied with the
        // permissions it asked for and does not store a refusal.
        permissions.onRequestPermissionsResult(request.requestCode, new String[0], new int[0]);

        assertEquals(Arrays.asList("denied:[android.permission.RECORD_AUDIO]"), answers.got);
        assertFalse(permissions.hasRefusalPermission(MIC));
    }

    @Test
    public void aRefusalIsRememberedAndOnlyTheRequestsOwnCodeIsAnswered() {
        ShadowActivity.PermissionsRequest request = ask();

        // A result under a different request code must produce no answer at all.
        permissions.onRequestPermissionsResult(request.requestCode + 1, MIC, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(answers.got.isEmpty());
        permissions.onRequestPermissionsResult(request.requestCode, MIC, new int[]{PackageManager.PERMISSION_DENIED});

        assertEquals(1, answers.got.size());
        assertTrue(answers.got.get(0).endsWith("[android.permission.RECORD_AUDIO]"));
        // A refusal may come back as denied or as permanently denied; the test only rules out
        // granted.
        assertFalse(answers.got.get(0).startsWith("granted"));
        // After a real denial under the right code, the refusal is remembered for these
        // permissions.
        assertTrue(permissions.hasRefusalPermission(MIC));
    }
}
