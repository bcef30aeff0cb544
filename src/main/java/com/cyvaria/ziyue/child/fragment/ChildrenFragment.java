/*
 * Shows a list of children and opens a detail screen for the tapped child. The base loading
 * fragment hands loaded data to onDataLoaded, which builds the adapter and item click handler. A
 * tap remembers its position and starts ChildDetailActivity with request code 600. When that
 * screen returns RESULT_OK, the remembered entry is removed from the data list and the adapter is
 * told to redraw.
 */
package com.cyvaria.ziyue.child.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.ChildrenAdapter;
import com.cyvaria.ziyue.child.presenter.ChildrenContract;
import com.cyvaria.ziyue.child.presenter.ChildrenPresenterImpl;
import com.cyvaria.ziyue.child.ui.ChildDetailActivity;
import com.cyvaria.ziyue.model.Child;

import java.util.List;

/**
 * 孩子列表list
 */
public class ChildrenFragment extends LoadPagerFragment<ChildrenPresenterImpl, List<Child>> implements
        ChildrenContract.ChildrenView {

    @Bind(R.id.lv_children) ListView mLvChildren;
    private ChildrenAdapter adapter;
    /**
     * Index of the last tapped row, set in onChildClick and read in onActivityResult to know which
     * child to remove.
     */
    private int selectedPosition;

    @Override
    protected void onDataLoaded(List<Child> data) {
        showChildren((List<Child>) data);
    }

    @Override
    protected ChildrenPresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_children;
    }

    protected void showChildren(List<Child> data) {
        adapter = new ChildrenAdapter(activity, data);
        mLvChildren.setAdapter(adapter);
        mLvChildren.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onChildClick(parent, view, position, id);
            }
        });
    }

    final void onChildClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        Intent intent = new Intent();
        intent.setClass(activity, ChildDetailActivity.class);
        // Passes the child's id under the key "child_id", which ChildDetailActivity reads in
        // initBeforeView.
        intent.putExtra("child_id", ((List<Child>) data).get(position).childPersonId);
        startActivityForResult(intent, 600);

    }

    /**
     * Overridable factory used by createPresenter, so a subclass can supply a different presenter.
     */
    protected ChildrenPresenterImpl newPresenter() {
        return new ChildrenPresenterImpl();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is what DeleteSubscriber sets after a successful delete, so the remembered row
        // is removed locally instead of reloading the whole list.
        if (Activity.RESULT_OK == resultCode) {
            ((List<Child>) this.data).remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
    }
}
