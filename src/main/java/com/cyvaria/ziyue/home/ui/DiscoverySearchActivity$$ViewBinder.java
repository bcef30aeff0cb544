/*
 * Connects the three @Bind fields of a DiscoverySearchActivity to views in its inflated layout
 * through ButterKnife. bind looks up each id as a required view and casts it to the field's type.
 * unbind sets the same three fields back to null so the activity stops holding the views.
 */
package com.cyvaria.ziyue.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.view.FlowLayout;
import com.cyvaria.ziyue.view.SearchBar;

public class DiscoverySearchActivity$$ViewBinder<T extends DiscoverySearchActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A required lookup, so a layout without sb_search stops binding with an error that names
		// mSbSearch instead of leaving the field null.
		view = finder.findRequiredView(source, R.id.sb_search, "field 'mSbSearch'");
		target.mSbSearch = finder.castView(view, R.id.sb_search, "field 'mSbSearch'");
		view = finder.findRequiredView(source, R.id.fl_hot_word, "field 'mFlHotWord'");
		target.mFlHotWord = finder.castView(view, R.id.fl_hot_word, "field 'mFlHotWord'");
		view = finder.findRequiredView(source, R.id.ll_hot_word, "field 'mLlHotWord'");
		target.mLlHotWord = finder.castView(view, R.id.ll_hot_word, "field 'mLlHotWord'");
	}

	@Override
	public void unbind(T target) {
		target.mSbSearch = null;
		target.mFlHotWord = null;
		target.mLlHotWord = null;
	}
}
