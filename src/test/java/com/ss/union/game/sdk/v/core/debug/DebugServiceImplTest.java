/*
 * Checks that the V SDK version string is 1300, a dash, and the core SDK's version, in that order.
 */
package com.ss.union.game.sdk.v.core.debug;

import static org.junit.Assert.assertEquals;

import com.ss.union.game.sdk.core.LGSDKCore;

import org.junit.Test;

public class DebugServiceImplTest {
  @Test
  public void sdkVersionJoinsOwnCodeAndCoreVersion() {
    assertEquals("1300 - " + LGSDKCore.getDebugService().getSdkVersion(),
        DebugServiceImpl.getInstance().getSdkVersion());
  }
}
