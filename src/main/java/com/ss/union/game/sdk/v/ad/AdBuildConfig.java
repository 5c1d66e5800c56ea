/*
 * Build constants for the ad module: a non-debug release build with version code 1300 and version
 * name 1.3.0.0.
 */
package com.ss.union.game.sdk.v.ad;

public final class AdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ss.union.game.sdk.v.ad";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1300;
  public static final String VERSION_NAME = "1.3.0.0";
}
