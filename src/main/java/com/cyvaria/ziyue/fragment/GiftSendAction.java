/*
 * Adapts GiftDialog to an RxJava Action1: each value passed to call is cast to Void and handed,
 * with the stored view, to the dialog's dispatchSend.
 */
package com.cyvaria.ziyue.fragment;

import android.view.View;

final class GiftSendAction implements rx.functions.Action1 {
  private final GiftDialog fragment;
  private final View view;

  private GiftSendAction(GiftDialog fragment, View view) {
    this.fragment = fragment;
    this.view = view;
  }

  public static rx.functions.Action1 create(GiftDialog fragment, View view) {
    return new GiftSendAction(fragment, view);
  }

  @Override
  public void call(Object param) {
    this.fragment.dispatchSend(this.view, (java.lang.Void) param);
  }
}
