/*
 * Shows a bottom sheet of live gifts, eight to a page, with a dot indicator, the bean balance, a
 * recharge entry and a send button. setData supplies the LiveInfo and one click listener.
 * onCreateView then splits giftInfos into GiftGridAdapter pages in initPages and hands them to
 * GiftPagerAdapter. Tapping a gift clears isSelected on every gift in the shared list, marks the
 * tapped one and refreshes every page. Recharge clicks go through onClick, and send clicks go
 * through GiftSendAction to dispatchSend; both reach the same listener.
 */
package com.cyvaria.ziyue.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.live.adapter.GiftGridAdapter;
import com.cyvaria.ziyue.model.LiveGift;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

public class GiftDialog extends DialogFragment implements View.OnClickListener {
    private LiveInfo liveInfo;
    private ViewPager giftPager;
    private TextView beanCountView;
    private View.OnClickListener clickListener;
    private LinearLayout indicatorLayout;
    /**
     * One adapter per page, each over a subList view of liveInfo.giftInfos, so they share the gift
     * objects whose isSelected flags the click handler changes.
     */
    private List<GiftGridAdapter> gridAdapters = new ArrayList<>();
    /**
     * Assigned only when there are two or more pages; selectPage does nothing while it is null.
     */
    private View[] indicatorViews;
    private int selectedDot = R.mipmap.banner_point_selected;
    private int unselectedDot = R.mipmap.banner_point_unselected;

    /**
     * setData must be called before the view is created, because liveInfo is read here and in
     * initPages. Recreated by the system (a configuration change, a restored process), the dialog
     * has no liveInfo, so it closes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (liveInfo == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_gift, null);
        giftPager = (ViewPager) view.findViewById(R.id.vp_gift);
        beanCountView = (TextView) view.findViewById(R.id.tv_ziyue_bean);
        indicatorLayout = (LinearLayout) view.findViewById(R.id.gift_indicator);
        view.findViewById(R.id.ll_recharge).setOnClickListener(this);
        View sendView = view.findViewById(R.id.tv_send);
        // Each emission from the send view's click stream is routed by GiftSendAction to
        // dispatchSend.
        RetrofitClient.clicks(sendView).subscribe(GiftSendAction.create(this, sendView));
        beanCountView.setText(liveInfo.ziyueBean + "");
        // initPages must run before setAdapter, because the pager asks the adapter for pages at
        // once and instantiateItem reads gridAdapters.
        initPages();
        giftPager.setAdapter(new GiftPagerAdapter());
        giftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        getDialog().getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        getDialog().setCanceledOnTouchOutside(true); // 外部点击取消
        return view;
    }

    /**
     * The Void value carries nothing and is ignored; v is the send view, so the listener can tell
     * it from recharge by id.
     */
    final void dispatchSend(View v, Void param) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }


    /**
     * Resets every dot, then lights the one at position. For 3 dots and position 1, dots 0 and 2
     * show unselected and dot 1 shows selected; a position past the last dot lights none.
     */
    private void selectPage(int position) {
        if (indicatorViews != null) {
            for (int i = 0; i < indicatorViews.length; i++) {
                indicatorViews[i].setBackgroundResource(unselectedDot);
            }
            if (indicatorViews.length > position)
                indicatorViews[position].setBackgroundResource(selectedDot);
        }
    }

    /**
     * 初始化滚动图片指示器
     */
    private void initPages() {

        // Ceiling division by 8: 17 gifts give 3 pages, 16 give 2, and 0 give none, so no page is
        // built and the indicator is hidden.
        int count = (liveInfo.giftInfos.size() + 7) / 8;
        gridAdapters.clear();
        for (int i = 0; i < count; i++) {
            // The last page takes the remainder, so subList never runs past the list size; with 17
            // gifts the third page is subList(16, 17).
            if (i == count - 1) {
                gridAdapters.add(new GiftGridAdapter(liveInfo.giftInfos.subList(i * 8, liveInfo.giftInfos.size())));
            } else {
                gridAdapters.add(new GiftGridAdapter(liveInfo.giftInfos.subList(i * 8, (i + 1) * 8)));
            }
        }
        // A single page gets no dots.
        if (count > 1) {
            indicatorViews = new ImageView[count];
            indicatorLayout.setVisibility(View.VISIBLE);
            // Clears dots left from an earlier creation of the view before adding the new ones.
            indicatorLayout.removeAllViews();
            for (int i = 0; i < count; i++) {
                indicatorViews[i] = new ImageView(AppUtils.getAppContext());

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(AppUtils.dp2px(5), 0, AppUtils.dp2px(5), 0);
                indicatorViews[i].setLayoutParams(params);
                indicatorLayout.addView(indicatorViews[i]);
            }
            selectPage(0);
        } else {
            indicatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    public void setData(LiveInfo liveInfo, View.OnClickListener clickListener) {
        this.liveInfo = liveInfo;
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // 设置宽度为屏宽
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent); //去掉Dialog默认的padding
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the sheet undimmed.
        lp.dimAmount = 0f;
        window.setAttributes(lp);
    }


    /**
     * Safe to call before the view exists: it then only stores liveInfo, and onCreateView shows
     * the count later.
     */
    public void updateBeanCount(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
        if (beanCountView != null)
            beanCountView.setText(liveInfo.ziyueBean + "");
    }

    class GiftPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Must equal gridAdapters.size(), because instantiateItem fetches the adapter by page
            // index.
            return (liveInfo.giftInfos.size() + 7) / 8;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GridView gridview = (GridView) View.inflate(AppUtils.getAppContext(), R.layout.gift_grid, null);
            gridview.setAdapter(gridAdapters.get(position));
            // pos is relative to this page, so the gift's place in the full list is rebuilt from
            // the page number.
            gridview.setOnItemClickListener((parent, view, pos, ld) -> {
                List<LiveGift> giftInfos = liveInfo.giftInfos;
                for (LiveGift item : giftInfos) {
                    item.isSelected = false;
                }
                // On page 1, a tap on the fourth cell (pos 3) gives index 1 * 8 + 3 = 11.
                int index = position * 8 + pos;
                giftInfos.get(index).isSelected = true;
                // Every page is refreshed because the earlier selection may sit on another page.
                for (GiftGridAdapter giftGridAdapter : gridAdapters) {
                    giftGridAdapter.notifyDataSetChanged();
                }
            });
            container.addView(gridview);
            return gridview;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added and returned as its key.
            container.removeView((View) object);
        }
    }
}
