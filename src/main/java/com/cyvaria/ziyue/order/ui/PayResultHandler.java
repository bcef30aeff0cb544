package com.cyvaria.ziyue.order.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.cyvaria.ziyue.activity.ui.ActivityEnrollActivity;
import com.cyvaria.ziyue.model.OrderType;
import com.cyvaria.ziyue.utils.ActivityStack;
import com.cyvaria.ziyue.utils.AlipayResult;
import com.cyvaria.ziyue.utils.AppUtils;
import com.cyvaria.ziyue.video.ui.OrderVideoActivity;
import com.cyvaria.ziyue.video.ui.VideoOrderActivity;

/**
 * Handles the Alipay result. On status "9000" it opens the success page; on any other status it
 * opens the order screen of the order's type. In both cases it closes the order screens below it
 * and then the pay screen.
 */
final class PayResultHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        AlipayResult payResult = new AlipayResult((String) msg.obj);
        payResult.parseResult();


        String resultInfo = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功
        if (TextUtils.equals(resultInfo, "9000")) {// 支付成功跳转支付成功页面
            // The pay screen may be gone by the time the result arrives; if so, nothing happens.
            if (OrderPayActivity.instance != null) {
                Intent intent = OrderPaySuccessActivity.createIntent(OrderPayActivity.instance, OrderPayActivity.instance.getOrder());
                OrderPayActivity.instance.startActivity(intent);
                ActivityStack.getInstance().finishActivities(ActivityEnrollActivity.class, VideoOrderActivity.class);
                OrderPayActivity.instance.finish();
            }
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”状态未单独处理
            if (TextUtils.equals(resultInfo, "8000")) {
            }

            if (OrderPayActivity.instance != null) {
                Intent intent = new Intent(AppUtils.getAppContext(), OrderType.VIDEO == OrderPayActivity.instance.getOrder().type
                        ? OrderVideoActivity.class : OrderActivityActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("orderId", OrderPayActivity.instance.getOrder().orderId);
                OrderPayActivity.instance.startActivity(intent);
                ActivityStack.getInstance().finishActivities(OrderVideoActivity.class, OrderActivityActivity.class, ActivityEnrollActivity.class, VideoOrderActivity.class);
                OrderPayActivity.instance.finish();
            }


        }
    }
}
