/*
 * Pins the expected results of MatcherUtils' ID number, phone number and password checks and of
 * Q1Utils.formatDecimal on fixed inputs, each assertion being a case the code must accept or
 * reject.
 */
package com.q1.sdk.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MatcherUtilsTest {

    @Test
    public void idNumbersMustCarryTheRightCheckCharacter() {
        // 17 digits 11010519491231002 give check character X
        assertTrue(MatcherUtils.isIDNumber("11010519491231002X"));
        assertTrue(MatcherUtils.isIDNumber("11010519491231002x"));
        // The same seventeen digits with a wrong check character must fail, so the check character
        // itself is verified, not just the format.
        assertFalse(MatcherUtils.isIDNumber("110105194912310021"));
        // The fifteen-character form passes, while sixteen characters, as on the next line, match
        // no accepted length.
        assertTrue(MatcherUtils.isIDNumber("110105491231002"));
        assertFalse(MatcherUtils.isIDNumber("1101051949123100"));
        assertFalse(MatcherUtils.isIDNumber(""));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingWithOne() {
        assertTrue(MatcherUtils.isNumber11("13800138000"));
        assertFalse(MatcherUtils.isNumber11("23800138000"));
        assertFalse(MatcherUtils.isNumber11("1380013800"));
        assertFalse(MatcherUtils.isNumber11(null));
    }

    @Test
    public void passwordsAreSixToTwentyVisibleCharacters() {
        assertTrue(MatcherUtils.matchPass("abc123"));
        assertFalse(MatcherUtils.matchPass("abc12"));
        assertFalse(MatcherUtils.matchPass("abc 123"));
        assertFalse(MatcherUtils.matchPass("a123456789012345678901"));
    }

    @Test
    public void moneyIsShownWithAtMostTwoDecimals() {
        org.junit.Assert.assertEquals("6", Q1Utils.formatDecimal(6.0));
        org.junit.Assert.assertEquals("5.5", Q1Utils.formatDecimal(5.5));
        // 0.125 must give 0.13, so a half is rounded up rather than to the even neighbour, which
        // would be 0.12.
        org.junit.Assert.assertEquals("0.13", Q1Utils.formatDecimal(0.125));
        org.junit.Assert.assertEquals("5.99", Q1Utils.formatDecimal(6 - 0.01));
    }
}
