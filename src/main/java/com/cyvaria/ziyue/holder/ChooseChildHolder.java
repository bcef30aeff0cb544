/*
 * Shows one child's name in a choose-child list row, looking up its name text and divider line by
 * id in createView rather than through annotations.
 */
package com.cyvaria.ziyue.holder;

import android.view.View;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.Child;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class ChooseChildHolder extends BaseHolder<Child> {
    private TextView nameText;
    private View lineView;

    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_choose_child, null);
        nameText = (TextView) view.findViewById(R.id.tv_item_choose_child_name);
        lineView = view.findViewById(R.id.view_item_choose_child_line);
        return view;
    }

    @Override
    protected void bindData(List<Child> childs, int position, BaseHolderAdapter<Child> adapter) {
        // Colour and divider visibility are reset on each bind, so a reused row always shows the
        // default look, whatever it displayed before.
        nameText.setText(item.childName);
        nameText.setTextColor(AppUtils.getAppContext().getResources().getColor(R.color.text_default));
        lineView.setVisibility(View.VISIBLE);
    }

}
