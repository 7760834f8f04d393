/*
 * Declares a final class whose static reset method takes no arguments and does nothing.
 */
package app.audio2;

public final class NoopV {
  public static void reset(){}
}
