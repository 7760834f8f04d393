package com.calnonia.service;

import analytics.usecase.TrackEventUseCase;

import lh.a_2;

import app.messages.SyncRemoteMessagesForChannelUseCase;

import domain.spaces.GetRemoteSpacesUseCase;

import xh.d_2;
import xh.e_2;

/**
 * Fills three fields on JobSchedulerService. The static setters write them directly, so the fields
 * must remain non-private and in this package.
 */
public final class JobSchedulerService_MembersInjector implements a_2<JobSchedulerService> {
  private final d_2<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider;

  private final d_2<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider;

  private final d_2<TrackEventUseCase> trackEventUseCaseProvider;

  /**
   * Stores the providers only. Nothing is fetched until injectMembers is called.
   */
  public JobSchedulerService_MembersInjector(
      d_2<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider,
      d_2<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider,
      d_2<TrackEventUseCase> trackEventUseCaseProvider) {
    this.getRemoteSpacesUseCaseProvider = getRemoteSpacesUseCaseProvider;
    this.syncRemoteMessagesForChannelUseCaseProvider = syncRemoteMessagesForChannelUseCaseProvider;
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
  }

  public static a_2<JobSchedulerService> create(
      d_2<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider,
      d_2<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider,
      d_2<TrackEventUseCase> trackEventUseCaseProvider) {
    return new JobSchedulerService_MembersInjector(getRemoteSpacesUseCaseProvider, syncRemoteMessagesForChannelUseCaseProvider, trackEventUseCaseProvider);
  }

  /**
   * Overload for Ai.a_2 providers. Each is passed through e_2.a before storage, and the argument
   * order matches the d_2 version.
   */
  public static a_2<JobSchedulerService> create(
      Ai.a_2<GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider,
      Ai.a_2<SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider,
      Ai.a_2<TrackEventUseCase> trackEventUseCaseProvider) {
    return new JobSchedulerService_MembersInjector(e_2.a(getRemoteSpacesUseCaseProvider), e_2.a(syncRemoteMessagesForChannelUseCaseProvider), e_2.a(trackEventUseCaseProvider));
  }

  /**
   * One get() per provider per call, in field order. If a provider throws, the fields after it
   * keep their previous values.
   */
  @Override
  public void injectMembers(JobSchedulerService instance) {
    injectGetRemoteSpacesUseCase(instance, getRemoteSpacesUseCaseProvider.get());
    injectSyncRemoteMessagesForChannelUseCase(instance, syncRemoteMessagesForChannelUseCaseProvider.get());
    injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
  }

  public static void injectGetRemoteSpacesUseCase(JobSchedulerService instance,
      GetRemoteSpacesUseCase getRemoteSpacesUseCase) {
    instance.getRemoteSpacesUseCase = getRemoteSpacesUseCase;
  }

  public static void injectSyncRemoteMessagesForChannelUseCase(JobSchedulerService instance,
      SyncRemoteMessagesForChannelUseCase syncRemoteMessagesForChannelUseCase) {
    instance.syncRemoteMessagesForChannelUseCase = syncRemoteMessagesForChannelUseCase;
  }

  public static void injectTrackEventUseCase(JobSchedulerService instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }
}
