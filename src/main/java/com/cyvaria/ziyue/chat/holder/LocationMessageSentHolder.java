/*
 * Shows a location message the user sent. bindData fills the address, wires a tap to open the map
 * screen, and sets the progress and failure indicators from the message's send status. When the
 * status is none of SUCCESS, FAIL or INPROGRESS, the holder itself starts sending the message
 * through the chat manager, passing a callback that receives this holder. Time and avatar views go
 * to the base class, and sent rows report no name view.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.BaiduMapActivity;

import java.util.List;

/**
 * 发送的位置信息消息
 */
public class LocationMessageSentHolder extends BaseChatMessageHolder {


    @Bind(R.id.iv_location_msg_sent_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_location_msg_sent_time)
    TextView mTv_time;
    @Bind(R.id.tv_location_msg_sent_content)
    TextView mTv_content;
    @Bind(R.id.ll_location_msg_sent_content)
    LinearLayout mLl_content;
    @Bind(R.id.iv_location_msg_sent_fail)
    ImageView mIv_fail;
    @Bind(R.id.pb_location_msg_sent_loading)
    ProgressBar mPb_loading;

    public LocationMessageSentHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_sent_location, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> mDatas, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateName();
    }


    /**
     * Besides the address, this sets the click target and the status views; it is all that
     * bindData does.
     */
    private void updateName() {
        LocationMessageBody locBody = (LocationMessageBody) item.getBody();
        mTv_content.setText(locBody.getAddress());
        LatLng loc = new LatLng(locBody.getLatitude(), locBody.getLongitude());
        // The listener keeps its own copy of the point and address, so taps on a reused row match
        // the current message.
        mTv_content.setOnClickListener(new SentLocationClickListener(loc, locBody.getAddress()));

        // Example: a FAIL message hides the spinner and shows the failure icon, while an
        // INPROGRESS one shows the spinner and leaves the failure icon's visibility as it was.
        switch (((EMMessage) item).status) {
            case SUCCESS:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.GONE);
                break;
            case FAIL:
                mPb_loading.setVisibility(View.GONE);
                mIv_fail.setVisibility(View.VISIBLE);
                break;
            case INPROGRESS:
                mPb_loading.setVisibility(View.VISIBLE);
                break;
            default:
                // Any other status leads to a send call, so binding a row can start network work.
                updateGroupVisibility();
                break;
        }

    }

    /**
     * The row is switched to the sending state before the send call, so the spinner is visible
     * while the callback is pending.
     */
    public void updateGroupVisibility() {
        mIv_fail.setVisibility(View.GONE);
        mPb_loading.setVisibility(View.VISIBLE);
        EMChatManager.getInstance().sendMessage(item, new LocationSentCallback(this));
    }

    @Override
    protected TextView getNameView() {
        // Sent rows have no name view, so null is handed to the base class.
        return null;
    }

    @Override
    protected TextView getTimeView() {
        return mTv_time;
    }

    @Override
    protected ImageView getAvatarView() {
        return mIv_avatar;
    }

    /**
     * Works like the receive holder's listener: it carries one message's point and address into
     * the map screen's extras.
     */
    class SentLocationClickListener implements View.OnClickListener {
        LatLng latLng;
        String address;

        public SentLocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activity, BaiduMapActivity.class);
            intent.putExtra("latitude", latLng.latitude);
            intent.putExtra("longitude", latLng.longitude);
            intent.putExtra("address", address);
            activity.startActivity(intent);
        }
    }


}
