/*
 * Lists activities for one tag. The ActivityTag comes from the arguments, and its tagType builds
 * an ActiveListPresenter; search then narrows the list by district and sort. Each page goes
 * through showResults, which installs the click and touch listeners. Clicks and touches first
 * close the host's popup through initWindow, and a click then opens the chosen activity's detail
 * screen. As a district view, the fragment passes received districts up to an
 * ActivityTagListActivity host.
 */
package com.cyvaria.ziyue.activity.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvaria.ziyue.LoadListPagerFragment;
import com.cyvaria.ziyue.activity.adapter.TagAdapter;
import com.cyvaria.ziyue.activity.presenter.ActiveListPresenter;
import com.cyvaria.ziyue.activity.presenter.DistrictContract;
import com.cyvaria.ziyue.activity.ui.ActivityDetailActivity;
import com.cyvaria.ziyue.activity.ui.ActivityTagListActivity;
import com.cyvaria.ziyue.model.ActiveModel;
import com.cyvaria.ziyue.model.ActivityTag;
import com.cyvaria.ziyue.model.District;
import com.cyvaria.ziyue.model.SortType;

import java.util.List;

public class ActivityTagFragment extends LoadListPagerFragment<ActiveListPresenter, ActiveModel>
        implements DistrictContract.DistrictContractView {

    private ActivityTag tag;//标签

    @Override
    protected ActiveListPresenter createPresenter() {
        // Needs tag to be set: without arguments or an "activity_tag" entry it stays null, and
        // reading tagType throws NullPointerException.
        return new ActiveListPresenter(tag.tagType);
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle arguments = getArguments();
        if (arguments != null) {
            tag = (ActivityTag) arguments.getSerializable("activity_tag");
        }
    }

    @Override
    protected void onDataLoaded(ActiveModel data) {
        showResults((ActiveModel) data);
    }

    @Override
    protected ListAdapter createAdapter(List<ActiveModel> dataList) {
        ((ListView) mPrlv.getRefreshableView()).setDividerHeight(0);
        return new TagAdapter(dataList);
    }

    public void search(String district, SortType sort) {
        presenter.filterActives(district, sort);
    }

    protected void showResults(ActiveModel activities) {
        super.onDataLoaded(activities);
        mPrlv.setOnItemClickListener(TagItemClickListener.create(this));
        ((ListView) mPrlv.getRefreshableView()).setOnTouchListener(TagTouchListener.create(this));
    }

    final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        //关闭popupWindow
        if (activity != null) {
            ((ActivityTagListActivity) activity).initWindow();
        }
        // Header views occupy the first list positions, so subtracting their count gives the index
        // into dataList.
        startActivity(ActivityDetailActivity.createIntent(activity, dataList.get(position - ((ListView) mPrlv.getRefreshableView())
                .getHeaderViewsCount()).activityId));
    }

    private boolean onTouch(View v, MotionEvent event) {
        //关闭popupWindow
        if (activity != null) {
            ((ActivityTagListActivity) activity).initWindow();
        }
        // Returning false leaves the touch to the list, so scrolling and item clicks still work.
        return false;
    }

    @Override
    public void showDistricts(List<District> districts) {
        // Districts are dropped when the host is null or any other kind of activity.
        if (activity instanceof ActivityTagListActivity) {
            ((ActivityTagListActivity) activity).setDistricts(districts);
        }
    }

    static boolean dispatchTouch(ActivityTagFragment fragment, View v, MotionEvent event) {
        return fragment.onTouch(v, event);
    }
}
