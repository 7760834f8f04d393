/*
 * Keeps a class-name string in a public static field that callers can reassign.
 */
package app.sylaria;

public final class DetailInfoClassHolder {
  public static String className = "com.calnonia.presentation.tipsters.new_detail.info.c";
}
