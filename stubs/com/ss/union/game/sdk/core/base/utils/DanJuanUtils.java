/*
 * Stand-in for the core game SDK's V app check (outside code, not in this project): the V app marks
 * the games that it runs with the application meta-data "is_danjuan_virtual".
 */
package com.ss.union.game.sdk.core.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.ss.union.game.sdk.common.util.GlobalApplicationUtils;

public class DanJuanUtils {
  public static boolean isRunningDanJuanVirtual() {
    Context context = GlobalApplicationUtils.getContext();
    try {
      ApplicationInfo info = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      return info.metaData != null && info.metaData.getBoolean("is_danjuan_virtual", false);
    } catch (Exception e) {
      return false;
    }
  }
}
