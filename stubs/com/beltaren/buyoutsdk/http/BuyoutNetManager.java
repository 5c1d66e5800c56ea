/* Stand-in for the buyout SDK's network manager (outside code; its server is not rebuilt). */
package com.beltaren.buyoutsdk.http;

import com.ss.union.game.sdk.common.util.logger.LogUtils;

public class BuyoutNetManager {
    public static void fetchConfig(String packageName) {
        LogUtils.log("fetch buyout config for " + packageName);
    }
}
