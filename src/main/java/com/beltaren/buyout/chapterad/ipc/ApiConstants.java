/*
 * Shared names for the provider call and the activity Intent: bundle keys used by the manager, the
 * Intent action for the ad activity, provider method names and metadata key names.
 */
package com.beltaren.buyout.chapterad.ipc;

public class ApiConstants {
    public static final String ACTIVITY_ACTION="momoyu.intent.ad.MmyAdActivity";
    public static final String KEY_GAME_BINDER="GameBinder";
    public static final String KEY_GAME_AD_INFO="GameAdInfo";
    public static final String KEY_PKG_NAME ="PkgName";
    public static final String KEY_REWARD_TYPE="RewardType";
    public static final String KEY_REWARD_NAME="RewardName";
    public static final String KEY_REWARD_AMOUNT="RewardAmount";
    public static final String KEY_AD_TYPE="AdType";

    public static final String EMPTY = "";

    public static final String META_APP_PACKAGE = "mmy_app_packagename";

    public static final String META_APP_VERSION_CODE = "mmy_app_versioncode";

    public static final String META_APP_VERSION_NAME = "mmy_app_versionname";

    /**
     * Passed in the method position of the provider call, with a METHOD_ value passed as its arg
     * (see ProviderCaller).
     */
    public static final String PROVIDER_NAME = "MmyBuyOutGameAdProvider";

    public static final String METHOD_REQUEST_AD_CONFIG="requestADCfgInfo";

    public static final String METHOD_REQUEST_APP_INFO="requestAPPInfo";

}
