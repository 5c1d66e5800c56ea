/*
 * Turns ad outcomes into analytics events. Each method packs its arguments into a string map under
 * fixed keys and hands the map to PageStater.onEvent under one event name.
 */
package com.ss.union.game.sdk.v.ad.event;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {
  public static void reportRewardUnlock(String type,
                                        String name,
                                        int amount,
                                        int adStyle,
                                        String tip,
                                        boolean isSuccess,
                                        String errMsg) {
    // Numbers and the flag become strings, so amount 5 gives "5" and isSuccess true gives "true".
    // ads_show holds either "success" or the caller's error text.
    Map<String, String> params = new HashMap<>();
    params.put("reward_type", type);
    params.put("reward_name", name);
    params.put("reward_amount", amount + "");
    params.put("reward_ad_style", adStyle + "");
    params.put("reward_tip", tip);
    params.put("ads_show", isSuccess ? "success" : errMsg);
    params.put("ads_reward", isSuccess + "");
    PageStater.onEvent("vapp_sdk_unlock", params);
  }

  /**
   * 放弃奖励
   */
  public static void reportGiveUpReward(String rewardType) {
    HashMap<String, String> params = new HashMap<>();
    // The reward type string is stored unchanged, and a null is kept as null because HashMap
    // accepts null values.
    params.put("giveupreward_click", rewardType);
    PageStater.onEvent("mmy_sdk_giveupreward", params);
  }

  /**
   * 需要广告但是展示失败
   */
  public static void reportAdFail(String rewardType) {
    HashMap<String, String> params = new HashMap<>();
    params.put("adfail_click", rewardType);
    PageStater.onEvent("mmy_sdk_adfail", params);
  }
}
