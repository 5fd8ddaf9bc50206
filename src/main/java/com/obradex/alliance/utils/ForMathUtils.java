package com.obradex.alliance.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/** Amounts for display. */
public class ForMathUtils {

    /** The number in the text, zero for empty or non-numeric text (such as "null"). */
    public static BigDecimal getBigDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return BigDecimal.ZERO;
        }
        try {
            // trim() lets padded text such as " 12.5 " parse.
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Groups thousands and keeps at most two decimals, cut down: 12345.678 gives "12,345.67", 5 gives "5". */
    public static String formatBigDecimal(BigDecimal value) {
        DecimalFormat format = new DecimalFormat("#,##0.##");
        // DOWN cuts toward zero, so -1.239 gives "-1.23" and a shown amount never rounds up.
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value);
    }
}
