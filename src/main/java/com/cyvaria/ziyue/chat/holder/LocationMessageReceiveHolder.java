/*
 * Shows a received location chat message. createView inflates the row and binds its views.
 * bindData then puts the message's address into the location text and makes a tap open the map
 * screen at that point. The time, name and avatar views reach the base class through the three
 * getters, and item (the current message) and activity are inherited from it.
 */
package com.cyvaria.ziyue.chat.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMMessage;
import com.easemob.chat.LocationMessageBody;
import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.adapter.BaseHolderAdapter;
import com.cyvaria.ziyue.chat.activity.BaiduMapActivity;

import java.util.List;

/**
 * 接收到的位置信息消息
 */
public class LocationMessageReceiveHolder extends BaseChatMessageHolder {


    @Bind(R.id.iv_location_msg_receiver_avatar)
    ImageView mIv_avatar;
    @Bind(R.id.tv_location_msg_receiver_name)
    TextView mTv_name;
    @Bind(R.id.tv_location_msg_receiver_time)
    TextView mTv_time;
    @Bind(R.id.tv_location_msg_receiver_location)
    TextView mTv_location;

    public LocationMessageReceiveHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View createView() {
        View view = View.inflate(activity, R.layout.row_received_location, null);
        // Binding must follow inflation so the annotated fields point into this row; bindData uses
        // them without checks.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void bindData(List<EMMessage> mDatas, int position, BaseHolderAdapter<EMMessage> adapter) {
        updateGroupVisibility();
    }

    private void updateGroupVisibility() {
        // The cast assumes the message carries a location body; any other body type throws
        // ClassCastException here.
        LocationMessageBody locBody = (LocationMessageBody) item.getBody();
        mTv_location.setText(locBody.getAddress());

        LatLng loc = new LatLng(locBody.getLatitude(), locBody.getLongitude());
        // A new listener is built on every bind, so a reused row opens the coordinates of the
        // message it now shows rather than an earlier one.
        mTv_location.setOnClickListener(new ReceiveLocationClickListener(loc, locBody.getAddress()));
    }

    @Override
    protected TextView getNameView() {
        return mTv_name;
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
     * Holds one message's coordinates and address, so the click does not depend on what item holds
     * when the tap happens.
     */
    class ReceiveLocationClickListener implements View.OnClickListener {
        LatLng latLng;
        String address;

        public ReceiveLocationClickListener(LatLng latLng, String address) {
            this.latLng = latLng;
            this.address = address;
        }

        @Override
        public void onClick(View v) {
            // The map screen receives the point as two double extras, latitude and longitude, plus
            // the address string.
            Intent intent = new Intent(activity, BaiduMapActivity.class);
            intent.putExtra("latitude", latLng.latitude);
            intent.putExtra("longitude", latLng.longitude);
            intent.putExtra("address", address);
            activity.startActivity(intent);
        }
    }
}
