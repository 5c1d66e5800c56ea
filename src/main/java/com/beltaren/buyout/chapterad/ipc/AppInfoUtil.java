/*
 * Reads the calling app's own version from PackageManager and rebuilds an MmyAppInfo from a Bundle
 * keyed by the ApiConstants meta keys. Both version getters share getPackageInfo, which turns a
 * missing package into null, so they fall back to ApiConstants.EMPTY or 0.
 */
package com.beltaren.buyout.chapterad.ipc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.beltaren.buyout.chapterad.bean.MmyAppInfo;

public class AppInfoUtil {
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? ApiConstants.EMPTY : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 requests no optional fields; only versionName and versionCode are read from
            // the result.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static MmyAppInfo parseAppInfo(Bundle bundle) {
        // Absent keys give null strings and version code 0, by Bundle's defaults; a null bundle
        // throws NullPointerException.
        return new MmyAppInfo(bundle.getString(ApiConstants.META_APP_PACKAGE),
                bundle.getInt(ApiConstants.META_APP_VERSION_CODE),
                bundle.getString(ApiConstants.META_APP_VERSION_NAME));
    }
}
