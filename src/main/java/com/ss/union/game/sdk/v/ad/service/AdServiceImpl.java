/*
 * Shows rewarded ads by asking the host app to play them. showAd checks the request in a fixed
 * order: call spacing, SDK init, the reward fields, whether the game runs inside the virtual host,
 * and whether the host supports ads. requestHostAppAd then asks BuyOutAds to play the ad. Host
 * result codes are sorted on the main-thread executor into success, a re-init dialog, a replay
 * dialog or a plain error, and each dialog loops back into the request. The single instance holds
 * the time of the last accepted request.
 */
package com.ss.union.game.sdk.v.ad.service;

import android.content.Context;
import android.text.TextUtils;

import com.beltaren.buyout.chapterad.BuyOutAds;
import com.beltaren.buyout.chapterad.RewardInfo;
import com.beltaren.buyout.chapterad.ipc.AdListener;
import com.beltaren.buyout.chapterad.ipc.ResultCallback;
import com.beltaren.buyoutsdk.ui.RemindActivity;
import com.ss.union.game.sdk.common.dialog.OperationBuilder;
import com.ss.union.game.sdk.common.util.ActivityUtils;
import com.ss.union.game.sdk.common.util.GlobalApplicationUtils;
import com.ss.union.game.sdk.common.util.MainThreadExecutor;
import com.ss.union.game.sdk.core.base.utils.DanJuanUtils;
import com.ss.union.game.sdk.v.ad.reward.RewardTypes;
import com.ss.union.game.sdk.v.ad.callback.IAdListener;
import com.ss.union.game.sdk.v.ad.event.AdEventReporter;
import com.ss.union.game.sdk.v.ad.fragment.AdInitFailTipsFragment;
import com.ss.union.game.sdk.v.ad.fragment.AdReplayTipsFragment;
import com.ss.union.game.sdk.v.ad.support.AdLogger;
import com.ss.union.game.sdk.v.ad.support.AdSupportChecker;
import com.ss.union.game.sdk.v.core.VGameCore;
import com.ss.union.game.sdk.v.core.updateVTips.fragment.VAppNotSupportTipsFragment;

/**
 * 广告组件服务
 */
public class AdServiceImpl implements IVGameAdService {

  /**
   * A request that comes less than this many milliseconds after the last accepted one is rejected.
   */
  private static final int MIN_REQUEST_INTERVAL_MS = 1000;

  /**
   * Time of the last accepted request. Starting at 0 makes the first call pass, because the
   * elapsed time is then the whole clock value.
   */
  private long lastRequestTime = 0;

  private AdServiceImpl() {
  }

  /**
   * Returns true to reject. If the last accepted call was at 10,000 ms, a call at 10,600 gives 600
   * < 1000 and is rejected without moving the timestamp. A call at 11,000 gives 1000, passes, and
   * stores 11,000.
   */
  private boolean checkRequestInterval() {
    long interval = System.currentTimeMillis() - lastRequestTime;
    if (interval < MIN_REQUEST_INTERVAL_MS) {
      return true;
    } else {
      // The timestamp is taken before the other checks run, so a call that later fails validation
      // still starts a new one-second window.
      lastRequestTime = System.currentTimeMillis();
      return false;
    }
  }

  @Override
  public void showAd(int type, String name, int amount, int adStyle, String rewardTip, IAdListener listener) {

    AdLogger.log("Start Show Ad "
        + "type = " + type
        + " name = " + name
        + " amount = " + amount
        + " adStyle = " + adStyle
        + " rewardTip = " + rewardTip);

    // Without a listener the request is dropped after logging, and no event is reported.
    if (listener == null) {
      AdLogger.log("listener cannot be null");
      return;
    }

    // Wraps the caller's listener so that each error or success is logged and reported as an
    // unlock event before it is forwarded. Every later path, including both dialogs, receives this
    // wrapper.
    IAdListener resultListener = new IAdListener() {
      @Override
      public void onError(int code, String msg) {
        // Errors are reported with showAd's own arguments, and the error text is built as the
        // code, an underscore, then the message.
        AdEventReporter.reportRewardUnlock(RewardTypes.TYPES.get(type),
            name,
            amount,
            adStyle,
            rewardTip,
            false, code + "_" + msg);
        AdLogger.log("ShowAd result fail code = " + code + " msg = " + msg);
        listener.onError(code, msg);
      }

      @Override
      public void onSuccess(int type, String name, int amount, int adStyle, String rewardTip) {
        // Reports the values passed to onSuccess, which shadow showAd's parameters. When the call
        // comes from requestHostAppAd, they carry the same values.
        AdEventReporter.reportRewardUnlock(RewardTypes.TYPES.get(type),
            name,
            amount,
            adStyle,
            rewardTip,
            true,
            "");
        AdLogger.log("ShowAd result success"
            + " type = " + type
            + " name = " + name
            + " amount = " + amount
            + " adStyle = " + adStyle
            + " rewardTip = " + rewardTip);
        listener.onSuccess(type, name, amount, adStyle, rewardTip);
      }
    };

    // 检查2次间隔
    if (checkRequestInterval()) {
      resultListener.onError(162701102, "两次请求间隔不能少于" + MIN_REQUEST_INTERVAL_MS + "ms");
      return;
    }

    // 检查是否初始化成功
    if (!VGameCore.isSdkInitSuccess()) {
      resultListener.onError(162701100, "SDK还未初始化完成");
      return;
    }

    // 检查奖励字段合法性
    String rewardType = RewardTypes.TYPES.get(type, null);
    if (rewardType == null) {
      resultListener.onError(162701101, "奖励类型不合法 type = " + type);
      return;
    }
    if (TextUtils.isEmpty(name)) {
      resultListener.onError(162701101, "奖励名称不能为空");
      return;
    }
    if (amount <= 0) {
      resultListener.onError(162701101, "奖励数量需要大于0");
      return;
    }

    // 检查游戏是否在VA平台内运行
    if (!DanJuanUtils.isRunningDanJuanVirtual()) {
      AdLogger.log("app not running in virtual");
      // 提示 App 需要在 VA 平台内打开
      AdEventReporter.reportRewardUnlock(RewardTypes.TYPES.get(type),
          name,
          amount,
          adStyle,
          rewardTip,
          false, "162701103_game not run in vapp");
      RemindActivity.remindOpenAppInVApp(ActivityUtils.getTopActivity());
      return;
    }
    // 检查 VA 是否支持广告
    if (!AdSupportChecker.isAdSupported()) {
      AdLogger.log("v app not support ad，user need to update v app");
      // 需要更新 v 应用
      AdEventReporter.reportRewardUnlock(RewardTypes.TYPES.get(type),
          name,
          amount,
          adStyle,
          rewardTip,
          false, "162701104_vapp not support ad");
      VAppNotSupportTipsFragment.show();
      return;
    }

    // 请求宿主 App 播放广告
    requestHostAppAd(type, name, amount, adStyle, rewardTip, resultListener);
  }

  /**
   * Builds a RewardInfo and asks the host, through the top activity, to play the ad. Dialog
   * retries call this method directly, so they skip the interval, init and host checks in showAd.
   */
  private void requestHostAppAd(int type,
                                String name,
                                int amount,
                                int adStyle,
                                String rewardTip,
                                IAdListener listener) {

    AdLogger.log("Start request host app show ad");
    RewardInfo rewardInfo = new RewardInfo(type, name, amount, adStyle, rewardTip);
    BuyOutAds.showRewardAd(ActivityUtils.getTopActivity(), rewardInfo, new AdListener() {
      @Override
      public void onAdResult(int resultCode, String resultMsg) {
        AdLogger.log("ad play result " + resultCode + " msg " + resultMsg);
        // Result handling is posted through MainThreadExecutor, so the dialogs and listener calls
        // run there rather than on the host callback's thread.
        MainThreadExecutor.post(new Runnable() {
          @Override
          public void run() {
            // Code 200 is a success. Codes 400, 401 and 403 open the re-init dialog. Codes 402,
            // 11000 and 0 open the replay dialog. Any other code is passed on as an error.
            if (resultCode == 200) {
              // 播放成功
              listener.onSuccess(type, name, amount, adStyle, rewardTip);
            } else if (resultCode == 400 || resultCode == 401 || resultCode == 403) {
              showInitFailTips(type, name, amount, adStyle, rewardTip, listener, resultCode, resultMsg);
            } else if (resultCode == 402 || resultCode == 11000 || resultCode == 0) {
              showReplayAdTips(type, name, amount, adStyle, rewardTip, listener, resultCode, resultMsg);
            } else {
              listener.onError(resultCode, resultMsg);
            }
          }
        });
      }
    });
  }

  /**
   * Offers a replay. Replay sends the same request to the host again, and cancel reports the
   * failure that opened the dialog.
   */
  private void showReplayAdTips(int type,
                                String name,
                                int amount,
                                int adStyle,
                                String rewardTip,
                                IAdListener listener,
                                int resultCode,
                                String resultMsg) {
    AdLogger.log("start showReplayAdTips");
    new OperationBuilder(AdReplayTipsFragment.newInstance(new AdReplayTipsFragment.ReplayTipsListener() {
      @Override
      public void onReplay() {
        requestHostAppAd(type, name, amount, adStyle, rewardTip, listener);
      }

      @Override
      public void onReplayCancel() {
        if (listener != null) {
          listener.onError(resultCode, resultMsg);
        }
      }
    })).show();
  }

  /**
   * Offers to initialise the host ad SDK again. On cancel, the listener gets the code and message
   * this dialog was opened with.
   */
  private void showInitFailTips(int type,
                                String name,
                                int amount,
                                int adStyle,
                                String rewardTip,
                                IAdListener listener,
                                int resultCode,
                                String resultMsg) {

    AdLogger.log("start showAdTipsNeedInit");

    new OperationBuilder(AdInitFailTipsFragment.newInstance(new AdInitFailTipsFragment.InitFailTipsListener() {
      @Override
      public void onRetryInit() {
        // 重新初始化
        initAdSdk(GlobalApplicationUtils.getContext(), new ResultCallback() {
          @Override
          public void onResult(int code, String msg) {
            // Code 0 requests the ad again. Any other code reopens this dialog with the new code
            // and message, so a later cancel reports the most recent init failure.
            if (code == 0) {
              // 初始化成功，播放广告
              requestHostAppAd(type, name, amount, adStyle, rewardTip, listener);
            } else {
              showInitFailTips(type, name, amount, adStyle, rewardTip, listener, code, msg);
            }
          }
        });
      }

      @Override
      public void onInitCancel() {
        if (listener != null) {
          listener.onError(resultCode, resultMsg);
        }
      }
    })).show();
  }

  /**
   * Initialises the host ad SDK and delivers the result through MainThreadExecutor. A null
   * callback is allowed; only the log line remains in that case.
   */
  public void initAdSdk(final Context context, final ResultCallback callback) {
    BuyOutAds.init(context, new ResultCallback() {
      @Override
      public void onResult(int code, String msg) {
        AdLogger.log("init result code = " + code + " msg = " + msg);
        MainThreadExecutor.post(new Runnable() {
          @Override
          public void run() {
            if (callback != null) {
              callback.onResult(code, msg);
            }
          }
        });
      }
    });
  }

  /**
   * The instance is built on the first getInstance call, and JVM class initialisation makes sure
   * this happens once, even across threads.
   */
  private static class SingletonHolder {
    private static final AdServiceImpl INSTANCE = new AdServiceImpl();
  }

  public static AdServiceImpl getInstance() {
    return SingletonHolder.INSTANCE;
  }
}
