/*
 * Exposes a class-name string through a public static field that callers can reassign.
 */
package app.feature;

public final class ScreenClassName {
  public static String className = "Nf.o0";
}
