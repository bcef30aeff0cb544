package com.cyvaria.ziyue.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaria.ziyue.R;

/**
 * 页面顶部标题栏: 左边返回图标 (iv_back), 中间标题 (tv_title), 右边图标 (iv_add) 或文字 (tv_operator)
 *
 * Works on the views of the activity's layout, so the layout must include the title bar. A view
 * the layout lacks is skipped by the setters. The setters return this for chaining.
 */
public class TitleBar {

    private final ImageView backView;
    private final TextView titleView;
    private final ImageView rightIconView;
    private final TextView rightTextView;

    public TitleBar(Activity activity) {
        // findViewById gives null for ids the layout lacks, and every setter checks for it. An id
        // on a view of another type throws ClassCastException here.
        backView = (ImageView) activity.findViewById(R.id.iv_back);
        titleView = (TextView) activity.findViewById(R.id.tv_title);
        rightIconView = (ImageView) activity.findViewById(R.id.iv_add);
        rightTextView = (TextView) activity.findViewById(R.id.tv_operator);
    }

    public TitleBar setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Makes the icon visible, so the layout may keep it hidden until set. Nothing here hides it
     * again.
     */
    public TitleBar setBackIcon(int resId) {
        if (backView != null) {
            backView.setImageResource(resId);
            backView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TitleBar setBackClickListener(View.OnClickListener listener) {
        if (backView != null) {
            backView.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * Same as setBackClickListener: the left view is the back icon.
     */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        return setBackClickListener(listener);
    }

    /**
     * 显示右边的图标
     */
    public TitleBar setRightIcon(int resId) {
        // Makes the icon visible; nothing here hides it again or hides the text.
        if (rightIconView != null) {
            rightIconView.setImageResource(resId);
            rightIconView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 显示右边的文字
     */
    public TitleBar setRightText(String text) {
        // Makes the text visible; nothing here hides it again or hides the icon.
        if (rightTextView != null) {
            rightTextView.setText(text);
            rightTextView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Same as setRightText: the operator is the right-hand text.
     */
    public TitleBar setOperatorText(String text) {
        return setRightText(text);
    }

    /**
     * 右边图标和文字的点击
     */
    public TitleBar setRightClickListener(View.OnClickListener listener) {
        // One listener on both right views, so it works whichever of setRightIcon or setRightText
        // was used.
        if (rightIconView != null) {
            rightIconView.setOnClickListener(listener);
        }
        if (rightTextView != null) {
            rightTextView.setOnClickListener(listener);
        }
        return this;
    }

    public TitleBar setOnRightClickListener(View.OnClickListener listener) {
        return setRightClickListener(listener);
    }

    /**
     * 右边的文字 (setRightText 设置的)
     */
    public View getRightView() {
        // Always the text view, never the icon; null when the layout has no tv_operator.
        return rightTextView;
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public View getOperatorView() {
        return rightTextView;
    }
}
