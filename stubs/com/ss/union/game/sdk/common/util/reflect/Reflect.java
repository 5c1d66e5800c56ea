/* Stand-in for the core game SDK's reflection helper (outside code): it hands on to jOOR. */
package com.ss.union.game.sdk.common.util.reflect;

public class Reflect {
  private final org.joor.Reflect reflect;

  private Reflect(org.joor.Reflect reflect) {
    this.reflect = reflect;
  }

  public static Reflect onClass(String name) throws ReflectException {
    try {
      return new Reflect(org.joor.Reflect.onClass(name));
    } catch (org.joor.ReflectException e) {
      throw new ReflectException(e);
    }
  }

  public Reflect call(String name, Object... args) throws ReflectException {
    try {
      return new Reflect(reflect.call(name, args));
    } catch (org.joor.ReflectException e) {
      throw new ReflectException(e);
    }
  }
}
