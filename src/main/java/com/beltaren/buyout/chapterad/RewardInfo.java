/*
 * Immutable value for one reward request: type, name, amount, ad type and an extra string. The
 * constructor sets every field once and the getters only read them back.
 */
package com.beltaren.buyout.chapterad;

public class RewardInfo {
    private final int rewardType;
    private final String rewardName;
    private final int rewardAmount;
    private final int adType;
    private final String extra;

    /**
     * No argument is checked, so a null name or a zero amount is stored as given; the tests pass
     * RewardInfo(2, "gold", 10, 1, "tip").
     */
    public RewardInfo(int rewardType, String rewardName, int rewardAmount, int adType, String extra) {
        this.rewardType = rewardType;
        this.rewardName = rewardName;
        this.rewardAmount = rewardAmount;
        this.adType = adType;
        this.extra = extra;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public int getAdType() {
        return adType;
    }

    public String getExtra() {
        return extra;
    }
}
