/* Stand-in for the core game SDK's debug service interface (outside code, not in this project). */
package com.ss.union.game.sdk.core.debug;

public interface IDebugService {
  void showSdkVersion();

  String getSdkVersion();

  void playBackgroundMusic();

  void stopBackgroundMusic();
}
