package com.cyvaria.ziyue.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cyvaria.ziyue.adapter.PullSelectAdapter;
import com.cyvaria.ziyue.model.PullSelectModel;

import java.util.List;

/**
 * Drop-down list of choices under a title bar. Choosing a row marks it as the current one, closes
 * the list and tells the listener.
 */
public class PullSelectPopup {

    private final List<PullSelectModel> items;
    private final PullSelectAdapter adapter;
    private final PopupWindow popupWindow;
    private OnPullSelectListener listener;

    public PullSelectPopup(Activity activity, List<PullSelectModel> items) {
        this.items = items;
        adapter = new PullSelectAdapter(activity, items);
        ListView listView = new ListView(activity);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position);
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the list close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public void setOnPullSelectListener(OnPullSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the list below the anchor.
     */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    private void select(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).isCurrentItem = i == position;
        }
        adapter.notifyDataSetChanged();
        popupWindow.dismiss();
        if (listener != null) {
            listener.onItemSelected(position, items.get(position));
        }
    }

    public interface OnPullSelectListener {
        /**
         * position is the index of the chosen row in the list given to the popup.
         */
        void onItemSelected(int position, PullSelectModel model);
    }
}
