/*
 * Reports a flag that is hard-wired to return true on every call.
 */
package com.calnonia.presentation.tips.detail;

public final class FlagAlwaysOn {
   public static boolean isEnabled() {
      return true;
   }
}
