/*
 * Lets the component inject a PushNotificationsService for Hilt_PushNotificationsService.
 */
package com.calnonia.push_notifications;

public interface PushNotificationsService_GeneratedInjector {
    void injectPushNotificationsService(PushNotificationsService pushNotificationsService);
}
