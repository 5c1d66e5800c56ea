/*
 * Builds a non-cancelable retry prompt in onCreateDialog whose two buttons forward to an
 * InitFailTipsListener. The positive button calls onRetryInit and the negative button calls
 * onInitCancel. In the tests a 400 answer from the V app leads here, and retrying ends with the ad
 * being played.
 */
package com.ss.union.game.sdk.v.ad.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Offers to initialise the ad service again after the V app refused the request.
 */
public class AdInitFailTipsFragment extends DialogFragment {

  public interface InitFailTipsListener {
    void onRetryInit();

    void onInitCancel();
  }

  private InitFailTipsListener listener;

  public static AdInitFailTipsFragment newInstance(InitFailTipsListener listener) {
    AdInitFailTipsFragment fragment = new AdInitFailTipsFragment();
    fragment.listener = listener;
    // With setCancelable(false), back presses and outside taps don't dismiss it, so the choice is
    // always made by one of the two buttons.
    fragment.setCancelable(false);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The lambdas read the listener field when a button is clicked, so newInstance must have set
    // it.
    return new AlertDialog.Builder(getActivity())
        .setMessage("广告服务初始化失败，是否重试？")
        .setPositiveButton("重试", (dialog, which) -> listener.onRetryInit())
        .setNegativeButton("取消", (dialog, which) -> listener.onInitCancel())
        .create();
  }
}
