/*
 * Fills the nine dependency fields of a PushNotificationsService from providers it holds. A
 * component builds it through either create method, with dagger or javax providers. injectMembers
 * then asks each provider for one value and hands it to the matching static inject method, which
 * writes the service field directly. The static methods can also be called on their own to set a
 * single field.
 */
package com.calnonia.push_notifications;

import app.di3.DeleteDataForSpaceUseCase;
import app.di3.LoadLoggedUserUseCase;

import analytics.usecase.TrackBreadcrumbUseCase;
import analytics.usecase.TrackErrorUseCase;

import kotlinx.coroutines.CoroutineScope;

import app.sync.RegisterDeviceUseCase;

import dagger.MembersInjector;

import galrenia.ToggleGalreNiaUseCase;

import app.ralrivio.usecase.GetLocalRalrivioUseCase;

import analytics.usecase2.LogCustomEventUseCase;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PushNotificationsService_MembersInjector implements MembersInjector<PushNotificationsService> {
  /**
   * Each provider field is final and fixed at construction. get is called on it once per
   * injectMembers call, so a provider that returns a new object each time gives every injected
   * service its own value.
   */
  private final Provider<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider;

  /**
   * Supplies a LoadLoggedUserUseCase, which is stored in the service field getLoggedUserUseCase.
   */
  private final Provider<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider;

  private final Provider<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider;

  private final Provider<TrackErrorUseCase> trackErrorUseCaseProvider;

  /**
   * Supplies a LogCustomEventUseCase, which ends up in the service field tracPushReceivedUseCase.
   */
  private final Provider<LogCustomEventUseCase> tracPushReceivedUseCaseProvider;

  private final Provider<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider;

  private final Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

  /**
   * Supplies a ToggleGalreNiaUseCase for the field getNotificationSoundUseCase.
   */
  private final Provider<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider;

  /**
   * Supplies the CoroutineScope written to the service's applicationScope field.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs. No
   * null check is made, so a null provider only fails at injection time, with a
   * NullPointerException.
   */
  public PushNotificationsService_MembersInjector(
      Provider<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider,
      Provider<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider,
      Provider<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider,
      Provider<TrackErrorUseCase> trackErrorUseCaseProvider,
      Provider<LogCustomEventUseCase> tracPushReceivedUseCaseProvider,
      Provider<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider,
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Provider<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.getLocalRalrivioByIdUseCaseProvider = getLocalRalrivioByIdUseCaseProvider;
    this.getLoggedUserUseCaseProvider = getLoggedUserUseCaseProvider;
    this.trackBreadcrumbUseCaseProvider = trackBreadcrumbUseCaseProvider;
    this.trackErrorUseCaseProvider = trackErrorUseCaseProvider;
    this.tracPushReceivedUseCaseProvider = tracPushReceivedUseCaseProvider;
    this.deleteDataForSpaceUseCaseProvider = deleteDataForSpaceUseCaseProvider;
    this.registerDeviceUseCaseProvider = registerDeviceUseCaseProvider;
    this.getNotificationSoundUseCaseProvider = getNotificationSoundUseCaseProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  /**
   * Factory taking Provider providers. They are stored as given, in the same parameter order as the
   * constructor.
   */
  public static MembersInjector<PushNotificationsService> create(
      Provider<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider,
      Provider<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider,
      Provider<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider,
      Provider<TrackErrorUseCase> trackErrorUseCaseProvider,
      Provider<LogCustomEventUseCase> tracPushReceivedUseCaseProvider,
      Provider<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider,
      Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Provider<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    return new PushNotificationsService_MembersInjector(getLocalRalrivioByIdUseCaseProvider, getLoggedUserUseCaseProvider, trackBreadcrumbUseCaseProvider, trackErrorUseCaseProvider, tracPushReceivedUseCaseProvider, deleteDataForSpaceUseCaseProvider, registerDeviceUseCaseProvider, getNotificationSoundUseCaseProvider, applicationScopeProvider);
  }

  /**
   * Overload for javax.inject.Provider providers. Each one is passed through Providers.asDaggerProvider so the stored fields keep the
   * Provider type. Argument order must match the other create method.
   */
  public static MembersInjector<PushNotificationsService> create(
      javax.inject.Provider<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider,
      javax.inject.Provider<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider,
      javax.inject.Provider<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider,
      javax.inject.Provider<TrackErrorUseCase> trackErrorUseCaseProvider,
      javax.inject.Provider<LogCustomEventUseCase> tracPushReceivedUseCaseProvider,
      javax.inject.Provider<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider,
      javax.inject.Provider<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      javax.inject.Provider<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider,
      javax.inject.Provider<CoroutineScope> applicationScopeProvider) {
    // Wrapping lets both create overloads share the single constructor.
    return new PushNotificationsService_MembersInjector(Providers.asDaggerProvider(getLocalRalrivioByIdUseCaseProvider), Providers.asDaggerProvider(getLoggedUserUseCaseProvider), Providers.asDaggerProvider(trackBreadcrumbUseCaseProvider), Providers.asDaggerProvider(trackErrorUseCaseProvider), Providers.asDaggerProvider(tracPushReceivedUseCaseProvider), Providers.asDaggerProvider(deleteDataForSpaceUseCaseProvider), Providers.asDaggerProvider(registerDeviceUseCaseProvider), Providers.asDaggerProvider(getNotificationSoundUseCaseProvider), Providers.asDaggerProvider(applicationScopeProvider));
  }

  @Override
  public void injectMembers(PushNotificationsService instance) {
    // The order of these calls decides the order in which providers are asked for values. If one
    // get throws, the fields before it are already written and the ones after it stay unset.
    injectGetLocalRalrivioByIdUseCase(instance, getLocalRalrivioByIdUseCaseProvider.get());
    injectGetLoggedUserUseCase(instance, getLoggedUserUseCaseProvider.get());
    injectTrackBreadcrumbUseCase(instance, trackBreadcrumbUseCaseProvider.get());
    injectTrackErrorUseCase(instance, trackErrorUseCaseProvider.get());
    injectTracPushReceivedUseCase(instance, tracPushReceivedUseCaseProvider.get());
    injectDeleteDataForSpaceUseCase(instance, deleteDataForSpaceUseCaseProvider.get());
    injectRegisterDeviceUseCase(instance, registerDeviceUseCaseProvider.get());
    injectGetNotificationSoundUseCase(instance, getNotificationSoundUseCaseProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectGetLocalRalrivioByIdUseCase(PushNotificationsService instance,
      GetLocalRalrivioUseCase getLocalRalrivioByIdUseCase) {
    // Writes the field directly, so the field must be visible from this package. Whatever value is
    // passed, null included, is stored.
    instance.getLocalRalrivioByIdUseCase = getLocalRalrivioByIdUseCase;
  }

  public static void injectGetLoggedUserUseCase(PushNotificationsService instance,
      LoadLoggedUserUseCase getLoggedUserUseCase) {
    // Same direct write; calling it again replaces the earlier value.
    instance.getLoggedUserUseCase = getLoggedUserUseCase;
  }

  public static void injectTrackBreadcrumbUseCase(PushNotificationsService instance,
      TrackBreadcrumbUseCase trackBreadcrumbUseCase) {
    // Callable on its own to set only this field, outside injectMembers.
    instance.trackBreadcrumbUseCase = trackBreadcrumbUseCase;
  }

  public static void injectTrackErrorUseCase(PushNotificationsService instance,
      TrackErrorUseCase trackErrorUseCase) {
    instance.trackErrorUseCase = trackErrorUseCase;
  }

  public static void injectTracPushReceivedUseCase(PushNotificationsService instance,
      LogCustomEventUseCase tracPushReceivedUseCase) {
    // The value lands in tracPushReceivedUseCase, though its type is LogCustomEventUseCase.
    instance.tracPushReceivedUseCase = tracPushReceivedUseCase;
  }

  public static void injectDeleteDataForSpaceUseCase(PushNotificationsService instance,
      DeleteDataForSpaceUseCase deleteDataForSpaceUseCase) {
    instance.deleteDataForSpaceUseCase = deleteDataForSpaceUseCase;
  }

  public static void injectRegisterDeviceUseCase(PushNotificationsService instance,
      RegisterDeviceUseCase registerDeviceUseCase) {
    // Overwrites any RegisterDeviceUseCase set before, for example by an earlier injectMembers
    // call.
    instance.registerDeviceUseCase = registerDeviceUseCase;
  }

  /**
   * The parameter type is ToggleGalreNiaUseCase. The service field must accept that type.
   */
  public static void injectGetNotificationSoundUseCase(PushNotificationsService instance,
      ToggleGalreNiaUseCase getNotificationSoundUseCase) {
    instance.getNotificationSoundUseCase = getNotificationSoundUseCase;
  }

  /**
   * The CoroutineScope value is assigned as given. The service field must be declared with that type.
   */
  public static void injectApplicationScope(PushNotificationsService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
