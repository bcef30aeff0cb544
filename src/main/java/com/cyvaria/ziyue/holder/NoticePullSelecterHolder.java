/*
 * Shows one option of a pull-down selector: its childName as text, plus a check mark and a
 * highlight colour when the option is the current one. createView inflates and binds the row once,
 * and bindData restyles it for each item.
 */
package com.cyvaria.ziyue.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.model.PullSelectModel;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class NoticePullSelecterHolder extends BaseHolder<PullSelectModel> {
    @Bind(R.id.week)
    TextView mTvWeek;
    @Bind(R.id.iv_check)
    ImageView mIvCheck;
    
    public NoticePullSelecterHolder(Activity activity) {
        super(activity);
    }
    
    @Override
    protected View createView() {
        View view = View.inflate(AppUtils.getAppContext(), R.layout.item_notice_pull_select, null);
        ButterKnife.bind(this, view);
        return view;
    }
    
    @Override
    protected void bindData(List<PullSelectModel> items, int position, BaseHolderAdapter<PullSelectModel> holderAdapter) {
        mTvWeek.setText(item.childName);
        // Both branches set the check mark and the text colour, because a reused row would
        // otherwise keep the previous item's state. GONE also removes the check mark's space.
        if(item.isCurrentItem){
            mIvCheck.setVisibility(View.VISIBLE);
            mTvWeek.setTextColor(activity.getResources().getColor(R.color.top_bar));
        }else{
            mIvCheck.setVisibility(View.GONE);
            mTvWeek.setTextColor(activity.getResources().getColor(R.color.text_default));
        }
    }
}
