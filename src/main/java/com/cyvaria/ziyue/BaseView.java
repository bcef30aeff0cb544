/*
 * Minimal contract that presenters call back into: show a message and supply a Context.
 */
package com.cyvaria.ziyue;

import android.content.Context;

public interface BaseView {

    void showToast(String msg);

    Context getContext();
}
