/*
 * Builds a non-cancelable replay prompt whose positive button calls ReplayTipsListener.onReplay
 * and whose negative button calls onReplayCancel. In the tests a 402 answer shows it, and the
 * negative button ends with onError(402) reaching the game.
 */
package com.ss.union.game.sdk.v.ad.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Offers to play the ad again after it was not watched to the end.
 */
public class AdReplayTipsFragment extends DialogFragment {

  public interface ReplayTipsListener {
    void onReplay();

    void onReplayCancel();
  }

  private ReplayTipsListener listener;

  public static AdReplayTipsFragment newInstance(ReplayTipsListener listener) {
    AdReplayTipsFragment fragment = new AdReplayTipsFragment();
    fragment.listener = listener;
    // Not cancelable, so the user must choose between replaying and giving up the reward.
    fragment.setCancelable(false);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setMessage("广告未播放完成，无法获得奖励，是否重新观看？")
        .setPositiveButton("重新观看", (dialog, which) -> listener.onReplay())
        .setNegativeButton("放弃奖励", (dialog, which) -> listener.onReplayCancel())
        .create();
  }
}
