/*
 * Fills three fields of a DeleteCacheJobSchedulerService from providers held since construction:
 * the event tracker, the application scope and the IO dispatcher. injectMembers asks each provider
 * once, in that order, and writes the result through the matching static method.
 */
package com.calnonia.service;

import analytics.usecase.TrackEventUseCase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteCacheJobSchedulerService_MembersInjector implements MembersInjector<DeleteCacheJobSchedulerService> {
  private final Provider<TrackEventUseCase> trackEventUseCaseProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Held apart from applicationScopeProvider, so the scope and the dispatcher come from separate
   * bindings.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores providers unresolved; values are fetched only when injectMembers runs, once per call.
   */
  public DeleteCacheJobSchedulerService_MembersInjector(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.trackEventUseCaseProvider = trackEventUseCaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<DeleteCacheJobSchedulerService> create(
      Provider<TrackEventUseCase> trackEventUseCaseProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Forwards the providers in the constructor's parameter order.
    return new DeleteCacheJobSchedulerService_MembersInjector(trackEventUseCaseProvider, applicationScopeProvider, ioDispatcherProvider);
  }

  /**
   * Overload for javax.inject.Provider providers. Each is passed through Providers.asDaggerProvider so the stored fields keep the Provider
   * type.
   */
  public static MembersInjector<DeleteCacheJobSchedulerService> create(
      javax.inject.Provider<TrackEventUseCase> trackEventUseCaseProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider,
      javax.inject.Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteCacheJobSchedulerService_MembersInjector(Providers.asDaggerProvider(trackEventUseCaseProvider), Providers.asDaggerProvider(applicationScopeProvider), Providers.asDaggerProvider(ioDispatcherProvider));
  }

  @Override
  public void injectMembers(DeleteCacheJobSchedulerService instance) {
    // Each get runs just before its write. If one throws, the earlier fields stay set and the
    // later ones stay unset.
    injectTrackEventUseCase(instance, trackEventUseCaseProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectTrackEventUseCase(DeleteCacheJobSchedulerService instance,
      TrackEventUseCase trackEventUseCase) {
    // A direct field write, so the service field must be reachable from this package; a null value
    // is stored as is.
    instance.trackEventUseCase = trackEventUseCase;
  }

  public static void injectApplicationScope(DeleteCacheJobSchedulerService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  public static void injectIoDispatcher(DeleteCacheJobSchedulerService instance,
      CoroutineDispatcher ioDispatcher) {
    // Repeat calls overwrite the earlier dispatcher.
    instance.ioDispatcher = ioDispatcher;
  }
}
