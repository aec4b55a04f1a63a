/*
 * Label and value arrays for the DTH and validity spinners, paired by index, with "-1" as the
 * value of the prompt entry.
 */
package com.lanbefen.pocket.app.util;

public class SpinnerData
{
    public static String[] DTHType = {"Select Type", "SD", "HD"};
    public static String[] spDTHOperator = {"Select Operator", "Airtel Digital", "Dish Tv", "Jio Tv", "Sun Direct", "Tata Sky", "Videocon D2h", "Zing Tv"};
    public static String[] spDTHOperatorValue = {"-1", "ATD", "DT", "DJ", "STV", "TS", "VT", "DT"};

    public static String[] spMonth = {"Select Month", "1 Month", "2 Month", "3 Month", "6 Month", "1 Year"};
    /**
     * Values count months, so "1 Year" maps to "12".
     */
    public static String[] spMonthValue = {"-1", "1", "2", "3", "6", "12"};
}
