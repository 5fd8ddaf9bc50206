/*
 * Static helpers for display text: null-safe defaults, masking of card, order, phone and name
 * strings, two-decimal formatting, and text sizing and coloured spans on TextViews. It also
 * compares version strings numerically and joins arrays. PhoneNu and getName share the static
 * currentChar and stringBuilder fields, and each call overwrites them.
 */
package com.obradex.alliance.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.widget.TextView;

import com.vise.log.ViseLog;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtils {

    private static char currentChar;//当前值对应char名值
    private static StringBuilder stringBuilder;//拼接字符串

    public static String getResourceString(Context context, int id) {
        return context.getResources().getString(id);
    }

    public static String defaultNull(String str, String def) {
        if (TextUtils.isEmpty(str)) {
            return def;
        }
        // The literal text "null", as produced by concatenating a null, is treated like an empty
        // value.
        if (str.equals("null")) {
            return def;
        }
        return str;
    }

    public static String defaultNull(Object str, String def) {
        // String.valueOf turns a null object into "null", which the check below maps to def.
        String string = String.valueOf(str);
        if (TextUtils.isEmpty(string)) {
            return def;
        }
        if (string.equals("null")) {
            return def;
        }
        return string;
    }

    /**
     * 返回当前字符串是否为合格手机号
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) {
            return false;
        }
        String telRegex = "";
        return mobiles.matches(telRegex);
    }

    /**
     * 隐藏银行卡号
     */
    public static String disposeCardNumber(String cardNum) {
        String head = null;
        String tail = null;
        if (cardNum == null || "".equals(cardNum)) {
            return null;
        }

        // Assumes at least ten characters. The first six and last four stay visible and each
        // middle character becomes '*', so 1234567890123456 gives 123456******3456.
        head = cardNum.substring(0, 6);
        tail = cardNum.substring(cardNum.length() - 4);
        String middle = cardNum.substring(6, cardNum.length() - 4);

        // 依据银行卡号实际长度创建掩码
        String mask = "";
        for (int i = 0; i < middle.length(); i++) {
            mask += "*";
        }

        return head + mask + tail;
    }

    /**
     * 隐藏订单号
     */

    public static String disposeOrderNumber(String orderNumber) {
        String head = null;
        String tail = null;
        if (orderNumber == null || "".equals(orderNumber)) {
            return null;
        }

        head = orderNumber.substring(0, 6);
        tail = orderNumber.substring(orderNumber.length() - 4);
        String middle = orderNumber.substring(6, orderNumber.length() - 4);

        // 掩码最多5位
        String mask = "";
        for (int i = 0; i < middle.length(); i++) {
            // Only indices 0 to 4 add a star, so a 20-character number becomes its first 6
            // characters, five stars and its last 4, 15 characters in all.
            if (i <= 4) {
                mask += "*";
            }

        }

        return head + mask + tail;
    }

    /**
     * double转字符串保留两位小数
     */
    public static String doubleFormat(Double value) {
        // DecimalFormat rounds half-even by default, unlike valueFormatWithTwo, which truncates.
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * 第4到第7位替换为*
     */
    public static String PhoneNu(String str) {
        if (TextUtils.isEmpty(str) || str.length() <= 6) {
            return null;
        }
        stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            currentChar = str.charAt(i);
            // Indices 3 to 6 are masked, so 13812345678 gives 138****5678.
            if (i >= 3 && i <= 6) {
                stringBuilder.append('*');
            } else {
                stringBuilder.append(currentChar);
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 获取姓名，首字之后替换为*
     */
    public static String getName(String str) {
        if ((TextUtils.isEmpty(str)) || str.length() < 2) {
            return null;
        }
        stringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            currentChar = str.charAt(i);
            if (i >= 1) {
                stringBuilder.append('*');
            } else {
                stringBuilder.append(currentChar);
            }
        }
        // Traced for ABC: the builder holds A**. The first append makes A**C and toString copies
        // it. The second append makes A**CC, whose last '*' is at index 2, so substring(0, 3) of
        // the copy returns A**.
        return stringBuilder.append(currentChar).
                toString().substring(0, stringBuilder.
                append(currentChar).toString().lastIndexOf("*") + 1);
    }

    /**
     * 返回当前字符串是否为Email格式
     */
    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        String emailRegex = "";
        return email.matches(emailRegex);
    }

    /**
     * 逐步缩小TextView字体，直到文本宽度不超过给定宽度
     *
     * @param tv        需要调整字体的TextView控件
     * @param maxWidth  该控件的宽度，方法内会减去padding值
     * @param text      该控件中需要设置的文本值
     */
    public static void adjustTvTextSize(TextView tv, int maxWidth, String text) {
        final float TEXT_STEP = 1;		// 步进值

        // Padding and a further 10 px margin come off the width; for example, 300 with 20 px
        // padding on each side leaves 250.
        maxWidth = maxWidth
                - tv.getPaddingLeft()
                - tv.getPaddingRight() - 10; // 安全距离

        // 最大宽度需在合理范围内
        if (maxWidth <= 0) {
            return;
        }

        TextPaint paint = new TextPaint(tv.getPaint());		// 获取画笔，来自TextView
        float oldTextSize = paint.getTextSize();			// 当前字体大小
        // Shrinks a copy of the paint 1 px at a time, so the TextView's own paint is untouched
        // until the final size is set in pixels.
        while (paint.measureText(text) > maxWidth) {		// 如果测量宽度超过最大宽度，则缩小
            paint.setTextSize(oldTextSize -= TEXT_STEP);	// 设置新字体，小于原字体
        }
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, oldTextSize);
    }

    /**
     * 用户姓名*号隐藏
     */
    public static String userNameReplaceWithStar(String code) {
        //null按空串处理
        if (code == null) {
            // Null is treated as empty. Anything up to one character becomes a single '*', and
            // longer names go through replaceAction with a pattern picked by length band.
            code = "";
        }
        int len = code.length();
        String rs = "";
        if (len <= 1) {
            rs = "*";
        } else if (len == 2) {
            rs = replaceAction(code, "");
        } else if (3 <= len && len <= 6) {
            rs = replaceAction(code, "");
        } else if (len == 7) {
            rs = replaceAction(code, "");
        } else if (len == 8) {
            rs = replaceAction(code, "");
        } else if (len == 9) {
            rs = replaceAction(code, "");
        } else if (len == 10) {
            rs = replaceAction(code, "");
        } else if (len >= 11) {
            rs = replaceAction(code, "");
        }
        return rs;
    }

    private static String replaceAction(String code, String regular) {
        // replaceAll treats regular as a regex and replaces every match with one '*'.
        return code.replaceAll(regular, "*");
    }

    /**
     * 格式化数据保留两位小数（直接舍去多余位）
     */
    public static String valueFormatWithTwo(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0.00";
        }
        if (str.equals("null")) {
            return "0.00";
        }
        BigDecimal bigDecimal = new BigDecimal(str);
        // ROUND_DOWN truncates toward zero, so 12.349 gives 12.34 and -1.239 gives -1.23.
        // Non-numeric text makes the BigDecimal constructor throw NumberFormatException.
        BigDecimal truncated = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN);

        return new DecimalFormat("0.00").format(truncated);
    }

    /**
     * 文本某一部分数据改颜色或改字体大小
     */
    public static void textSizeShow(int color, float proportion, String text, TextView textView, int start, int end) {
        Spannable wordToSpan = new SpannableString(text);
        // Zero means leave unchanged for both proportion and color, so a colour value of 0 cannot
        // be applied. The span's end index is exclusive.
        if(proportion != 0){
            wordToSpan.setSpan(new RelativeSizeSpan(proportion), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if(color != 0){
            wordToSpan.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(wordToSpan);
    }

    /**
     * 版本号大小比较
     * @param version1 版本号1
     * @param version2 版本号2
     * @return -1 version1<version2，1 version1>version2，0 version1=version2
     */
    public static int compareVersion(String version1,String version2){
        // 相同直接返回0
        if (version1.equals(version2)) {
            return 0;
        }

        String[] versionArray1 = version1.split("\\.");//注意此处为正则匹配，不能用"."；
        String[] versionArray2 = version2.split("\\.");
        ViseLog.d("HomePageActivity",versionArray1.length + "");
        ViseLog.d("HomePageActivity",versionArray2.length + "");
        int idx = 0;
        int minLength = Math.min(versionArray1.length, versionArray2.length);//取最小长度值
        int diff = 0;
        ViseLog.d("HomePageActivity",versionArray1[0] + "");

        // Segments compare as integers, so 1.10 beats 1.9. diff keeps the last difference, which
        // is zero when every shared segment matched. Non-numeric segments throw
        // NumberFormatException.
        while (idx < minLength
                && (diff = Integer.parseInt(versionArray1[idx])
                - Integer.parseInt(versionArray2[idx])) == 0)//逐段比较，直到出现不相等的一段
        {
            ++idx;
        }

        //公共部分相同时，剩余段中存在非零值的一方更大
        if (diff == 0){
            // For example, 1.2.0 against 1.2: the leftover 0 is not positive, so the two versions
            // count as equal.
            for (int i = idx; i < versionArray1.length; i++) {
                if (Integer.parseInt(versionArray1[i]) > 0) {
                    return 1;
                }
            }
            for (int i = idx; i < versionArray2.length; i++) {
                if (Integer.parseInt(versionArray2[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }else {
            return diff>0?1:-1;
        }

    }

    public static String join(Object[] array, String separator) {
        // 处理NULL
        if (array == null) {
            return null;
        }

        // 获取实际长度
        int arraySize = array.length;

        // 处理空长度
        if (arraySize <= 0) {
            return "";
        }

        // 处理长度为 1
        if (arraySize == 1) {
            // A null element still renders as the text "null", here and in the loop below.
            return array[0] + "";
        }

        // 处理长度 大于 1
        // 处理分隔符为NULL
        if (separator == null) {
            separator = "";
        }

        // 拼接字符串
        StringBuilder stringBuilder = new StringBuilder();
        // For example, {"a", "b"} with "," gives a,b.
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                stringBuilder.append(separator);
            }
            stringBuilder.append(array[i]);
        }

        return stringBuilder.toString();
    }
}
