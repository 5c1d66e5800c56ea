/*
 * Forwards each call to LGSDKCore's debug service. The only change is to the version string, which
 * gains this module's version code as a prefix.
 */
package com.ss.union.game.sdk.v.core.debug;

import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.debug.IDebugService;
import com.ss.union.game.sdk.v.core.CoreBuildConfig;

/**
 * 调试方法实现类
 */
public class DebugServiceImpl implements IDebugService {

  /**
   * Lazily built single instance. JVM class initialisation creates it once, and the private
   * constructor prevents any other instances.
   */
  private static class SingletonHolder {
    static final IDebugService INSTANCE = new DebugServiceImpl();
  }

  private DebugServiceImpl() {

  }

  public static IDebugService getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public void showSdkVersion() {
    LGSDKCore.getDebugService().showSdkVersion();
  }

  @Override
  public String getSdkVersion() {
    // Result example: "1300 - " followed by the core version string.
    String gameVersion = String.valueOf(CoreBuildConfig.VERSION_CODE);
    String coreVersion = LGSDKCore.getDebugService().getSdkVersion();

    return gameVersion + " - " + coreVersion;
  }

  @Override
  public void playBackgroundMusic() {
    LGSDKCore.getDebugService().playBackgroundMusic();
  }

  @Override
  public void stopBackgroundMusic() {
    LGSDKCore.getDebugService().stopBackgroundMusic();
  }
}
