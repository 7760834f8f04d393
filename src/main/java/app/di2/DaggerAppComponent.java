package app.di2;

/**
 * The application's injection component, in the form Dagger would generate for the Hilt component
 * tree (SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewC, ServiceC, ViewModelC). Written out
 * for the classes in the build: each component implements the interfaces its kept base in this package
 * lists (those in the build; it extends the base once all of them are), singletons are
 * held in di.support.ScopedProvider, and the module classes of app.di.modules provide what they own.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Object build() {
      dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  private static final class SingletonCImpl implements app.di2.ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent, app.di2.KoinSource {
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private final app.di.modules.NetworkModule networkModule = new app.di.modules.NetworkModule();

    private final app.di.modules.ApiModule apiModule = new app.di.modules.ApiModule();

    private final app.di.modules.DatabaseModule databaseModule = new app.di.modules.DatabaseModule();

    private final app.di.modules.AnalyticsModule analyticsModule = new app.di.modules.AnalyticsModule();

    final javax.inject.Provider<com.calnonia.app.AppLifecycleTracker> appLifecycleTrackerProvider = single(() -> new com.calnonia.app.AppLifecycleTracker());

    final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider = single(() -> app.di.SingleProvider.provide(app.di.ComputationSchedulerProvider.provide()));

    final javax.inject.Provider<app.billing.BillingManager> billingManagerProvider = single(() -> new app.billing.BillingManager());

    final javax.inject.Provider<auth.AuthSessionStore> authSessionStoreProvider = single(() -> new auth.SharedPrefsAuthStore(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<app.auth.AuthSession> authSessionProvider = single(() -> new app.auth.AuthSessionImpl(singletonCImpl.authSessionStoreProvider.get()));

    /** BaseUseCase's dispatchers and scope are set by the injector once the use case is built. */
    static <T extends app.common.resultkit.BaseUseCase<?, ?>> T useCase(T useCase, SingletonCImpl singletonCImpl) {
      useCase.setMainDispatcher(app.di.MainSchedulerProvider.provide());
      useCase.setIoDispatcher(app.di.IoSchedulerProvider.provide());
      useCase.setApplicationScope(singletonCImpl.coroutineScopeProvider.get());
      return useCase;
    }

    final javax.inject.Provider<app.di3.LoadLoggedUserUseCase> loadLoggedUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.LoadLoggedUserUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.signals.StartSessionPublisher> startSessionPublisherProvider = single(() -> new app.signals.StartSessionPublisher());

    final javax.inject.Provider<app.di3.GenerateSessionIdUseCase> generateSessionIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.GenerateSessionIdUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.startSessionPublisherProvider.get()), singletonCImpl));

    final javax.inject.Provider<com.calnonia.data.base.room.AppDatabase> appDatabaseProvider = single(() -> singletonCImpl.databaseModule.provideDatabase(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<fb.BannerDao> bannerDaoProvider = single(() -> singletonCImpl.databaseModule.provideChatDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.banners.BannerRepository> bannerRepositoryProvider = single(() -> new app.banners.BannerRepositoryImpl(singletonCImpl.bannerDaoProvider.get()));

    final javax.inject.Provider<app.preferences.SettingsStore> settingsStoreProvider = single(() -> new app.preferences.UserPreferences(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<app.user.UserPreferences> userPreferencesProvider = single(() -> new app.user.UserPreferencesImpl(singletonCImpl.settingsStoreProvider.get()));

    final javax.inject.Provider<feature.flag.FeatureFlagSystem> featureFlagSystemProvider = single(() -> new feature.flag.FeatureFlagSystem(singletonCImpl.userPreferencesProvider.get()));

    final javax.inject.Provider<app.banner.contentcards.InAppBannerUseCase> inAppBannerUseCaseProvider = single(() -> new app.banner.contentcards.InAppBannerUseCase(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<app.info.AppInfo> appInfoProvider = single(() -> new app.info.AppInfo(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<okhttp3.Interceptor> interceptor_private_apiProvider = single(() -> app.di.modules.InterceptorModule.provide(singletonCImpl.networkModule, singletonCImpl.appInfoProvider.get(), ((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), singletonCImpl.authSessionStoreProvider.get()));

    final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient_private_apiProvider = single(() -> singletonCImpl.networkModule.provideHttpClientWithAuthInterceptor(singletonCImpl.interceptor_private_apiProvider.get()));

    final javax.inject.Provider<java.lang.String> string_user_apiProvider = single(() -> app.di.modules.ApiKeyModule.provide(singletonCImpl.networkModule));

    final javax.inject.Provider<com.google.gson.Gson> gsonProvider = single(() -> app.di.modules.GsonModule.provide(singletonCImpl.networkModule));

    final javax.inject.Provider<settings.api.SettingsService> settingsServiceProvider = single(() -> app.di.modules.SettingsApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<settings.api.SettingsApi> settingsApiProvider = single(() -> new settings.api.SettingsApiImpl(singletonCImpl.settingsServiceProvider.get()));

    final javax.inject.Provider<app.settings.SettingsRemoteDataSource> settingsRemoteDataSourceProvider = single(() -> new app.settings.SettingsRemoteDataSourceImpl(singletonCImpl.settingsApiProvider.get()));

    final javax.inject.Provider<app.domain.settings.GetRemoteSettingsUseCase> getRemoteSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.settings.GetRemoteSettingsUseCase(singletonCImpl.userPreferencesProvider.get(), singletonCImpl.settingsRemoteDataSourceProvider.get(), singletonCImpl.featureFlagSystemProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.purchase.ProductPurchaseCommand> productPurchaseCommandProvider = single(() -> new app.purchase.ProductPurchaseCommand());

    final javax.inject.Provider<app.realtime.RealtimeClient> realtimeClientProvider = single(() -> new app.realtime.RealtimeClient(singletonCImpl.coroutineScopeProvider.get(), app.di.IoSchedulerProvider.provide(), singletonCImpl.authSessionProvider.get(), singletonCImpl.getRemoteSettingsUseCaseProvider.get(), singletonCImpl.productPurchaseCommandProvider.get()));

    final javax.inject.Provider<app.realtime2.RealtimeService> realtimeServiceProvider = single(() -> new app.realtime2.RealtimeServiceImpl(singletonCImpl.realtimeClientProvider.get()));

    final javax.inject.Provider<app.realtime.usecase.ConnectRealTimeUseCase> connectRealTimeUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.realtime.usecase.ConnectRealTimeUseCase(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime.usecase.DisconnectRealTimeUseCase> disconnectRealTimeUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.realtime.usecase.DisconnectRealTimeUseCase(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.analytics2.CustomEventsService> customEventsServiceProvider = single(() -> app.di.modules.CustomEventsApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.analytics2.CustomEventsAnalyticsApi> customEventsAnalyticsApiProvider = single(() -> new app.analytics2.CustomEventsAnalyticsApiImpl(singletonCImpl.customEventsServiceProvider.get()));

    final javax.inject.Provider<app.analytics3.CustomEventRemoteSource> customEventRemoteSourceProvider = single(() -> new app.analytics3.CustomEventRemoteSourceImpl(singletonCImpl.customEventsAnalyticsApiProvider.get()));

    final javax.inject.Provider<analytics.CustomEventDao> customEventDaoProvider = single(() -> singletonCImpl.databaseModule.provideFeedDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.analytics3.CustomEventLocalSource> customEventLocalSourceProvider = single(() -> new app.analytics3.CustomEventLocalSourceImpl(singletonCImpl.customEventDaoProvider.get()));

    final javax.inject.Provider<analytics.usecase.SyncBiEventsUseCase> syncBiEventsUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.SyncBiEventsUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.customEventLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.SaveAccessTokenUseCase> saveAccessTokenUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.SaveAccessTokenUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.SetAttributionUseCase> setAttributionUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.SetAttributionUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideDebugTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideDebugTracker());

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideCrashTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideCrashTracker());

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideNoOpTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideNoOpTracker());

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideFirebaseTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideFirebaseTracker(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<analytics3.AnalyticsTracker> analyticsTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideCompositeTracker(singletonCImpl.provideDebugTrackerProvider.get(), singletonCImpl.provideCrashTrackerProvider.get(), singletonCImpl.provideNoOpTrackerProvider.get(), singletonCImpl.provideFirebaseTrackerProvider.get()));

    final javax.inject.Provider<analytics.usecase.TrackBIEventUseCase> trackBIEventUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackBIEventUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackEventUseCase> trackEventUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackEventUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<com.calnonia.navigation.AppNavigator> appNavigatorProvider = single(() -> new com.calnonia.navigation.AppNavigator(singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<app.ralrivio.RalrivioDao> ralrivioDaoProvider = single(() -> singletonCImpl.databaseModule.provideBannerDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioLocalSource> ralrivioLocalSourceProvider = single(() -> new app.ralrivio.repo.RalrivioRoomRepository(singletonCImpl.ralrivioDaoProvider.get()));

    final javax.inject.Provider<app.ralrivio.usecase.GetLocalRalrivioUseCase> getLocalRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.GetLocalRalrivioUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<sso.api.SsoService> ssoServiceProvider = single(() -> app.di.modules.SsoApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<sso.api.SsoApi> ssoApiProvider = single(() -> new sso.api.SsoApiImpl(singletonCImpl.ssoServiceProvider.get()));

    final javax.inject.Provider<sso.datasource.SsoDataSource> ssoDataSourceProvider = single(() -> new sso.datasource.SsoDataSourceImpl(singletonCImpl.ssoApiProvider.get()));

    final javax.inject.Provider<app.sso.GetAutologinUseCase> getAutologinUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sso.GetAutologinUseCase(singletonCImpl.ssoDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.SetUserIdUseCase> setUserIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.SetUserIdUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<com.calnonia.navigation.DeeplinkRouter> deeplinkRouterProvider = single(() -> new com.calnonia.navigation.DeeplinkRouter(singletonCImpl.appNavigatorProvider.get(), ((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), singletonCImpl.getLocalRalrivioUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.getRemoteSettingsUseCaseProvider.get(), singletonCImpl.setUserIdUseCaseProvider.get()));

    final javax.inject.Provider<analytics.usecase.TrackErrorUseCase> trackErrorUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackErrorUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.snackbar.SnackbarView> snackbarViewProvider = single(() -> new app.snackbar.SnackbarViewImpl());

    final javax.inject.Provider<app.audio2.AudioPlayer> audioPlayerProvider = single(() -> new app.audio2.AudioPlayer());

    final javax.inject.Provider<app.di3.GetLoggedUserInMemoryUseCase> getLoggedUserInMemoryUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.GetLoggedUserInMemoryUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.SaveUserUseCase> saveUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.SaveUserUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.user.api.UserService> userServiceProvider = single(() -> app.di.modules.ApiServiceFourModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.user.api.UserApi> userApiProvider = single(() -> new app.user.api.UserApiImpl(singletonCImpl.userServiceProvider.get()));

    final javax.inject.Provider<app.user.UserRemoteDataSource> userRemoteDataSourceProvider = single(() -> new app.user.UserRemoteDataSourceImpl(singletonCImpl.userApiProvider.get()));

    final javax.inject.Provider<app.sync.UpdateNotificationSettingsUseCase> updateNotificationSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateNotificationSettingsUseCase(singletonCImpl.userRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.network.SpacesApi2> spacesApi2Provider = single(() -> app.di.modules.SpacesApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.network.SpacesApi> spacesApiProvider = single(() -> new app.network.SpacesApiImpl(singletonCImpl.spacesApi2Provider.get()));

    final javax.inject.Provider<spaces.SpacesApi> spacesApiProvider2 = single(() -> new spaces.SpacesRemoteDataSourceImpl(singletonCImpl.spacesApiProvider.get()));

    final javax.inject.Provider<app.ralrivio.usecase.GetCalnoNiaSettingsUseCase> getCalnoNiaSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.GetCalnoNiaSettingsUseCase(singletonCImpl.spacesApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.spaces.dao.SpacesDao> spacesDaoProvider = single(() -> singletonCImpl.databaseModule.provideFollowDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.ralrivio.RalrivioChannelStatusDao> ralrivioChannelStatusDaoProvider = single(() -> singletonCImpl.databaseModule.provideNoticeDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<spaces.SpacesRepository> spacesRepositoryProvider = single(() -> new spaces.SpacesRepositoryImpl(singletonCImpl.spacesDaoProvider.get(), singletonCImpl.ralrivioChannelStatusDaoProvider.get()));

    final javax.inject.Provider<app.domain.spaces.UpdateSpacesNotificationSettingsUseCase> updateSpacesNotificationSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.UpdateSpacesNotificationSettingsUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom4.ChatRoomDao> chatRoomDaoProvider = single(() -> singletonCImpl.databaseModule.provideMessageDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.chatroom3.ChatRoomLocalDataSource> chatRoomLocalDataSourceProvider = single(() -> new app.chatroom3.ChatRoomLocalDataSourceImpl(singletonCImpl.chatRoomDaoProvider.get()));

    final javax.inject.Provider<app.chatroom.usecase.GetStreamedChatRoomsDbViewByIdUseCase> getStreamedChatRoomsDbViewByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.GetStreamedChatRoomsDbViewByIdUseCase(singletonCImpl.chatRoomLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom2.ChatRoomApi2> chatRoomApi2Provider = single(() -> app.di.modules.ChatRoomApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.chatroom2.ChatRoomApi> chatRoomApiProvider = single(() -> new app.chatroom2.ChatRoomApiImpl(singletonCImpl.chatRoomApi2Provider.get()));

    final javax.inject.Provider<app.chatroom3.ChatRoomRemoteDataSource> chatRoomRemoteDataSourceProvider = single(() -> new app.chatroom3.ChatRoomRemoteDataSourceImpl(singletonCImpl.chatRoomApiProvider.get()));

    final javax.inject.Provider<chatroom.LeaveChatRoomUseCase> leaveChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new chatroom.LeaveChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.GetBannedMembersForChatRoomUseCase> getBannedMembersForChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.GetBannedMembersForChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.GetChatRoomMembersUseCase> getChatRoomMembersUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.GetChatRoomMembersUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.PremiumService> premiumServiceProvider = single(() -> app.di.modules.PremiumApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.premium.PremiumApi> premiumApiProvider = single(() -> new app.premium.PremiumApiImpl(singletonCImpl.premiumServiceProvider.get()));

    final javax.inject.Provider<app.premium2.PremiumRemoteDataSource> premiumRemoteDataSourceProvider = single(() -> new app.premium2.PremiumRemoteDataSourceImpl(singletonCImpl.premiumApiProvider.get()));

    final javax.inject.Provider<app.premium.usecase.GetRalrivioPlansUseCase> getRalrivioPlansUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetRalrivioPlansUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.room.UserPlanDao> userPlanDaoProvider = single(() -> singletonCImpl.databaseModule.provideTagDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.premium2.PlanLocalSource> planLocalSourceProvider = single(() -> new app.premium2.PlanLocalSourceImpl(singletonCImpl.userPlanDaoProvider.get()));

    final javax.inject.Provider<app.premium.usecase.GetUserLastPremiumUseCase> getUserLastPremiumUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetUserLastPremiumUseCase(singletonCImpl.planLocalSourceProvider.get(), singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.PurchasePremiumRalrivioPlanUseCase> purchasePremiumRalrivioPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.PurchasePremiumRalrivioPlanUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get(), singletonCImpl.planLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.api.TipstersService> tipstersServiceProvider = single(() -> app.di.modules.ApiServiceThreeModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.ralrivio.api.RalrivioApi> ralrivioApiProvider = single(() -> new app.ralrivio.api.TipstersApiImpl(singletonCImpl.tipstersServiceProvider.get()));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioApi> ralrivioApiProvider2 = single(() -> new app.ralrivio.repo.RalrivioRemoteDataSourceImpl(singletonCImpl.ralrivioApiProvider.get()));

    final javax.inject.Provider<app.ralrivio.usecase.RefreshRalrivioProfileUseCase> refreshRalrivioProfileUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.RefreshRalrivioProfileUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.planLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tips.api.TipsApiService> tipsApiServiceProvider = single(() -> app.di.modules.ApiServiceTwoModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.tips.api.TipApi> tipApiProvider = single(() -> new app.tips.api.TipsApiImpl(singletonCImpl.tipsApiServiceProvider.get()));

    final javax.inject.Provider<app.tip.TipsRemoteDataSource> tipsRemoteDataSourceProvider = single(() -> new app.tip.TipsRemoteDataSourceImpl(singletonCImpl.tipApiProvider.get()));

    final javax.inject.Provider<domain.tips.GetRalrivioTipsUseCase> getRalrivioTipsUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.GetRalrivioTipsUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tip.dao.TipDao> tipDaoProvider = single(() -> singletonCImpl.databaseModule.provideEventDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.tip.TipLocalDataSource> tipLocalDataSourceProvider = single(() -> new app.tip.TipLocalDataSourceImpl(singletonCImpl.tipDaoProvider.get()));

    final javax.inject.Provider<data.bookie.room.BookieDao> bookieDaoProvider = single(() -> singletonCImpl.databaseModule.provideUserDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<data.bookie.datasource.BookieLocalDataSource> bookieLocalDataSourceProvider = single(() -> new data.bookie.datasource.BookieLocalDataSourceImpl(singletonCImpl.bookieDaoProvider.get()));

    final javax.inject.Provider<app.pricing.dao.PricingTierDao> pricingTierDaoProvider = single(() -> singletonCImpl.databaseModule.provideVoteDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.pricing.PricingLocalDataSource> pricingLocalDataSourceProvider = single(() -> new app.pricing.PricingLocalDataSourceImpl(singletonCImpl.pricingTierDaoProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<app.prefs.sections.SectionStatusStore> sectionStatusStoreProvider = single(() -> new app.prefs.sections.SectionStatusPrefs(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<app.polls.PollRepository> pollRepositoryProvider = single(() -> new app.polls.TranslationDataSourceImpl(singletonCImpl.sectionStatusStoreProvider.get(), singletonCImpl.coroutineScopeProvider.get(), app.di.IoSchedulerProvider.provide()));

    final javax.inject.Provider<app.tip.request.ProcessTipsUseCase> processTipsUseCaseProvider = () -> SingletonCImpl.useCase(new app.tip.request.ProcessTipsUseCase(singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.pricingLocalDataSourceProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.pollRepositoryProvider.get()), singletonCImpl);

    final javax.inject.Provider<app.premium.room.PurchaseDao> purchaseDaoProvider = single(() -> singletonCImpl.databaseModule.providePaymentDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.premium2.PurchaseLocalSource> purchaseLocalSourceProvider = single(() -> new app.premium2.PurchaseLocalSourceImpl(singletonCImpl.purchaseDaoProvider.get()));

    final javax.inject.Provider<hg.StorePendingPurchaseUseCase> storePendingPurchaseUseCaseProvider = single(() -> SingletonCImpl.useCase(new hg.StorePendingPurchaseUseCase(singletonCImpl.purchaseLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<hg.DeletePendingPurchaseUseCase> deletePendingPurchaseUseCaseProvider = single(() -> SingletonCImpl.useCase(new hg.DeletePendingPurchaseUseCase(singletonCImpl.purchaseLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<hg.UpdatePendingPurchaseUseCase> updatePendingPurchaseUseCaseProvider = single(() -> SingletonCImpl.useCase(new hg.UpdatePendingPurchaseUseCase(singletonCImpl.purchaseLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackPurchaseUseCase> trackPurchaseUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackPurchaseUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackBreadcrumbUseCase> trackBreadcrumbUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackBreadcrumbUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tip.request.GetStreamedTipByIdUseCase> getStreamedTipByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tip.request.GetStreamedTipByIdUseCase(singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<channellist.GetLocalChannelsUseCase> getLocalChannelsUseCaseProvider = single(() -> SingletonCImpl.useCase(new channellist.GetLocalChannelsUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<channelstream.GetAllStreamedChannelsUseCase> getAllStreamedChannelsUseCaseProvider = single(() -> SingletonCImpl.useCase(new channelstream.GetAllStreamedChannelsUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<channelquery.GetRemoteRecommendedChannelsUseCase> getRemoteRecommendedChannelsUseCaseProvider = single(() -> SingletonCImpl.useCase(new channelquery.GetRemoteRecommendedChannelsUseCase(singletonCImpl.ralrivioApiProvider.get(), singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.banner.contentcards.GetContentCardsUseCase> getContentCardsUseCaseProvider = single(() -> new app.banner.contentcards.GetContentCardsUseCase(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<banners.GetBannersUseCase> getBannersUseCaseProvider = single(() -> new banners.GetBannersUseCase(singletonCImpl.getContentCardsUseCaseProvider.get()));

    final javax.inject.Provider<app.domain.spaces.UnSubscribeRalrivioSpaceUseCase> unSubscribeRalrivioSpaceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.UnSubscribeRalrivioSpaceUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.realtimeServiceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.customEventRemoteSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<tipsters.UnSubscribeRalrivioUseCase> unSubscribeRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new tipsters.UnSubscribeRalrivioUseCase(singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get()), singletonCImpl));

    final javax.inject.Provider<tipsters.UpdateChatNotificationSettingsUseCase> updateChatNotificationSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new tipsters.UpdateChatNotificationSettingsUseCase(singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get()), singletonCImpl));

    final javax.inject.Provider<channelsignals.ProcessChannelsSignalUseCase> processChannelsSignalUseCaseProvider = single(() -> new channelsignals.ProcessChannelsSignalUseCase());

    final javax.inject.Provider<app.domain.spaces.SubscribeRalrivioSpaceUseCase> subscribeRalrivioSpaceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.SubscribeRalrivioSpaceUseCase(singletonCImpl.ralrivioApiProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.spacesApiProvider2.get(), singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.realtimeServiceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.customEventRemoteSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.notification3.NotificationDao> notificationDaoProvider = single(() -> singletonCImpl.databaseModule.provideSettingsDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<notification.NotificationRepository> notificationRepositoryProvider = single(() -> new notification.NotificationRepositoryImpl(singletonCImpl.notificationDaoProvider.get()));

    final javax.inject.Provider<app.notification.usecase.GetUnreadCountUseCase> getUnreadCountUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.notification.usecase.GetUnreadCountUseCase(singletonCImpl.notificationRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<channelquery.GetLocalChannelByIdUseCase> getLocalChannelByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new channelquery.GetLocalChannelByIdUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackAudioReproducedUseCase> trackAudioReproducedUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackAudioReproducedUseCase(singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.data.sport.SportDao> sportDaoProvider = single(() -> singletonCImpl.databaseModule.provideBlockDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<data.sport.datasource.SportLocalDataSource> sportLocalDataSourceProvider = single(() -> new data.sport.datasource.SportLocalDataSourceImpl(singletonCImpl.sportDaoProvider.get()));

    final javax.inject.Provider<sg.GetActiveSportsUseCase> getActiveSportsUseCaseProvider = single(() -> SingletonCImpl.useCase(new sg.GetActiveSportsUseCase(singletonCImpl.sportLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<sg.GetNotActiveSportsUseCase> getNotActiveSportsUseCaseProvider = single(() -> SingletonCImpl.useCase(new sg.GetNotActiveSportsUseCase(singletonCImpl.sportLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tip.request.GetTipByIdUseCase> getTipByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tip.request.GetTipByIdUseCase(singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.GetTipByIdUseCase> getTipByIdUseCaseProvider2 = single(() -> SingletonCImpl.useCase(new domain.tips.GetTipByIdUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tip.request.SaveTipWithRalrivioUseCase> saveTipWithRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tip.request.SaveTipWithRalrivioUseCase(singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tip.request.RefreshTipByIdUseCase> refreshTipByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tip.request.RefreshTipByIdUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.LikeTipUseCase> likeTipUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.LikeTipUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sport.source.SportLocalDataSource> sportLocalDataSourceProvider2 = single(() -> SingletonCImpl.useCase(new app.sport.source.SportLocalDataSource(singletonCImpl.sportLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.audio2.DurationFormatter> durationFormatterProvider = single(() -> new app.audio2.DurationFormatter(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<app.signals.StatsTimeFilterFlowSource> statsTimeFilterFlowSourceProvider = single(() -> new app.signals.StatsTimeFilterFlowSource());

    final javax.inject.Provider<app.tip.request.UpdateTipSalesUseCase> updateTipSalesUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tip.request.UpdateTipSalesUseCase(singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.GetRalrivioProfileUseCase> getRalrivioProfileUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.GetRalrivioProfileUseCase(singletonCImpl.ralrivioApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<ralrivio.login.StopTalbeVan> stopTalbeVanProvider = single(() -> SingletonCImpl.useCase(new ralrivio.login.StopTalbeVan(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackBookieClickUseCase> trackBookieClickUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackBookieClickUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.analytics4.TrackLikedTipViewUseCase> trackLikedTipViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.analytics4.TrackLikedTipViewUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.auth.AppConfig> appConfigProvider = single(() -> new app.auth.SessionCleanerImpl(singletonCImpl.authSessionStoreProvider.get()));

    final javax.inject.Provider<app.data.messages.MessageDao> messageDaoProvider = single(() -> singletonCImpl.databaseModule.provideReportDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.data.messages.LinkPreviewDao> linkPreviewDaoProvider = single(() -> singletonCImpl.databaseModule.provideSearchDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.message.MessageRepository> messageRepositoryProvider = single(() -> new app.message.MessageRepositoryImpl(singletonCImpl.messageDaoProvider.get(), singletonCImpl.linkPreviewDaoProvider.get()));

    final javax.inject.Provider<data.poll.room.PollDao> pollDaoProvider = single(() -> singletonCImpl.databaseModule.provideNotificationDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.poll.PollRepository> pollRepositoryProvider2 = single(() -> new app.poll.PollRepositoryImpl(singletonCImpl.pollDaoProvider.get()));

    final javax.inject.Provider<app.ralrivio.RalrivioStatusDao> ralrivioStatusDaoProvider = single(() -> singletonCImpl.databaseModule.provideDraftDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioStatusLocalSource> ralrivioStatusLocalSourceProvider = single(() -> new app.ralrivio.repo.RalrivioStatusLocalSourceImpl(singletonCImpl.ralrivioStatusDaoProvider.get()));

    final javax.inject.Provider<app.cache.CacheCleaner> cacheCleanerProvider = single(() -> singletonCImpl.databaseModule.provideSubscriptionDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.poll.cache.ClearableCache> clearableCacheProvider = single(() -> new app.poll.cache.ClearableCacheImpl(singletonCImpl.cacheCleanerProvider.get()));

    final javax.inject.Provider<app.country.CountryDao> countryDaoProvider = single(() -> singletonCImpl.databaseModule.provideTipDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<data.country.datasource.CountryLocalDataSource> countryLocalDataSourceProvider = single(() -> new data.country.datasource.CountryLocalDataSourceImpl(singletonCImpl.countryDaoProvider.get()));

    final javax.inject.Provider<app.ralrivio.RalrivioBioSectionTypeDao> ralrivioBioSectionTypeDaoProvider = single(() -> singletonCImpl.databaseModule.provideThreadDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioBioSectionTypeLocalSource> ralrivioBioSectionTypeLocalSourceProvider = single(() -> new app.ralrivio.repo.RalrivioBioSectionTypeLocalSourceImpl(singletonCImpl.ralrivioBioSectionTypeDaoProvider.get()));

    final javax.inject.Provider<app.di3.DeleteDataUseCase> deleteDataUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.DeleteDataUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.appConfigProvider.get(), singletonCImpl.sportLocalDataSourceProvider.get(), singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.userPreferencesProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.ralrivioStatusLocalSourceProvider.get(), singletonCImpl.clearableCacheProvider.get(), singletonCImpl.countryLocalDataSourceProvider.get(), singletonCImpl.ralrivioBioSectionTypeLocalSourceProvider.get(), singletonCImpl.pollRepositoryProvider.get(), singletonCImpl.appDatabaseProvider.get(), singletonCImpl.appInfoProvider.get(), singletonCImpl.featureFlagSystemProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackEventsUseCase> trackEventsUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackEventsUseCase(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackErrorUseCase> trackErrorUseCaseProvider2 = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackErrorUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<errors.ErrorManager> errorManagerProvider = single(() -> new errors.ErrorManager(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), singletonCImpl.appLifecycleTrackerProvider.get(), singletonCImpl.snackbarViewProvider.get(), singletonCImpl.appNavigatorProvider.get(), singletonCImpl.deleteDataUseCaseProvider.get(), singletonCImpl.trackEventsUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider2.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get()));

    final javax.inject.Provider<spaces.data.SpaceListFetcher> spaceListFetcherProvider = single(() -> SingletonCImpl.useCase(new spaces.data.SpaceListFetcher(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.domain.spaces.SpacesListUseCase> spacesListUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.SpacesListUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.spaces.usecase.GetAllStreamedSpacesUseCase> getAllStreamedSpacesUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.spaces.usecase.GetAllStreamedSpacesUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.signals.ProcessSpacesFlowSource> processSpacesFlowSourceProvider = single(() -> new app.signals.ProcessSpacesFlowSource());

    final javax.inject.Provider<spaces.data.SpaceFetcher> spaceFetcherProvider = single(() -> SingletonCImpl.useCase(new spaces.data.SpaceFetcher(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.banner.contentcards.PremiumContentCardsUseCase> premiumContentCardsUseCaseProvider = single(() -> new app.banner.contentcards.PremiumContentCardsUseCase(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<app.sync.CheckUserCreatedAfterUseCase> checkUserCreatedAfterUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.CheckUserCreatedAfterUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.featureFlagSystemProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.domain.spaces.ClearSpaceSectionUseCase> clearSpaceSectionUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.ClearSpaceSectionUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.domain.spaces.ClearSpaceSectionUseCase2> clearSpaceSectionUseCase2Provider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.ClearSpaceSectionUseCase2(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics2.TrackHelpCenterViewUseCase> trackHelpCenterViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics2.TrackHelpCenterViewUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.GetNotificationsSettingsUseCase> getNotificationsSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.GetNotificationsSettingsUseCase(singletonCImpl.userRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateUserNotificationSettingsUseCase> updateUserNotificationSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateUserNotificationSettingsUseCase(singletonCImpl.userRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateTipsOddFormatUseCase> updateTipsOddFormatUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateTipsOddFormatUseCase(singletonCImpl.userPreferencesProvider.get(), singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.GetTipsBookiesFilterUseCase> getTipsBookiesFilterUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.GetTipsBookiesFilterUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<bookie.api.BookieApiService> bookieApiServiceProvider = single(() -> app.di.modules.BookieApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<bookie.api.BookieApi> bookieApiProvider = single(() -> new bookie.api.BookieApiImpl(singletonCImpl.bookieApiServiceProvider.get()));

    final javax.inject.Provider<data.bookie.datasource.BookieRemoteDataSource> bookieRemoteDataSourceProvider = single(() -> new data.bookie.datasource.BookieRemoteDataSourceImpl(singletonCImpl.bookieApiProvider.get()));

    final javax.inject.Provider<app.domain.bookie.GetRemoteBookiesUseCase> getRemoteBookiesUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.bookie.GetRemoteBookiesUseCase(singletonCImpl.bookieRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackBannerViewUseCase> trackBannerViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackBannerViewUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.spaces.usecase.GetStreamedSpaceByIdUseCase> getStreamedSpaceByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.spaces.usecase.GetStreamedSpaceByIdUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase> getLocalOrRemoteSpaceByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.GetLocalOrRemoteSpaceByIdUseCase(singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.spacesApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.domain.spaces.SpaceByAliasUseCase> spaceByAliasUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.SpaceByAliasUseCase(singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.spacesApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.domain.spaces.RefreshRemoteSpacesByIdUseCase> refreshRemoteSpacesByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.domain.spaces.RefreshRemoteSpacesByIdUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime.usecase2.ListenMessageEventsForSpaceUseCase> listenMessageEventsForSpaceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.realtime.usecase2.ListenMessageEventsForSpaceUseCase(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime.usecase2.DisconnectRealTimeUseCase> disconnectRealTimeUseCaseProvider2 = single(() -> SingletonCImpl.useCase(new app.realtime.usecase2.DisconnectRealTimeUseCase(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.UpdateRalrivioStatusUseCase> updateRalrivioStatusUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.UpdateRalrivioStatusUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.room.RalrivioPlanDao> ralrivioPlanDaoProvider = single(() -> singletonCImpl.databaseModule.provideLocationDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.premium2.RalrivioPlanLocalSource> ralrivioPlanLocalSourceProvider = single(() -> new app.premium2.RalrivioPlanLocalSourceImpl(singletonCImpl.ralrivioPlanDaoProvider.get()));

    final javax.inject.Provider<app.premium.usecase.GetRalrivioPlanForRalrivioUseCase> getRalrivioPlanForRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetRalrivioPlanForRalrivioUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get(), singletonCImpl.ralrivioPlanLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<tracking.usecase.TrackScreenUseCase> trackScreenUseCaseProvider = single(() -> SingletonCImpl.useCase(new tracking.usecase.TrackScreenUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.banner.contentcards.GetContentCardsForChannelUseCase> getContentCardsForChannelUseCaseProvider = single(() -> new app.banner.contentcards.GetContentCardsForChannelUseCase(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<app.messages.SyncRemoteMessagesForChannelUseCase> syncRemoteMessagesForChannelUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.SyncRemoteMessagesForChannelUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.SyncHugeRemoteMessagesForChannelUseCase> syncHugeRemoteMessagesForChannelUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.SyncHugeRemoteMessagesForChannelUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.GetSectionMessagesUseCase> getSectionMessagesUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.GetSectionMessagesUseCase(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.GetStreamedMessagesForRalrivioFlowUseCase> getStreamedMessagesForRalrivioFlowUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.GetStreamedMessagesForRalrivioFlowUseCase(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.LoadMessagesPageUseCase> loadMessagesPageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.LoadMessagesPageUseCase(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.spacesApiProvider2.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.featureFlagSystemProvider.get(), singletonCImpl.pollRepositoryProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.DeleteLocalMessageUseCase> deleteLocalMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.DeleteLocalMessageUseCase(singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.UpdateLastMessageReadUseCase> updateLastMessageReadUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.UpdateLastMessageReadUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.MessageCountUseCase> messageCountUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.MessageCountUseCase(singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.ProcessLinkPreviewMessagesUseCase> processLinkPreviewMessagesUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.ProcessLinkPreviewMessagesUseCase(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.poll.api.PollRetrofitService> pollRetrofitServiceProvider = single(() -> app.di.modules.PollApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.poll.api.PollApi> pollApiProvider = single(() -> new app.poll.api.PollApiImpl(singletonCImpl.pollRetrofitServiceProvider.get()));

    final javax.inject.Provider<app.poll.PollRemoteDataSource> pollRemoteDataSourceProvider = single(() -> new app.poll.PollRemoteDataSourceImpl(singletonCImpl.pollApiProvider.get()));

    final javax.inject.Provider<app.messages.ProcessNewMessageUseCase> processNewMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.ProcessNewMessageUseCase(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.pollRemoteDataSourceProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.pollRepositoryProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.StoreChannelMessageUseCase> storeChannelMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.StoreChannelMessageUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.DeleteLocalMessageByIdUseCase> deleteLocalMessageByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.DeleteLocalMessageByIdUseCase(singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.EditedMessageProcessor> editedMessageProcessorProvider = single(() -> SingletonCImpl.useCase(new app.messages.EditedMessageProcessor(singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get(), singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.pollRemoteDataSourceProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.pollRepositoryProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<ralrivio.login.StartTalbeVanForUser> startTalbeVanForUserProvider = single(() -> SingletonCImpl.useCase(new ralrivio.login.StartTalbeVanForUser(singletonCImpl.authSessionProvider.get(), singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.status.SaveRealTimeRalrivioStatusUseCase> saveRealTimeRalrivioStatusUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.status.SaveRealTimeRalrivioStatusUseCase(singletonCImpl.ralrivioStatusLocalSourceProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.api.StatusesService> statusesServiceProvider = single(() -> app.di.modules.StatusesApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.ralrivio.api.StatusesApi> statusesApiProvider = single(() -> new app.ralrivio.api.StatusesApiImpl(singletonCImpl.statusesServiceProvider.get()));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioStatusRemoteSource> ralrivioStatusRemoteSourceProvider = single(() -> new app.ralrivio.repo.StatusRemoteDataSourceImpl(singletonCImpl.statusesApiProvider.get()));

    final javax.inject.Provider<app.ralrivio.status.UpdateRalrivioStatusUseCase> updateRalrivioStatusUseCaseProvider2 = single(() -> SingletonCImpl.useCase(new app.ralrivio.status.UpdateRalrivioStatusUseCase(singletonCImpl.ralrivioStatusRemoteSourceProvider.get(), singletonCImpl.ralrivioStatusLocalSourceProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.spacesApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.status.RemoveRalrivioStatusUseCase> removeRalrivioStatusUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.status.RemoveRalrivioStatusUseCase(singletonCImpl.ralrivioStatusRemoteSourceProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.spacesApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.GetRalrivioPlanUseCase> getRalrivioPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetRalrivioPlanUseCase(singletonCImpl.ralrivioPlanLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.publish.PublishTextMessageUseCase> publishTextMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.publish.PublishTextMessageUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.mediafiles.api.MediaFileService> mediaFileServiceProvider = single(() -> app.di.modules.MediaFileApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.mediafiles.api.MediaFileApi> mediaFileApiProvider = single(() -> new app.mediafiles.api.MediaFileApiImpl(singletonCImpl.mediaFileServiceProvider.get()));

    final javax.inject.Provider<app.media.upload.MediaFileApi> mediaFileApiProvider2 = single(() -> new app.media.upload.MediaFileRepository(singletonCImpl.mediaFileApiProvider.get()));

    final javax.inject.Provider<app.messages.publish.PublishAudioMessageUseCase> publishAudioMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.publish.PublishAudioMessageUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.mediaFileApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.publish.PublishImageMessageUseCase> publishImageMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.publish.PublishImageMessageUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.mediaFileApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.publish.PublishVideoMessageUseCase> publishVideoMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.publish.PublishVideoMessageUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.mediaFileApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.publish.EditMessageUseCase> editMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.publish.EditMessageUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.messageRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.DeleteRemoteMessageForChannelUseCase> deleteRemoteMessageForChannelUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.DeleteRemoteMessageForChannelUseCase(singletonCImpl.spacesApiProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.PauseTipUseCase> pauseTipUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.PauseTipUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.ResumeTipUseCase> resumeTipUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.ResumeTipUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime2.TalbeVanDataSource> talbeVanDataSourceProvider = single(() -> new app.realtime2.TipsRealtimeService(singletonCImpl.realtimeClientProvider.get()));

    final javax.inject.Provider<app.talbevan.EnableTalbeVanUseCase> enableTalbeVanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.talbevan.EnableTalbeVanUseCase(singletonCImpl.talbeVanDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.talbevan.DisableTalbeVanUseCase> disableTalbeVanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.talbevan.DisableTalbeVanUseCase(singletonCImpl.talbeVanDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<poll.usecase.VotePollUseCase> votePollUseCaseProvider = single(() -> SingletonCImpl.useCase(new poll.usecase.VotePollUseCase(singletonCImpl.pollRemoteDataSourceProvider.get(), singletonCImpl.pollRepositoryProvider2.get(), singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<ralrivio.usecase.RalrivioSearchUseCase> ralrivioSearchUseCaseProvider = single(() -> SingletonCImpl.useCase(new ralrivio.usecase.RalrivioSearchUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackVideoReproducedUseCase> trackVideoReproducedUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackVideoReproducedUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackUserPropertyUseCase> trackUserPropertyUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackUserPropertyUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.analytics.chat.TrackChatShortCutClickViewUseCase> trackChatShortCutClickViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.analytics.chat.TrackChatShortCutClickViewUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<translate.GetLanguageUseCase> getLanguageUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.GetLanguageUseCase(singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<translate.DownloadTranslationModelUseCase> downloadTranslationModelUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.DownloadTranslationModelUseCase(singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<translate.CheckValidTranslateDestinationUseCase> checkValidTranslateDestinationUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.CheckValidTranslateDestinationUseCase(singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<translate.IsSectionTranslatedUseCase> isSectionTranslatedUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.IsSectionTranslatedUseCase(singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<translate.SetTranslationStatusForChannelUseCase> setTranslationStatusForChannelUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.SetTranslationStatusForChannelUseCase(singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<translate.TranslateSpaceIdMessagesUseCase> translateSpaceIdMessagesUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.TranslateSpaceIdMessagesUseCase(singletonCImpl.pollRepositoryProvider.get(), singletonCImpl.messageRepositoryProvider.get(), singletonCImpl.pollRepositoryProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.room.ChatRoomMessageDao> chatRoomMessageDaoProvider = single(() -> singletonCImpl.databaseModule.provideGroupDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<chat.room.data.ChatRoomMessageLocalDataSource> chatRoomMessageLocalDataSourceProvider = single(() -> new chat.room.data.ChatRoomMessageLocalDataSourceImpl(singletonCImpl.chatRoomMessageDaoProvider.get()));

    final javax.inject.Provider<app.chat.messages.StreamedChatRoomMessagesForRoomDbViewUseCase> streamedChatRoomMessagesForRoomDbViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.StreamedChatRoomMessagesForRoomDbViewUseCase(singletonCImpl.chatRoomMessageLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<chat.room.data.ChatRoomMessagesRemoteDataSource> chatRoomMessagesRemoteDataSourceProvider = single(() -> new chat.room.data.ChatRoomMessagesRemoteDataSourceImpl(singletonCImpl.chatRoomApiProvider.get()));

    final javax.inject.Provider<app.chat.room.ChatRoomMemberDao> chatRoomMemberDaoProvider = single(() -> singletonCImpl.databaseModule.provideMediaDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<chat.room.data.ChatRoomMemberLocalDataSource> chatRoomMemberLocalDataSourceProvider = single(() -> new chat.room.data.ChatRoomMemberLocalDataSourceImpl(singletonCImpl.chatRoomMemberDaoProvider.get()));

    final javax.inject.Provider<app.messages.SyncChatRoomMessagesUseCase> syncChatRoomMessagesUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.SyncChatRoomMessagesUseCase(singletonCImpl.chatRoomMessagesRemoteDataSourceProvider.get(), singletonCImpl.chatRoomMessageLocalDataSourceProvider.get(), singletonCImpl.chatRoomMemberLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.RefreshChatRoomMemberByIdUseCase> refreshChatRoomMemberByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.RefreshChatRoomMemberByIdUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get(), singletonCImpl.chatRoomMemberLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.UpdateChatRoomAccessModeUseCase> updateChatRoomAccessModeUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.UpdateChatRoomAccessModeUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.messages.SaveLocalChatRoomMessageUseCase> saveLocalChatRoomMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.SaveLocalChatRoomMessageUseCase(singletonCImpl.chatRoomMessageLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.messages.DeleteLocalChatRoomMessageUseCase> deleteLocalChatRoomMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.DeleteLocalChatRoomMessageUseCase(singletonCImpl.chatRoomMessageLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.UpdateModeratorChangeChatRoomUseCase> updateModeratorChangeChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.UpdateModeratorChangeChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get(), singletonCImpl.chatRoomMemberLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.messages.PublishChatRoomImageMessageUseCase> publishChatRoomImageMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.PublishChatRoomImageMessageUseCase(singletonCImpl.chatRoomMessagesRemoteDataSourceProvider.get(), singletonCImpl.mediaFileApiProvider2.get(), singletonCImpl.chatRoomMessageLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.messages.PublishChatRoomTextMessageUseCase> publishChatRoomTextMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.PublishChatRoomTextMessageUseCase(singletonCImpl.chatRoomMessagesRemoteDataSourceProvider.get(), singletonCImpl.chatRoomMessageLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.ActivateChatRoomUseCase> activateChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.ActivateChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.BanChatRoomMemberUseCase> banChatRoomMemberUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.BanChatRoomMemberUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get(), singletonCImpl.chatRoomLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ReportChatRoomElementUseCase> reportChatRoomElementUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.ReportChatRoomElementUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.messages.DeleteRemoteChatRoomMessageUseCase> deleteRemoteChatRoomMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.DeleteRemoteChatRoomMessageUseCase(singletonCImpl.chatRoomMessagesRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chat.messages.GetRemoteChatRoomMessageUseCase> getRemoteChatRoomMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chat.messages.GetRemoteChatRoomMessageUseCase(singletonCImpl.chatRoomMessagesRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.AddModeratorToChatRoomUseCase> addModeratorToChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.AddModeratorToChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<coupon.api.CouponUserService> couponUserServiceProvider = single(() -> app.di.modules.CouponApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<coupon.api.CouponUserApi> couponUserApiProvider = single(() -> new coupon.api.CouponUserApiImpl(singletonCImpl.couponUserServiceProvider.get()));

    final javax.inject.Provider<coupon.datasource.CouponUserRemoteDataSource> couponUserRemoteDataSourceProvider = single(() -> new coupon.datasource.CouponUserRemoteDataSourceImpl(singletonCImpl.couponUserApiProvider.get()));

    final javax.inject.Provider<coupon.dao.CouponUserDao> couponUserDaoProvider = single(() -> singletonCImpl.databaseModule.provideContactDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<coupon.datasource.CouponUserLocalDataSource> couponUserLocalDataSourceProvider = single(() -> new coupon.datasource.CouponUserLocalDataSourceImpl(singletonCImpl.couponUserDaoProvider.get()));

    final javax.inject.Provider<app.di.factories.RefreshUserCouponsUseCase> refreshUserCouponsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di.factories.RefreshUserCouponsUseCase(singletonCImpl.couponUserRemoteDataSourceProvider.get(), singletonCImpl.couponUserLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.DeactivateChatRoomUseCase> deactivateChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.DeactivateChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.GetTipStatsUseCase> getTipStatsUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.GetTipStatsUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.signals.SoundPickerFlowSource> soundPickerFlowSourceProvider = single(() -> new app.signals.SoundPickerFlowSource());

    final javax.inject.Provider<galrenia.ToggleGalreNiaUseCase> toggleGalreNiaUseCaseProvider = single(() -> SingletonCImpl.useCase(new galrenia.ToggleGalreNiaUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.signals.SoundPickerPublisher> soundPickerPublisherProvider = single(() -> new app.signals.SoundPickerPublisher());

    final javax.inject.Provider<galrenia.AddGalreNiaUseCase> addGalreNiaUseCaseProvider = single(() -> SingletonCImpl.useCase(new galrenia.AddGalreNiaUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<poll.usecase.CreatePollUseCase> createPollUseCaseProvider = single(() -> SingletonCImpl.useCase(new poll.usecase.CreatePollUseCase(singletonCImpl.spacesApiProvider2.get(), singletonCImpl.pollRepositoryProvider2.get()), singletonCImpl));

    final javax.inject.Provider<ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase> getLocalOrRemoteRalrivioProfileUseCaseProvider = single(() -> SingletonCImpl.useCase(new ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.countryLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.ReportChatMessageForRalrivioUseCase> reportChatMessageForRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.ReportChatMessageForRalrivioUseCase(singletonCImpl.ralrivioApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ChatRoomEmptyUseCase> chatRoomEmptyUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.ChatRoomEmptyUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.UpdateChatRoomActivationUseCase> updateChatRoomActivationUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.UpdateChatRoomActivationUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.UnbanChatRoomMemberUseCase> unbanChatRoomMemberUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.UnbanChatRoomMemberUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get(), singletonCImpl.chatRoomLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<moderators.GetModeratorsForChatRoomUseCase> getModeratorsForChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new moderators.GetModeratorsForChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.RemoveModeratorToChatRoomUseCase> removeModeratorToChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.RemoveModeratorToChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.chatroom.usecase.UpdateChatRoomUseCase> updateChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.chatroom.usecase.UpdateChatRoomUseCase(singletonCImpl.chatRoomRemoteDataSourceProvider.get(), singletonCImpl.chatRoomLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<chatroom.GetChatRoomUseCase> getChatRoomUseCaseProvider = single(() -> SingletonCImpl.useCase(new chatroom.GetChatRoomUseCase(singletonCImpl.chatRoomLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateUserUseCase> updateUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateUserUseCase(singletonCImpl.userRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<chatroom.GetStreamedChatRoomsUseCase> getStreamedChatRoomsUseCaseProvider = single(() -> SingletonCImpl.useCase(new chatroom.GetStreamedChatRoomsUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<explore.api.ExploreService> exploreServiceProvider = single(() -> app.di.modules.ExploreApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<explore.api.ExploreApi> exploreApiProvider = single(() -> new explore.api.ExploreApiImpl(singletonCImpl.exploreServiceProvider.get()));

    final javax.inject.Provider<app.explore.datasource.ExploreRemoteDataSource> exploreRemoteDataSourceProvider = single(() -> new app.explore.datasource.ExploreRemoteDataSourceImpl(singletonCImpl.exploreApiProvider.get()));

    final javax.inject.Provider<sport.api.SportApiService> sportApiServiceProvider = single(() -> app.di.modules.SportApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<sport.api.SportApi> sportApiProvider = single(() -> new sport.api.SportApiImpl(singletonCImpl.sportApiServiceProvider.get()));

    final javax.inject.Provider<data.sport.datasource.SportRemoteDataSource> sportRemoteDataSourceProvider = single(() -> new data.sport.datasource.SportRemoteDataSourceImpl(singletonCImpl.sportApiProvider.get()));

    final javax.inject.Provider<country.api.CountryApiService> countryApiServiceProvider = single(() -> app.di.modules.CountryApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<country.api.CountryApi> countryApiProvider = single(() -> new country.api.CountryApiImpl(singletonCImpl.countryApiServiceProvider.get()));

    final javax.inject.Provider<data.country.datasource.CountryRemoteDataSource> countryRemoteDataSourceProvider = single(() -> new data.country.datasource.CountryRemoteDataSourceImpl(singletonCImpl.countryApiProvider.get()));

    final javax.inject.Provider<domain.explore.GetRemoteSectionsUseCase> getRemoteSectionsUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.explore.GetRemoteSectionsUseCase(singletonCImpl.exploreRemoteDataSourceProvider.get(), singletonCImpl.sportLocalDataSourceProvider.get(), singletonCImpl.sportRemoteDataSourceProvider.get(), singletonCImpl.countryRemoteDataSourceProvider.get(), singletonCImpl.countryLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.TrackScreenViewUseCase> trackScreenViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.TrackScreenViewUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.explore.GetRemoteRankingByTypeUseCase> getRemoteRankingByTypeUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.explore.GetRemoteRankingByTypeUseCase(singletonCImpl.exploreRemoteDataSourceProvider.get(), singletonCImpl.sportLocalDataSourceProvider.get(), singletonCImpl.sportRemoteDataSourceProvider.get(), singletonCImpl.countryRemoteDataSourceProvider.get(), singletonCImpl.countryLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<banners.api.BannersService> bannersServiceProvider = single(() -> app.di.modules.ApiServiceSixModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<banners.api.BannersApi> bannersApiProvider = single(() -> new banners.api.BannersApiImpl(singletonCImpl.bannersServiceProvider.get()));

    final javax.inject.Provider<banners.api.BannersDismissService> bannersDismissServiceProvider = single(() -> app.di.modules.ApiServiceFiveModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<banners.api.BannersDismissApi> bannersDismissApiProvider = single(() -> new banners.api.BannersDismissApiImpl(singletonCImpl.bannersDismissServiceProvider.get()));

    final javax.inject.Provider<app.banners.BannersRemoteDataSource> bannersRemoteDataSourceProvider = single(() -> new app.banners.BannersRemoteDataSourceImpl(singletonCImpl.bannersApiProvider.get(), singletonCImpl.bannersDismissApiProvider.get()));

    final javax.inject.Provider<banner.usecase.SetBannerAsDismissedUseCase> setBannerAsDismissedUseCaseProvider = single(() -> SingletonCImpl.useCase(new banner.usecase.SetBannerAsDismissedUseCase(singletonCImpl.bannersRemoteDataSourceProvider.get(), singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackInAppEventUseCase> trackInAppEventUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackInAppEventUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.audio3.UrlParamExtractor> urlParamExtractorProvider = single(() -> new app.audio3.UrlParamExtractor());

    final javax.inject.Provider<domain.analytics.TrackBannerClickUseCase> trackBannerClickUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackBannerClickUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.urlParamExtractorProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.login.api.LoginService> loginServiceProvider = single(() -> app.di.modules.LoginApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.login.api.LoginApi> loginApiProvider = single(() -> new app.login.api.LoginApiImpl(singletonCImpl.loginServiceProvider.get()));

    final javax.inject.Provider<app.auth.LoginRemoteDataSource> loginRemoteDataSourceProvider = single(() -> new app.auth.LoginRemoteDataSourceImpl(singletonCImpl.loginApiProvider.get()));

    final javax.inject.Provider<app.di3.LoginUseCase> loginUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.LoginUseCase(singletonCImpl.loginRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.FacebookLoginUseCase> facebookLoginUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.FacebookLoginUseCase(singletonCImpl.loginRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.GetAccessTokenUseCase> getAccessTokenUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.GetAccessTokenUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.SaveTokenUseCase> saveTokenUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.SaveTokenUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<banner.usecase.RefreshBannersUseCase> refreshBannersUseCaseProvider = single(() -> SingletonCImpl.useCase(new banner.usecase.RefreshBannersUseCase(singletonCImpl.bannersRemoteDataSourceProvider.get(), singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.featureFlagSystemProvider.get(), singletonCImpl.appInfoProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.events.LoginScreenViewedHandler> loginScreenViewedHandlerProvider = single(() -> SingletonCImpl.useCase(new analytics.events.LoginScreenViewedHandler(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.RecoverPasswordUseCase> recoverPasswordUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.RecoverPasswordUseCase(singletonCImpl.loginRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.GetMeUseCase> getMeUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.GetMeUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.intercom.UserIdentifier> userIdentifierProvider = single(() -> new app.intercom.IntercomUserIdentifier());

    final javax.inject.Provider<analytics2.IdentifyIntercomUserUseCase> identifyIntercomUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics2.IdentifyIntercomUserUseCase(singletonCImpl.userIdentifierProvider.get(), singletonCImpl.settingsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<sync.SyncRalrivioStatusUseCase> syncRalrivioStatusUseCaseProvider = single(() -> SingletonCImpl.useCase(new sync.SyncRalrivioStatusUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.events.PushOptInTracker> pushOptInTrackerProvider = single(() -> SingletonCImpl.useCase(new analytics.events.PushOptInTracker(singletonCImpl.appInfoProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioBioSectionTypeRemoteSource> ralrivioBioSectionTypeRemoteSourceProvider = single(() -> new app.ralrivio.repo.RalrivioBioSectionTypeRemoteDataSourceImpl(singletonCImpl.ralrivioApiProvider.get()));

    final javax.inject.Provider<app.sync.SyncDataLaunchAppUseCase> syncDataLaunchAppUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.SyncDataLaunchAppUseCase(singletonCImpl.bookieRemoteDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get(), singletonCImpl.sportLocalDataSourceProvider.get(), singletonCImpl.sportRemoteDataSourceProvider.get(), singletonCImpl.userPreferencesProvider.get(), singletonCImpl.ralrivioStatusRemoteSourceProvider.get(), singletonCImpl.ralrivioStatusLocalSourceProvider.get(), singletonCImpl.countryLocalDataSourceProvider.get(), singletonCImpl.countryRemoteDataSourceProvider.get(), singletonCImpl.ralrivioBioSectionTypeLocalSourceProvider.get(), singletonCImpl.ralrivioBioSectionTypeRemoteSourceProvider.get(), singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.settingsRemoteDataSourceProvider.get(), singletonCImpl.premiumRemoteDataSourceProvider.get(), singletonCImpl.planLocalSourceProvider.get(), singletonCImpl.featureFlagSystemProvider.get(), singletonCImpl.couponUserRemoteDataSourceProvider.get(), singletonCImpl.couponUserLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.ClearLocalUserUseCase> clearLocalUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.ClearLocalUserUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateAttributionUseCase> updateAttributionUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateAttributionUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<system.api.SystemService> systemServiceProvider = single(() -> app.di.modules.ApiServiceOneModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<system.api.SystemApi> systemApiProvider = single(() -> new system.api.SystemApiImpl(singletonCImpl.systemServiceProvider.get()));

    final javax.inject.Provider<app.system.datasource.AppVersionsRemoteDataSource> appVersionsRemoteDataSourceProvider = single(() -> new app.system.datasource.AppVersionsRemoteDataSourceImpl(singletonCImpl.systemApiProvider.get()));

    final javax.inject.Provider<version.GetAppVersionUseCase> getAppVersionUseCaseProvider = single(() -> SingletonCImpl.useCase(new version.GetAppVersionUseCase(singletonCImpl.appVersionsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.RegisterDeviceUseCase> registerDeviceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.RegisterDeviceUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateUserStoreCurrencyUseCase> updateUserStoreCurrencyUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateUserStoreCurrencyUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.spaces.GetRemoteSpacesUseCase> getRemoteSpacesUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.spaces.GetRemoteSpacesUseCase(singletonCImpl.spacesRepositoryProvider.get(), singletonCImpl.spacesApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime.usecase2.SubscribeUserChannelsUseCase> subscribeUserChannelsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.realtime.usecase2.SubscribeUserChannelsUseCase(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime.usecase2.ConnectRealTimeUseCase> connectRealTimeUseCaseProvider2 = single(() -> SingletonCImpl.useCase(new app.realtime.usecase2.ConnectRealTimeUseCase(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.SaveChannelMessageUseCase> saveChannelMessageUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.messages.SaveChannelMessageUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.messages.SaveChannelMessageUseCase2> saveChannelMessageUseCase2Provider = single(() -> SingletonCImpl.useCase(new app.messages.SaveChannelMessageUseCase2(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.realtime.sync.RealTimeDataSync> realTimeDataSyncProvider = single(() -> SingletonCImpl.useCase(new app.realtime.sync.RealTimeDataSync(singletonCImpl.realtimeServiceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.signals.StartSessionFlowSource> startSessionFlowSourceProvider = single(() -> new app.signals.StartSessionFlowSource());

    final javax.inject.Provider<app.signals.ProcessSpacesPublisher> processSpacesPublisherProvider = single(() -> new app.signals.ProcessSpacesPublisher());

    final javax.inject.Provider<app.notification.usecase.CacheNotificationsUseCase> cacheNotificationsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.notification.usecase.CacheNotificationsUseCase(singletonCImpl.notificationRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.notification2.NotificationCenterService> notificationCenterServiceProvider = single(() -> app.di.modules.NotificationCenterApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.notification2.NotificationCenterApi> notificationCenterApiProvider = single(() -> new app.notification2.NotificationCenterApiImpl(singletonCImpl.notificationCenterServiceProvider.get()));

    final javax.inject.Provider<notification.NotificationRemoteDataSource> notificationRemoteDataSourceProvider = single(() -> new notification.NotificationRemoteDataSourceImpl(singletonCImpl.notificationCenterApiProvider.get()));

    final javax.inject.Provider<app.notification.usecase.RefreshNotificationsUseCase> refreshNotificationsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.notification.usecase.RefreshNotificationsUseCase(singletonCImpl.notificationRemoteDataSourceProvider.get(), singletonCImpl.notificationRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.billing.usecase.FindActivePurchaseUseCase> findActivePurchaseUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.billing.usecase.FindActivePurchaseUseCase(singletonCImpl.purchaseLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.billing.usecase.AcknowledgePurchaseUseCase> acknowledgePurchaseUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.billing.usecase.AcknowledgePurchaseUseCase(singletonCImpl.purchaseLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.purchase.data.TipPurchaseDao> tipPurchaseDaoProvider = single(() -> singletonCImpl.databaseModule.provideStatsDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.purchase.data.PurchaseRepository> purchaseRepositoryProvider = single(() -> new app.purchase.data.DaoPurchaseRepository(singletonCImpl.tipPurchaseDaoProvider.get()));

    final javax.inject.Provider<app.purchase.FindMatchingPurchases> findMatchingPurchasesProvider = single(() -> SingletonCImpl.useCase(new app.purchase.FindMatchingPurchases(singletonCImpl.purchaseRepositoryProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.PurchaseTipWithStoreUseCase> purchaseTipWithStoreUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.PurchaseTipWithStoreUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.purchase.SyncPurchaseState> syncPurchaseStateProvider = single(() -> SingletonCImpl.useCase(new app.purchase.SyncPurchaseState(singletonCImpl.purchaseRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.purchase.MarkPurchaseConsumed> markPurchaseConsumedProvider = single(() -> SingletonCImpl.useCase(new app.purchase.MarkPurchaseConsumed(singletonCImpl.purchaseRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.spaces.usecase.GetSpacesCountUseCase> getSpacesCountUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.spaces.usecase.GetSpacesCountUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.ValidateTokenUseCase> validateTokenUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.ValidateTokenUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<pricing.api.PricingService> pricingServiceProvider = single(() -> app.di.modules.PricingApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<pricing.api.PricingApi> pricingApiProvider = single(() -> new pricing.api.PricingApiImpl(singletonCImpl.pricingServiceProvider.get()));

    final javax.inject.Provider<app.pricing.PricingRemoteDataSource> pricingRemoteDataSourceProvider = single(() -> new app.pricing.PricingRemoteDataSourceImpl(singletonCImpl.pricingApiProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<pricing.RefreshRemotePricingsUseCase> refreshRemotePricingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new pricing.RefreshRemotePricingsUseCase(singletonCImpl.pricingRemoteDataSourceProvider.get(), singletonCImpl.pricingLocalDataSourceProvider.get(), singletonCImpl.featureFlagSystemProvider.get()), singletonCImpl));

    final javax.inject.Provider<pricing.UpdatePricingTiersWithSkuDetailsUseCase> updatePricingTiersWithSkuDetailsUseCaseProvider = single(() -> SingletonCImpl.useCase(new pricing.UpdatePricingTiersWithSkuDetailsUseCase(singletonCImpl.pricingRemoteDataSourceProvider.get(), singletonCImpl.pricingLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.notification.usecase.GetNotificationsUseCase> getNotificationsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.notification.usecase.GetNotificationsUseCase(singletonCImpl.notificationRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.notification.usecase.MarkNotificationsAsReadUseCase> markNotificationsAsReadUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.notification.usecase.MarkNotificationsAsReadUseCase(singletonCImpl.notificationRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateUserSilenceNotificationsUseCase> updateUserSilenceNotificationsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateUserSilenceNotificationsUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.notification.usecase.DeleteNotificationUseCase> deleteNotificationUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.notification.usecase.DeleteNotificationUseCase(singletonCImpl.notificationRemoteDataSourceProvider.get(), singletonCImpl.notificationRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.events.WelcomeScreenViewedHandler> welcomeScreenViewedHandlerProvider = single(() -> SingletonCImpl.useCase(new analytics.events.WelcomeScreenViewedHandler(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.CreatePremiumPlanUseCase> createPremiumPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.CreatePremiumPlanUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.ActivatePremiumPlanUseCase> activatePremiumPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.ActivatePremiumPlanUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.DeactivatePremiumPlanUseCase> deactivatePremiumPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.DeactivatePremiumPlanUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.GetPremiumPricingTiersUseCase> getPremiumPricingTiersUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetPremiumPricingTiersUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.DiscountedPriceUseCase> discountedPriceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.DiscountedPriceUseCase(), singletonCImpl));

    final javax.inject.Provider<pricing.GetAllPricingTiers> getAllPricingTiersProvider = single(() -> SingletonCImpl.useCase(new pricing.GetAllPricingTiers(singletonCImpl.pricingLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<pricing.UpdateTierForRalrivioUseCase> updateTierForRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new pricing.UpdateTierForRalrivioUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ticket.RalrivioTicketPriceUseCase> ralrivioTicketPriceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.ticket.RalrivioTicketPriceUseCase(singletonCImpl.authSessionProvider.get(), singletonCImpl.pricingLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.GetUserForPlansUseCase> getUserForPlansUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetUserForPlansUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.promotions.GetRemotePromotionsUseCase> getRemotePromotionsUseCaseProvider = single(() -> new domain.promotions.GetRemotePromotionsUseCase(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<app.referral.GetRankedRalrivioUseCase> getRankedRalrivioUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.referral.GetRankedRalrivioUseCase(singletonCImpl.ralrivioApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.referral.AttributeReferralCodeUseCase> attributeReferralCodeUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.referral.AttributeReferralCodeUseCase(singletonCImpl.ralrivioApiProvider.get()), singletonCImpl));

    final javax.inject.Provider<ralrivio.usecase.RalrivioNameSearchUseCase> ralrivioNameSearchUseCaseProvider = single(() -> SingletonCImpl.useCase(new ralrivio.usecase.RalrivioNameSearchUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<channel.GetTipByIdUseCase> getTipByIdUseCaseProvider3 = single(() -> SingletonCImpl.useCase(new channel.GetTipByIdUseCase(singletonCImpl.spacesRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.GetRankedTipstersBySportUseCase> getRankedTipstersBySportUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.GetRankedTipstersBySportUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.logout.api.LogoutService> logoutServiceProvider = single(() -> app.di.modules.LogoutApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.logout.api.LogoutApi> logoutApiProvider = single(() -> new app.logout.api.LogoutApiImpl(singletonCImpl.logoutServiceProvider.get()));

    final javax.inject.Provider<app.auth.LogoutRemoteDataSource> logoutRemoteDataSourceProvider = single(() -> new app.auth.LogoutRemoteDataSourceImpl(singletonCImpl.logoutApiProvider.get()));

    final javax.inject.Provider<logout.domain.LogoutUseCase> logoutUseCaseProvider = single(() -> SingletonCImpl.useCase(new logout.domain.LogoutUseCase(singletonCImpl.logoutRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<coins.GetCoinsWalletUseCase> getCoinsWalletUseCaseProvider = single(() -> SingletonCImpl.useCase(new coins.GetCoinsWalletUseCase(), singletonCImpl));
    final javax.inject.Provider<purchases.PurchaseTipService> purchaseTipServiceProvider = single(() -> singletonCImpl.apiModule.providePurchaseTipApi(singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));
    final javax.inject.Provider<purchases.PurchaseTipUseCase> purchaseTipUseCaseProvider = single(() -> SingletonCImpl.useCase(new purchases.PurchaseTipUseCase(singletonCImpl.purchaseTipServiceProvider.get()), singletonCImpl));
    final javax.inject.Provider<coins.UpdateCoinWalletUseCase> updateCoinWalletUseCaseProvider = single(() -> SingletonCImpl.useCase(new coins.UpdateCoinWalletUseCase(), singletonCImpl));
    final javax.inject.Provider<coins.CheckEnoughCoinsWalletUseCase> checkEnoughCoinsWalletUseCaseProvider = single(() -> SingletonCImpl.useCase(new coins.CheckEnoughCoinsWalletUseCase(), singletonCImpl));
    final javax.inject.Provider<tips.UpdateTipUseCase> updateTipUseCaseProvider = single(() -> SingletonCImpl.useCase(new tips.UpdateTipUseCase(singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));
    final javax.inject.Provider<coins.GetInMemoryCoinsWalletUseCase> getInMemoryCoinsWalletUseCaseProvider = single(() -> SingletonCImpl.useCase(new coins.GetInMemoryCoinsWalletUseCase(), singletonCImpl));

    final javax.inject.Provider<config.GetLocalSettingsUseCase> getLocalSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new config.GetLocalSettingsUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.GetSettingsUseCase> getSettingsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.GetSettingsUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di.factories.GetAllUserCouponsUseCase> getAllUserCouponsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di.factories.GetAllUserCouponsUseCase(singletonCImpl.couponUserLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateUserAvatarUseCase> updateUserAvatarUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateUserAvatarUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.mediaFileApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.DeleteAccountUseCase> deleteAccountUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.DeleteAccountUseCase(singletonCImpl.userRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.ResendVerificationEmailUseCase> resendVerificationEmailUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.ResendVerificationEmailUseCase(singletonCImpl.userRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ticket.RalrivioCouponsUseCase> ralrivioCouponsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.ticket.RalrivioCouponsUseCase(singletonCImpl.couponUserLocalDataSourceProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ticket.UniversalCouponAmountUseCase> universalCouponAmountUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.ticket.UniversalCouponAmountUseCase(singletonCImpl.couponUserLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ticket.RalrivioCouponAmountUseCase> ralrivioCouponAmountUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.usecase.ticket.RalrivioCouponAmountUseCase(singletonCImpl.couponUserLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<signup.data.SignUpService> signUpServiceProvider = single(() -> app.di.modules.SignUpApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<signup.data.SignUpApi> signUpApiProvider = single(() -> new signup.data.SignUpApiImpl(singletonCImpl.signUpServiceProvider.get()));

    final javax.inject.Provider<signup2.SignUpRepository> signUpRepositoryProvider = single(() -> new signup2.SignUpRepositoryImpl(singletonCImpl.signUpApiProvider.get()));

    final javax.inject.Provider<signup.SignUpRepositoryImpl> signUpRepositoryImplProvider = single(() -> SingletonCImpl.useCase(new signup.SignUpRepositoryImpl(singletonCImpl.signUpRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.events.SignupScreenViewedHandler> signupScreenViewedHandlerProvider = single(() -> SingletonCImpl.useCase(new analytics.events.SignupScreenViewedHandler(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di.factories.GetRalrivioOrUniversalCouponsUseCase> getRalrivioOrUniversalCouponsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di.factories.GetRalrivioOrUniversalCouponsUseCase(singletonCImpl.couponUserLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<pricing.GetPricingTier> getPricingTierProvider = single(() -> SingletonCImpl.useCase(new pricing.GetPricingTier(singletonCImpl.pricingLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.usecase.ticket.DiscountedPriceUseCase> discountedPriceUseCaseProvider2 = single(() -> SingletonCImpl.useCase(new app.usecase.ticket.DiscountedPriceUseCase(), singletonCImpl));

    final javax.inject.Provider<app.purchase.GetPurchaseById> getPurchaseByIdProvider = single(() -> SingletonCImpl.useCase(new app.purchase.GetPurchaseById(singletonCImpl.purchaseRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.purchase.SavePendingTipPurchase> savePendingTipPurchaseProvider = single(() -> SingletonCImpl.useCase(new app.purchase.SavePendingTipPurchase(singletonCImpl.purchaseRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.purchase.UpdatePurchaseFromProduct> updatePurchaseFromProductProvider = single(() -> SingletonCImpl.useCase(new app.purchase.UpdatePurchaseFromProduct(singletonCImpl.purchaseRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.UnlockTipWithCouponUseCase> unlockTipWithCouponUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.UnlockTipWithCouponUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.CalculateValidStakeUseCase> calculateValidStakeUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.CalculateValidStakeUseCase(), singletonCImpl));

    final javax.inject.Provider<domain.tips.FinishTipUseCase> finishTipUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.FinishTipUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tip.request.CountTipsUseCase> countTipsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tip.request.CountTipsUseCase(singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.banner.contentcards.GetContentCardsForTipUseCase> getContentCardsForTipUseCaseProvider = single(() -> new app.banner.contentcards.GetContentCardsForTipUseCase(singletonCImpl.bannerRepositoryProvider.get(), singletonCImpl.featureFlagSystemProvider.get()));

    final javax.inject.Provider<translate.TranslateTextUseCase> translateTextUseCaseProvider = single(() -> SingletonCImpl.useCase(new translate.TranslateTextUseCase(singletonCImpl.pollRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.UpdateTipArgumentUseCase> updateTipArgumentUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.UpdateTipArgumentUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.tipLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<media.usecase.UpdateSeveralMediasUseCase> updateSeveralMediasUseCaseProvider = single(() -> SingletonCImpl.useCase(new media.usecase.UpdateSeveralMediasUseCase(singletonCImpl.mediaFileApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<media.usecase.UpdateMediaUseCase> updateMediaUseCaseProvider = single(() -> SingletonCImpl.useCase(new media.usecase.UpdateMediaUseCase(singletonCImpl.mediaFileApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<linc.com.amplituda.Amplituda> amplitudaProvider = single(() -> new linc.com.amplituda.Amplituda((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));

    final javax.inject.Provider<app.audio3.WaveformExtractor> waveformExtractorProvider = single(() -> new app.audio3.WaveformExtractor(singletonCImpl.amplitudaProvider.get(), app.di.IoSchedulerProvider.provide()));

    final javax.inject.Provider<app.signals.TipsTabClickFlowSource> tipsTabClickFlowSourceProvider = single(() -> new app.signals.TipsTabClickFlowSource());

    final javax.inject.Provider<analytics.usecase.TrackButtonViewViewUseCase> trackButtonViewViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackButtonViewViewUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackButtonClickViewUseCase> trackButtonClickViewUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackButtonClickViewUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.tips.GetTipsFilterBundleUseCase> getTipsFilterBundleUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.tips.GetTipsFilterBundleUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.welsavio.TipOfTheDayUseCase> tipOfTheDayUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.welsavio.TipOfTheDayUseCase(singletonCImpl.tipsRemoteDataSourceProvider.get(), singletonCImpl.bookieLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.velteto.GetStreamedRalrivioByIdWithCountryUseCase> getStreamedRalrivioByIdWithCountryUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.velteto.GetStreamedRalrivioByIdWithCountryUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.country.source.CountryByIdLoader> countryByIdLoaderProvider = single(() -> SingletonCImpl.useCase(new app.country.source.CountryByIdLoader(singletonCImpl.countryLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.UpdateRalrivioAvatarUseCase> updateRalrivioAvatarUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.UpdateRalrivioAvatarUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.UpdateRalrivioCoverUseCase> updateRalrivioCoverUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.UpdateRalrivioCoverUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.GetRalrivioStatsUseCase> getRalrivioStatsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.GetRalrivioStatsUseCase(singletonCImpl.ralrivioApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.signals.StatsTimeFilterPublisher> statsTimeFilterPublisherProvider = single(() -> new app.signals.StatsTimeFilterPublisher());

    final javax.inject.Provider<app.ralrivio.usecase.SignRunGrouper> signRunGrouperProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.SignRunGrouper(), singletonCImpl));

    final javax.inject.Provider<app.sync.GetTipOddFormatUseCase> getTipOddFormatUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.GetTipOddFormatUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.velteto.GetStreamedRalrivioByIdUseCase> getStreamedRalrivioByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.velteto.GetStreamedRalrivioByIdUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<bio.GetLocalBioSectionsUseCase> getLocalBioSectionsUseCaseProvider = single(() -> SingletonCImpl.useCase(new bio.GetLocalBioSectionsUseCase(singletonCImpl.ralrivioBioSectionTypeLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.UpdateRalrivioBioUseCase> updateRalrivioBioUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.UpdateRalrivioBioUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.sync.UpdateUserTimeStatsUseCase> updateUserTimeStatsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.UpdateUserTimeStatsUseCase(singletonCImpl.userRemoteDataSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<bookie.domain.GetLocalBookieListByIdUseCase> getLocalBookieListByIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new bookie.domain.GetLocalBookieListByIdUseCase(singletonCImpl.bookieLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.SortWeeklyStatsUseCase> sortWeeklyStatsUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.SortWeeklyStatsUseCase(), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.DeleteRalrivioMediaUseCase> deleteRalrivioMediaUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.DeleteRalrivioMediaUseCase(singletonCImpl.ralrivioLocalSourceProvider.get(), singletonCImpl.ralrivioApiProvider2.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.UpdateRalrivioMediasUseCase> updateRalrivioMediasUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.UpdateRalrivioMediasUseCase(singletonCImpl.ralrivioApiProvider2.get(), singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tutorial.TutorialService> tutorialServiceProvider = single(() -> app.di.modules.TutorialApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.tutorial.TutorialApi> tutorialApiProvider = single(() -> new app.tutorial.TutorialApiImpl(singletonCImpl.tutorialServiceProvider.get()));

    final javax.inject.Provider<tutorial.TutorialRepository> tutorialRepositoryProvider = single(() -> new tutorial.TutorialRepositoryImpl(singletonCImpl.tutorialApiProvider.get()));

    final javax.inject.Provider<app.tutorial4.GetTutorialUseCase> getTutorialUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tutorial4.GetTutorialUseCase(singletonCImpl.tutorialRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.analytics.TrackPushUseCase> trackPushUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.analytics.TrackPushUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<domain.promotions.SetPromotionsEnabledUseCase> setPromotionsEnabledUseCaseProvider = single(() -> SingletonCImpl.useCase(new domain.promotions.SetPromotionsEnabledUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.CheckAppVersionUseCase> checkAppVersionUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.CheckAppVersionUseCase(singletonCImpl.userPreferencesProvider.get(), singletonCImpl.appDatabaseProvider.get(), singletonCImpl.appInfoProvider.get()), singletonCImpl));

    final javax.inject.Provider<android.net.ConnectivityManager> connectivityManagerProvider = single(() -> app.di.modules.ConnectivityManagerModule.provide(singletonCImpl.networkModule, ((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<connectivity.AppEventSink> appEventSinkProvider = single(() -> new connectivity.AppEventSink(singletonCImpl.connectivityManagerProvider.get()));

    final javax.inject.Provider<app.scope.AppScope> appScopeProvider = single(() -> new app.scope.AppScope());

    final javax.inject.Provider<errors.ErrorManagerCompose> errorManagerComposeProvider = single(() -> new errors.ErrorManagerCompose(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.coroutineScopeProvider.get(), app.di.IoSchedulerProvider.provide()));

    final javax.inject.Provider<app.rx.subscribers.ListItemInflater> listItemInflaterProvider = single(() -> new app.rx.subscribers.ListItemInflater());

    final javax.inject.Provider<com.calnonia.view.banner.BannerLogic> bannerLogicProvider = single(() -> new com.calnonia.view.banner.BannerLogic(singletonCImpl.trackBannerViewUseCaseProvider.get(), singletonCImpl.trackBannerClickUseCaseProvider.get()));

    final javax.inject.Provider<analytics.usecase2.LogCustomEventUseCase> logCustomEventUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase2.LogCustomEventUseCase(singletonCImpl.customEventLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.DeleteDataForSpaceUseCase> deleteDataForSpaceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.DeleteDataForSpaceUseCase(singletonCImpl.appDatabaseProvider.get()), singletonCImpl));

    private SingletonCImpl(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
    }

    private static <T> javax.inject.Provider<T> single(javax.inject.Provider<T> factory) {
      return di.support.ScopedProvider.of(factory);
    }

    @Override
    public java.util.Set<java.lang.Boolean> getDisableFragmentGetContextFix() {
      return java.util.Collections.emptySet();
    }

    @Override
    public void injectApplication(com.calnonia.app.RalrivioApplication instance) {
      instance.lifecycleTracker = singletonCImpl.appLifecycleTrackerProvider.get();
      instance.applicationScope = singletonCImpl.coroutineScopeProvider.get();
      instance.coinsStoreClient = singletonCImpl.billingManagerProvider.get();
      instance.getLoggedUserUseCase = singletonCImpl.loadLoggedUserUseCaseProvider.get();
      instance.generateSessionIdUseCase = singletonCImpl.generateSessionIdUseCaseProvider.get();
      instance.getInAppBannerUseCase = singletonCImpl.inAppBannerUseCaseProvider.get();
      instance.connectRealTimeUseCase = singletonCImpl.connectRealTimeUseCaseProvider.get();
      instance.disconnectRealTimeUseCase = singletonCImpl.disconnectRealTimeUseCaseProvider.get();
      instance.syncBIEventsUseCase = singletonCImpl.syncBiEventsUseCaseProvider.get();
      instance.setPendingDeeplinkUseCase = singletonCImpl.saveAccessTokenUseCaseProvider.get();
      instance.updateLocalAttributionUseCase = singletonCImpl.setAttributionUseCaseProvider.get();
      instance.startupUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
      instance.trackEventUseCase = singletonCImpl.trackEventUseCaseProvider.get();
      instance.navigationHandler = singletonCImpl.deeplinkRouterProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.systemData = singletonCImpl.appInfoProvider.get();
      instance.trackErrorUseCase = singletonCImpl.trackErrorUseCaseProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
          return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityRetainedComponent build() {
          return new ActivityRetainedCImpl(singletonCImpl);
        }
      };
    }

    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
        private android.app.Service service;

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
          this.service = dagger.internal.Preconditions.checkNotNull(service);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
          return new ServiceCImpl(singletonCImpl, service);
        }
      };
    }

    @Override
    public Object koinGet(Class<?> type) {
      if (type == com.calnonia.navigation.AppNavigator.class) return singletonCImpl.appNavigatorProvider.get();
      if (type == app.snackbar.SnackbarView.class) return singletonCImpl.snackbarViewProvider.get();
      if (type == app.audio2.AudioPlayer.class) return singletonCImpl.audioPlayerProvider.get();
      if (type == com.calnonia.navigation.DeeplinkRouter.class) return singletonCImpl.deeplinkRouterProvider.get();
      if (type == app.billing.BillingManager.class) return singletonCImpl.billingManagerProvider.get();
      if (type == com.calnonia.presentation.chat.notifications.ChatNotificationsForRalrivioPresenter.class) return new com.calnonia.presentation.chat.notifications.ChatNotificationsForRalrivioPresenter(singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.updateNotificationSettingsUseCaseProvider.get());
      if (type == com.calnonia.presentation.chat.notifications.ChatNotificationsPresenter.class) return new com.calnonia.presentation.chat.notifications.ChatNotificationsPresenter(singletonCImpl.getCalnoNiaSettingsUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get());
      if (type == com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserPresenter.class) return new com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserPresenter(singletonCImpl.getStreamedChatRoomsDbViewByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.leaveChatRoomUseCaseProvider.get(), singletonCImpl.getBannedMembersForChatRoomUseCaseProvider.get(), singletonCImpl.getChatRoomMembersUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get());
      if (type == com.calnonia.presentation.premium.purchase.PremiumPurchasePresenter.class) return new com.calnonia.presentation.premium.purchase.PremiumPurchasePresenter(singletonCImpl.getRalrivioPlansUseCaseProvider.get(), singletonCImpl.getUserLastPremiumUseCaseProvider.get(), singletonCImpl.purchasePremiumRalrivioPlanUseCaseProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get(), singletonCImpl.getRalrivioTipsUseCaseProvider.get(), singletonCImpl.processTipsUseCaseProvider.get(), singletonCImpl.storePendingPurchaseUseCaseProvider.get(), singletonCImpl.deletePendingPurchaseUseCaseProvider.get(), singletonCImpl.updatePendingPurchaseUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackPurchaseUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get());
      if (type == com.calnonia.presentation.channels.ChannelsPresenter.class) return new com.calnonia.presentation.channels.ChannelsPresenter(singletonCImpl.getLocalChannelsUseCaseProvider.get(), singletonCImpl.getAllStreamedChannelsUseCaseProvider.get(), singletonCImpl.getRemoteRecommendedChannelsUseCaseProvider.get(), singletonCImpl.getBannersUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioUseCaseProvider.get(), singletonCImpl.updateChatNotificationSettingsUseCaseProvider.get(), singletonCImpl.processChannelsSignalUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.getLocalChannelByIdUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get());
      if (type == com.calnonia.presentation.settings.promote.PromoteLinkPresenter.class) return new com.calnonia.presentation.settings.promote.PromoteLinkPresenter(singletonCImpl.trackBIEventUseCaseProvider.get());
      if (type == com.calnonia.presentation.sport_filter.SportFilterPresenter.class) return new com.calnonia.presentation.sport_filter.SportFilterPresenter(singletonCImpl.getActiveSportsUseCaseProvider.get(), singletonCImpl.getNotActiveSportsUseCaseProvider.get());
      if (type == app.tips.list.TipsPresenter.class) return new app.tips.list.TipsPresenter(singletonCImpl.getRalrivioTipsUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.saveTipWithRalrivioUseCaseProvider.get(), singletonCImpl.refreshTipByIdUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.sportLocalDataSourceProvider2.get(), singletonCImpl.durationFormatterProvider.get(), singletonCImpl.statsTimeFilterFlowSourceProvider.get(), singletonCImpl.processTipsUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.getRalrivioProfileUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.stopTalbeVanProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackLikedTipViewUseCaseProvider.get(), app.di.IoSchedulerProvider.provide());
      if (type == com.calnonia.presentation.tips.unblock.UnblockTipPresenter.class) return new com.calnonia.presentation.tips.unblock.UnblockTipPresenter(singletonCImpl.getStreamedTipByIdUseCaseProvider.get(), singletonCImpl.getRalrivioPlansUseCaseProvider.get(), singletonCImpl.getLocalRalrivioUseCaseProvider.get(), singletonCImpl.purchaseTipUseCaseProvider.get(), singletonCImpl.updateCoinWalletUseCaseProvider.get(), singletonCImpl.checkEnoughCoinsWalletUseCaseProvider.get(), singletonCImpl.updateTipUseCaseProvider.get(), singletonCImpl.refreshTipByIdUseCaseProvider.get(), singletonCImpl.getInMemoryCoinsWalletUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get());
      if (type == errors.ErrorManager.class) return singletonCImpl.errorManagerProvider.get();
      if (type == com.calnonia.presentation.settings.coins.purchase.CoinPacksPresenter.class) {
        coinpacks.CoinPacksSource coinPacksSource = new coinpacks.CoinPacksApiSource(singletonCImpl.apiModule.provideCoinPacksApi(singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));
        return new com.calnonia.presentation.settings.coins.purchase.CoinPacksPresenter(SingletonCImpl.useCase(new coinpacks.GetCoinPacksUseCase(coinPacksSource), singletonCImpl), SingletonCImpl.useCase(new coinpacks.PurchaseCoinPacksUseCase(coinPacksSource), singletonCImpl), SingletonCImpl.useCase(new pendingpurchase.StorePendingCoinPurchaseUseCase(), singletonCImpl), SingletonCImpl.useCase(new pendingpurchase.UpdatePendingCoinPurchaseUseCase(), singletonCImpl), SingletonCImpl.useCase(new pendingpurchase.DeletePendingCoinPurchaseUseCase(), singletonCImpl), SingletonCImpl.useCase(new analytics.TrackScreenViewUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl), singletonCImpl.trackPurchaseUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get());
      }
      if (type == com.calnonia.presentation.settings.coins.wallet_transactions.WalletTransactionsPresenter.class) {
        wallet.WalletTransactionsSource walletSource = new wallet.WalletTransactionsApiSource(singletonCImpl.apiModule.provideWalletTransactionsApi(singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));
        return new com.calnonia.presentation.settings.coins.wallet_transactions.WalletTransactionsPresenter(SingletonCImpl.useCase(new wallet.StreamedTransactionsUseCase(walletSource), singletonCImpl), SingletonCImpl.useCase(new wallet.RemoteTransactionsUseCase(walletSource), singletonCImpl), SingletonCImpl.useCase(new wallet.DeleteLocalTransactionsUseCase(singletonCImpl.appDatabaseProvider.get().getWalletTransactionDao()), singletonCImpl), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get());
      }
      if (type == app.ralrivio.repo.RalrivioLocalSource.class) return singletonCImpl.ralrivioLocalSourceProvider.get();
      if (type == app.domain.spaces.SubscribeRalrivioSpaceUseCase.class) return singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get();
      if (type == tipsters.UnSubscribeRalrivioUseCase.class) return singletonCImpl.unSubscribeRalrivioUseCaseProvider.get();
      if (type == app.di3.LoginUseCase.class) return singletonCImpl.loginUseCaseProvider.get();
      if (type == app.message.MessageRepository.class) return singletonCImpl.messageRepositoryProvider.get();
      if (type == com.calnonia.presentation.chat_rooms.ChatRoomsListPresenter.class) return new com.calnonia.presentation.chat_rooms.ChatRoomsListPresenter(singletonCImpl.getStreamedChatRoomsUseCaseProvider.get(), singletonCImpl.getBannersUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.leaveChatRoomUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get());
      if (type == com.calnonia.presentation.tipsters.container.TipstersRankingContainerPresenter.class) return new com.calnonia.presentation.tipsters.container.TipstersRankingContainerPresenter(singletonCImpl.trackScreenViewUseCaseProvider.get());
      if (type == data.sport.datasource.SportLocalDataSource.class) return singletonCImpl.sportLocalDataSourceProvider.get();
      if (type == tipsters.UpdateChatNotificationSettingsUseCase.class) return singletonCImpl.updateChatNotificationSettingsUseCaseProvider.get();
      throw new IllegalArgumentException("not in the Koin module: " + type.getName());
    }

  }

  private static final class ActivityRetainedCImpl implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl lifecycle = new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
        private android.app.Activity activity;

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
          this.activity = dagger.internal.Preconditions.checkNotNull(activity);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ActivityComponent build() {
          return new ActivityCImpl(singletonCImpl, activity);
        }
      };
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycle;
    }

  }

  private static final class ActivityCImpl implements com.calnonia.presentation.app_down.AppDownActivityInjector, com.calnonia.presentation.chat.ChatActivityInjector, com.calnonia.presentation.chat.poll.CreatePollActivityComponent, com.calnonia.presentation.chat.report.SendReportForMessageActivityInjector, com.calnonia.presentation.chat.video.VideoRecordActivityInjector, com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedActivityInjector, com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsActivityInjector, com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorActivityInjector, com.calnonia.presentation.chat_room.profile.ChatRoomProfileActivityComponent, com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesActivityComponent, com.calnonia.presentation.chat_room.username.ChatRoomUserNameActivityInjector, com.calnonia.presentation.explore.detail.ExploreDetailActivityInjector, com.calnonia.presentation.image.ImageDetailActivityComponent, com.calnonia.presentation.in_app.InAppActivityComponent, com.calnonia.presentation.login.LoginActivityComponent, com.calnonia.presentation.login.RecoverPasswordActivityComponent, com.calnonia.presentation.login.RecoverPasswordInfoActivityComponent, com.calnonia.presentation.main.MainActivityComponent, com.calnonia.presentation.onboarding.OnboardingActivityComponent, com.calnonia.presentation.premium.purchase.PremiumPurchaseActivityComponent, com.calnonia.presentation.premium.users.PremiumManageUsersActivityInjector, com.calnonia.presentation.referralcode.ReferralCodeActivityInjector, com.calnonia.presentation.search.SearchRalrivioActivityComponent, com.calnonia.presentation.settings.SettingsActivityComponent, com.calnonia.presentation.settings.SettingsScreenActivityComponent, com.calnonia.presentation.settings.account.AccountActivityComponent, com.calnonia.presentation.settings.account.AccountScreenActivityComponent, com.calnonia.presentation.settings.tickets.TicketsAvailableActivityComponent, com.calnonia.presentation.signup.SignUpActivityComponent, com.calnonia.presentation.brarivex.BrariVexActivityInjector, com.calnonia.presentation.special.DraleTorActivityComponent, com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseActivityComponent, com.calnonia.presentation.tips.close.CloseTipActivityComponent, com.calnonia.presentation.tips.detail.LorbeTiaActivityComponent, com.calnonia.presentation.tips.edit_argument.EditArgumentActivityInjector, com.calnonia.presentation.tips.edit_argument.record_audio.AudioRecordActivityInjector, com.calnonia.presentation.tipsters.new_detail.SylaRiaActivityInjector, com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioActivityInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioActivityInjector, com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaActivityInjector, com.calnonia.presentation.tutorial.TutorialActivityInjector, com.calnonia.presentation.video.VideoDetailActivity_GeneratedInjector, com.calnonia.presentation.web.WebViewActivity_GeneratedInjector, com.calnonia.navigation.NavigationComponent, com.calnonia.presentation.notifications.NotificationCenterActivityComponent, com.calnonia.presentation.tips.edit_argument.record_video.VideoRecordActivityInjector, com.calnonia.presentation.onboarding.tutorial.VerticalTutorialActivityGeneratedInjector, dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final android.app.Activity activity;

    ActivityCImpl(SingletonCImpl singletonCImpl, android.app.Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activity = activity;
    }

    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
      return new dagger.hilt.android.internal.builders.FragmentComponentBuilder() {
        private androidx.fragment.app.Fragment fragment;

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(androidx.fragment.app.Fragment fragment) {
          this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public dagger.hilt.android.components.FragmentComponent build() {
          return new FragmentCImpl(singletonCImpl, ActivityCImpl.this, fragment);
        }
      };
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ViewModelComponentBuilder() {
        private androidx.lifecycle.SavedStateHandle savedStateHandle;

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
          this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
          return this;
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
          return this;
        }

        @Override
        public dagger.hilt.android.components.ViewModelComponent build() {
          return new ViewModelCImpl(singletonCImpl, savedStateHandle);
        }
      };
    }

    @Override
    public java.util.Map<java.lang.Class<?>, java.lang.Boolean> getViewModelKeys() {
      java.util.Map<Class<?>, Boolean> map = new java.util.HashMap<>();
      map.put(app.feature.SpacesViewModel.class, Boolean.TRUE);
      map.put(app.settings.NotificationSettingsViewModel.class, Boolean.TRUE);
      map.put(app.settings.oddformat.TipOddsViewModel.class, Boolean.TRUE);
      map.put(app.tips.list.TipsPresenter.class, Boolean.TRUE);
      map.put(app.tips.sorting.NordeVelViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.app_down.AppDownPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.banner.premium.PremiumBannerPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.brarivex.BrariVexPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.brarivex.chat.DrataTixPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.channels.ChannelsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.ChatPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.edit_options.TipEditOptionsViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.notifications.ChatNotificationsForRalrivioPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.notifications.ChatNotificationsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.poll.CreatePollPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.poll.CreatePollViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.publish.recommended_live.RecommendedLiveViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.quick_access.MyLinksViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.report.ReportMessagePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.report.SendReportForMessagePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.status.RalrivioStatusPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.video.VideoMessagePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat.video.VideoRecordPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.ChatRoomPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.banned.BannedMembersPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.moderators.add.AddModeratorViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.profile.ChatRoomProfileRalrivioPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.rules.edit.RulesEditViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.username.ChatRoomUserNamePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_room.username.ChatRoomUserNameViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.chat_rooms.ChatRoomsListPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.explore.ExplorePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.explore.detail.ExploreDetailPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.explore.detail.ExploreDetailViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.in_app.InAppViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.login.LoginPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.login.RecoverPasswordPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.login.RecoverPasswordViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.main.MainPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.notifications.NotificationCenterPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.notifications.NotificationCenterViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.onboarding.OnboardingPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.onboarding.WelcomeViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.onboarding.tutorial.VerticalTutorialViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.activation.PremiumActivationManagementPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.activation.PremiumActivationPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.edit.PremiumEditPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.guarantee_price.PricingTierPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.guarantee_price.PublishTipPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.guarantee_price.TipPriceManagerPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.purchase.PremiumPurchasePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.users.PremiumManageUsersPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.users.PremiumManageUsersViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.promotions.PromotionsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.referralcode.ReferralCodePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.search.SearchRalrivioPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.search.SearchViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.SettingsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.SettingsViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.account.AccountPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.account.AccountViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.notifications.NotificationsViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.odd_format.OddsFormatPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.odd_format.OddsFormatViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.promote.PromoteLinkPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.tickets.TicketsAvailablePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.signup.SignUpPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.spaces.SpacesPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.spaces.adapter.pager.SpacesPremiumBannerViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.special.DraleTorPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.sport_filter.SportFilterPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tip_purchase.ticket.TicketPurchasePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.CloseTipPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipCorrectPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipFinalCorrectionPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveCorrectionPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveOddsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveTipPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.detail.LorbeTiaPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.edit_argument.EditArgumentPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.edit_argument.record_audio.TipArgumentAudioRecordViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.edit_argument.record_video.RecordVideoViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.feed.NordeVelPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.new_tab.TipsTabPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.welsavio.TipOfTheDayPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.container.TipstersRankingContainerPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.SylaRiaPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.BioEditViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.filter_stats.FilterStatsTimePresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default.FilterStatsTimeChangeDefaultPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tutorial.TutorialViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.view.banner.BannerTrackingViewModel.class, Boolean.TRUE);
      map.put(mylinks.MyLinksPresenter.class, Boolean.TRUE);
      map.put(presentation.user_profile.UserProfileViewModel.class, Boolean.TRUE);
      return map;
    }

    @Override
    public void injectActivity(com.calnonia.presentation.chat.poll.CreatePollActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.chat_room.profile.ChatRoomProfileRalrivioActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.chat_room.username.ChatRoomUserNameActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.explore.detail.ExploreDetailActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.premium.users.PremiumManageUsersActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.referralcode.ReferralCodeActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.special.DraleTorActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectChatActivity(com.calnonia.presentation.chat.ChatActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.tips.edit_argument.EditArgumentActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.tips.edit_argument.record_audio.TipArgumentAudioRecordActivity instance) {
    }

    @Override
    public void injectActivity(com.calnonia.presentation.tips.edit_argument.record_video.TipArgumentVideoRecordActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectActivity(com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectBrariVexActivity(com.calnonia.presentation.brarivex.BrariVexActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectImageDetailActivity(com.calnonia.presentation.image.ImageDetailActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectInAppActivity(com.calnonia.presentation.in_app.InAppActivity instance) {
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
    }

    @Override
    public void injectLoginActivity(com.calnonia.presentation.login.LoginActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectRecoverPasswordActivity(com.calnonia.presentation.login.RecoverPasswordActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectRecoverPasswordInfoActivity(com.calnonia.presentation.login.RecoverPasswordInfoActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectRouterActivity(com.calnonia.navigation.RouterActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.getMeUseCase = singletonCImpl.getMeUseCaseProvider.get();
      instance.getLoggedUserUseCase = singletonCImpl.loadLoggedUserUseCaseProvider.get();
      instance.trackPushUseCase = singletonCImpl.trackPushUseCaseProvider.get();
      instance.getRemoteSettingsUseCase = singletonCImpl.getRemoteSettingsUseCaseProvider.get();
      instance.getPromotionStatusUseCase = singletonCImpl.setPromotionsEnabledUseCaseProvider.get();
      instance.trackBreadcrumbUseCase = singletonCImpl.trackBreadcrumbUseCaseProvider.get();
      instance.systemData = singletonCImpl.appInfoProvider.get();
      instance.trackEventUseCase = singletonCImpl.trackErrorUseCaseProvider.get();
      instance.deleteDataForVersionUseCase = singletonCImpl.checkAppVersionUseCaseProvider.get();
      instance.setPendingDeeplinkUseCase = singletonCImpl.saveAccessTokenUseCaseProvider.get();
      instance.identifyMixpanelAliasUseCase = singletonCImpl.setUserIdUseCaseProvider.get();
      instance.getTokenUseCase = singletonCImpl.validateTokenUseCaseProvider.get();
    }

    @Override
    public void injectSylaRiaActivity(com.calnonia.presentation.tipsters.new_detail.SylaRiaActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectVideoDetailActivity(com.calnonia.presentation.video.VideoDetailActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void injectWebViewActivity(com.calnonia.presentation.web.WebViewActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.app_down.AppDownActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat.report.SendReportForMessageActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat.video.VideoRecordActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.main.MainActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
      instance.coinsStoreClient = singletonCImpl.billingManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.connectivityObservable = singletonCImpl.appEventSinkProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.notifications.NotificationCenterActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.onboarding.OnboardingActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.onboarding.tutorial.VerticalTutorialActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.premium.purchase.PremiumPurchaseActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.search.SearchRalrivioActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.SettingsActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.SettingsScreenActivity instance) {
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.account.AccountActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.account.AccountScreenActivity instance) {
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.tickets.TicketsAvailableActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.signup.SignUpActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.close.CloseTipActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.detail.LorbeTiaActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tutorial.TutorialActivity instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.trackBIEventUseCase = singletonCImpl.trackBIEventUseCaseProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ViewComponentBuilder() {
        private android.view.View view;

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder view(android.view.View view) {
          this.view = dagger.internal.Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ViewComponent build() {
          return new ViewCImpl(singletonCImpl, ActivityCImpl.this, view);
        }
      };
    }

  }

  private static final class FragmentCImpl implements com.calnonia.presentation.app_down.AppDownFragmentInjector, com.calnonia.presentation.chat.poll.CreatePollFragmentComponent, app.model.composer.PublishOptionsSheetFragmentInjector, com.calnonia.presentation.chat.report.ReportChatMessageOptionsSheetInjector, com.calnonia.presentation.chat.report.SendReportForMessageFragmentInjector, com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedFragmentInjector, app.status.ChatRoomRemoveBannedCallback, com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsFragmentInjector, com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorFragmentInjector, com.calnonia.presentation.chat_room.profile.ChatRoomProfileFragmentComponent, com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesFragmentComponent, com.calnonia.presentation.chat_room.username.ChatRoomUserNameFragmentInjector, com.calnonia.presentation.explore.detail.ExploreDetailFragmentInjector, com.calnonia.presentation.login.LoginFragmentComponent, com.calnonia.presentation.login.RecoverPasswordFragmentComponent, com.calnonia.presentation.login.RecoverPasswordInfoFragmentComponent, com.calnonia.presentation.onboarding.OnboardingFragmentComponent, app.presentation.premium.sheet.ConfirmationSheetComponent, app.presentation.premium.sheet.EditSheetComponent, app.presentation.premium.sheet.SheetComponent, com.calnonia.presentation.premium.purchase.PremiumPurchaseFragmentComponent, com.calnonia.presentation.premium.users.PremiumManageUsersFragmentInjector, app.di.promotions.PromotionsMembersInjector, com.calnonia.presentation.referralcode.ReferralCodeFragmentInjector, com.calnonia.presentation.search.SearchRalrivioFragmentComponent, com.calnonia.presentation.settings.SettingsFragmentComponent, com.calnonia.presentation.settings.account.AccountFragmentComponent, app.settings.oddformat.OddsFormatSheetFragmentComponent, com.calnonia.presentation.settings.tickets.TicketsAvailableFragmentComponent, com.calnonia.presentation.signup.SignUpFragmentComponent, com.calnonia.presentation.brarivex.BrariVexFragmentInjector, com.calnonia.presentation.special.DraleTorFragmentComponent, com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseFragmentComponent, app.di.tipclose.CloseTipCorrectMatchInjector, app.di.tipclose.CloseTipFinalCorrectionInjector, com.calnonia.presentation.tips.detail.LorbeTiaFragmentComponent, com.calnonia.presentation.tips.edit_argument.EditArgumentFragmentInjector, com.calnonia.presentation.tipsters.new_detail.SylaRiaFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.EditBioMediaOptionsSheetFragmentInjector, com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioFragmentInjector, app.gallafen.GallaFenComponent, app.sylaria.SylaRiaInfoInjector, com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaFragmentInjector, com.calnonia.presentation.tutorial.TutorialFragmentInjector, com.calnonia.presentation.tutorial.TutorialStepFragmentInjector, filterstats.FilterStatsComponent, filterstatsdefault.FilterStatsTimeChangeDefaultComponent, mediaoptions.ChangeMediaOptionsSheetFragmentInjector, detailtips.SylaRiaTipsFragmentInjector, unfollowsheet.UnFollowRalrivioSheetFragmentInjector, unfollow.confirmation.ui.UnFollowRalrivioConfirmationSheetFragmentInjector, app.brarivex.BrariVexPublicChannelComponent, mylinks.MyLinksPremiumComponent, app.chatroom.compose.BrariVexChatRoomComponent, chatroominjection.ChatRoomFragmentComponent, activationinjection.ChatRoomActivationComponent, deactivation.ChatRoomDeactivationComponent, com.calnonia.presentation.chat_room.moderators.remove.ChatRoomRemoveModeratorSheetFragmentInjector, rulessheet.ChatRoomRulesSheetFragmentComponent, publishoptions.ChatRoomPublishOptionsSheetFragmentComponent, messageoptions.ChatRoomMessageDeletionOptionsComponent, messageoptions.ChatRoomMessageReportOptionsComponent, messageoptions.ChatRoomMessageQuoteOptionsComponent, moderation.ChatRoomMessageModerationComponent, chat.ChatFragment_GeneratedInjector, mylinks.MyLinksFragmentInjector, recommended.RecommendedTipPublishFragmentInjector, notifications.ChatGroupedNotificationsSheetFragment_GeneratedInjector, soundpicker.ChatNotificationSoundPickerFragment_GeneratedInjector, statusinjection.RalrivioStatusSheetComponent, editoptions.ChatMessageOptionsForTipsterSheetFragment_GeneratedInjector, legalterms.LegalTermsSheetFragmentComponent, settings.NotificationsForUserSheetFragmentComponent, purchasecomponents.PendingPurchaseDialogFragmentComponent, tipcomponents.TipPremiumInfoForRalrivioSheetComponent, components.CloseTipCorrectLiveComponent, components.CloseLiveTipRateComponent, components.CloseLiveTipFinalComponent, di.TipArgumentImageOptionsSheetFragmentInjector, tabinjection.TipsTabFragmentInjector, feedinjection.NordeVelComposeFragmentInjector, feedinjection.NordeVelFragmentInjector, premiumselect.PremiumSelectManagementActionSheetFragmentGeneratedInjector, premiumactivation.PremiumActivationManagementSheetFragmentGeneratedInjector, premiumedit.PremiumEditSheetFragmentGeneratedInjector, spacesdi.SpacesFragment_GeneratedInjector, spacesdi.SpacesComposeFragment_GeneratedInjector, pagerdi.SpacesPremiumBannerFragment_GeneratedInjector, explore.ExploreFragmentInjector, banner.PremiumBannerFragmentInjector, banned.BannedUserFragmentInjector, com.calnonia.presentation.notifications.NotificationCenterFragmentComponent, com.calnonia.presentation.onboarding.tutorial.VerticalTutorialFragmentGeneratedInjector, dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final ActivityCImpl activityCImpl;

    final androidx.fragment.app.Fragment fragment;

    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, androidx.fragment.app.Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }

    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectBrariVexFragment(com.calnonia.presentation.brarivex.BrariVexFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectChatFragment(com.calnonia.presentation.chat.ChatFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.customAudioPlayer = singletonCImpl.audioPlayerProvider.get();
    }

    @Override
    public void injectChatGroupedNotificationsSheetFragment(com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectChatMessageOptionsForRalrivioSheetFragment(com.calnonia.presentation.chat.edit_options.ChatMessageOptionsForRalrivioSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectChatNotificationSoundPickerFragment(com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectChatRoomActivationSheetFragment(com.calnonia.presentation.chat_room.activation.ChatRoomActivationSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectChatRoomFragment(com.calnonia.presentation.chat_room.ChatRoomFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.navigationRouter = singletonCImpl.deeplinkRouterProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectFilterStatsTimeChangeDefaultSheetFragment(com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default.FilterStatsTimeChangeDefaultSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFilterStatsTimeSheetFragment(com.calnonia.presentation.tipsters.new_detail.filter_stats.FilterStatsTimeSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.customAudioPlayer = singletonCImpl.audioPlayerProvider.get();
      instance.appScope = singletonCImpl.appScopeProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.brarivex.channel.quick_access_premium.MyLinksPremiumFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.brarivex.chat.BrariVexChatRoomFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      // no binding yet for BrariVexChatRoomFragment.adapter
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat.poll.CreatePollFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.moderators.remove.ChatRoomRemoveModeratorSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.profile.ChatRoomProfileRalrivioFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.publish_options.ChatRoomPublishOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.rules.ChatRoomRulesSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.analyticsTracker = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.chat_room.username.ChatRoomUserNameFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.explore.ExploreFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.explore.detail.ExploreDetailFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceConfirmationSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceEditSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.premium.guarantee_price.GuaranteeTipPriceSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.premium.users.PremiumManageUsersFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.referralcode.ReferralCodeFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.featureFlagSystem = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.special.DraleTorFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.customAudioPlayer = singletonCImpl.audioPlayerProvider.get();
      instance.appScope = singletonCImpl.appScopeProvider.get();
      // no binding yet for DraleTorFragment.adapter
      // no binding yet for DraleTorFragment.chatMentionsAdapter
    }

    @Override
    public void injectFragment(com.calnonia.presentation.tips.edit_argument.EditArgumentFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.audioManager = singletonCImpl.waveformExtractorProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.tips.edit_argument.options.TipArgumentImageOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectFragment(com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectGallaFenSheetFragment(com.calnonia.presentation.tipsters.new_detail.earn_followers.GallaFenSheetFragment instance) {
      instance.errorManagerCompose = singletonCImpl.errorManagerComposeProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.ioDispatcher = app.di.IoSchedulerProvider.provide();
      instance.viewModelFactory = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectLoginFragment(com.calnonia.presentation.login.LoginFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectMembers(com.calnonia.presentation.promotions.PromotionsFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
    }

    @Override
    public void injectMembers(com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectMembers(com.calnonia.presentation.tips.close.correct.CloseTipFinalCorrectionFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectMyLinks(com.calnonia.presentation.chat.quick_access.MyLinksFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectNordeVelComposeFragment(com.calnonia.presentation.tips.feed.NordeVelComposeFragment instance) {
      instance.errorManagerCompose = singletonCImpl.errorManagerComposeProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.ioDispatcher = app.di.IoSchedulerProvider.provide();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.tracker = singletonCImpl.featureFlagSystemProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.audioManager = singletonCImpl.waveformExtractorProvider.get();
    }

    @Override
    public void injectNordeVelFragment(com.calnonia.presentation.tips.feed.NordeVelFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectPublishOptionsSheet(com.calnonia.presentation.chat.publish.PublishOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectRalrivioStatusSheetFragment(com.calnonia.presentation.chat.status.RalrivioStatusSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectRecommendedTipPublish(com.calnonia.presentation.chat.publish.recommended_live.RecommendedTipPublishFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.analytics = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectRecoverPasswordFragment(com.calnonia.presentation.login.RecoverPasswordFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void injectRecoverPasswordInfoFragment(com.calnonia.presentation.login.RecoverPasswordInfoFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void injectSpacesComposeFragment(com.calnonia.presentation.spaces.SpacesComposeFragment instance) {
      instance.errorManagerCompose = singletonCImpl.errorManagerComposeProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.ioDispatcher = app.di.IoSchedulerProvider.provide();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.customAudioPlayer = singletonCImpl.audioPlayerProvider.get();
    }

    @Override
    public void injectSpacesFragment(com.calnonia.presentation.spaces.SpacesFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.snackbarView = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.customAudioPlayer = singletonCImpl.audioPlayerProvider.get();
    }

    @Override
    public void injectSpacesPremiumBannerFragment(com.calnonia.presentation.spaces.adapter.pager.SpacesPremiumBannerFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
    }

    @Override
    public void injectSylaRiaInfo(com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void injectSylaRia(com.calnonia.presentation.tipsters.new_detail.SylaRiaFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.imageStore = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void injectTipsTabFragment(com.calnonia.presentation.tips.new_tab.TipsTabFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.featureFlags = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.app_down.AppDownFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.banned_user.BannedUserFragment instance) {
      instance.errorManagerCompose = singletonCImpl.errorManagerComposeProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.ioDispatcher = app.di.IoSchedulerProvider.provide();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.banner.premium.PremiumBannerFragment instance) {
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat.report.ReportChatMessageOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat.report.SendReportForMessageFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.logger = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.deactivation.ChatRoomDeactivationSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.message_moderation.ChatRoomMessageModerationSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.message_options.ChatRoomMessageDeletionOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.message_options.ChatRoomMessageQuoteOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.chat_room.message_options.ChatRoomMessageReportOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.notifications.NotificationCenterFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.onboarding.OnboardingFragment instance) {
      instance.errorManagerCompose = singletonCImpl.errorManagerComposeProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.ioDispatcher = app.di.IoSchedulerProvider.provide();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.onboarding.tutorial.VerticalTutorialFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.premium.PremiumSelectManagementActionSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.premium.activation.PremiumActivationManagementSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.premium.edit.PremiumEditSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.premium.purchase.PremiumPurchaseFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.coinsStoreClient = singletonCImpl.billingManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.featureFlagSystem = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.search.SearchRalrivioFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.SettingsFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.systemData = singletonCImpl.appInfoProvider.get();
      instance.analyticsTracker = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.account.AccountFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.legal.LegalTermsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.notifications.NotificationsForUserSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.odd_format.OddsFormatSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.settings.tickets.TicketsAvailableFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarView = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.signup.SignUpFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.featureFlagSystem = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tip_purchase.pending.PendingPurchaseDialogFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tip_purchase.ticket.TicketPurchaseFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.analyticsTracker = singletonCImpl.featureFlagSystemProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.coinsStoreClient = singletonCImpl.billingManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.activity.TipPremiumInfoForRalrivioSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.close.live.CloseLiveTipFinalFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.close.live.CloseLiveTipRateFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.close.live.CloseTipCorrectLiveFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tips.detail.LorbeTiaFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.customAudioPlayer = singletonCImpl.audioPlayerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.router = singletonCImpl.deeplinkRouterProvider.get();
      instance.audioManager = singletonCImpl.waveformExtractorProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.EditBioMediaOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.media_options.ChangeMediaOptionsSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.new_detail.tips.SylaRiaTipsFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.snackbarCenter = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.deeplinkRouter = singletonCImpl.deeplinkRouterProvider.get();
      instance.imageLoader = singletonCImpl.listItemInflaterProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tipsters.unfollow.confirmation.UnFollowRalrivioConfirmationSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tutorial.TutorialFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
      instance.analytics = singletonCImpl.snackbarViewProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
    }

    @Override
    public void inject(com.calnonia.presentation.tutorial.TutorialStepFragment instance) {
      instance.sessionManager = singletonCImpl.saveUserUseCaseProvider.get();
      instance.navigator = singletonCImpl.appNavigatorProvider.get();
      instance.themeProvider = singletonCImpl.featureFlagSystemProvider.get();
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public void onBannedRemoved(com.calnonia.presentation.chat_room.banned.remove.ChatRoomRemoveBannedSheetFragment instance) {
      instance.errorManager = singletonCImpl.errorManagerProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder() {
        private android.view.View view;

        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder view(android.view.View view) {
          this.view = dagger.internal.Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public dagger.hilt.android.components.ViewWithFragmentComponent build() {
          return new ViewWithFragmentCImpl(singletonCImpl, activityCImpl, view);
        }
      };
    }

  }

  private static final class ViewCImpl implements app.view.lorbetia.TicketTipForSylaRiaViewInjector, com.calnonia.view.ChatPublisherViewInjector, com.calnonia.view.SpecialPublisherViewInjector, com.calnonia.view.VideoEmbeddedViewInjector, com.calnonia.view.banner.BannerViewInjector, com.calnonia.view.tip.bookiebutton.TipBookieButtonViewInjector, com.calnonia.view.tip.confidence.TipConfidenceViewInjector, com.calnonia.view.tip.detail.LorbeTiaViewInjector, com.calnonia.view.tip.welsavio.WelsaVioViewInjector, dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final ActivityCImpl activityCImpl;

    final android.view.View view;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, android.view.View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.view = view;
    }

    @Override
    public void inject(app.view.lorbetia.TicketTipForSylaRiaView instance) {
      instance.audioManager = singletonCImpl.waveformExtractorProvider.get();
      instance.presenter = new app.view.lorbetia.LorbeTiaPresenter(singletonCImpl.appScopeProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.discountedPriceUseCaseProvider2.get(), singletonCImpl.getRalrivioPlanUseCaseProvider.get());
      instance.featureFlagSystem = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void inject(com.calnonia.view.ChatPublisherView instance) {
    }

    @Override
    public void inject(com.calnonia.view.SpecialPublisherView instance) {
    }

    @Override
    public void inject(com.calnonia.view.VideoEmbeddedView instance) {
    }

    @Override
    public void inject(com.calnonia.view.banner.BannerView instance) {
      instance.logic = singletonCImpl.bannerLogicProvider.get();
    }

    @Override
    public void inject(com.calnonia.view.tip.bookiebutton.TipBookieButtonView instance) {
    }

    @Override
    public void inject(com.calnonia.view.tip.confidence.TipConfidenceView instance) {
    }

    @Override
    public void inject(com.calnonia.view.tip.detail.LorbeTiaView instance) {
      instance.featureFlagSystem = singletonCImpl.featureFlagSystemProvider.get();
    }

    @Override
    public void inject(com.calnonia.view.tip.welsavio.WelsaVioView instance) {
    }

  }

  private static final class ViewWithFragmentCImpl implements dagger.hilt.android.components.ViewWithFragmentComponent, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final ActivityCImpl activityCImpl;

    final android.view.View view;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, android.view.View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.view = view;
    }

  }

  private static final class ServiceCImpl implements com.calnonia.push_notifications.PushNotificationsService_GeneratedInjector, com.calnonia.service.DeleteCacheJobSchedulerService_GeneratedInjector, com.calnonia.service.JobSchedulerService_GeneratedInjector, com.calnonia.service.SyncEventsSchedulerService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final android.app.Service service;

    ServiceCImpl(SingletonCImpl singletonCImpl, android.app.Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
    }

    @Override
    public void injectDeleteCacheJobSchedulerService(com.calnonia.service.DeleteCacheJobSchedulerService instance) {
      instance.ioDispatcher = app.di.IoSchedulerProvider.provide();
      instance.applicationScope = singletonCImpl.coroutineScopeProvider.get();
      instance.trackEventUseCase = singletonCImpl.trackEventUseCaseProvider.get();
    }

    @Override
    public void injectJobSchedulerService(com.calnonia.service.JobSchedulerService instance) {
      instance.syncRemoteMessagesForChannelUseCase = singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get();
      instance.getRemoteSpacesUseCase = singletonCImpl.getRemoteSpacesUseCaseProvider.get();
      instance.trackEventUseCase = singletonCImpl.trackEventUseCaseProvider.get();
    }

    @Override
    public void injectPushNotificationsService(com.calnonia.push_notifications.PushNotificationsService instance) {
      instance.getLoggedUserUseCase = singletonCImpl.loadLoggedUserUseCaseProvider.get();
      instance.trackBreadcrumbUseCase = singletonCImpl.trackBreadcrumbUseCaseProvider.get();
      instance.applicationScope = singletonCImpl.coroutineScopeProvider.get();
      instance.tracPushReceivedUseCase = singletonCImpl.logCustomEventUseCaseProvider.get();
      instance.trackErrorUseCase = singletonCImpl.trackErrorUseCaseProvider.get();
      instance.deleteDataForSpaceUseCase = singletonCImpl.deleteDataForSpaceUseCaseProvider.get();
      instance.registerDeviceUseCase = singletonCImpl.registerDeviceUseCaseProvider.get();
      instance.getLocalRalrivioByIdUseCase = singletonCImpl.getLocalRalrivioUseCaseProvider.get();
      instance.getNotificationSoundUseCase = singletonCImpl.toggleGalreNiaUseCaseProvider.get();
    }

    @Override
    public void injectSyncEventsSchedulerService(com.calnonia.service.SyncEventsSchedulerService instance) {
      instance.syncBIEventsUseCase = singletonCImpl.syncBiEventsUseCaseProvider.get();
      instance.trackErrorUseCase = singletonCImpl.trackErrorUseCaseProvider.get();
    }

  }

  private static final class ViewModelCImpl implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final androidx.lifecycle.SavedStateHandle savedStateHandle;

    ViewModelCImpl(SingletonCImpl singletonCImpl, androidx.lifecycle.SavedStateHandle savedStateHandle) {
      this.singletonCImpl = singletonCImpl;
      this.savedStateHandle = savedStateHandle;
    }

    @Override
    public java.util.Map<java.lang.Class<?>, java.lang.Object> getHiltViewModelAssistedMap() {
      return java.util.Collections.emptyMap();
    }

    @Override
    public java.util.Map<java.lang.Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new java.util.HashMap<>();
      map.put(app.feature.SpacesViewModel.class, () -> new app.feature.SpacesViewModel(singletonCImpl.spaceListFetcherProvider.get(), singletonCImpl.spacesListUseCaseProvider.get(), singletonCImpl.getAllStreamedSpacesUseCaseProvider.get(), singletonCImpl.processSpacesFlowSourceProvider.get(), singletonCImpl.spaceFetcherProvider.get(), singletonCImpl.premiumContentCardsUseCaseProvider.get(), singletonCImpl.getContentCardsUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.checkUserCreatedAfterUseCaseProvider.get(), singletonCImpl.clearSpaceSectionUseCaseProvider.get(), singletonCImpl.clearSpaceSectionUseCase2Provider.get(), singletonCImpl.trackHelpCenterViewUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(app.settings.NotificationSettingsViewModel.class, () -> new app.settings.NotificationSettingsViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getNotificationsSettingsUseCaseProvider.get(), singletonCImpl.updateUserNotificationSettingsUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(app.settings.oddformat.TipOddsViewModel.class, () -> new app.settings.oddformat.TipOddsViewModel(singletonCImpl.updateTipsOddFormatUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get()));
      map.put(app.tips.list.TipsPresenter.class, () -> new app.tips.list.TipsPresenter(singletonCImpl.getRalrivioTipsUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.saveTipWithRalrivioUseCaseProvider.get(), singletonCImpl.refreshTipByIdUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.sportLocalDataSourceProvider2.get(), singletonCImpl.durationFormatterProvider.get(), singletonCImpl.statsTimeFilterFlowSourceProvider.get(), singletonCImpl.processTipsUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.getRalrivioProfileUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.stopTalbeVanProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackLikedTipViewUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(app.tips.sorting.NordeVelViewModel.class, () -> new app.tips.sorting.NordeVelViewModel(singletonCImpl.getTipsBookiesFilterUseCaseProvider.get(), singletonCImpl.processTipsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.app_down.AppDownPresenter.class, () -> new com.calnonia.presentation.app_down.AppDownPresenter(singletonCImpl.getRemoteBookiesUseCaseProvider.get()));
      map.put(com.calnonia.presentation.banner.premium.PremiumBannerPresenter.class, () -> new com.calnonia.presentation.banner.premium.PremiumBannerPresenter(singletonCImpl.trackBannerViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.brarivex.BrariVexPresenter.class, () -> new com.calnonia.presentation.brarivex.BrariVexPresenter(singletonCImpl.getStreamedSpaceByIdUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteSpaceByIdUseCaseProvider.get(), singletonCImpl.spaceByAliasUseCaseProvider.get(), singletonCImpl.refreshRemoteSpacesByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.listenMessageEventsForSpaceUseCaseProvider.get(), singletonCImpl.disconnectRealTimeUseCaseProvider2.get(), singletonCImpl.updateRalrivioStatusUseCaseProvider.get(), singletonCImpl.getRalrivioPlanForRalrivioUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackScreenUseCaseProvider.get()));
      map.put(com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter.class, () -> new com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter(singletonCImpl.getLocalOrRemoteSpaceByIdUseCaseProvider.get(), singletonCImpl.spaceByAliasUseCaseProvider.get(), singletonCImpl.getStreamedSpaceByIdUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getUserLastPremiumUseCaseProvider.get(), singletonCImpl.getContentCardsForChannelUseCaseProvider.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.syncHugeRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.getSectionMessagesUseCaseProvider.get(), singletonCImpl.getStreamedMessagesForRalrivioFlowUseCaseProvider.get(), singletonCImpl.loadMessagesPageUseCaseProvider.get(), singletonCImpl.deleteLocalMessageUseCaseProvider.get(), singletonCImpl.updateLastMessageReadUseCaseProvider.get(), singletonCImpl.messageCountUseCaseProvider.get(), singletonCImpl.processLinkPreviewMessagesUseCaseProvider.get(), singletonCImpl.processNewMessageUseCaseProvider.get(), singletonCImpl.storeChannelMessageUseCaseProvider.get(), singletonCImpl.deleteLocalMessageByIdUseCaseProvider.get(), singletonCImpl.editedMessageProcessorProvider.get(), singletonCImpl.startTalbeVanForUserProvider.get(), singletonCImpl.stopTalbeVanProvider.get(), singletonCImpl.saveRealTimeRalrivioStatusUseCaseProvider.get(), singletonCImpl.updateRalrivioStatusUseCaseProvider2.get(), singletonCImpl.removeRalrivioStatusUseCaseProvider.get(), singletonCImpl.getRalrivioPlanUseCaseProvider.get(), singletonCImpl.publishTextMessageUseCaseProvider.get(), singletonCImpl.publishAudioMessageUseCaseProvider.get(), singletonCImpl.publishImageMessageUseCaseProvider.get(), singletonCImpl.publishVideoMessageUseCaseProvider.get(), singletonCImpl.editMessageUseCaseProvider.get(), singletonCImpl.deleteRemoteMessageForChannelUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.pauseTipUseCaseProvider.get(), singletonCImpl.resumeTipUseCaseProvider.get(), singletonCImpl.saveTipWithRalrivioUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.enableTalbeVanUseCaseProvider.get(), singletonCImpl.disableTalbeVanUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.votePollUseCaseProvider.get(), singletonCImpl.getRemoteSettingsUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.ralrivioSearchUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackVideoReproducedUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.trackUserPropertyUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackLikedTipViewUseCaseProvider.get(), singletonCImpl.trackChatShortCutClickViewUseCaseProvider.get(), singletonCImpl.durationFormatterProvider.get(), singletonCImpl.getLanguageUseCaseProvider.get(), singletonCImpl.downloadTranslationModelUseCaseProvider.get(), singletonCImpl.checkValidTranslateDestinationUseCaseProvider.get(), singletonCImpl.isSectionTranslatedUseCaseProvider.get(), singletonCImpl.setTranslationStatusForChannelUseCaseProvider.get(), singletonCImpl.translateSpaceIdMessagesUseCaseProvider.get(), app.di.MainSchedulerProvider.provide(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.brarivex.chat.DrataTixPresenter.class, () -> new com.calnonia.presentation.brarivex.chat.DrataTixPresenter(singletonCImpl.getLocalOrRemoteSpaceByIdUseCaseProvider.get(), singletonCImpl.spaceByAliasUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getUserLastPremiumUseCaseProvider.get(), singletonCImpl.streamedChatRoomMessagesForRoomDbViewUseCaseProvider.get(), singletonCImpl.getStreamedSpaceByIdUseCaseProvider.get(), singletonCImpl.syncChatRoomMessagesUseCaseProvider.get(), singletonCImpl.refreshRemoteSpacesByIdUseCaseProvider.get(), singletonCImpl.refreshChatRoomMemberByIdUseCaseProvider.get(), singletonCImpl.refreshChatRoomMemberByIdUseCaseProvider.get(), singletonCImpl.updateChatRoomAccessModeUseCaseProvider.get(), singletonCImpl.saveLocalChatRoomMessageUseCaseProvider.get(), singletonCImpl.deleteLocalChatRoomMessageUseCaseProvider.get(), singletonCImpl.updateModeratorChangeChatRoomUseCaseProvider.get(), singletonCImpl.getContentCardsForChannelUseCaseProvider.get(), singletonCImpl.publishChatRoomImageMessageUseCaseProvider.get(), singletonCImpl.publishChatRoomTextMessageUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.activateChatRoomUseCaseProvider.get(), singletonCImpl.banChatRoomMemberUseCaseProvider.get(), singletonCImpl.reportChatRoomElementUseCaseProvider.get(), singletonCImpl.deleteRemoteChatRoomMessageUseCaseProvider.get(), singletonCImpl.getRemoteChatRoomMessageUseCaseProvider.get(), singletonCImpl.addModeratorToChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.channels.ChannelsPresenter.class, () -> new com.calnonia.presentation.channels.ChannelsPresenter(singletonCImpl.getLocalChannelsUseCaseProvider.get(), singletonCImpl.getAllStreamedChannelsUseCaseProvider.get(), singletonCImpl.getRemoteRecommendedChannelsUseCaseProvider.get(), singletonCImpl.getBannersUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioUseCaseProvider.get(), singletonCImpl.updateChatNotificationSettingsUseCaseProvider.get(), singletonCImpl.processChannelsSignalUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.getLocalChannelByIdUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.ChatPresenter.class, () -> new com.calnonia.presentation.chat.ChatPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteSpaceByIdUseCaseProvider.get(), singletonCImpl.spaceByAliasUseCaseProvider.get(), singletonCImpl.getStreamedSpaceByIdUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.pauseTipUseCaseProvider.get(), singletonCImpl.resumeTipUseCaseProvider.get(), singletonCImpl.saveTipWithRalrivioUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.durationFormatterProvider.get(), singletonCImpl.updateLastMessageReadUseCaseProvider.get(), singletonCImpl.refreshUserCouponsUseCaseProvider.get(), singletonCImpl.votePollUseCaseProvider.get(), singletonCImpl.ralrivioSearchUseCaseProvider.get(), singletonCImpl.updateRalrivioStatusUseCaseProvider2.get(), singletonCImpl.removeRalrivioStatusUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackVideoReproducedUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.trackUserPropertyUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get(), singletonCImpl.trackScreenUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackChatShortCutClickViewUseCaseProvider.get(), singletonCImpl.publishTextMessageUseCaseProvider.get(), singletonCImpl.publishAudioMessageUseCaseProvider.get(), singletonCImpl.publishImageMessageUseCaseProvider.get(), singletonCImpl.publishVideoMessageUseCaseProvider.get(), singletonCImpl.editMessageUseCaseProvider.get(), singletonCImpl.deleteRemoteMessageForChannelUseCaseProvider.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.syncHugeRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.getSectionMessagesUseCaseProvider.get(), singletonCImpl.getStreamedMessagesForRalrivioFlowUseCaseProvider.get(), singletonCImpl.loadMessagesPageUseCaseProvider.get(), singletonCImpl.deleteLocalMessageUseCaseProvider.get(), singletonCImpl.activateChatRoomUseCaseProvider.get(), singletonCImpl.deactivateChatRoomUseCaseProvider.get(), singletonCImpl.listenMessageEventsForSpaceUseCaseProvider.get(), singletonCImpl.disconnectRealTimeUseCaseProvider2.get(), singletonCImpl.processNewMessageUseCaseProvider.get(), singletonCImpl.storeChannelMessageUseCaseProvider.get(), singletonCImpl.deleteLocalMessageByIdUseCaseProvider.get(), singletonCImpl.editedMessageProcessorProvider.get(), singletonCImpl.startTalbeVanForUserProvider.get(), singletonCImpl.stopTalbeVanProvider.get(), singletonCImpl.saveRealTimeRalrivioStatusUseCaseProvider.get(), singletonCImpl.enableTalbeVanUseCaseProvider.get(), singletonCImpl.disableTalbeVanUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.getContentCardsForChannelUseCaseProvider.get(), singletonCImpl.getRemoteSettingsUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.getRalrivioPlanForRalrivioUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.chat.edit_options.TipEditOptionsViewModel.class, () -> new com.calnonia.presentation.chat.edit_options.TipEditOptionsViewModel(singletonCImpl.getTipByIdUseCaseProvider.get(), singletonCImpl.getTipStatsUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsPresenter.class, () -> new com.calnonia.presentation.chat.notifications.ChatGroupedNotificationsPresenter(singletonCImpl.getCalnoNiaSettingsUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get(), singletonCImpl.soundPickerFlowSourceProvider.get(), singletonCImpl.toggleGalreNiaUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.notifications.ChatNotificationsForRalrivioPresenter.class, () -> new com.calnonia.presentation.chat.notifications.ChatNotificationsForRalrivioPresenter(singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.updateNotificationSettingsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.notifications.ChatNotificationsPresenter.class, () -> new com.calnonia.presentation.chat.notifications.ChatNotificationsPresenter(singletonCImpl.getCalnoNiaSettingsUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerPresenter.class, () -> new com.calnonia.presentation.chat.notifications.sounds_picker.ChatNotificationSoundPickerPresenter(singletonCImpl.toggleGalreNiaUseCaseProvider.get(), singletonCImpl.soundPickerPublisherProvider.get(), singletonCImpl.addGalreNiaUseCaseProvider.get(), singletonCImpl.getLocalRalrivioUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.poll.CreatePollPresenter.class, () -> new com.calnonia.presentation.chat.poll.CreatePollPresenter(singletonCImpl.createPollUseCaseProvider.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.poll.CreatePollViewModel.class, () -> new com.calnonia.presentation.chat.poll.CreatePollViewModel(singletonCImpl.createPollUseCaseProvider.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.publish.recommended_live.RecommendedLiveViewModel.class, () -> new com.calnonia.presentation.chat.publish.recommended_live.RecommendedLiveViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.publishImageMessageUseCaseProvider.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.quick_access.MyLinksViewModel.class, () -> new com.calnonia.presentation.chat.quick_access.MyLinksViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.report.ReportMessagePresenter.class, () -> new com.calnonia.presentation.chat.report.ReportMessagePresenter(singletonCImpl.reportChatMessageForRalrivioUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.report.SendReportForMessagePresenter.class, () -> new com.calnonia.presentation.chat.report.SendReportForMessagePresenter(singletonCImpl.reportChatMessageForRalrivioUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.status.RalrivioStatusPresenter.class, () -> new com.calnonia.presentation.chat.status.RalrivioStatusPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.video.VideoMessagePresenter.class, () -> new com.calnonia.presentation.chat.video.VideoMessagePresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.spaceFetcherProvider.get(), singletonCImpl.publishVideoMessageUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat.video.VideoRecordPresenter.class, () -> new com.calnonia.presentation.chat.video.VideoRecordPresenter(singletonCImpl.publishVideoMessageUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.ChatRoomPresenter.class, () -> new com.calnonia.presentation.chat_room.ChatRoomPresenter(singletonCImpl.activateChatRoomUseCaseProvider.get(), singletonCImpl.syncChatRoomMessagesUseCaseProvider.get(), singletonCImpl.streamedChatRoomMessagesForRoomDbViewUseCaseProvider.get(), singletonCImpl.saveLocalChatRoomMessageUseCaseProvider.get(), singletonCImpl.deleteLocalChatRoomMessageUseCaseProvider.get(), singletonCImpl.chatRoomEmptyUseCaseProvider.get(), singletonCImpl.publishChatRoomTextMessageUseCaseProvider.get(), singletonCImpl.publishChatRoomImageMessageUseCaseProvider.get(), singletonCImpl.getRemoteChatRoomMessageUseCaseProvider.get(), singletonCImpl.deleteRemoteChatRoomMessageUseCaseProvider.get(), singletonCImpl.reportChatRoomElementUseCaseProvider.get(), singletonCImpl.refreshChatRoomMemberByIdUseCaseProvider.get(), singletonCImpl.banChatRoomMemberUseCaseProvider.get(), singletonCImpl.updateChatRoomActivationUseCaseProvider.get(), singletonCImpl.updateRalrivioStatusUseCaseProvider.get(), singletonCImpl.updateChatRoomAccessModeUseCaseProvider.get(), singletonCImpl.updateModeratorChangeChatRoomUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getUserLastPremiumUseCaseProvider.get(), singletonCImpl.addModeratorToChatRoomUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.banned.BannedMembersPresenter.class, () -> new com.calnonia.presentation.chat_room.banned.BannedMembersPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getBannedMembersForChatRoomUseCaseProvider.get(), singletonCImpl.unbanChatRoomMemberUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedPresenter.class, () -> new com.calnonia.presentation.chat_room.banned.ChatRoomProfileBannedPresenter(singletonCImpl.getStreamedChatRoomsDbViewByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getBannedMembersForChatRoomUseCaseProvider.get(), singletonCImpl.unbanChatRoomMemberUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsPresenter.class, () -> new com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsPresenter(singletonCImpl.getStreamedChatRoomsDbViewByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getModeratorsForChatRoomUseCaseProvider.get(), singletonCImpl.removeModeratorToChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsViewModel.class, () -> new com.calnonia.presentation.chat_room.moderators.ChatRoomProfileModeratorsViewModel(singletonCImpl.refreshRemoteSpacesByIdUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getChatRoomMembersUseCaseProvider.get(), singletonCImpl.removeModeratorToChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.moderators.add.AddModeratorViewModel.class, () -> new com.calnonia.presentation.chat_room.moderators.add.AddModeratorViewModel(singletonCImpl.addModeratorToChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorPresenter.class, () -> new com.calnonia.presentation.chat_room.moderators.add.ChatRoomAddModeratorPresenter(singletonCImpl.addModeratorToChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.profile.ChatRoomProfileRalrivioPresenter.class, () -> new com.calnonia.presentation.chat_room.profile.ChatRoomProfileRalrivioPresenter(singletonCImpl.getStreamedSpaceByIdUseCaseProvider.get(), singletonCImpl.refreshRemoteSpacesByIdUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getBannedMembersForChatRoomUseCaseProvider.get(), singletonCImpl.getChatRoomMembersUseCaseProvider.get(), singletonCImpl.activateChatRoomUseCaseProvider.get(), singletonCImpl.deactivateChatRoomUseCaseProvider.get(), singletonCImpl.updateChatRoomUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserPresenter.class, () -> new com.calnonia.presentation.chat_room.profile.ChatRoomProfileUserPresenter(singletonCImpl.getStreamedChatRoomsDbViewByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.leaveChatRoomUseCaseProvider.get(), singletonCImpl.getBannedMembersForChatRoomUseCaseProvider.get(), singletonCImpl.getChatRoomMembersUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesPresenter.class, () -> new com.calnonia.presentation.chat_room.rules.edit.ChatRoomEditRulesPresenter(singletonCImpl.getChatRoomUseCaseProvider.get(), singletonCImpl.updateChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.rules.edit.RulesEditViewModel.class, () -> new com.calnonia.presentation.chat_room.rules.edit.RulesEditViewModel(singletonCImpl.getChatRoomUseCaseProvider.get(), singletonCImpl.updateChatRoomUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.username.ChatRoomUserNamePresenter.class, () -> new com.calnonia.presentation.chat_room.username.ChatRoomUserNamePresenter(singletonCImpl.updateUserUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_room.username.ChatRoomUserNameViewModel.class, () -> new com.calnonia.presentation.chat_room.username.ChatRoomUserNameViewModel(singletonCImpl.updateUserUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get()));
      map.put(com.calnonia.presentation.chat_rooms.ChatRoomsListPresenter.class, () -> new com.calnonia.presentation.chat_rooms.ChatRoomsListPresenter(singletonCImpl.getStreamedChatRoomsUseCaseProvider.get(), singletonCImpl.getBannersUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.leaveChatRoomUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.explore.ExplorePresenter.class, () -> new com.calnonia.presentation.explore.ExplorePresenter(singletonCImpl.getRemoteSectionsUseCaseProvider.get(), singletonCImpl.getContentCardsUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackScreenViewUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.trackHelpCenterViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.explore.detail.ExploreDetailPresenter.class, () -> new com.calnonia.presentation.explore.detail.ExploreDetailPresenter(singletonCImpl.getRemoteRankingByTypeUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackScreenViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.explore.detail.ExploreDetailViewModel.class, () -> new com.calnonia.presentation.explore.detail.ExploreDetailViewModel(singletonCImpl.getRemoteRankingByTypeUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.in_app.InAppViewModel.class, () -> new com.calnonia.presentation.in_app.InAppViewModel(singletonCImpl.setBannerAsDismissedUseCaseProvider.get(), singletonCImpl.trackInAppEventUseCaseProvider.get(), singletonCImpl.trackBannerViewUseCaseProvider.get(), singletonCImpl.trackBannerClickUseCaseProvider.get()));
      map.put(com.calnonia.presentation.login.LoginPresenter.class, () -> new com.calnonia.presentation.login.LoginPresenter(singletonCImpl.loginUseCaseProvider.get(), singletonCImpl.facebookLoginUseCaseProvider.get(), singletonCImpl.getAccessTokenUseCaseProvider.get(), singletonCImpl.saveTokenUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.trackEventsUseCaseProvider.get(), singletonCImpl.refreshBannersUseCaseProvider.get(), singletonCImpl.generateSessionIdUseCaseProvider.get(), singletonCImpl.getRemoteSettingsUseCaseProvider.get(), singletonCImpl.setUserIdUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.loginScreenViewedHandlerProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.login.RecoverPasswordPresenter.class, () -> new com.calnonia.presentation.login.RecoverPasswordPresenter(singletonCImpl.recoverPasswordUseCaseProvider.get()));
      map.put(com.calnonia.presentation.login.RecoverPasswordViewModel.class, () -> new com.calnonia.presentation.login.RecoverPasswordViewModel(singletonCImpl.recoverPasswordUseCaseProvider.get()));
      map.put(com.calnonia.presentation.main.MainPresenter.class, () -> new com.calnonia.presentation.main.MainPresenter(singletonCImpl.getMeUseCaseProvider.get(), singletonCImpl.identifyIntercomUserUseCaseProvider.get(), singletonCImpl.syncRalrivioStatusUseCaseProvider.get(), singletonCImpl.pushOptInTrackerProvider.get(), singletonCImpl.syncDataLaunchAppUseCaseProvider.get(), singletonCImpl.getAccessTokenUseCaseProvider.get(), singletonCImpl.clearLocalUserUseCaseProvider.get(), singletonCImpl.setAttributionUseCaseProvider.get(), singletonCImpl.updateAttributionUseCaseProvider.get(), singletonCImpl.getAppVersionUseCaseProvider.get(), singletonCImpl.registerDeviceUseCaseProvider.get(), singletonCImpl.updateUserStoreCurrencyUseCaseProvider.get(), singletonCImpl.getRemoteSpacesUseCaseProvider.get(), singletonCImpl.subscribeUserChannelsUseCaseProvider.get(), singletonCImpl.connectRealTimeUseCaseProvider2.get(), singletonCImpl.saveChannelMessageUseCaseProvider.get(), singletonCImpl.saveChannelMessageUseCase2Provider.get(), singletonCImpl.processNewMessageUseCaseProvider.get(), singletonCImpl.editedMessageProcessorProvider.get(), singletonCImpl.deleteLocalMessageByIdUseCaseProvider.get(), singletonCImpl.refreshRemoteSpacesByIdUseCaseProvider.get(), singletonCImpl.deleteLocalMessageUseCaseProvider.get(), singletonCImpl.realTimeDataSyncProvider.get(), singletonCImpl.updateRalrivioStatusUseCaseProvider.get(), singletonCImpl.updateModeratorChangeChatRoomUseCaseProvider.get(), singletonCImpl.deleteLocalChatRoomMessageUseCaseProvider.get(), singletonCImpl.startSessionFlowSourceProvider.get(), singletonCImpl.processSpacesPublisherProvider.get(), singletonCImpl.connectRealTimeUseCaseProvider.get(), singletonCImpl.saveRealTimeRalrivioStatusUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get(), singletonCImpl.syncBiEventsUseCaseProvider.get(), singletonCImpl.enableTalbeVanUseCaseProvider.get(), singletonCImpl.disableTalbeVanUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.refreshTipByIdUseCaseProvider.get(), singletonCImpl.cacheNotificationsUseCaseProvider.get(), singletonCImpl.refreshNotificationsUseCaseProvider.get(), singletonCImpl.startTalbeVanForUserProvider.get(), singletonCImpl.stopTalbeVanProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get(), singletonCImpl.getRalrivioTipsUseCaseProvider.get(), singletonCImpl.processTipsUseCaseProvider.get(), singletonCImpl.findActivePurchaseUseCaseProvider.get(), singletonCImpl.purchasePremiumRalrivioPlanUseCaseProvider.get(), singletonCImpl.acknowledgePurchaseUseCaseProvider.get(), singletonCImpl.findMatchingPurchasesProvider.get(), singletonCImpl.purchaseTipWithStoreUseCaseProvider.get(), singletonCImpl.syncPurchaseStateProvider.get(), singletonCImpl.markPurchaseConsumedProvider.get(), singletonCImpl.refreshBannersUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getSpacesCountUseCaseProvider.get(), singletonCImpl.validateTokenUseCaseProvider.get(), app.di.MainSchedulerProvider.provide(), singletonCImpl.refreshRemotePricingsUseCaseProvider.get(), singletonCImpl.updatePricingTiersWithSkuDetailsUseCaseProvider.get(), singletonCImpl.refreshUserCouponsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.notifications.NotificationCenterPresenter.class, () -> new com.calnonia.presentation.notifications.NotificationCenterPresenter(singletonCImpl.getNotificationsUseCaseProvider.get(), singletonCImpl.markNotificationsAsReadUseCaseProvider.get(), singletonCImpl.refreshNotificationsUseCaseProvider.get(), singletonCImpl.updateUserSilenceNotificationsUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.deleteNotificationUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.notifications.NotificationCenterViewModel.class, () -> new com.calnonia.presentation.notifications.NotificationCenterViewModel(singletonCImpl.getNotificationsUseCaseProvider.get(), singletonCImpl.markNotificationsAsReadUseCaseProvider.get(), singletonCImpl.refreshNotificationsUseCaseProvider.get(), singletonCImpl.updateUserSilenceNotificationsUseCaseProvider.get(), singletonCImpl.deleteNotificationUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.onboarding.OnboardingPresenter.class, () -> new com.calnonia.presentation.onboarding.OnboardingPresenter(singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackScreenUseCaseProvider.get()));
      map.put(com.calnonia.presentation.onboarding.WelcomeViewModel.class, () -> new com.calnonia.presentation.onboarding.WelcomeViewModel(singletonCImpl.welcomeScreenViewedHandlerProvider.get()));
      map.put(com.calnonia.presentation.onboarding.tutorial.VerticalTutorialViewModel.class, () -> new com.calnonia.presentation.onboarding.tutorial.VerticalTutorialViewModel(singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.activation.PremiumActivationManagementPresenter.class, () -> new com.calnonia.presentation.premium.activation.PremiumActivationManagementPresenter(singletonCImpl.getRalrivioPlansUseCaseProvider.get(), singletonCImpl.createPremiumPlanUseCaseProvider.get(), singletonCImpl.activatePremiumPlanUseCaseProvider.get(), singletonCImpl.deactivatePremiumPlanUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.activation.PremiumActivationPresenter.class, () -> new com.calnonia.presentation.premium.activation.PremiumActivationPresenter(singletonCImpl.getPremiumPricingTiersUseCaseProvider.get(), singletonCImpl.getRalrivioPlansUseCaseProvider.get(), singletonCImpl.createPremiumPlanUseCaseProvider.get(), singletonCImpl.activatePremiumPlanUseCaseProvider.get(), singletonCImpl.deactivatePremiumPlanUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.premium.edit.PremiumEditPresenter.class, () -> new com.calnonia.presentation.premium.edit.PremiumEditPresenter(singletonCImpl.getPremiumPricingTiersUseCaseProvider.get(), singletonCImpl.createPremiumPlanUseCaseProvider.get(), singletonCImpl.activatePremiumPlanUseCaseProvider.get(), singletonCImpl.discountedPriceUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.guarantee_price.PricingTierPresenter.class, () -> new com.calnonia.presentation.premium.guarantee_price.PricingTierPresenter(singletonCImpl.getAllPricingTiersProvider.get(), singletonCImpl.updateTierForRalrivioUseCaseProvider.get(), singletonCImpl.authSessionProvider.get()));
      map.put(com.calnonia.presentation.premium.guarantee_price.PublishTipPresenter.class, () -> new com.calnonia.presentation.premium.guarantee_price.PublishTipPresenter(singletonCImpl.ralrivioTicketPriceUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.guarantee_price.TipPriceManagerPresenter.class, () -> new com.calnonia.presentation.premium.guarantee_price.TipPriceManagerPresenter(singletonCImpl.ralrivioTicketPriceUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.purchase.PremiumPurchasePresenter.class, () -> new com.calnonia.presentation.premium.purchase.PremiumPurchasePresenter(singletonCImpl.getRalrivioPlansUseCaseProvider.get(), singletonCImpl.getUserLastPremiumUseCaseProvider.get(), singletonCImpl.purchasePremiumRalrivioPlanUseCaseProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get(), singletonCImpl.getRalrivioTipsUseCaseProvider.get(), singletonCImpl.processTipsUseCaseProvider.get(), singletonCImpl.storePendingPurchaseUseCaseProvider.get(), singletonCImpl.deletePendingPurchaseUseCaseProvider.get(), singletonCImpl.updatePendingPurchaseUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackPurchaseUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.users.PremiumManageUsersPresenter.class, () -> new com.calnonia.presentation.premium.users.PremiumManageUsersPresenter(singletonCImpl.getUserForPlansUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.users.PremiumManageUsersViewModel.class, () -> new com.calnonia.presentation.premium.users.PremiumManageUsersViewModel(singletonCImpl.getUserForPlansUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.promotions.PromotionsPresenter.class, () -> new com.calnonia.presentation.promotions.PromotionsPresenter(singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getRemotePromotionsUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.checkUserCreatedAfterUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackHelpCenterViewUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.referralcode.ReferralCodePresenter.class, () -> new com.calnonia.presentation.referralcode.ReferralCodePresenter(singletonCImpl.getAccessTokenUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getRankedRalrivioUseCaseProvider.get(), singletonCImpl.attributeReferralCodeUseCaseProvider.get(), singletonCImpl.urlParamExtractorProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.search.SearchRalrivioPresenter.class, () -> new com.calnonia.presentation.search.SearchRalrivioPresenter(singletonCImpl.ralrivioNameSearchUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider3.get(), singletonCImpl.sportLocalDataSourceProvider2.get(), singletonCImpl.getRankedTipstersBySportUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.search.SearchViewModel.class, () -> new com.calnonia.presentation.search.SearchViewModel(singletonCImpl.ralrivioNameSearchUseCaseProvider.get(), singletonCImpl.sportLocalDataSourceProvider2.get(), singletonCImpl.getRankedTipstersBySportUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.SettingsPresenter.class, () -> new com.calnonia.presentation.settings.SettingsPresenter(singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.logoutUseCaseProvider.get(), singletonCImpl.deleteDataUseCaseProvider.get(), singletonCImpl.getCoinsWalletUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.getLocalSettingsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.SettingsViewModel.class, () -> new com.calnonia.presentation.settings.SettingsViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.logoutUseCaseProvider.get(), singletonCImpl.deleteDataUseCaseProvider.get(), singletonCImpl.getSettingsUseCaseProvider.get(), singletonCImpl.trackChatShortCutClickViewUseCaseProvider.get(), singletonCImpl.trackEventsUseCaseProvider.get(), singletonCImpl.getAllUserCouponsUseCaseProvider.get(), singletonCImpl.trackHelpCenterViewUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.settings.account.AccountPresenter.class, () -> new com.calnonia.presentation.settings.account.AccountPresenter(singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.updateUserAvatarUseCaseProvider.get(), singletonCImpl.updateUserUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.deleteAccountUseCaseProvider.get(), singletonCImpl.deleteDataUseCaseProvider.get(), singletonCImpl.resendVerificationEmailUseCaseProvider.get(), singletonCImpl.getMeUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.account.AccountViewModel.class, () -> new com.calnonia.presentation.settings.account.AccountViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.updateUserAvatarUseCaseProvider.get(), singletonCImpl.updateUserUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.deleteAccountUseCaseProvider.get(), singletonCImpl.deleteDataUseCaseProvider.get(), singletonCImpl.resendVerificationEmailUseCaseProvider.get(), singletonCImpl.getMeUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.notifications.NotificationsViewModel.class, () -> new com.calnonia.presentation.settings.notifications.NotificationsViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getNotificationsSettingsUseCaseProvider.get(), singletonCImpl.updateUserNotificationSettingsUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.odd_format.OddsFormatPresenter.class, () -> new com.calnonia.presentation.settings.odd_format.OddsFormatPresenter(singletonCImpl.updateTipsOddFormatUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.odd_format.OddsFormatViewModel.class, () -> new com.calnonia.presentation.settings.odd_format.OddsFormatViewModel(singletonCImpl.updateTipsOddFormatUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.promote.PromoteLinkPresenter.class, () -> new com.calnonia.presentation.settings.promote.PromoteLinkPresenter(singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.tickets.TicketsAvailablePresenter.class, () -> new com.calnonia.presentation.settings.tickets.TicketsAvailablePresenter(singletonCImpl.ralrivioCouponsUseCaseProvider.get(), singletonCImpl.universalCouponAmountUseCaseProvider.get(), singletonCImpl.ralrivioCouponAmountUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.signup.SignUpPresenter.class, () -> new com.calnonia.presentation.signup.SignUpPresenter(singletonCImpl.signUpRepositoryImplProvider.get(), singletonCImpl.facebookLoginUseCaseProvider.get(), singletonCImpl.getAccessTokenUseCaseProvider.get(), singletonCImpl.saveTokenUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.trackEventsUseCaseProvider.get(), singletonCImpl.setUserIdUseCaseProvider.get(), singletonCImpl.refreshBannersUseCaseProvider.get(), singletonCImpl.getRemoteSettingsUseCaseProvider.get(), singletonCImpl.generateSessionIdUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.signupScreenViewedHandlerProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.spaces.SpacesPresenter.class, () -> new com.calnonia.presentation.spaces.SpacesPresenter(singletonCImpl.spaceListFetcherProvider.get(), singletonCImpl.spacesListUseCaseProvider.get(), singletonCImpl.getAllStreamedSpacesUseCaseProvider.get(), singletonCImpl.processSpacesFlowSourceProvider.get(), singletonCImpl.spaceFetcherProvider.get(), singletonCImpl.premiumContentCardsUseCaseProvider.get(), singletonCImpl.getContentCardsUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.checkUserCreatedAfterUseCaseProvider.get(), singletonCImpl.trackHelpCenterViewUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.spaces.adapter.pager.SpacesPremiumBannerViewModel.class, () -> new com.calnonia.presentation.spaces.adapter.pager.SpacesPremiumBannerViewModel(singletonCImpl.trackBannerViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.special.DraleTorPresenter.class, () -> new com.calnonia.presentation.special.DraleTorPresenter(singletonCImpl.getLocalOrRemoteSpaceByIdUseCaseProvider.get(), singletonCImpl.spaceByAliasUseCaseProvider.get(), singletonCImpl.getStreamedSpaceByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.getContentCardsForChannelUseCaseProvider.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.syncHugeRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.getSectionMessagesUseCaseProvider.get(), singletonCImpl.getStreamedMessagesForRalrivioFlowUseCaseProvider.get(), singletonCImpl.loadMessagesPageUseCaseProvider.get(), singletonCImpl.deleteLocalMessageUseCaseProvider.get(), singletonCImpl.updateLastMessageReadUseCaseProvider.get(), singletonCImpl.processNewMessageUseCaseProvider.get(), singletonCImpl.storeChannelMessageUseCaseProvider.get(), singletonCImpl.deleteLocalMessageByIdUseCaseProvider.get(), singletonCImpl.editedMessageProcessorProvider.get(), singletonCImpl.saveRealTimeRalrivioStatusUseCaseProvider.get(), singletonCImpl.enableTalbeVanUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.publishTextMessageUseCaseProvider.get(), singletonCImpl.publishAudioMessageUseCaseProvider.get(), singletonCImpl.publishImageMessageUseCaseProvider.get(), singletonCImpl.publishVideoMessageUseCaseProvider.get(), singletonCImpl.editMessageUseCaseProvider.get(), singletonCImpl.deleteRemoteMessageForChannelUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.pauseTipUseCaseProvider.get(), singletonCImpl.resumeTipUseCaseProvider.get(), singletonCImpl.saveTipWithRalrivioUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.votePollUseCaseProvider.get(), singletonCImpl.ralrivioSearchUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackChatShortCutClickViewUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.trackVideoReproducedUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.getLanguageUseCaseProvider.get(), singletonCImpl.downloadTranslationModelUseCaseProvider.get(), singletonCImpl.checkValidTranslateDestinationUseCaseProvider.get(), singletonCImpl.isSectionTranslatedUseCaseProvider.get(), singletonCImpl.setTranslationStatusForChannelUseCaseProvider.get(), singletonCImpl.translateSpaceIdMessagesUseCaseProvider.get(), singletonCImpl.durationFormatterProvider.get(), app.di.MainSchedulerProvider.provide(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.sport_filter.SportFilterPresenter.class, () -> new com.calnonia.presentation.sport_filter.SportFilterPresenter(singletonCImpl.getActiveSportsUseCaseProvider.get(), singletonCImpl.getNotActiveSportsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tip_purchase.ticket.TicketPurchasePresenter.class, () -> new com.calnonia.presentation.tip_purchase.ticket.TicketPurchasePresenter(singletonCImpl.getStreamedTipByIdUseCaseProvider.get(), singletonCImpl.getLocalRalrivioUseCaseProvider.get(), singletonCImpl.getRalrivioOrUniversalCouponsUseCaseProvider.get(), singletonCImpl.getPricingTierProvider.get(), singletonCImpl.refreshUserCouponsUseCaseProvider.get(), singletonCImpl.discountedPriceUseCaseProvider2.get(), singletonCImpl.getPurchaseByIdProvider.get(), singletonCImpl.savePendingTipPurchaseProvider.get(), singletonCImpl.updatePurchaseFromProductProvider.get(), singletonCImpl.markPurchaseConsumedProvider.get(), singletonCImpl.syncPurchaseStateProvider.get(), singletonCImpl.purchaseTipWithStoreUseCaseProvider.get(), singletonCImpl.unlockTipWithCouponUseCaseProvider.get(), singletonCImpl.enableTalbeVanUseCaseProvider.get(), singletonCImpl.disableTalbeVanUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.getAutologinUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackBreadcrumbUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get(), singletonCImpl.featureFlagSystemProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.tips.close.CloseTipPresenter.class, () -> new com.calnonia.presentation.tips.close.CloseTipPresenter(singletonCImpl.getTipByIdUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchPresenter.class, () -> new com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchPresenter(singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipCorrectPresenter.class, () -> new com.calnonia.presentation.tips.close.correct.CloseTipCorrectPresenter(singletonCImpl.calculateValidStakeUseCaseProvider.get(), singletonCImpl.finishTipUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.spaceFetcherProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipFinalCorrectionPresenter.class, () -> new com.calnonia.presentation.tips.close.correct.CloseTipFinalCorrectionPresenter(singletonCImpl.calculateValidStakeUseCaseProvider.get(), singletonCImpl.finishTipUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveCorrectionPresenter.class, () -> new com.calnonia.presentation.tips.close.live.CloseLiveCorrectionPresenter(singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveOddsPresenter.class, () -> new com.calnonia.presentation.tips.close.live.CloseLiveOddsPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveTipPresenter.class, () -> new com.calnonia.presentation.tips.close.live.CloseLiveTipPresenter(singletonCImpl.finishTipUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.syncRemoteMessagesForChannelUseCaseProvider.get(), singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.spaceFetcherProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.detail.LorbeTiaPresenter.class, () -> new com.calnonia.presentation.tips.detail.LorbeTiaPresenter(singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteSpaceByIdUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider.get(), singletonCImpl.getStreamedTipByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get(), singletonCImpl.countTipsUseCaseProvider.get(), singletonCImpl.getContentCardsForTipUseCaseProvider.get(), singletonCImpl.trackScreenUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.featureFlagSystemProvider.get(), singletonCImpl.checkValidTranslateDestinationUseCaseProvider.get(), singletonCImpl.downloadTranslationModelUseCaseProvider.get(), singletonCImpl.translateTextUseCaseProvider.get(), singletonCImpl.getLanguageUseCaseProvider.get(), app.di.IoSchedulerProvider.provide(), app.di.MainSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.tips.edit_argument.EditArgumentPresenter.class, () -> new com.calnonia.presentation.tips.edit_argument.EditArgumentPresenter(singletonCImpl.getStreamedTipByIdUseCaseProvider.get(), singletonCImpl.updateTipArgumentUseCaseProvider.get(), singletonCImpl.updateSeveralMediasUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.tips.edit_argument.record_audio.TipArgumentAudioRecordViewModel.class, () -> new com.calnonia.presentation.tips.edit_argument.record_audio.TipArgumentAudioRecordViewModel(singletonCImpl.updateMediaUseCaseProvider.get(), singletonCImpl.waveformExtractorProvider.get()));
      map.put(com.calnonia.presentation.tips.edit_argument.record_video.RecordVideoViewModel.class, () -> new com.calnonia.presentation.tips.edit_argument.record_video.RecordVideoViewModel(singletonCImpl.updateMediaUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.feed.NordeVelPresenter.class, () -> new com.calnonia.presentation.tips.feed.NordeVelPresenter(singletonCImpl.getContentCardsUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider.get(), singletonCImpl.getTipByIdUseCaseProvider2.get(), singletonCImpl.saveTipWithRalrivioUseCaseProvider.get(), singletonCImpl.updateTipSalesUseCaseProvider.get(), singletonCImpl.refreshTipByIdUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get(), singletonCImpl.tipsTabClickFlowSourceProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackButtonViewViewUseCaseProvider.get(), singletonCImpl.trackButtonClickViewUseCaseProvider.get(), singletonCImpl.trackLikedTipViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.new_tab.TipsTabPresenter.class, () -> new com.calnonia.presentation.tips.new_tab.TipsTabPresenter(singletonCImpl.getTipsFilterBundleUseCaseProvider.get(), singletonCImpl.getUnreadCountUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackHelpCenterViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.welsavio.TipOfTheDayPresenter.class, () -> new com.calnonia.presentation.tips.welsavio.TipOfTheDayPresenter(singletonCImpl.tipOfTheDayUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.trackBookieClickUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackAudioReproducedUseCaseProvider.get(), singletonCImpl.getContentCardsForTipUseCaseProvider.get(), singletonCImpl.likeTipUseCaseProvider.get(), singletonCImpl.trackLikedTipViewUseCaseProvider.get(), singletonCImpl.featureFlagSystemProvider.get(), app.di.IoSchedulerProvider.provide()));
      map.put(com.calnonia.presentation.tipsters.container.TipstersRankingContainerPresenter.class, () -> new com.calnonia.presentation.tipsters.container.TipstersRankingContainerPresenter(singletonCImpl.trackScreenViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.SylaRiaPresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.SylaRiaPresenter(singletonCImpl.refreshRalrivioProfileUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.unSubscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get(), singletonCImpl.getStreamedRalrivioByIdWithCountryUseCaseProvider.get(), singletonCImpl.countryByIdLoaderProvider.get(), singletonCImpl.updateMediaUseCaseProvider.get(), singletonCImpl.updateRalrivioAvatarUseCaseProvider.get(), singletonCImpl.updateRalrivioCoverUseCaseProvider.get(), singletonCImpl.getMeUseCaseProvider.get(), singletonCImpl.getRalrivioStatsUseCaseProvider.get(), singletonCImpl.updateSpacesNotificationSettingsUseCaseProvider.get(), singletonCImpl.statsTimeFilterPublisherProvider.get(), singletonCImpl.signRunGrouperProvider.get(), singletonCImpl.getTipOddFormatUseCaseProvider.get(), singletonCImpl.reportChatMessageForRalrivioUseCaseProvider.get(), singletonCImpl.getRalrivioPlanForRalrivioUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get(), singletonCImpl.trackChatShortCutClickViewUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioPresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.bio.SylaRiaBioPresenter(singletonCImpl.getStreamedRalrivioByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getLocalBioSectionsUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.BioEditViewModel.class, () -> new com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.BioEditViewModel(singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get(), singletonCImpl.updateRalrivioBioUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getLocalBioSectionsUseCaseProvider.get(), singletonCImpl.updateMediaUseCaseProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioPresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.bio.edit_bio.RalrivioEditBioPresenter(singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.getLocalOrRemoteRalrivioProfileUseCaseProvider.get(), singletonCImpl.updateRalrivioBioUseCaseProvider.get(), singletonCImpl.getLocalBioSectionsUseCaseProvider.get(), singletonCImpl.updateMediaUseCaseProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.filter_stats.FilterStatsTimePresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.filter_stats.FilterStatsTimePresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.statsTimeFilterFlowSourceProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default.FilterStatsTimeChangeDefaultPresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.filter_stats.change_default.FilterStatsTimeChangeDefaultPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.updateUserTimeStatsUseCaseProvider.get(), singletonCImpl.statsTimeFilterPublisherProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoPresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.info.SylaRiaInfoPresenter(singletonCImpl.subscribeRalrivioSpaceUseCaseProvider.get(), singletonCImpl.getStreamedRalrivioByIdUseCaseProvider.get(), singletonCImpl.getLocalBookieListByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.sortWeeklyStatsUseCaseProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaPresenter.class, () -> new com.calnonia.presentation.tipsters.new_detail.media.SylaRiaMediaPresenter(singletonCImpl.getStreamedRalrivioByIdUseCaseProvider.get(), singletonCImpl.getLoggedUserInMemoryUseCaseProvider.get(), singletonCImpl.deleteRalrivioMediaUseCaseProvider.get(), singletonCImpl.updateMediaUseCaseProvider.get(), singletonCImpl.updateSeveralMediasUseCaseProvider.get(), singletonCImpl.updateRalrivioMediasUseCaseProvider.get(), singletonCImpl.refreshRalrivioProfileUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioPresenter.class, () -> new com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioPresenter(singletonCImpl.getLocalChannelByIdUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioViewModel.class, () -> new com.calnonia.presentation.tipsters.unfollow.UnFollowRalrivioViewModel(singletonCImpl.spaceFetcherProvider.get()));
      map.put(com.calnonia.presentation.tutorial.TutorialViewModel.class, () -> new com.calnonia.presentation.tutorial.TutorialViewModel(singletonCImpl.getTutorialUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.view.banner.BannerTrackingViewModel.class, () -> new com.calnonia.view.banner.BannerTrackingViewModel(singletonCImpl.trackBannerViewUseCaseProvider.get(), singletonCImpl.trackBannerClickUseCaseProvider.get()));
      map.put(mylinks.MyLinksPresenter.class, () -> new mylinks.MyLinksPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(presentation.user_profile.UserProfileViewModel.class, () -> new presentation.user_profile.UserProfileViewModel(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.updateUserAvatarUseCaseProvider.get(), singletonCImpl.updateUserUseCaseProvider.get(), singletonCImpl.saveUserUseCaseProvider.get(), singletonCImpl.deleteAccountUseCaseProvider.get(), singletonCImpl.deleteDataUseCaseProvider.get(), singletonCImpl.resendVerificationEmailUseCaseProvider.get(), singletonCImpl.trackEventsUseCaseProvider.get(), singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      return map;
    }

  }

}
