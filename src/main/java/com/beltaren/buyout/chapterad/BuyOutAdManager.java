/*
 * Process-wide singleton that drives the ad flow. init stores the config, creates a binder and a
 * one-shot result callback, then asks a content provider for the ad configuration. handleAdResult
 * caches a non-empty ad info string. showRewardAd packs that info, the binder, the package name
 * and reward details into an Intent and starts an activity by action. Both callback and listener
 * are cleared after one delivery, so each init and each showRewardAd gets at most one result.
 */
package com.beltaren.buyout.chapterad;

import static com.beltaren.buyout.chapterad.ipc.ApiConstants.EMPTY;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.beltaren.buyout.chapterad.bean.MmyAppInfo;
import com.beltaren.buyout.chapterad.ipc.AdListener;
import com.beltaren.buyout.chapterad.ipc.ApiConstants;
import com.beltaren.buyout.chapterad.ipc.AppInfoUtil;
import com.beltaren.buyout.chapterad.ipc.ProviderCaller;
import com.beltaren.buyout.chapterad.ipc.ResultCallback;
import com.beltaren.buyout.chapterad.binder.GameBinder;

public class BuyOutAdManager {
    //请求广告配置信息返回结果
    private ResultCallback callback;
    private AdConfig config;
    private GameBinder binder;
    private AdListener listener;
    /**
     * Stays empty until handleAdResult receives non-empty ad info; while empty, showRewardAd
     * refuses with code 400.
     */
    private String gameAdInfo = "";

    private BuyOutAdManager() {

    }

    public ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first getInstance call, with
     * class-initialization thread safety.
     */
    private static class InstanceHolder {
        private static final BuyOutAdManager INSTANCE = new BuyOutAdManager();
    }

    public static BuyOutAdManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces any earlier config, binder and callback, so the request result reaches only the
     * newest callback.
     */
    public void init(AdConfig config, ResultCallback callback) {
        this.config = config;
        this.binder = new GameBinder();
        setCallback(callback);
        requestAdConfig();
    }

    public boolean showRewardAd(Activity activity, RewardInfo rewardInfo, AdListener listener) {
        // The listener is stored before validation so dispatchResult can report refusals to it:
        // 402 for a missing config, listener or activity, 401 for an empty package name, 400 when
        // no ad info is cached yet.
        setListener(listener);
        if (config == null || listener == null || activity == null) {
            dispatchResult(402, EMPTY);
            return false;
        }
        if (TextUtils.isEmpty(config.getPackageName())) {
            dispatchResult(401, EMPTY);
            return false;
        }
        if (TextUtils.isEmpty(gameAdInfo)) {
            dispatchResult(400, EMPTY);
            return false;
        }
        if(binder==null){
            binder=new GameBinder();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBinder(ApiConstants.KEY_GAME_BINDER, binder);
        bundle.putString(ApiConstants.KEY_GAME_AD_INFO, gameAdInfo);
        bundle.putString(ApiConstants.KEY_PKG_NAME, config.getPackageName());
        bundle.putInt(ApiConstants.KEY_REWARD_TYPE, rewardInfo.getRewardType());
        bundle.putString(ApiConstants.KEY_REWARD_NAME, rewardInfo.getRewardName());
        bundle.putInt(ApiConstants.KEY_REWARD_AMOUNT, rewardInfo.getRewardAmount());
        bundle.putInt(ApiConstants.KEY_AD_TYPE, rewardInfo.getAdType());
        bundle.putString(EMPTY, rewardInfo.getExtra());

        intent.setAction(ApiConstants.ACTIVITY_ACTION);
        intent.putExtras(bundle);
        // true only means the Intent was sent; any ad outcome is reported separately through
        // dispatchResult.
        activity.startActivity(intent);
        return true;
    }

    /**
     * Delivers one result to the current listener and then drops it, so further calls reach nobody
     * until showRewardAd sets a new listener.
     */
    public void dispatchResult(int code, String msg) {
        if (listener != null) {
            listener.onAdResult(code, msg);
        }
        listener = null;
    }

    public void requestAdConfig() {
        // Without a context or package name no provider call can be made, so failure is reported
        // at once through handleAdResult with code -1.
        if (config == null||config.getContext()==null||TextUtils.isEmpty(config.getPackageName())) {
            handleAdResult(-1, EMPTY, EMPTY);
            return;
        }
        if(binder==null){
            binder=new GameBinder();
        }
        Bundle bundle = new Bundle();
        bundle.putBinder(ApiConstants.KEY_GAME_BINDER, binder);
        bundle.putString(ApiConstants.KEY_PKG_NAME, config.getPackageName());
        // A null bundle means the provider could not be acquired or the call threw; a non-null
        // reply bundle is not read here.
        if (ProviderCaller.callProvider(config.getContext(), ApiConstants.PROVIDER_NAME, ApiConstants.METHOD_REQUEST_AD_CONFIG, bundle) == null) {
            handleAdResult(-1, EMPTY, EMPTY);
        }
    }

    /**
     * Synchronous provider query returning null when no bundle comes back; expects init to have
     * run, since config is dereferenced directly.
     */
    public MmyAppInfo requestAppInfo() {
        Bundle bundle = ProviderCaller.callProvider(config.getContext(), ApiConstants.PROVIDER_NAME, ApiConstants.METHOD_REQUEST_APP_INFO, null);
        if (bundle != null) {
            return AppInfoUtil.parseAppInfo(bundle);
        }
        return null;
    }

    public void handleAdResult(int code, String msg, String gameAdInfo) {
        // Empty ad info counts as failure and forwards the given code and message; otherwise the
        // info is cached and the callback sees code 0 whatever code was passed.
        if (TextUtils.isEmpty(gameAdInfo)) {
            if (callback != null) {
                callback.onResult(code, msg);
            }
        } else {
            this.gameAdInfo = gameAdInfo;
            if (callback != null) {
                callback.onResult(0, EMPTY);
            }
        }
        // One-shot: later results are dropped until init supplies a new callback.
        callback = null;
    }

    public AdConfig getConfig() {
        return config;
    }
}
