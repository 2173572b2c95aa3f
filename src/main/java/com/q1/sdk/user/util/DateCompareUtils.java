/*
 * Compares two timestamp strings in the yyyy-MM-dd HH:mm:ss form, parsed with a fixed CHINA
 * locale.
 */
package com.q1.sdk.user.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @Description: 字符串格式日期比较方式......
 */
public class DateCompareUtils {
    /**
     * 判断dateStr1是否在dateStr2日期之后。   dateStr 形式都是为yyyy-MM-dd HH:mm:ss
     */
    public static boolean isDateAfter(String dateStr1, String dateStr2) {
        // Stays false when either string fails to parse or any other exception is thrown. Equal
        // timestamps also give false, since Date.after is strict.
        boolean isAfter = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        try {
            Date date1 = sdf.parse(dateStr1);
            Date date2 = sdf.parse(dateStr2);
            isAfter = date1.after(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }

        return isAfter;
    }

}
