/*
 * Lists a video's directory entries and tracks which one is selected. The Video comes from the
 * "VIDEO" argument. loadData makes its dirInfoList non-null and shares that same list with the
 * adapter through dirInfos, so any refill or selection change shows up once the adapter is
 * notified. Clicks change the selection and notify the listener only when the video's status is
 * PAYMENT. loadData must run before setDirInfos, selectItem or any click, because those need the
 * adapter and list it sets up.
 */
package com.cyvaria.ziyue.video.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyvaria.ziyue.BaseFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.Presenter;
import com.cyvaria.ziyue.model.Video;
import com.cyvaria.ziyue.model.VideoDirInfo;
import com.cyvaria.ziyue.model.VideoStatus;
import com.cyvaria.ziyue.video.adapter.VideoCatalogAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoCatalogFragment extends BaseFragment {

    @Bind(R.id.lv_catalog)
    ListView mLvCatalog;
    /**
     * Its data is the same list as dirInfos, so changes in place show up after
     * notifyDataSetChanged.
     */
    private VideoCatalogAdapter adapter;

    /**
     * The same list object as video.dirInfoList after loadData; null before it.
     */
    private List<VideoDirInfo> dirInfos;

    private Video video;

    private OnCatalogSelectListener listener;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        Bundle bundle = getArguments();
        // loadData reads video without a check, so the fragment has to be created with a "VIDEO"
        // argument.
        if (bundle != null) {
            video = (Video) bundle.getSerializable("VIDEO");
        }
    }

    @Override
    protected Presenter createPresenter() {
        // No presenter; the fragment works only on the Video from its arguments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_catalog;
    }

    @Override
    protected void loadData() {
        // A missing list is replaced in the video itself, not just locally, so setDirInfos refills
        // the list the adapter shows.
        if (video.dirInfoList == null) {
            video.dirInfoList = new ArrayList<>();
        }
        dirInfos = video.dirInfoList;

        adapter = new VideoCatalogAdapter(dirInfos);
        mLvCatalog.setAdapter(adapter);
        mLvCatalog.setOnItemClickListener(VideoCatalogItemClickListener.create(this));
    }

    final void onCatalogItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 如果是支付了的
        if (video.status == VideoStatus.PAYMENT && dirInfos != null) {
            // 将所有的均置为未勾选
            for (VideoDirInfo dirInfo : dirInfos) {
                if (dirInfo != null)
                    dirInfo.isSelected = false;
            }
            // 选中当前的item
            dirInfos.get(position).isSelected = true;
            // 刷新数据
            adapter.notifyDataSetChanged();

            if (listener != null) {
                listener.onCatalogSelected(position);
            }
        }
    }

    /**
     * 设置回调监听器
     */
    public void setOnCatalogSelectListener(OnCatalogSelectListener listener) {
        this.listener = listener;
    }


    /**
     * 设置dirInfos的数据
     */
    public void setDirInfos(List<VideoDirInfo> dirInfos) {
        // Supplying entries marks the video as paid, which unlocks selection by click.
        video.status = VideoStatus.PAYMENT;

        if (video.dirInfoList == null) {
            video.dirInfoList = new ArrayList<>();
        }

        // The list is cleared and refilled rather than replaced, so dirInfos and the adapter keep
        // pointing at it; a null argument leaves it empty.
        video.dirInfoList.clear();
        if (dirInfos != null)
            video.dirInfoList.addAll(dirInfos);

        // 选中第一个
        if (!video.dirInfoList.isEmpty() && video.dirInfoList.get(0) != null)
            video.dirInfoList.get(0).isSelected = true;

        // 刷新数据
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects without the paid check and without calling the listener; position must be a valid
     * index, or get throws.
     */
    public void selectItem(int position) {
        if (dirInfos != null) {
            for (VideoDirInfo dirInfo : dirInfos) {
                if (dirInfo != null)
                    dirInfo.isSelected = false;
            }

            dirInfos.get(position).isSelected = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 选择目录项
     */
    public interface OnCatalogSelectListener {
        void onCatalogSelected(int position);
    }
}
