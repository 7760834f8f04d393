package com.calnonia.service;

import analytics.usecase.TrackEventUseCase;

import cj.I_2;
import cj.M_2;

import lh.a_2;

import xh.d_2;
import xh.e_2;

/**
 * Fills three fields on DeleteCacheJobSchedulerService. They are assigned directly, so they must
 * stay non-private and in this package.
 */
public final class DeleteCacheJobSchedulerService_MembersInjector implements a_2<DeleteCacheJobSchedulerService> {
  private final d_2<TrackEventUseCase> trackEventUseCaseProvider;

  private final d_2<M_2> applicationScopeProvider;

  private final d_2<I_2> ioDispatcherProvider;

  public DeleteCacheJobSchedulerService_MembersInjector(
      d_2<TrackEventUseCase> trackEventUseCaseProvider,
      d_2<M_2> applicationScopeProvider,
      d_2<I_2> ioDispatcherProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static a_2<DeleteCacheJobSchedulerService> create(
      d_2<TrackEventUseCase> trackEventUseCaseProvider,
      d_2<M_2> applicationScopeProvider,
      d_2<I_2> ioDispatcherProvider) {
    return new DeleteCacheJobSchedulerService_MembersInjector(trackEventUseCaseProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  /**
   * Overload for Ai.a_2 providers. Each is passed through e_2.a so the stored fields keep the d_2
   * type.
   */
  public static a_2<DeleteCacheJobSchedulerService> create(
      Ai.a_2<TrackEventUseCase> trackEventUseCaseProvider,
      Ai.a_2<M_2> applicationScopeProvider,
      Ai.a_2<I_2> ioDispatcherProvider) {
    return new DeleteCacheJobSchedulerService_MembersInjector(e_2.a(trackEventUseCaseProvider), e_2.a(applicationScopeProvider), e_2.a(ioDispatcherProvider));
  }

  /**
   * One get() per provider per call, in field order. An exception from a provider leaves the later
   * fields unset.
   */
  @Override
  public void injectMembers(DeleteCacheJobSchedulerService instance) {
    injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectTrackEventUseCase(DeleteCacheJobSchedulerService instance,
      TrackEventUseCase trackEventUseCase) {
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectApplicationScope(DeleteCacheJobSchedulerService instance,
      M_2 applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectIoDispatcher(DeleteCacheJobSchedulerService instance,
      I_2 ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
