/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists children, reports the
 * tapped child to a registered listener, then closes. Call setChildren before the view is built,
 * because onCreateView hands that list to the adapter and onItemClick later indexes the same list
 * by click position. onStart sizes and positions the window once the dialog exists. The cancel
 * button or a touch outside only dismisses the dialog and notifies no one.
 */
package com.cyvaria.ziyue.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ChildAdapter;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * 选择孩子用选择列表
 */
public class ChooseChildFragment extends DialogFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Still null if setChildren was never called; in that case the adapter receives null.
     */
    private List<Child> children;
    private ListView listView;
    private OnChildChosenListener chosenListener;

    public ChooseChildFragment() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the cancel button is routed here, so the missing break has no effect: it is the
            // last case.
            case R.id.bt_cancel:
                getDialog().dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Removes the title bar at this point, before onCreateView's returned view becomes the
        // dialog's content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.fragment_choose_child, null);
        listView = (ListView) contentView.findViewById(R.id.lv_choose_child);
        listView.setAdapter(new ChildAdapter(children));
        listView.setOnItemClickListener(this);
        contentView.findViewById(R.id.bt_cancel).setOnClickListener(this);
        dialog.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        // 点击窗口外部可关闭
        dialog.setCanceledOnTouchOutside(true);
        return contentView;
    }

    public void setChildren(List<Child> children) {
        this.children = children;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With three children, position 3 passes null to the listener instead of throwing, and a
        // null list also gives null.
        if (chosenListener != null) {
            chosenListener.onChildChosen(parent, view, (children != null && children.size() != position) ? children.get(position) : null);
        }
        // Dismisses whether or not a listener was set.
        getDialog().dismiss();
    }

    public void setChildChosenListener(OnChildChosenListener listener) {
        chosenListener = listener;
    }

    public static interface OnChildChosenListener {

        /**
         * child may be null when the clicked position has no matching list entry.
         */
        public void onChildChosen(AdapterView<?> parent, View view, Child child);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window is available here. Full width plus bottom gravity makes a sheet along
        // the screen edge, and the transparent background lets the layout's own background show.
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawableResource(R.color.transparent);
    }
}
