package com.cyvaria.ziyue.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * UISwitchButton 的动画帧: 消息 what 为 1000 时运行 msg.obj 中的 Runnable
 */
class RunnableHandler extends Handler {

    RunnableHandler() {
        // Messages are handled on the main thread, whichever thread sends them.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        // Any other what value, or an obj that is not a Runnable, is ignored.
        if (msg.what == 1000 && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        }
    }
}
