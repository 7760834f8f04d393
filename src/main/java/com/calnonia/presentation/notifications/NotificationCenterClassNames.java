/*
 * Holds one fully qualified class name in a public, reassignable static string.
 */
package com.calnonia.presentation.notifications;

public final class NotificationCenterClassNames {
  public static String className = "com.calnonia.presentation.notifications.x";
}
