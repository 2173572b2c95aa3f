/*
 * Checks AccountValidator.isAccountFormat on names of letters, digits or underscores and on e-mail
 * addresses, including edge cases at three and twenty-one characters, a space and Chinese
 * characters.
 */
package com.q1.sdk.user.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Which account names the login pages accept. */
public class AccountValidatorRulesTest {

    @Test
    public void accountsAreFourToTwentyLettersDigitsOrUnderscores() {
        assertTrue(AccountValidator.isAccountFormat("abcd"));
        assertTrue(AccountValidator.isAccountFormat("player_2024"));
        assertTrue(AccountValidator.isAccountFormat("13800000000"));
        // Lengths 3 and 21 fall just outside the accepted range of 4 to 20.
        assertFalse(AccountValidator.isAccountFormat("abc"));
        assertFalse(AccountValidator.isAccountFormat("a23456789012345678901"));
        assertFalse(AccountValidator.isAccountFormat("bad name"));
        assertFalse(AccountValidator.isAccountFormat("名字abcd"));
    }

    @Test
    public void eMailAddressesAreAccountsToo() {
        assertTrue(AccountValidator.isAccountFormat("someone@example.com"));
        // An address with no dot after the @ is refused.
        assertFalse(AccountValidator.isAccountFormat("someone@example"));
    }
}
