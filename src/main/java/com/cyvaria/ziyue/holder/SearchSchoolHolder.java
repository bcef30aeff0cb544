/*
 * Shows a school search result as a row with a single line holding the school's name.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.SearchSchoolModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so activity stays null for this holder.
 */
public class SearchSchoolHolder extends BaseHolder<SearchSchoolModel> {
    @Bind(R.id.tv_school_name)
    TextView mSchoolName;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_search_school, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    protected void bindData(List<SearchSchoolModel> searchSchoolModels, int position, BaseHolderAdapter<SearchSchoolModel> adapter) {
        // item is the element setData picked from this same list at this position.
        mSchoolName.setText(item.name);
    }
}
