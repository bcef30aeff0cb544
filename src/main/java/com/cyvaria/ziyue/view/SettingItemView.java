/*
 * A settings row: it inflates the setting_item layout into itself on a white background, binds its
 * views, and applies the SettingItemView attributes for title, title icon, prompt hint, right icon
 * and prompt background. When the right icon is visible, the inner row sends clicks to the
 * registered OnSettingItemClickListener, gated by a separate flag set through setClickable. The
 * prompt text and the prompt dot can be changed later through the public setters.
 */
package com.cyvaria.ziyue.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.utils.AppUtils;

/**
 * 设置界面条目
 */

public class SettingItemView extends RelativeLayout implements View.OnClickListener {
    @Bind(R.id.tv_setting_item_title)
    TextView mTv_title;
    @Bind(R.id.tv_setting_item_icon)
    ImageView mIv_icon;
    @Bind(R.id.tv_setting_item_prompt)
    TextView mTv_prompt;
    @Bind(R.id.rl_setting_item)
    RelativeLayout mRl_item;
    @Bind(R.id.iv_setting_title_icon)
    ImageView mIv_titleIcon;
    @Bind(R.id.iv_setting_point_prompt)
    ImageView mIv_prompt;
    private OnSettingItemClickListener listener;
    private boolean clickable = true;// 点击事件的开关;


    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = View.inflate(AppUtils.getAppContext(), R.layout.setting_item, this);
        ButterKnife.bind(this, inflate);
        inflate.setBackgroundColor(Color.WHITE);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        // Styleable indices used here: 0 title, 1 prompt hint, 2 right icon, 3 prompt background,
        // 4 title icon, 6 right icon visibility.
        CharSequence title = array.getText(0);
        if (title != null) {
            mTv_title.setText(title);
        }
        int titleIconId = array.getResourceId(4, 0);
        // A missing resource id reads as 0, so the title icon is hidden unless one is given.
        if (titleIconId > 0) {
            mIv_titleIcon.setVisibility(View.VISIBLE);
            mIv_titleIcon.setImageResource(titleIconId);
        } else {
            mIv_titleIcon.setVisibility(View.GONE);
        }
        CharSequence prompt = array.getText(1);
        if (prompt != null) {
            mTv_prompt.setHint(prompt);
        }
        // Visibility defaults to true. When it is false the icon is made INVISIBLE, keeping its
        // space, and no click listener is attached, so the row never reports clicks.
        boolean icon_visibility = array.getBoolean(6, true);
        int icon_id = array.getResourceId(2, 0);
        if (icon_id > 0) {
            mIv_icon.setImageResource(icon_id);
        }
        mIv_icon.setVisibility(icon_visibility ? View.VISIBLE : View.INVISIBLE);
        if (icon_visibility) {
            mRl_item.setOnClickListener(this);
        }

        int backgroundId = array.getResourceId(3, 0);
        if (backgroundId > 0) {
            mTv_prompt.setBackgroundResource(backgroundId);
        }
        array.recycle();
    }


    /**
     * 设置并显示文本内容
     */
    public void setPromptResult(String prompt) {
        // Null text is ignored and the current prompt stays.
        if (mTv_prompt != null && prompt != null) {
            mTv_prompt.setText(prompt);
        }
    }

    public String getPromptResult() {
        return mTv_prompt == null ? null : mTv_prompt.getText().toString();
    }

    /**
     * 设置箭头
     */
    public void setArrowRes(int resId) {
        if (mIv_icon != null)
            mIv_icon.setImageResource(resId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_setting_item:
                // Clicks reach the listener only when one is set and the flag is on; the listener
                // receives this whole item, not the inner row.
                if (listener != null && clickable) {
                    listener.onClick(this);
                }
                break;
            default:
                break;
        }
    }

    public void setOnSettingItemClickListener(OnSettingItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 当前控件的点击事件的开关
     */
    @Override
    public void setClickable(boolean clickable) {
        // Only the local flag changes; the view's own clickable state stays as it was, and the
        // flag only blocks the listener callback.
        this.clickable = clickable;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setPromptPointVisible(int visible) {
        if (mIv_prompt != null) {
            mIv_prompt.setVisibility(visible);
        }
    }

    public interface OnSettingItemClickListener {
        void onClick(View v);

    }
}
