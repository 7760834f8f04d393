/*
 * Base JobService that injects DeleteCacheJobSchedulerService fields from a lazily built service
 * component before JobService.onCreate runs, so they are set for any subclass onCreate code after
 * its super call.
 */
package com.calnonia.service;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DeleteCacheJobSchedulerService extends JobService implements
    GeneratedComponentManager {
  /**
   * Built at most once: volatile plus the lock in componentManager make concurrent first calls
   * share one manager.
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
    // The casts throw ClassCastException unless the component implements
    // DeleteCacheJobSchedulerService_GeneratedInjector and this is a
    // DeleteCacheJobSchedulerService.
    if (!injected) {
      injected = true;
      ((DeleteCacheJobSchedulerService_GeneratedInjector) generatedComponent())
          .injectDeleteCacheJobSchedulerService(((DeleteCacheJobSchedulerService) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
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
