/*
 * Cancelling the location wait dialog ends the whole map screen: a progress dialog still showing
 * is dismissed, the cancel is logged, and the activity finishes.
 */
package com.cyvaria.ziyue.chat.activity;

import android.content.DialogInterface;
import android.util.Log;

/**
 * 定位等待框取消监听
 *
 */
class BaiduMapCancelListener implements DialogInterface.OnCancelListener {

	final BaiduMapActivity mapActivity;

	BaiduMapCancelListener(BaiduMapActivity mapActivity) {
		this.mapActivity = mapActivity;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		if(mapActivity.progressDialog.isShowing()){
			mapActivity.progressDialog.dismiss();
		}
		Log.d("map", "cancel retrieve location");
		mapActivity.finish();
	}
}
