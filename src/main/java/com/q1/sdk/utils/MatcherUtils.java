package com.q1.sdk.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Checks the shape of what a player types: phone numbers, captcha codes, passwords and ID card
 * numbers.
 */
public class MatcherUtils {

    private static final Pattern NUMBER_11 = Pattern.compile("^1\\d{10}$");
    private static final Pattern NUMBER_4 = Pattern.compile("^\\d{4,6}$");
    /**
     * 6 to 20 visible ASCII characters, without spaces.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[\\x21-\\x7e]{6,20}$");
    private static final Pattern ID_15 = Pattern.compile("^\\d{15}$");
    private static final Pattern ID_18 = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isNumber11(String text) {
        return !TextUtils.isEmpty(text) && NUMBER_11.matcher(text).matches();
    }

    /**
     * A captcha code of 4 to 6 digits (the sms code pages take 6).
     */
    public static boolean isNumber4(String text) {
        return !TextUtils.isEmpty(text) && NUMBER_4.matcher(text).matches();
    }

    public static boolean matchPass(String password) {
        return !TextUtils.isEmpty(password) && PASSWORD.matcher(password).matches();
    }

    /**
     * A resident ID card number: 15 digits, or 18 characters whose last one is the ISO 7064
     * check character of the first 17 digits.
     */
    public static boolean isIDNumber(String idNumber) {
        if (TextUtils.isEmpty(idNumber)) {
            return false;
        }
        if (ID_15.matcher(idNumber).matches()) {
            return true;
        }
        if (!ID_18.matcher(idNumber).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(idNumber.charAt(17)) == ID_CHECK[sum % 11];
    }
}
