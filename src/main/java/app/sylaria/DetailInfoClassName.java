/*
 * Exposes the same class-name string as DetailInfoClassHolder through a mutable public static
 * field.
 */
package app.sylaria;

public final class DetailInfoClassName {
  public static String className = "com.calnonia.presentation.tipsters.new_detail.info.c";
}
