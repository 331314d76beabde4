package com.pelnodor.android.router;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * True for anything Long.valueOf accepts, such as "-5". "1.5", "" and null give false.
     */
    public static boolean isNumeric(String str) {
        boolean is = true;
        try {
            Long.valueOf(str);
        } catch (Exception e) {
            is = false;
        }
        return is;
    }

    /**
     * Numeric input is epoch milliseconds and is passed through the seconds-precision format, so
     * "1500" becomes 1000. Unparseable text gives 0. The default time zone is used.
     */
    public static long parseDate(String timeStr) {

        String format = "yyyy-MM-dd HH:mm:ss";

        if (isNumeric(timeStr)) {
            timeStr = formatDate(format, Long.valueOf(timeStr));
        }

        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

        long d_return = 0;
        try {
            d_return = sdf.parse(timeStr).getTime();
        } catch (Exception e) {
        }

        return d_return;
    }

    /**
     * Non-Integer input is parsed from its String form: "42" gives 42, but 4.0 or null gives
     * defValue.
     */
    public static Integer toInteger(Object o, int defValue) {
        if (o instanceof Integer) {
            return (Integer) o;
        } else {
            try {
                return Integer.valueOf(String.valueOf(o));
            } catch (Exception e) {
                return defValue;
            }
        }
    }

    /**
     * The value is divided by 1000, so it is read as milliseconds. Minutes are not capped: 125000
     * gives "02:05" and 3600000 gives "60:00". Negative input gives "00:00".
     */
    public static String formatDuration(long secondDuration) {
        secondDuration = Math.max(0, secondDuration);
        int tmp = ((int) (secondDuration / 1000));
        int minute = tmp / 60;
        String strMin = String.format("%02d", minute);

        int second = tmp % 60;
        //计算总秒数的余数
        String strSec = String.format("%02d", second);
        return "" + strMin + ":" + strSec;
    }

    public static String formatDate(String format, long timeStamp) {

        SimpleDateFormat f = new SimpleDateFormat(format, Locale.getDefault());

        Date d = new Date(timeStamp);

        return f.format(d);
    }
}
