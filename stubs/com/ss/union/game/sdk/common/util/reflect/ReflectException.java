/* Stand-in for the core game SDK's reflection failure (outside code, not in this project). */
package com.ss.union.game.sdk.common.util.reflect;

public class ReflectException extends RuntimeException {
  public ReflectException(Throwable cause) {
    super(cause);
  }
}
