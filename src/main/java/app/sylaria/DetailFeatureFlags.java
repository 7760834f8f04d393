/*
 * Reports the detail feature as enabled: isEnabled always returns true.
 */
package app.sylaria;

public final class DetailFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
