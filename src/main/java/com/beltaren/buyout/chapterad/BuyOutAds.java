/*
 * Static entry points that forward to the manager singleton. init builds the config from the
 * caller's context, reading its package name and version through AppInfoUtil, then starts the
 * config request.
 */
package com.beltaren.buyout.chapterad;

import android.app.Activity;
import android.content.Context;

import com.beltaren.buyout.chapterad.bean.MmyAppInfo;
import com.beltaren.buyout.chapterad.ipc.AdListener;
import com.beltaren.buyout.chapterad.ipc.AppInfoUtil;
import com.beltaren.buyout.chapterad.ipc.ResultCallback;

public class BuyOutAds {
    public static void init(Context context, ResultCallback callback) {
        AdConfig config = new AdConfig.AdConfigBuilder()
                .setContext(context)
                .setPackageName(context.getPackageName())
                .setVersionName(AppInfoUtil.getVersionName(context))
                .setVersionCode(AppInfoUtil.getVersionCode(context))
                .build();
        BuyOutAdManager.getInstance().init(config, callback);
    }

    /**
     * Returns false when the manager rejects the request; the reason code is sent to the listener.
     */
    public static boolean showRewardAd(Activity activity, RewardInfo rewardInfo, AdListener listener) {
        return BuyOutAdManager.getInstance().showRewardAd(activity, rewardInfo, listener);
    }

    public static void requestAdConfig(){
        BuyOutAdManager.getInstance().requestAdConfig();
    }

    /**
     * Must follow init, because the manager reads the stored config's context.
     */
    public static MmyAppInfo getAppInfo() {
        return BuyOutAdManager.getInstance().requestAppInfo();
    }
}
