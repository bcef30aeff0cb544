/*
 * Both connection callbacks do nothing, and the error code passed to onDisconnected is ignored.
 */
package com.cyvaria.ziyue.chat.listener;

import com.easemob.EMConnectionListener;

/**
 * 连接状态监听的空实现, 子类只重写需要的方法
 */
public class ConnectionEventAdapter implements EMConnectionListener {

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(int error) {
    }
}
