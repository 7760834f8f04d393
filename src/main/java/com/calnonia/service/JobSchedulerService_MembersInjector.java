/*
 * Fills three fields of a JobSchedulerService: the remote spaces use case, the channel message
 * sync use case and the event tracker. Providers arrive through the constructor or one of two
 * create methods. injectMembers then calls get on each once, in field order, and passes the value
 * to the matching static inject method.
 */
package com.calnonia.service;

import analytics.usecase.TrackEventUseCase;

import dagger.MembersInjector;

import app.messages.SyncRemoteMessagesForChannelUseCase;

import domain.spaces.GetRemoteSpacesUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class JobSchedulerService_MembersInjector implements MembersInjector<JobSchedulerService> {
  private final Provider<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider;

  private final Provider<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider;

  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  /**
   * Keeps the providers unresolved, so building the injector creates none of the use cases.
   */
  public JobSchedulerService_MembersInjector(
      Provider<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider,
      Provider<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    this.getRemoteSpacesUseCaseProvider = getRemoteSpacesUseCaseProvider;
    this.syncRemoteMessagesForChannelUseCaseProvider = syncRemoteMessagesForChannelUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  public static MembersInjector<JobSchedulerService> create(
      Provider<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider,
      Provider<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider,
      Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    // Parameters are forwarded in the constructor's order.
    return new JobSchedulerService_MembersInjector(getRemoteSpacesUseCaseProvider, syncRemoteMessagesForChannelUseCaseProvider, trackEventUseCaseProvider);
  }

  /**
   * Overload for javax.inject.Provider providers. Each is passed through Providers.asDaggerProvider before storage, and the argument
   * order matches the Provider version.
   */
  public static MembersInjector<JobSchedulerService> create(
      javax.inject.Provider<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider,
      javax.inject.Provider<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider,
      javax.inject.Provider<TrackEventUseCase> trackEventUseCaseProvider) {
    return new JobSchedulerService_MembersInjector(Providers.asDaggerProvider(getRemoteSpacesUseCaseProvider), Providers.asDaggerProvider(syncRemoteMessagesForChannelUseCaseProvider), Providers.asDaggerProvider(trackEventUseCaseProvider));
  }

  @Override
  public void injectMembers(JobSchedulerService instance) {
    // Every injectMembers call asks each provider again, so injecting the same service twice may
    // store new objects if a provider does not cache.
    injectGetRemoteSpacesUseCase(instance, getRemoteSpacesUseCaseProvider.get());
    injectSyncRemoteMessagesForChannelUseCase(instance, syncRemoteMessagesForChannelUseCaseProvider.get());
    injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
  }

  public static void injectGetRemoteSpacesUseCase(JobSchedulerService instance,
      GetRemoteSpacesUseCase getRemoteSpacesUseCase) {
    // Writes the field directly, which needs the service field to be non-private for this
    // same-package access; null is stored without a check.
    instance.getRemoteSpacesUseCase = getRemoteSpacesUseCase;
  }

  public static void injectSyncRemoteMessagesForChannelUseCase(JobSchedulerService instance,
      SyncRemoteMessagesForChannelUseCase syncRemoteMessagesForChannelUseCase) {
    // Replaces any earlier value, so calling it after injectMembers overrides what the provider
    // gave.
    instance.syncRemoteMessagesForChannelUseCase = syncRemoteMessagesForChannelUseCase;
  }

  public static void injectTrackEventUseCase(JobSchedulerService instance,
      TrackEventUseCase trackEventUseCase) {
    // Same direct write, for the TrackEventUseCase field.
    instance.trackEventUseCase = trackEventUseCase;
  }
}
