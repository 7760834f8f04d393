/*
 * Keeps a class name string in a public static field that callers can reassign.
 */
package com.calnonia.presentation.notifications;

public final class NotificationCenterClassRefs {
  public static String className = "com.calnonia.presentation.notifications.x";
}
