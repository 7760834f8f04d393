package com.calnonia.service;

import android.app.job.JobService;

import th.h_2;

import wh.b_2;
import wh.d_2;

/**
 * Base for DeleteCacheJobSchedulerService. A JobService gets no context callback, so onCreate is
 * where injection happens.
 */
public abstract class Hilt_DeleteCacheJobSchedulerService extends JobService implements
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
      ((DeleteCacheJobSchedulerService_GeneratedInjector) generatedComponent())
          .injectDeleteCacheJobSchedulerService(((DeleteCacheJobSchedulerService) d_2.a(this)));
    }
  }

  /**
   * Injects before super.onCreate so the fields are set before any job callback can run.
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
