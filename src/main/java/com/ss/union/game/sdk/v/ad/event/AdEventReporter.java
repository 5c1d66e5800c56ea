package com.ss.union.game.sdk.v.ad.event;

import com.ss.union.game.sdk.core.base.event.PageStater;

import java.util.HashMap;
import java.util.Map;

public class AdEventReporter {
  /**
   * Reports one reward-unlock attempt. On failure, errMsg becomes the "ads_show" value, so callers
   * pass "code_msg" text there.
   */
  public static void reportRewardUnlock(String type,
                                        String name,
                                        int amount,
                                        int adStyle,
                                        String tip,
                                        boolean isSuccess,
                                        String errMsg) {
    Map<String, String> hashMap = new HashMap<>();
    hashMap.put("reward_type", type);
    hashMap.put("reward_name", name);
    hashMap.put("reward_amount", amount + "");
    hashMap.put("reward_ad_style", adStyle + "");
    hashMap.put("reward_tip", tip);
    // On success the event carries the literal "success" and errMsg is ignored.
    hashMap.put("ads_show", isSuccess ? "success" : errMsg);
    hashMap.put("ads_reward", isSuccess + "");
    PageStater.onEvent("vapp_sdk_unlock", hashMap);
  }

  /**
   * 放弃奖励
   */
  public static void reportGiveUpReward(String rewardType) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("giveupreward_click", rewardType);
    PageStater.onEvent("mmy_sdk_giveupreward", hashMap);
  }

  /**
   * 需要广告但是展示失败
   */
  public static void reportAdFail(String rewardType) {
    HashMap<String, String> hashMap = new HashMap<>();
    hashMap.put("adfail_click", rewardType);
    PageStater.onEvent("mmy_sdk_adfail", hashMap);
  }
}
