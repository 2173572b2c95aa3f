/*
 * Checks that PasswordValidator.isValidPassword refuses bad new passwords with a toast and accepts
 * ones of six to twenty visible characters. It also checks that CaptchaUseCase.checkCaptchaInput
 * accepts only six digits.
 */
package com.q1.sdk.user.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.q1.common.Q1ContextWrapper;
import com.q1.sdk.common.constants.ToastCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Which new passwords and sms codes the password pages send on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordValidatorRulesTest {

    @Test
    public void newPasswordsOutsideSixToTwentyVisibleCharactersAreRefusedWithATip() {
        Q1ContextWrapper.setContext(RuntimeEnvironment.getApplication());
        PasswordValidator validator = new PasswordValidator();

        // The refused values are empty, five characters, twenty-one characters, one with a space,
        // and one with Chinese characters. The toast is reset first, so each refusal must show its
        // own tip.
        for (String refused : new String[]{"", "12345", "a23456789012345678901", "new pass1", "新密码abc123"}) {
            ShadowToast.reset();
            assertFalse(refused, validator.isValidPassword(refused, ToastCode.CodeModule.LOGIN));
            assertNotNull(refused, ShadowToast.getTextOfLatestToast());
        }
        // Both bounds pass: exactly six digits, and a twenty-character mix of letters, digits and
        // symbols.
        assertTrue(validator.isValidPassword("123456", ToastCode.CodeModule.LOGIN));
        assertTrue(validator.isValidPassword("N3w!pass#20chars_ok~", ToastCode.CodeModule.LOGIN));
    }

    @Test
    public void theSixDigitSmsCodeIsACaptcha() {
        Q1ContextWrapper.setContext(RuntimeEnvironment.getApplication());
        CaptchaUseCase captcha = new CaptchaUseCase();

        assertTrue(captcha.checkCaptchaInput("246810", ToastCode.CodeModule.LOGIN));
        assertFalse(captcha.checkCaptchaInput("", ToastCode.CodeModule.LOGIN));
        // A letter among six characters is refused, and so is a seventh digit.
        assertFalse(captcha.checkCaptchaInput("24681a", ToastCode.CodeModule.LOGIN));
        assertFalse(captcha.checkCaptchaInput("2468101", ToastCode.CodeModule.LOGIN));
    }
}
