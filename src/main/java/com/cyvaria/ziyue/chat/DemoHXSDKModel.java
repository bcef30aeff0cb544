/*
 * Configures the SDK model: no Easemob roster, debug mode on, and the app's package name as the
 * process name.
 */
package com.cyvaria.ziyue.chat;

import android.content.Context;

import com.cyvaria.ziyue.chat.model.DefaultHXSDKModel;

public class DemoHXSDKModel extends DefaultHXSDKModel {

    public DemoHXSDKModel(Context ctx) {
        super(ctx);
    }

    @Override
    public boolean getUseHXRoster() {
        return false;
    }

    @Override
    public boolean isDebugMode() {
        return true;
    }

    @Override
    public String getAppProcessName() {
        return context.getPackageName();
    }



}
