/* Stand-in for the core game SDK's dialog service (outside code): it shows the fragment on the top activity. */
package com.ss.union.game.sdk.common.dialog;

import android.app.Activity;
import android.app.DialogFragment;

import com.ss.union.game.sdk.common.util.ActivityUtils;
import com.ss.union.game.sdk.common.util.logger.LogUtils;

public class OperationBuilder {
  private final DialogFragment fragment;

  public OperationBuilder(DialogFragment fragment) {
    this.fragment = fragment;
  }

  public void show() {
    Activity activity = ActivityUtils.getTopActivity();
    if (activity == null) {
      LogUtils.log("no activity to show " + fragment.getClass().getSimpleName());
      return;
    }
    fragment.show(activity.getFragmentManager(), fragment.getClass().getSimpleName());
  }
}
