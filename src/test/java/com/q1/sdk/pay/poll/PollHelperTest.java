/*
 * Runs PollHelper on the Robolectric main looper with a look-up that only counts its calls. It
 * moves the looper's clock by exact amounts to pin down when each look-up runs, that stop ends the
 * schedule, and that a stop called from inside the look-up also ends it.
 */
package com.q1.sdk.pay.poll;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** The order's state is looked up once per interval until the poll is stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PollHelperTest {
    private int lookUps;

    @Test
    public void looksUpOncePerIntervalUntilStopped() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        PollHelper poll = new PollHelper(() -> lookUps++);
        // With a 5000 ms interval the first look-up waits a full interval instead of running at
        // once. After 4999 ms there are 0 look-ups, one more millisecond makes 1, and 10000 more
        // make 3.
        poll.setInterval(5000L);
        main.idleFor(Duration.ofMillis(4999));
        assertEquals(0, lookUps);
        main.idleFor(Duration.ofMillis(1));
        assertEquals(1, lookUps);
        main.idleFor(Duration.ofMillis(10000));
        assertEquals(3, lookUps);

        poll.stop();
        // Without the stop, these 20000 ms would cover four more intervals; the count stays at 3.
        main.idleFor(Duration.ofMillis(20000));
        assertEquals(3, lookUps);
    }

    @Test
    public void aLookUpThatEndsThePollIsTheLast() {
        ShadowLooper main = Shadows.shadowOf(Looper.getMainLooper());
        // The one-element array lets the lambda reach the PollHelper, which is assigned only after
        // the lambda is built.
        PollHelper[] poll = new PollHelper[1];
        poll[0] = new PollHelper(() -> {
            lookUps++;
            poll[0].stop();
        });
        // No interval is set here. Over 30000 ms there is still only one look-up, because the stop
        // made inside the first look-up cancels every later one.
        main.idleFor(Duration.ofMillis(30000));
        assertEquals(1, lookUps);
    }
}
