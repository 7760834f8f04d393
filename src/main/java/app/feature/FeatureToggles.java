/*
 * Reports the feature as enabled: isEnabled always returns true.
 */
package app.feature;

public final class FeatureToggles {
  public static boolean isEnabled() {
    return true;
  }
}
