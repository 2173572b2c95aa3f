/*
 * Checks how PrivacyContext passes on a consent answer. The answer goes into PrivacyRepository, to
 * observers registered through InitObserver, onto the LiveDataBus privacy key and to the game's
 * SdkConfig callback. Each test resets the singleton by reflection and installs an empty
 * SdkConfig, so no state or callback carries over between tests. Observers are sticky-registered
 * Recorders; where a test counts only the answer under test, it first clears whatever registration
 * delivered.
 */
package com.q1.sdk.core.module.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.q1.common.Q1ContextWrapper;
import com.q1.common.androidx.lifecycle.Observer;
import com.q1.sdk.callback.DefaultCallback;
import com.q1.sdk.common.constants.BusForeverConstant;
import com.q1.sdk.common.data.cache.CacheFactory;
import com.q1.sdk.common.data.livedata.LiveDataBus;
import com.q1.sdk.common.repository.GameConfigRepository;
import com.q1.sdk.common.repository.PrivacyRepository;
import com.q1.sdk.common.utils.Q1CacheUtils;
import com.q1.sdk.core.module.InitObserver;
import com.q1.sdk.entity.SdkConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyContextTest {

    /** Records every consent answer it is told. */
    private static class Recorder extends DefaultCallback {
        /**
         * Answers are kept in arrival order, and the tests check the count as well as the values.
         */
        final List<Boolean> answers = new ArrayList<>();

        @Override
        public void onAgreePriCallback(boolean isAgree) {
            answers.add(isAgree);
        }
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Q1ContextWrapper and Q1CacheUtils get the Robolectric application, so the repositories
        // have a context to store into.
        Q1ContextWrapper.setContext(app);
        Q1CacheUtils.init(app);
        // each test starts with the consent unknown and no observer waiting
        InitObserver.notifyPrivacyState(false);
        // Clears the cached singleton so that getInstance builds a new PrivacyContext with no
        // state from an earlier test.
        Field instance = PrivacyContext.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // An empty config carries no game callback and replaces any callback a previous test set.
        CacheFactory.obtainRepository(GameConfigRepository.class).setSdkConfig(new SdkConfig());
    }

    @Test
    public void agreeingIsStoredAndToldToObserversAndModules() {
        Recorder early = new Recorder();
        InitObserver.registerPrivacyStateObserverSticky(early);
        // Drops whatever the sticky registration delivered at once, so only the answer from
        // onAgreed is counted.
        early.answers.clear();
        final List<Boolean> bus = new ArrayList<>();
        LiveDataBus.get().with(BusForeverConstant.Privacy.privacyState, Boolean.class)
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean state) {
                        bus.add(state);
                    }
                });

        PrivacyContext.getInstance().onAgreed();

        assertEquals(Boolean.TRUE, PrivacyContext.getInstance().getPrivacyState());
        assertTrue(CacheFactory.obtainRepository(PrivacyRepository.class).isAgreePrivacyPolicy());
        // Agreeing must both mark the policy as agreed and clear the need to ask again.
        assertFalse(CacheFactory.obtainRepository(PrivacyRepository.class).shouldAgreePrivacyPolicy());
        assertEquals(1, early.answers.size());
        assertTrue(early.answers.get(0));
        // Only the last bus value is checked, so any value delivered on subscribing does not
        // matter.
        assertEquals(Boolean.TRUE, bus.get(bus.size() - 1));
    }

    @Test
    public void anObserverRegisteredAfterTheAnswerIsToldAtOnce() {
        PrivacyContext.getInstance().onAgreed();

        Recorder late = new Recorder();
        // Registered after the answer and not cleared: the sticky replay must carry exactly one
        // answer, the agreement.
        InitObserver.registerPrivacyStateObserverSticky(late);

        assertEquals(1, late.answers.size());
        assertTrue(late.answers.get(0));
    }

    @Test
    public void aLaterChangeReachesTheGameAndNotTheObserversThatHeardTheAnswer() {
        Recorder launcher = new Recorder();
        Recorder game = new Recorder();
        InitObserver.registerPrivacyStateObserverSticky(launcher);
        // The game's callback is installed through SdkConfig, apart from the sticky observer.
        CacheFactory.obtainRepository(GameConfigRepository.class).setSdkConfig(new SdkConfig.Builder().callback(game).build());
        PrivacyContext.getInstance().onAgreed();

        // A repeated agreement followed by a refusal makes three calls after both listeners are in
        // place.
        PrivacyContext.getInstance().onAgreed();
        PrivacyContext.getInstance().onRefused();

        // Across the three calls the observer heard one answer, while the game callback got two,
        // the second of them false.
        assertEquals(1, launcher.answers.size());
        assertEquals(2, game.answers.size());
        assertFalse(game.answers.get(1));
    }

    @Test
    public void refusingIsToldToEveryObserverAndNotStoredAsAgreed() {
        Recorder observer = new Recorder();
        InitObserver.registerPrivacyStateObserverSticky(observer);
        // Cleared as above, so the count below holds only the refusal.
        observer.answers.clear();

        PrivacyContext.getInstance().onRefused();

        assertEquals(Boolean.FALSE, PrivacyContext.getInstance().getPrivacyState());
        assertEquals(1, observer.answers.size());
        assertFalse(observer.answers.get(0));
        // A refusal must leave the stored agreement false.
        assertFalse(CacheFactory.obtainRepository(PrivacyRepository.class).isAgreePrivacyPolicy());
    }

    @Test
    public void anEarlierAgreementCountsAtStartWithoutAsking() {
        // Stores an earlier agreement before the context starts, as a previous launch would have.
        CacheFactory.obtainRepository(PrivacyRepository.class).setAgreePrivacyPolicy(true);
        Recorder observer = new Recorder();
        InitObserver.registerPrivacyStateObserverSticky(observer);
        observer.answers.clear();

        // start reads the stored agreement and reports it to the observer without any answer from
        // the player.
        PrivacyContext.getInstance().start(RuntimeEnvironment.getApplication());

        assertEquals(Boolean.TRUE, PrivacyContext.getInstance().getPrivacyState());
        assertEquals(1, observer.answers.size());
        assertTrue(observer.answers.get(0));
    }
}
