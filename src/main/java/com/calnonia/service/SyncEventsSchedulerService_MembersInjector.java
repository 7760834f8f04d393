/*
 * Two static setters write the syncBIEventsUseCase and trackErrorUseCase fields of a
 * SyncEventsSchedulerService directly; the injector holds no providers.
 */
package com.calnonia.service;

import analytics.usecase.SyncBiEventsUseCase;
import analytics.usecase.TrackErrorUseCase;

import dagger.MembersInjector;

public final class SyncEventsSchedulerService_MembersInjector implements MembersInjector<SyncEventsSchedulerService> {
  @Override
  public void injectMembers(SyncEventsSchedulerService instance) {
    // Fields are assigned through the static inject methods below.
  }

  public static void injectSyncUseCase(SyncEventsSchedulerService instance,
      SyncBiEventsUseCase syncBIEventsUseCase) {
    // Stores the value as given, null included, overwriting any previous one.
    instance.syncBIEventsUseCase = syncBIEventsUseCase;
  }

  public static void injectSyncSettingsUseCase(SyncEventsSchedulerService instance,
      TrackErrorUseCase trackErrorUseCase) {
    // Sets the trackErrorUseCase field from a TrackErrorUseCase argument.
    instance.trackErrorUseCase = trackErrorUseCase;
  }
}
