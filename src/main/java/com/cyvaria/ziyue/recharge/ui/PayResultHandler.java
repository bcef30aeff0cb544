/*
 * Parses the Alipay result string carried by each message on the handler's thread. Status 9000
 * broadcasts a success action, shows a toast and closes the open pay activity; any other status
 * shows a failure toast.
 */
package com.cyvaria.ziyue.recharge.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cyvaria.ziyue.utils.AlipayResult;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.utils.BroadcastUtils;

final class PayResultHandler extends Handler {
    @Override
    public void handleMessage(final Message msg) {
        // Every message is treated as a pay result, so msg.obj must be the String posted by
        // AlipayOrderSubscriber.
        AlipayResult payResult = new AlipayResult((String) msg.obj);
        payResult.parse();
        String resultStatus = payResult.getResultStatus();
        // 判断支付结果
        if (TextUtils.equals(resultStatus, "9000")) {
            // instance is null once the pay activity has been destroyed, and then even a
            // successful payment sends no broadcast and no toast.
            if (RechargeOrderPayActivity.instance != null) {
                // 发送广播
                BroadcastUtils.sendBroadcasts(AppUtils.getAppContext(), "com.cyvaria.ziyue.order.recharge.pay.success");
                Toast.makeText(AppUtils.getAppContext(), "充值成功", Toast.LENGTH_SHORT).show();
                RechargeOrderPayActivity.instance.finish();
            }
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            Toast.makeText(AppUtils.getAppContext(), "充值失败", Toast.LENGTH_SHORT).show();
            if (TextUtils.equals(resultStatus, "8000")) {
            }
        }
    }
}
