/*
 * Injection entry point that Hilt_NotificationCenterActivity reaches by casting its generated
 * component.
 */
package com.calnonia.presentation.notifications;

public interface NotificationCenterActivityComponent {
  void inject(NotificationCenterActivity activity);
}
