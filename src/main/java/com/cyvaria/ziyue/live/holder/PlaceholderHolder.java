/*
 * Supplies an empty View for rows that need a holder but show nothing; bindData does nothing, so
 * the list, position and adapter are ignored.
 */
package com.cyvaria.ziyue.live.holder;

import android.view.View;

import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class PlaceholderHolder extends BaseHolder {

    @Override
    protected View createView() {
        return new View(AppUtils.getAppContext());
    }

    @Override
    protected void bindData(List list, int position, BaseHolderAdapter adapter) {

    }
}
