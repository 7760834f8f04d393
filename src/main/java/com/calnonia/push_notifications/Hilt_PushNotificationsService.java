package com.calnonia.push_notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import th.h_2;

import wh.b_2;
import wh.d_2;

/**
 * Base for PushNotificationsService. A service gets no context-available callback, so injection is
 * done in onCreate.
 */
public abstract class Hilt_PushNotificationsService extends FirebaseMessagingService implements
    b_2 {
  private volatile h_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected h_2 createComponentManager() {
    return new h_2(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((PushNotificationsService_GeneratedInjector) generatedComponent())
          .injectPushNotificationsService(((PushNotificationsService) d_2.a(this)));
    }
  }

  /**
   * Injects before super.onCreate so the fields are set before any startup code can read them.
   */
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  public final h_2 componentManager() {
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
