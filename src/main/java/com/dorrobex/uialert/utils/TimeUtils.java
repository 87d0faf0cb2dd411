/*
 * Formats a count of seconds as "mm:ss" below one hour or as "hh:mm:ss" from one hour up. Single
 * digits are padded with a leading zero, and hours above 99 are capped.
 */
package com.dorrobex.uialert.utils;

public class TimeUtils {

    public static String time2Str(int time) {
        // Zero and negative input both give "00:00".
        if (time <= 0) {
            return "00:00";
        }
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        // Under a minute, e.g. 45 gives "00:45".
        if (time < 60) {
            second = time;
            timeStr = unitFormat(minute) + ":" + unitFormat(second);
        } else {
            minute = time / 60;
            if (minute < 60) {
                // For example, 125 gives minute 2 and second 5, so "02:05".
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                // Hours reach 100 at 360000 seconds; from there the result is capped at
                // "99:59:59".
                if (hour > 99) {
                    return "99:59:59";
                }
                minute = minute % 60;
                // For example, 3725 gives hour 1 and minute 2 (62 % 60), so second is 3725 - 3600
                // - 120 = 5 and the result is "01:02:05".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero, e.g. 7 gives "07"; 42 and negative values are left
        // unpadded.
        if (i >= 0 && i < 10) {
            retStr = "0" + Integer.toString(i);
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

}
