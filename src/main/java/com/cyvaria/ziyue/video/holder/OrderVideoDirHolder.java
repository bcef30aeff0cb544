/*
 * Renders a row for a VideoDirInfo entry that shows only the entry's 1-based place in the list;
 * none of the entry's own data is read.
 */
package com.cyvaria.ziyue.video.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.holder.BaseHolder;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.utils.AppUtils;

import java.util.List;

public class OrderVideoDirHolder extends BaseHolder<VideoDirInfo> {

    @Bind(R.id.tv_position)
    TextView mTvPosition;

    @Override
    protected View createView() {
        return View.inflate(AppUtils.getAppContext(), R.layout.item_order_video_dir, null);
    }

    @Override
    protected void bindData(List<VideoDirInfo> list, int position, BaseHolderAdapter<VideoDirInfo> baseHolderAdapter) {
        // Java's + is left-associative, so position + 1 is added before the string concatenation:
        // position 0 shows "1", not "01".
        mTvPosition.setText(position + 1 + "");
    }
}
