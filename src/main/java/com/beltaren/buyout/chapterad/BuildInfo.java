/*
 * Compile-time constants describing this library's build: a release build with debugging off, no
 * flavor, plus its package name and version.
 */
package com.beltaren.buyout.chapterad;

public final class BuildInfo {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.beltaren.buyout.chapterad";
    public static final String VERSION_NAME = "1.2.4.0";
    public static final int VERSION_CODE =1240;
}
