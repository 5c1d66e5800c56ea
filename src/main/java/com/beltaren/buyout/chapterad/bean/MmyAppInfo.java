/*
 * Immutable holder for a package name, version code and version name. AppInfoUtil.parseAppInfo
 * fills it from a Bundle.
 */
package com.beltaren.buyout.chapterad.bean;

/**
 * The V app's package name and version.
 */
public class MmyAppInfo {
    private final String packageName;
    private final int versionCode;
    private final String versionName;

    /**
     * Values are kept as given, so null names pass through unchanged.
     */
    public MmyAppInfo(String packageName, int versionCode, String versionName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
