/*
 * Looks up the single required text view of a ListDialogHolder, casts it to its field type, and
 * nulls it again on unbind. A missing id makes bind fail rather than leave the field null.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;

public class ListDialogHolder$$ViewBinder<T extends ListDialogHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mTv_content = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_list_dialog_content, "field 'mTv_content'"), R.id.tv_item_list_dialog_content, "field 'mTv_content'");
    }

    @Override
    public void unbind(T target) {
        target.mTv_content = null;
    }
}
