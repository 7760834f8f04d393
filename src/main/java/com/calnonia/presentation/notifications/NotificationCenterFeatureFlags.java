/*
 * Reports the notification center as enabled; isEnabled() always returns true.
 */
package com.calnonia.presentation.notifications;

public final class NotificationCenterFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
