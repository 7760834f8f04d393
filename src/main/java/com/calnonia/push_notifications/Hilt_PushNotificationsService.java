/*
 * Base Firebase messaging service that fills PushNotificationsService fields from a lazily built
 * service component manager before the superclass onCreate runs.
 */
package com.calnonia.push_notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PushNotificationsService extends FirebaseMessagingService implements
    GeneratedComponentManager {
  /**
   * Volatile and created once under componentManagerLock, so concurrent first callers of
   * componentManager share one manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  protected void inject() {
    // Injection runs once per instance. The casts need the component to implement
    // PushNotificationsService_GeneratedInjector and this to be a PushNotificationsService.
    if (!injected) {
      injected = true;
      ((PushNotificationsService_GeneratedInjector) generatedComponent())
          .injectPushNotificationsService(((PushNotificationsService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injecting before super.onCreate means the fields are already set when the superclass, and
    // any subclass code after its super call, runs.
    inject();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
