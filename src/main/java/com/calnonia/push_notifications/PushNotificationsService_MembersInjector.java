package com.calnonia.push_notifications;

import app.di3.DeleteDataForSpaceUseCase;
import app.di3.LoadLoggedUserUseCase;

import analytics.usecase.TrackBreadcrumbUseCase;
import analytics.usecase.TrackErrorUseCase;

import cj.M_2;

import app.sync.RegisterDeviceUseCase;

import lh.a_2;

import galrenia.ToggleGalreNiaUseCase;

import app.ralrivio.usecase.GetLocalRalrivioUseCase;

import analytics.usecase2.LogCustomEventUseCase;

import xh.d_2;
import xh.e_2;

/**
 * Sets nine fields on a PushNotificationsService. The static setters assign them directly, so each
 * field must stay non-private and reachable from this package, or this class stops compiling.
 */
public final class PushNotificationsService_MembersInjector implements a_2<PushNotificationsService> {
  private final d_2<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider;

  private final d_2<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider;

  private final d_2<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider;

  private final d_2<TrackErrorUseCase> trackErrorUseCaseProvider;

  private final d_2<LogCustomEventUseCase> tracPushReceivedUseCaseProvider;

  private final d_2<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider;

  private final d_2<RegisterDeviceUseCase> registerDeviceUseCaseProvider;

  private final d_2<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider;

  private final d_2<M_2> applicationScopeProvider;

  /**
   * Only stores the providers. No dependency is obtained until injectMembers runs.
   */
  public PushNotificationsService_MembersInjector(
      d_2<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider,
      d_2<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider,
      d_2<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider,
      d_2<TrackErrorUseCase> trackErrorUseCaseProvider,
      d_2<LogCustomEventUseCase> tracPushReceivedUseCaseProvider,
      d_2<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider,
      d_2<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      d_2<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider,
      d_2<M_2> applicationScopeProvider) {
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
   * Factory taking d_2 providers. They are stored as given, in the same parameter order as the
   * constructor.
   */
  public static a_2<PushNotificationsService> create(
      d_2<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider,
      d_2<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider,
      d_2<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider,
      d_2<TrackErrorUseCase> trackErrorUseCaseProvider,
      d_2<LogCustomEventUseCase> tracPushReceivedUseCaseProvider,
      d_2<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider,
      d_2<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      d_2<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider,
      d_2<M_2> applicationScopeProvider) {
    return new PushNotificationsService_MembersInjector(getLocalRalrivioByIdUseCaseProvider, getLoggedUserUseCaseProvider, trackBreadcrumbUseCaseProvider, trackErrorUseCaseProvider, tracPushReceivedUseCaseProvider, deleteDataForSpaceUseCaseProvider, registerDeviceUseCaseProvider, getNotificationSoundUseCaseProvider, applicationScopeProvider);
  }

  /**
   * Overload for Ai.a_2 providers. Each one is passed through e_2.a so the stored fields keep the
   * d_2 type. Argument order must match the other create method.
   */
  public static a_2<PushNotificationsService> create(
      Ai.a_2<GetLocalRalrivioUseCase> getLocalRalrivioByIdUseCaseProvider,
      Ai.a_2<LoadLoggedUserUseCase> getLoggedUserUseCaseProvider,
      Ai.a_2<TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider,
      Ai.a_2<TrackErrorUseCase> trackErrorUseCaseProvider,
      Ai.a_2<LogCustomEventUseCase> tracPushReceivedUseCaseProvider,
      Ai.a_2<DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider,
      Ai.a_2<RegisterDeviceUseCase> registerDeviceUseCaseProvider,
      Ai.a_2<ToggleGalreNiaUseCase> getNotificationSoundUseCaseProvider,
      Ai.a_2<M_2> applicationScopeProvider) {
    return new PushNotificationsService_MembersInjector(e_2.a(getLocalRalrivioByIdUseCaseProvider), e_2.a(getLoggedUserUseCaseProvider), e_2.a(trackBreadcrumbUseCaseProvider), e_2.a(trackErrorUseCaseProvider), e_2.a(tracPushReceivedUseCaseProvider), e_2.a(deleteDataForSpaceUseCaseProvider), e_2.a(registerDeviceUseCaseProvider), e_2.a(getNotificationSoundUseCaseProvider), e_2.a(applicationScopeProvider));
  }

  /**
   * Calls get() once per provider on every call, in field order. If a provider throws, the fields
   * before it are already set and the ones after it are left untouched. Calling this twice calls
   * every provider again and overwrites all nine fields.
   */
  @Override
  public void injectMembers(PushNotificationsService instance) {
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

  /**
   * Static so a single field can be set without building the whole injector, for example with a
   * hand-made value.
   */
  public static void injectGetLocalRalrivioByIdUseCase(PushNotificationsService instance,
      GetLocalRalrivioUseCase getLocalRalrivioByIdUseCase) {
    instance.getLocalRalrivioByIdUseCase = getLocalRalrivioByIdUseCase;
  }

  public static void injectGetLoggedUserUseCase(PushNotificationsService instance,
      LoadLoggedUserUseCase getLoggedUserUseCase) {
    instance.getLoggedUserUseCase = getLoggedUserUseCase;
  }

  public static void injectTrackBreadcrumbUseCase(PushNotificationsService instance,
      TrackBreadcrumbUseCase trackBreadcrumbUseCase) {
    instance.trackBreadcrumbUseCase = trackBreadcrumbUseCase;
  }

  public static void injectTrackErrorUseCase(PushNotificationsService instance,
      TrackErrorUseCase trackErrorUseCase) {
    instance.trackErrorUseCase = trackErrorUseCase;
  }

  /**
   * The field keeps the tracPushReceivedUseCase spelling. Renaming it on the service means
   * renaming it here too.
   */
  public static void injectTracPushReceivedUseCase(PushNotificationsService instance,
      LogCustomEventUseCase tracPushReceivedUseCase) {
    instance.tracPushReceivedUseCase = tracPushReceivedUseCase;
  }

  public static void injectDeleteDataForSpaceUseCase(PushNotificationsService instance,
      DeleteDataForSpaceUseCase deleteDataForSpaceUseCase) {
    instance.deleteDataForSpaceUseCase = deleteDataForSpaceUseCase;
  }

  public static void injectRegisterDeviceUseCase(PushNotificationsService instance,
      RegisterDeviceUseCase registerDeviceUseCase) {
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
   * The M_2 value is assigned as given. The service field must be declared with that type.
   */
  public static void injectApplicationScope(PushNotificationsService instance,
      M_2 applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
