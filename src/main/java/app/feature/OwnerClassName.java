/*
 * Holds a class-name string in a mutable public static field.
 */
package app.feature;

public final class OwnerClassName {
  public static String className = "Nf.o0";
}
