/*
 * Detail page for a live session that has not begun or has closed. The banner id from the
 * arguments goes to the presenter. Once the load pager has the LiveInfo, onDataLoaded fills the
 * cover, title, time, status, organisation logo and name, the introduction and the live
 * description.
 */
package com.cyvaria.ziyue.live.fragment;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaria.ziyue.LoadPagerFragment;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.chat.utils.ImageLoader;
import com.cyvaria.ziyue.model.LiveInfo;
import com.cyvaria.ziyue.model.StreamStatus;

/**
 * 直播详情: 还没有开始(或已经结束)的直播, 显示封面、标题、时间、机构及简介
 */
public class PrepareLiveFragment extends LoadPagerFragment<PrepareLivePresenter, LiveInfo> {

    private String bannerId;

    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // Without arguments bannerId stays null and the request is made with it.
        if (getArguments() != null) {
            bannerId = getArguments().getString("bannerId");
        }
    }

    @Override
    protected PrepareLivePresenter createPresenter() {
        // Reads bannerId, so it depends on initBeforeView having run first.
        return new PrepareLivePresenter(bannerId);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_prepare_live;
    }

    @Override
    protected void onDataLoaded(LiveInfo liveInfo) {
        // Views are looked up on each load rather than kept in fields.
        ImageView ivPicture = (ImageView) contentView.findViewById(R.id.iv_picture);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        TextView tvTime = (TextView) contentView.findViewById(R.id.tv_time);
        TextView tvStatus = (TextView) contentView.findViewById(R.id.tv_status);
        ImageView ivOrgLogo = (ImageView) contentView.findViewById(R.id.iv_org_logo);
        TextView tvOrgName = (TextView) contentView.findViewById(R.id.tv_org_name);
        TextView tvOrgIntroduce = (TextView) contentView.findViewById(R.id.tv_org_introduce);
        TextView tvLiveDescription = (TextView) contentView.findViewById(R.id.tv_live_description);

        // 封面优先用直播封面, 没有时用banner图片
        String cover = !TextUtils.isEmpty(liveInfo.liveCover) ? liveInfo.liveCover : liveInfo.imageUrl;
        ImageLoader.displayImage(cover, ivPicture, 0);
        tvTitle.setText(liveInfo.title);
        // A null time becomes an empty string, so the formatted text never shows "null".
        tvTime.setText(getString(R.string.live_time, liveInfo.liveTimeStr == null ? "" : liveInfo.liveTimeStr));
        // Any status other than CLOSE, including null, shows the not-yet-begun text.
        tvStatus.setText(liveInfo.streamStatus == StreamStatus.CLOSE
                ? R.string.live_status_close : R.string.live_status_no_begin);
        ImageLoader.displayCircleImage(liveInfo.logo, ivOrgLogo, R.mipmap.icon_circle_default);
        tvOrgName.setText(liveInfo.orgName);
        // An empty or null introduction, like an empty description below, falls back to the same
        // no-introduction text.
        tvOrgIntroduce.setText(TextUtils.isEmpty(liveInfo.orgIntroduce)
                ? getString(R.string.live_no_introduce) : liveInfo.orgIntroduce);
        tvLiveDescription.setText(TextUtils.isEmpty(liveInfo.liveDescription)
                ? getString(R.string.live_no_introduce) : liveInfo.liveDescription);
    }
}
