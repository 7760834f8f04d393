/*
 * Reports this tip-close screen as on: isEnabled returns true on every call.
 */
package app.di.tipclose;

public final class CloseTipFinalCorrectionFlag {
   public static boolean isEnabled() {
      return true;
   }
}
