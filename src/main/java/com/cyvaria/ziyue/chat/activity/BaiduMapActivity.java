/*
 * Lets the user view a given location or pick their current one, and initData chooses the mode by
 * whether a nonzero latitude was passed. Viewing hides the send button and shows the passed
 * values. Picking finds the newest last-known fix among enabled providers and reverse-geocodes it
 * to an address; the send button then returns those values. showLocation is the one place that
 * updates the stored latitude, longitude and address together with their text views.
 */
package com.cyvaria.ziyue.chat.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvaria.ziyue.R;
import com.cyvaria.ziyue.activity.BaseActivity;

import java.util.List;
import java.util.Locale;

/**
 * 位置: 带 latitude/longitude/address 打开时显示该位置; 不带时确定当前位置, 点"发送"把
 * latitude、longitude、address 交回 (RESULT_OK).
 * 本构建没有百度地图SDK, 位置取自系统定位服务的最近位置, 以地址和经纬度显示.
 */
public class BaiduMapActivity extends BaseActivity implements View.OnClickListener {

    ProgressDialog progressDialog;

    private TextView mTvAddress;
    private TextView mTvCoordinate;
    private Button mBtSend;

    private double latitude;
    private double longitude;
    private String address;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baidu_map;
    }

    @Override
    protected void initViews() {
        mTvAddress = (TextView) findViewById(R.id.tv_map_address);
        mTvCoordinate = (TextView) findViewById(R.id.tv_map_coordinate);
        mBtSend = (Button) findViewById(R.id.bt_map_send);
    }

    @Override
    protected void initData() {
        double lat = getIntent().getDoubleExtra("latitude", 0);
        // A latitude of exactly 0, or none passed, selects pick mode even if a longitude and an
        // address were passed.
        if (lat != 0) {
            // 查看消息中的位置
            mBtSend.setVisibility(View.GONE);
            showLocation(lat, getIntent().getDoubleExtra("longitude", 0), getIntent().getStringExtra("address"));
        } else {
            mBtSend.setVisibility(View.VISIBLE);
            locate();
        }
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.ib_map_back).setOnClickListener(this);
        mBtSend.setOnClickListener(this);
    }

    /**
     * 确定当前位置; 取消等待框时关闭界面
     */
    private void locate() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.map_locating));
        progressDialog.setOnCancelListener(new BaiduMapCancelListener(this));
        progressDialog.show();

        // The lookup is synchronous, so the dialog is dismissed as soon as it returns; the
        // isShowing check covers a dialog that was already cancelled.
        Location location = lastKnownLocation();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (location == null) {
            // On failure the fields keep their defaults and the send button's state is left as it
            // was.
            Toast.makeText(getApplication(), getString(R.string.map_locate_fail), Toast.LENGTH_SHORT).show();
            return;
        }
        showLocation(location.getLatitude(), location.getLongitude(),
                findAddress(location.getLatitude(), location.getLongitude()));
        mBtSend.setEnabled(true);
    }

    /**
     * 各定位方式中最近的一次位置
     */
    private Location lastKnownLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        // Only enabled providers are asked, and the fix with the latest timestamp wins; a
        // SecurityException from one provider is logged so the rest are still tried.
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return best;
    }

    private String findAddress(double lat, double lng) {
        try {
            // Asks for at most one result in the Chinese locale; any exception, such as an
            // unavailable geocoding service, falls through to an empty address.
            List<Address> list = new Geocoder(this, Locale.CHINA).getFromLocation(lat, lng, 1);
            if (list != null && !list.isEmpty()) {
                Address a = list.get(0);
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                    if (a.getAddressLine(i) != null) {
                        sb.append(a.getAddressLine(i));
                    }
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void showLocation(double lat, double lng, String addr) {
        latitude = lat;
        longitude = lng;
        address = addr == null ? "" : addr;
        mTvAddress.setText(address);
        // Longitude is passed to the format string before latitude.
        mTvCoordinate.setText(getString(R.string.map_coordinate, longitude, latitude));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_map_back:
                finish();
                break;
            case R.id.bt_map_send:
                Intent intent = new Intent();
                // Returns what showLocation last stored, under the same keys that initData reads,
                // so the result can be reopened in view mode.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("address", address);
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }
}
