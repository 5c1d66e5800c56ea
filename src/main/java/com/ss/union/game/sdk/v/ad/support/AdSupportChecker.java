/*
 * checkAdSupport reads the host app's is_support_chapter_ad manifest meta-data and caches it in a
 * static flag, which isAdSupported returns.
 */
package com.ss.union.game.sdk.v.ad.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AdSupportChecker {

  private static boolean isSupportAd;

  public static void checkAdSupport(Context context) {
    // Any failure, including missing meta-data, is swallowed and leaves the flag unchanged. The
    // flag stays false until a read succeeds.
    try {
      String pkgName = context.getPackageName();
      ApplicationInfo applicationInfo = context.getPackageManager()
          .getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
      Bundle metaData = applicationInfo.metaData;
      isSupportAd = metaData.getBoolean("is_support_chapter_ad", false);
      AdLogger.log("vapp is support ad = " + isSupportAd);
    } catch (Throwable e) {

    }
  }

  public static boolean isAdSupported() {
    return isSupportAd;
  }
}
