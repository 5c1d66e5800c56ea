package com.ss.union.game.sdk.v.core.updateVTips.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.ss.union.game.sdk.common.dialog.OperationBuilder;

/**
 * Tells the user that this V app cannot play ads and has to be updated.
 */
public class VAppNotSupportTipsFragment extends DialogFragment {

  /**
   * Static, and each call builds a new fragment.
   */
  public static void show() {
    new OperationBuilder(new VAppNotSupportTipsFragment()).show();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(getActivity())
        .setMessage("当前V应用版本不支持广告，请更新到最新版本")
        .setPositiveButton("知道了", null)
        .create();
  }
}
