/*
 * Reports the poll feature as on: isEnabled returns true unconditionally.
 */
package com.calnonia.presentation.chat.poll;

public final class PollFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
