package com.cyvaria.ziyue.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.cyvaria.ziyue.utils.AppUtils;

/**
 * Colours a name inside a text: blue unless a colour resource is set.
 */
public class NameColorSpan extends CharacterStyle {

    private int color = 0xFF3F8FD7;

    public void setColorRes(int colorRes) {
        color = AppUtils.getColor(colorRes);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setColor(color);
    }
}
