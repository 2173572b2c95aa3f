package com.q1.sdk.common.utils;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.q1.sdk.common.entity.AdClickParams;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * String helpers of the SDK: query strings, masking, id-card age, link parts.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** "k1=v1&k2=v2" in the map's iteration order; a null value is written as empty. */
    public static String convertMap2String(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder();
        if (map == null) {
            return "";
        }
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=');
            if (entry.getValue() != null) {
                sb.append(entry.getValue());
            }
        }
        return sb.toString();
    }

    /** An 11-digit mobile with its middle four digits hidden: "13812345678" gives "138****5678". */
    public static String getStarMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** The text after the first occurrence of c, or "" when c is absent. */
    public static String substring(char c, String text) {
        if (text == null) {
            return "";
        }
        int index = text.indexOf(c);
        return index < 0 ? "" : text.substring(index + 1);
    }

    /**
     * A link target taken out of "scheme:target": trimmed, and with query parameters that have
     * no value dropped ("a.html?x=&y=1" gives "a.html?y=1").
     */
    public static String splitParams(String url) {
        if (url == null) {
            return "";
        }
        String target = url.trim();
        int q = target.indexOf('?');
        if (q < 0) {
            return target;
        }
        StringBuilder sb = new StringBuilder(target.substring(0, q));
        String[] pairs = target.substring(q + 1).split("&");
        boolean first = true;
        for (String pair : pairs) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty() || (eq >= 0 && eq == pair.length() - 1)) {
                continue;
            }
            sb.append(first ? '?' : '&').append(pair);
            first = false;
        }
        return sb.toString();
    }

    /** The click url with the click parameters appended to its query. */
    public static String getAdUrl(String url, AdClickParams params) {
        if (TextUtils.isEmpty(url) || params == null) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.contains("?") ? '&' : '?';
        sep = append(sb, sep, "adid", params.getAdid());
        sep = append(sb, sep, "radid", params.getRadid());
        append(sb, sep, "visit", params.getVisit());
        return sb.toString();
    }

    private static char append(StringBuilder sb, char sep, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            return sep;
        }
        sb.append(sep).append(key).append('=').append(android.net.Uri.encode(value));
        return '&';
    }

    /**
     * A self-check code typed as user name: "#" followed by 6 to 8 digits or letters and ending
     * in "#", e.g. "#a1b2c3#".
     */
    public static boolean checkUserNameIsDebug(String userName) {
        return userName != null && userName.matches("^#[0-9A-Za-z]{6,8}#$");
    }

    /** Age in whole years from an 18-digit id-card number's birth date, or -1 if unreadable. */
    public static int getAgeByIdCard(String idCard) {
        if (idCard == null || idCard.trim().length() != 18) {
            return -1;
        }
        try {
            String birth = idCard.trim().substring(6, 14);
            int year = Integer.parseInt(birth.substring(0, 4));
            int month = Integer.parseInt(birth.substring(4, 6));
            int day = Integer.parseInt(birth.substring(6, 8));
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            int nowMonth = now.get(Calendar.MONTH) + 1;
            if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
                age--;
            }
            return age;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" of a millisecond time stamp. */
    public static String timeStampDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** Text whose HTML colour markup (e.g. &lt;font color='#f00'&gt;) is applied. */
    public static Spanned setTextColor(Context context, String message) {
        return Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY);
    }
}
