/*
 * Shows the gifts of one GiftType in a grid and opens the detail screen for a tapped gift. The
 * type and list arrive as serialized fragment arguments, and the list decides which layout is
 * inflated. loadData attaches an adapter and a click listener only when the grid exists in that
 * layout.
 */
package com.cyvaria.ziyue.integral.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.GiftAdapter;
import com.cyvaria.ziyue.integral.ui.GiftDetailActivity;
import com.cyvaria.ziyue.model.Gift;
import com.cyvaria.ziyue.model.GiftType;

import java.util.List;

public class GiftListFragment extends BaseFragment {

    private GiftType giftType;
    private List<Gift> giftList;
    private GridView giftGridView;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle args = getArguments();
        if (args != null) {
            giftType = (GiftType) args.getSerializable("giftType");
            // Unchecked cast: whatever serializable object is stored under "giftList" is taken as
            // a list of Gift.
            giftList = (List<Gift>) args.getSerializable("giftList");
        }
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter, because the data already arrives in the arguments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // A null or empty list selects the empty-page layout. That layout is expected to have no
        // gv_gift, which loadData relies on.
        return giftList == null || giftList.size() == 0 ? R.layout.pager_empty : R.layout.fragment_list_gift;
    }

    @Override
    protected void loadData() {
        giftGridView = (GridView) rootView.findViewById(R.id.gv_gift);
        // The grid is null with the empty-page layout, so nothing is attached in that case.
        if (giftGridView != null) {
            giftGridView.setAdapter(new GiftAdapter(giftList));
            giftGridView.setOnItemClickListener(GiftItemClickListener.create(this));
        }
    }

    final void onGiftItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, GiftDetailActivity.class);
        // position indexes giftList directly, which matches the grid because the adapter was built
        // from the same list.
        intent.putExtra("giftId", giftList.get(position).id);
        startActivity(intent);
    }
}
