package com.q1.sdk.user.ui.weight.slidingcaptcha;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The sliding captcha's pass check: the piece must be let go within the tolerance of the gap. */
public class SlidingCaptchaTest {

    @Test
    public void passesOnlyWithinTolerance() {
        assertTrue(SlidingCaptcha.fits(100f, 100f, 6f));
        assertTrue(SlidingCaptcha.fits(94f, 100f, 6f));
        assertTrue(SlidingCaptcha.fits(106f, 100f, 6f));
        assertFalse(SlidingCaptcha.fits(93.9f, 100f, 6f));
        assertFalse(SlidingCaptcha.fits(106.1f, 100f, 6f));
        assertFalse(SlidingCaptcha.fits(0f, 100f, 6f));
    }
}
