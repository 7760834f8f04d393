package com.calnonia.service;

import android.app.job.JobService;

import th.h_2;

import wh.b_2;
import wh.d_2;

/**
 * Base for JobSchedulerService. Injection is done from onCreate, since a JobService has no
 * context-available callback.
 */
public abstract class Hilt_JobSchedulerService extends JobService implements b_2 {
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
      ((JobSchedulerService_GeneratedInjector) generatedComponent())
          .injectJobSchedulerService(((JobSchedulerService) d_2.a(this)));
    }
  }

  /**
   * Must run before super.onCreate so the fields are set before any job is handled.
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
