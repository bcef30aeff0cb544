package com.cyvaria.ziyue.integral.fragment;

/**
 * Adapts a one-argument callback to IntegralShopFragment.requestSignIn, keeping only a reference
 * to the fragment it was created for.
 */
final class SignInCallAction implements rx.functions.Action1 {
  private final IntegralShopFragment fragment;

  private SignInCallAction(IntegralShopFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Each call returns a new instance; none are cached or shared.
   */
  public static rx.functions.Action1 create(IntegralShopFragment fragment) {
    return new SignInCallAction(fragment);
  }

  @Override public void call(Object aVoid) {
    fragment.requestSignIn((Void) aVoid);
  }
}
