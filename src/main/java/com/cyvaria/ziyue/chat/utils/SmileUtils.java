/*
 * Turns emoticon codes inside text, such as "[:D]", into inline images. A static table is built
 * once at class load. It maps a literal-match pattern for each of the 36 codes to an image
 * resource. addSmiles runs every pattern over a Spannable and attaches an ImageSpan over each
 * match. getSmiledText wraps plain text and runs addSmiles on it, and containsKey tests whether a
 * string is exactly one code.
 */
package com.cyvaria.ziyue.chat.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.cyvaria.ziyue.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情: 文字中的表情代码 (如 "[:D]") 显示为表情图片. 表情面板按字段名 ee_1 ... ee_35 取代码, 点赞用 ee_36
 */
public class SmileUtils {

    public static final String ee_1 = "[):]";
    public static final String ee_2 = "[:D]";
    public static final String ee_3 = "[;)]";
    public static final String ee_4 = "[:-o]";
    public static final String ee_5 = "[:p]";
    public static final String ee_6 = "[(H)]";
    public static final String ee_7 = "[:@]";
    public static final String ee_8 = "[:s]";
    public static final String ee_9 = "[:$]";
    public static final String ee_10 = "[:(]";
    public static final String ee_11 = "[:'(]";
    public static final String ee_12 = "[:|]";
    public static final String ee_13 = "[(a)]";
    public static final String ee_14 = "[8o|]";
    public static final String ee_15 = "[8-|]";
    public static final String ee_16 = "[+o(]";
    public static final String ee_17 = "[<o)]";
    public static final String ee_18 = "[|-)]";
    public static final String ee_19 = "[*-)]";
    public static final String ee_20 = "[:-#]";
    public static final String ee_21 = "[:-*]";
    public static final String ee_22 = "[^o)]";
    public static final String ee_23 = "[8-)]";
    public static final String ee_24 = "[(|)]";
    public static final String ee_25 = "[(u)]";
    public static final String ee_26 = "[(S)]";
    public static final String ee_27 = "[(*)]";
    public static final String ee_28 = "[(#)]";
    public static final String ee_29 = "[(R)]";
    public static final String ee_30 = "[({)]";
    public static final String ee_31 = "[(})]";
    public static final String ee_32 = "[(k)]";
    public static final String ee_33 = "[(F)]";
    public static final String ee_34 = "[(W)]";
    public static final String ee_35 = "[(D)]";
    public static final String ee_36 = "[(Y)]";

    /**
     * Shared factory whose newSpannable gives getSmiledText a Spannable it can attach spans to.
     */
    private static final Spannable.Factory spannableFactory = Spannable.Factory.getInstance();

    /**
     * Keys are literal patterns and values are resource ids; HashMap iteration order is
     * unspecified, so addSmiles and containsKey may visit the codes in any order.
     */
    private static final Map<Pattern, Integer> emoticons = new HashMap<>();

    static {
        addPattern(emoticons, ee_1, R.drawable.ee_1);
        addPattern(emoticons, ee_2, R.drawable.ee_2);
        addPattern(emoticons, ee_3, R.drawable.ee_3);
        addPattern(emoticons, ee_4, R.drawable.ee_4);
        addPattern(emoticons, ee_5, R.drawable.ee_5);
        addPattern(emoticons, ee_6, R.drawable.ee_6);
        addPattern(emoticons, ee_7, R.drawable.ee_7);
        addPattern(emoticons, ee_8, R.drawable.ee_8);
        addPattern(emoticons, ee_9, R.drawable.ee_9);
        addPattern(emoticons, ee_10, R.drawable.ee_10);
        addPattern(emoticons, ee_11, R.drawable.ee_11);
        addPattern(emoticons, ee_12, R.drawable.ee_12);
        addPattern(emoticons, ee_13, R.drawable.ee_13);
        addPattern(emoticons, ee_14, R.drawable.ee_14);
        addPattern(emoticons, ee_15, R.drawable.ee_15);
        addPattern(emoticons, ee_16, R.drawable.ee_16);
        addPattern(emoticons, ee_17, R.drawable.ee_17);
        addPattern(emoticons, ee_18, R.drawable.ee_18);
        addPattern(emoticons, ee_19, R.drawable.ee_19);
        addPattern(emoticons, ee_20, R.drawable.ee_20);
        addPattern(emoticons, ee_21, R.drawable.ee_21);
        addPattern(emoticons, ee_22, R.drawable.ee_22);
        addPattern(emoticons, ee_23, R.drawable.ee_23);
        addPattern(emoticons, ee_24, R.drawable.ee_24);
        addPattern(emoticons, ee_25, R.drawable.ee_25);
        addPattern(emoticons, ee_26, R.drawable.ee_26);
        addPattern(emoticons, ee_27, R.drawable.ee_27);
        addPattern(emoticons, ee_28, R.drawable.ee_28);
        addPattern(emoticons, ee_29, R.drawable.ee_29);
        addPattern(emoticons, ee_30, R.drawable.ee_30);
        addPattern(emoticons, ee_31, R.drawable.ee_31);
        addPattern(emoticons, ee_32, R.drawable.ee_32);
        addPattern(emoticons, ee_33, R.drawable.ee_33);
        addPattern(emoticons, ee_34, R.drawable.ee_34);
        addPattern(emoticons, ee_35, R.drawable.ee_35);
        // The last code maps to a mipmap resource, while the other 35 map to drawables.
        addPattern(emoticons, ee_36, R.mipmap.love_red);
    }

    private static void addPattern(Map<Pattern, Integer> map, String smile, int resource) {
        // Pattern.quote makes the code match literally; several codes contain regex
        // metacharacters, and unquoted "[:D]" would be a character class matching one ':' or 'D'.
        map.put(Pattern.compile(Pattern.quote(smile)), resource);
    }

    /**
     * 把 spannable 中的表情代码换成表情图片; 有替换时返回 true
     */
    public static boolean addSmiles(Context context, Spannable spannable) {
        // Each occurrence of each code is found in turn; only spans change, never the text, so the
        // matcher stays valid while spans are added.
        boolean hasChanges = false;
        for (Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            Matcher matcher = entry.getKey().matcher(spannable);
            while (matcher.find()) {
                boolean set = true;
                // 已经换过的位置不再换
                for (ImageSpan span : spannable.getSpans(matcher.start(), matcher.end(), ImageSpan.class)) {
                    // An image span lying wholly inside the match, such as one left by an earlier
                    // call over the same "[:D]", is removed so the new span replaces it; a span
                    // reaching past either end of the match leaves this occurrence as it is.
                    if (spannable.getSpanStart(span) >= matcher.start() && spannable.getSpanEnd(span) <= matcher.end()) {
                        spannable.removeSpan(span);
                    } else {
                        set = false;
                        break;
                    }
                }
                // Replacing an old span also counts as a change, so calling addSmiles twice on
                // "[:D]" returns true both times.
                if (set) {
                    hasChanges = true;
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted right before or after the code
                    // outside the image span.
                    spannable.setSpan(new ImageSpan(context, entry.getValue()), matcher.start(), matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return hasChanges;
    }

    /**
     * 带表情图片的文字
     */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        // Null text becomes an empty spannable, so the result is never null; whether any code was
        // found is not reported.
        Spannable spannable = spannableFactory.newSpannable(text == null ? "" : text);
        addSmiles(context, spannable);
        return spannable;
    }

    /**
     * key 是否是一个表情代码
     */
    public static boolean containsKey(String key) {
        for (Entry<Pattern, Integer> entry : emoticons.entrySet()) {
            // matches() needs the whole key to equal a code: "[:D]" gives true, while " [:D]" or
            // "[:D]!" give false; the first hit returns at once.
            if (entry.getKey().matcher(key).matches()) {
                return true;
            }
        }
        return false;
    }
}
