/*
 * Binds NewClassActivity's nine views, covering the back and add icons, the title, the operator
 * text, two indicator buttons, the chat and top containers, and the class list, and nulls them all
 * in unbind. Every lookup goes through findRequiredView, so a layout lacking any one id fails when
 * bind runs. Each castView names the type the field expects, for example the bt_chat_indicator
 * view must be a Button. The field names do not always match the ids: mLv_class comes from
 * lv_new_class.
 */
package com.cyvaria.ziyue.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class NewClassActivity$$ViewBinder<T extends NewClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mIvBack = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'"), R.id.iv_back, "field 'mIvBack'");
    target.mTvTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
    target.mIvAdd = finder.castView((ImageView) finder.findRequiredView(source, R.id.iv_add, "field 'mIvAdd'"), R.id.iv_add, "field 'mIvAdd'");
    target.mTvOperator = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_operator, "field 'mTvOperator'"), R.id.tv_operator, "field 'mTvOperator'");
    target.mBtChatIndicator = finder.castView((Button) finder.findRequiredView(source, R.id.bt_chat_indicator, "field 'mBtChatIndicator'"), R.id.bt_chat_indicator, "field 'mBtChatIndicator'");
    target.mBtContactIndicator = finder.castView((Button) finder.findRequiredView(source, R.id.bt_contact_indicator, "field 'mBtContactIndicator'"), R.id.bt_contact_indicator, "field 'mBtContactIndicator'");
    target.mLlChat = finder.castView((LinearLayout) finder.findRequiredView(source, R.id.ll_chat, "field 'mLlChat'"), R.id.ll_chat, "field 'mLlChat'");
    target.mRlTop = finder.castView((RelativeLayout) finder.findRequiredView(source, R.id.rl_top, "field 'mRlTop'"), R.id.rl_top, "field 'mRlTop'");
    // The list field takes its view from lv_new_class, whose name differs from the field's.
    target.mLv_class = finder.castView((ListView) finder.findRequiredView(source, R.id.lv_new_class, "field 'mLv_class'"), R.id.lv_new_class, "field 'mLv_class'");
  }

  /**
   * Nulls the same nine fields that bind set, in a matching list that must stay in step with it.
   */
  @Override public void unbind(T target) {
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvAdd = null;
    target.mTvOperator = null;
    target.mBtChatIndicator = null;
    target.mBtContactIndicator = null;
    target.mLlChat = null;
    target.mRlTop = null;
    target.mLv_class = null;
  }
}
