/*
 * Resends the stored push tags when a message whose what is 100 arrives, which the result callback
 * posts after a timeout. A null field means no set is pending.
 */
package com.cyvaria.ziyue.push.tags;

import android.os.Handler;
import android.os.Message;

/**
 * jpush设置tag重试处理类
 */
final class RetryHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100: {
                if (PushTags.tags != null) {
                    PushTags.setTags(PushTags.tags);
                }
            }
            break;
        }
    }
}
