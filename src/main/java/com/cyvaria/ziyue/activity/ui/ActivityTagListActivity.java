/*
 * Lists activities of one tag with district and sort filters. initBeforeView reads the ActivityTag
 * from the "activity_tag" extra, createFragment passes it to an ActivityTagFragment, and initViews
 * builds the title bar, the sort popup and the click and touch handlers. The district popup is
 * built only when setDistricts is first called, which also reveals the filter bar. Choosing an
 * item in either popup updates its label and selection marks, stores the chosen district code or
 * sort type, and calls listFragment.search with both current values, so the two filters combine.
 */
package com.cyvaria.ziyue.activity.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ListPopupWindow;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.LoadPagerActivity;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.adapter.PopupItemAdapter;
import com.cyvaria.ziyue.activity.fragment.ActivityTagFragment;
import com.cyvaria.ziyue.home.ui.DiscoverySearchActivity;
import com.cyvaria.ziyue.model.ActivityTag;
import com.cyvaria.ziyue.model.District;
import com.cyvaria.ziyue.model.PopupItem;
import com.cyvaria.ziyue.model.SortType;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 符合某一类型的活动标签列表
 */
public class ActivityTagListActivity extends LoadPagerActivity implements View.OnClickListener {

    @Bind(R.id.rl_district)
    RelativeLayout mRlDistrict;
    @Bind(R.id.rl_sort)
    RelativeLayout mRlSort;
    @Bind(R.id.tv_district)
    TextView mTvDistrict;
    @Bind(R.id.tv_sort)
    TextView mTvSort;
    @Bind(R.id.ll_condition)
    LinearLayout mLlCondition;

    /**
     * Touches on this layout close any open popup.
     */
    @Bind(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * initViews reads its tagName and onBackClick reads its tagType, so it must be non-null by
     * then.
     */
    private ActivityTag activityTag;

    /**
     * The sort popup is built in initViews. The district popup stays null until setDistricts runs.
     */
    private ListPopupWindow sortPopup;
    private ListPopupWindow districtPopup;

    /**
     * The order of this list matches the position switch in onSortSelected: 0 is ALL, 1 is POPULAR
     * and 2 is EVALUATION.
     */
    private List<PopupItem> sortItems;
    /**
     * The first entry is the "全部区域" item with a null code, followed by the districts passed to
     * setDistricts.
     */
    List<District> districts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_activity_tag_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The right-hand search icon is wired to onBackClick, which closes the popups and opens
        // the search screen for this tag's type.
        initTitleBar(activityTag.tagName).setRightIcon(R.mipmap.activity_search).setRightClickListener(this::onBackClick);
        initSortPopup();
        mRlDistrict.setOnClickListener(this);
        mRlSort.setOnClickListener(this);
        findViewById(R.id.ll_root).setOnTouchListener(this::onPopupTouch);
        mLlRoot.setOnTouchListener(this::onRootTouch);

    }

    /*点击搜索*/
    void onBackClick(View v) {
        // Any open popup is dismissed before the search screen is started.
        initWindow();
        startActivity(DiscoverySearchActivity.newIntent(this, activityTag.tagType));
    }

    /*点击popup以外的部分*/
    final boolean onPopupTouch(View v, MotionEvent event) {
        // Each popup is null-checked because districtPopup does not exist until setDistricts runs.
        if (null != sortPopup && sortPopup.isShowing())
            sortPopup.dismiss();
        if (null != districtPopup && districtPopup.isShowing())
            districtPopup.dismiss();

        // Returning false leaves the touch unconsumed, so normal handling of the root view
        // continues.
        return false;
    }

    boolean onRootTouch(View v, MotionEvent event) {
        initWindow();
        return false;
    }

    /**
     * Shared dismiss routine for the search click and root touches. It copes with a popup that was
     * never created or is already closed.
     */
    public void initWindow() {
        if (null != sortPopup && sortPopup.isShowing())
            sortPopup.dismiss();
        if (null != districtPopup && districtPopup.isShowing())
            districtPopup.dismiss();
    }


    /*初始化地区筛选popup*/
    private void initDistrictPopup() {
        // Builds a new list whose catch-all entry starts selected. Its null code is what
        // onDistrictSelected passes to search when this entry is picked.
        districts = new ArrayList<>();
        District district = new District();
        district.code = null;
        district.name = "全部区域";
        district.setItemSelected(true);
        districts.add(district);

        districtPopup = new ListPopupWindow(AppUtils.getAppContext());
        districtPopup.setAdapter(new PopupItemAdapter(districts));
        // While shown, a modal ListPopupWindow receives all touch and key input.
        districtPopup.setModal(true);
        districtPopup.setOnItemClickListener(this::onDistrictSelected);
    }


    /**
     * Stays null until a district is picked. A sort choice made before that searches with a null
     * district code.
     */
    private String districtCode;

    /*地区选择监听*/
    final void onDistrictSelected(AdapterView<?> parent, View view, int
            position, long id) {
        // position indexes districts directly, so the adapter must show the same list in the same
        // order.
        mTvDistrict.setText(districts.get(position).getItemName());
        // Clearing every flag and then setting one leaves a single entry marked as selected.
        for (District d : districts) {
            d.setItemSelected(false);
        }

        districts.get(position).setItemSelected(true);
        districtCode = districts.get(position).code;

        districtPopup.dismiss();

        // Combines the new district with the last chosen sort. For example, picking an entry after
        // "人气最高" calls search(thatEntry.code, SortType.POPULAR).
        listFragment.search(districtCode, sortType);
    }

    /*排序表初始化*/
    private void initSortPopup() {
        sortPopup = new ListPopupWindow(AppUtils.getAppContext());
        sortItems = new ArrayList<>();

        PopupItem itemAll = new PopupItem();
        itemAll.setItemName("智能排序");
        itemAll.setItemSelected(true);
        sortItems.add(itemAll);
        PopupItem popularItem = new PopupItem();
        popularItem.setItemName("人气最高");
        sortItems.add(popularItem);
        PopupItem evaluationItem = new PopupItem();
        evaluationItem.setItemName("评价最高");
        sortItems.add(evaluationItem);

        sortPopup.setAdapter(new PopupItemAdapter(sortItems));
        sortPopup.setModal(true);
        sortPopup.setOnItemClickListener(this::onSortSelected);
    }


    /*排序选择监听*/
    void onSortSelected(AdapterView<?> parent, View view, int
            position, long id) {
        mTvSort.setText(sortItems.get(position).getItemName());
        for (PopupItem item : sortItems) {
            item.setItemSelected(false);
        }

        sortItems.get(position).setItemSelected(true);

        // The list built in initSortPopup has exactly three items, so every click matches one of
        // these cases.
        switch (position) {
            case 0:
                sortType = SortType.ALL;
                break;
            case 1:
                sortType = SortType.POPULAR;
                break;
            case 2:
                sortType = SortType.EVALUATION;
                break;
        }

        sortPopup.dismiss();

        // Uses the last district code, which is null if no district has been picked, together with
        // the new sort type.
        listFragment.search(districtCode, sortType);
    }

    /**
     * Stays null until onSortSelected assigns it, so a district pick made before any sort choice
     * passes null as the sort.
     */
    private SortType sortType;

    /**
     * Kept so both selection handlers call search on the same fragment that createFragment
     * returned.
     */
    private ActivityTagFragment listFragment;

    @Override
    public Fragment createFragment() {
        listFragment = new ActivityTagFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("activity_tag", activityTag);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        activityTag = (ActivityTag) getIntent().getSerializableExtra("activity_tag");
    }

    @Override
    public void onClick(View v) {
        // Each case first closes the other popup so at most one is open, then toggles its own, so
        // a second tap on the same bar closes it. The district case needs districtPopup to exist,
        // which requires that setDistricts has run.
        switch (v.getId()) {
            case R.id.rl_district:
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }

                if (districtPopup.isShowing()) {
                    districtPopup.dismiss();
                } else {
                    // Anchoring to the tapped filter item places the popup relative to that item.
                    districtPopup.setAnchorView(v);
                    districtPopup.show();
                }

                break;
            case R.id.rl_sort:
                if (districtPopup.isShowing()) {
                    districtPopup.dismiss();
                }
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                } else {
                    sortPopup.setAnchorView(v);
                    sortPopup.show();
                }

                break;
        }
    }

    /**
     * Only the first call has an effect: it builds the district popup, shows the filter bar and
     * appends the list. Later calls change nothing because districtPopup is no longer null.
     */
    public void setDistricts(List<District> list) {
        if (districtPopup == null) {
            initDistrictPopup();
            mLlCondition.setVisibility(View.VISIBLE);

            // With a null list, only the catch-all entry is shown and no height is set.
            if (list != null) {
                districts.addAll(list);

                // The count includes the "全部区域" entry. With 5 supplied districts there are 6
                // entries, which is over 5, so the height is capped at 200 dp; with 4 supplied
                // there are 5 entries and the popup wraps its content.
                if (districts.size() > 5) {
                    districtPopup.setHeight(AppUtils.dp2px(200));
                } else {
                    districtPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Open popups are dismissed when the activity is destroyed, so none stays showing after it
        // is gone.
        if (districtPopup != null && districtPopup.isShowing())
            districtPopup.dismiss();

        if (sortPopup != null && sortPopup.isShowing())
            sortPopup.dismiss();
    }

}
