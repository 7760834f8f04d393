/*
 * Reports the promotions feature as on: isEnabled returns true on every call.
 */
package app.di.promotions;

public final class PromotionsFeatureFlag {
   public static boolean isEnabled() {
      return true;
   }
}
