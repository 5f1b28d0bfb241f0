package com.raltedex.live.utils;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/** Number formats of the lists. */
public class LiveUtils {

    /** A count with thousands separators: 12000 gives "12,000". */
    public static String getFormatNumber(long number) {
        return NumberFormat.getIntegerInstance(Locale.US).format(number);
    }

    /** A value with thousands separators and at most two decimals, rounded down: 1234.567 gives "1,234.56". */
    public static String getFormatDownNumber(double number) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(number);
    }
}
