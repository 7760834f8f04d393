/*
 * Injection entry point that Hilt_NotificationCenterFragment reaches by casting its generated
 * component.
 */
package com.calnonia.presentation.notifications;

public interface NotificationCenterFragmentComponent {
  void inject(NotificationCenterFragment fragment);
}
