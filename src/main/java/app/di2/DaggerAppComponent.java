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

  private static final class SingletonCImpl implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
    private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private final app.di.modules.NetworkModule networkModule = new app.di.modules.NetworkModule();

    private final app.di.modules.ApiModule apiModule = new app.di.modules.ApiModule();

    private final app.di.modules.DatabaseModule databaseModule = new app.di.modules.DatabaseModule();

    private final app.di.modules.AnalyticsModule analyticsModule = new app.di.modules.AnalyticsModule();

    final javax.inject.Provider<auth.AuthSessionStore> authSessionStoreProvider = single(() -> new auth.SharedPrefsAuthStore(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<app.auth.AuthSession> authSessionProvider = single(() -> new app.auth.AuthSessionImpl(singletonCImpl.authSessionStoreProvider.get()));

    final javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider = single(() -> app.di.SingleProvider.provide(app.di.ComputationSchedulerProvider.provide()));

    /** BaseUseCase's dispatchers and scope are set by the injector once the use case is built. */
    static <T extends app.common.resultkit.BaseUseCase<?, ?>> T useCase(T useCase, SingletonCImpl singletonCImpl) {
      useCase.setMainDispatcher(app.di.MainSchedulerProvider.provide());
      useCase.setIoDispatcher(app.di.IoSchedulerProvider.provide());
      useCase.setApplicationScope(singletonCImpl.coroutineScopeProvider.get());
      return useCase;
    }

    final javax.inject.Provider<app.di3.LoadLoggedUserUseCase> loadLoggedUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.LoadLoggedUserUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.info.AppInfo> appInfoProvider = single(() -> new app.info.AppInfo(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<okhttp3.Interceptor> interceptor_private_apiProvider = single(() -> app.di.modules.InterceptorModule.provide(singletonCImpl.networkModule, singletonCImpl.appInfoProvider.get(), ((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)), singletonCImpl.authSessionStoreProvider.get()));

    final javax.inject.Provider<okhttp3.OkHttpClient> okHttpClient_private_apiProvider = single(() -> singletonCImpl.networkModule.provideHttpClientWithAuthInterceptor(singletonCImpl.interceptor_private_apiProvider.get()));

    final javax.inject.Provider<java.lang.String> string_user_apiProvider = single(() -> app.di.modules.ApiKeyModule.provide(singletonCImpl.networkModule));

    final javax.inject.Provider<com.google.gson.Gson> gsonProvider = single(() -> app.di.modules.GsonModule.provide(singletonCImpl.networkModule));

    final javax.inject.Provider<app.login.api.LoginService> loginServiceProvider = single(() -> app.di.modules.LoginApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.login.api.LoginApi> loginApiProvider = single(() -> new app.login.api.LoginApiImpl(singletonCImpl.loginServiceProvider.get()));

    final javax.inject.Provider<app.auth.LoginRemoteDataSource> loginRemoteDataSourceProvider = single(() -> new app.auth.LoginRemoteDataSourceImpl(singletonCImpl.loginApiProvider.get()));

    final javax.inject.Provider<app.di3.LoginUseCase> loginUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.LoginUseCase(singletonCImpl.loginRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.FacebookLoginUseCase> facebookLoginUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.FacebookLoginUseCase(singletonCImpl.loginRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.preferences.SettingsStore> settingsStoreProvider = single(() -> new app.preferences.UserPreferences(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<app.user.UserPreferences> userPreferencesProvider = single(() -> new app.user.UserPreferencesImpl(singletonCImpl.settingsStoreProvider.get()));

    final javax.inject.Provider<app.sync.GetAccessTokenUseCase> getAccessTokenUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.sync.GetAccessTokenUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.SaveTokenUseCase> saveTokenUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.SaveTokenUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.SaveUserUseCase> saveUserUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.SaveUserUseCase(singletonCImpl.authSessionProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideDebugTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideDebugTracker());

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideCrashTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideCrashTracker());

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideNoOpTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideNoOpTracker());

    final javax.inject.Provider<analytics3.AnalyticsTracker> provideFirebaseTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideFirebaseTracker(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<analytics3.AnalyticsTracker> analyticsTrackerProvider = single(() -> singletonCImpl.analyticsModule.provideCompositeTracker(singletonCImpl.provideDebugTrackerProvider.get(), singletonCImpl.provideCrashTrackerProvider.get(), singletonCImpl.provideNoOpTrackerProvider.get(), singletonCImpl.provideFirebaseTrackerProvider.get()));

    final javax.inject.Provider<analytics.usecase.TrackEventsUseCase> trackEventsUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackEventsUseCase(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.di3.RecoverPasswordUseCase> recoverPasswordUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.di3.RecoverPasswordUseCase(singletonCImpl.loginRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackEventUseCase> trackEventUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackEventUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<tracking.usecase.TrackScreenUseCase> trackScreenUseCaseProvider = single(() -> SingletonCImpl.useCase(new tracking.usecase.TrackScreenUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.events.WelcomeScreenViewedHandler> welcomeScreenViewedHandlerProvider = single(() -> SingletonCImpl.useCase(new analytics.events.WelcomeScreenViewedHandler(singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.analytics2.CustomEventsService> customEventsServiceProvider = single(() -> app.di.modules.CustomEventsApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.analytics2.CustomEventsAnalyticsApi> customEventsAnalyticsApiProvider = single(() -> new app.analytics2.CustomEventsAnalyticsApiImpl(singletonCImpl.customEventsServiceProvider.get()));

    final javax.inject.Provider<app.analytics3.CustomEventRemoteSource> customEventRemoteSourceProvider = single(() -> new app.analytics3.CustomEventRemoteSourceImpl(singletonCImpl.customEventsAnalyticsApiProvider.get()));

    final javax.inject.Provider<com.calnonia.data.base.room.AppDatabase> appDatabaseProvider = single(() -> singletonCImpl.databaseModule.provideDatabase(((android.content.Context) dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule))));

    final javax.inject.Provider<analytics.CustomEventDao> customEventDaoProvider = single(() -> singletonCImpl.databaseModule.provideFeedDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.analytics3.CustomEventLocalSource> customEventLocalSourceProvider = single(() -> new app.analytics3.CustomEventLocalSourceImpl(singletonCImpl.customEventDaoProvider.get()));

    final javax.inject.Provider<analytics.usecase.TrackBIEventUseCase> trackBIEventUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackBIEventUseCase(singletonCImpl.customEventRemoteSourceProvider.get(), singletonCImpl.customEventLocalSourceProvider.get(), singletonCImpl.authSessionProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.PremiumService> premiumServiceProvider = single(() -> app.di.modules.PremiumApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.premium.PremiumApi> premiumApiProvider = single(() -> new app.premium.PremiumApiImpl(singletonCImpl.premiumServiceProvider.get()));

    final javax.inject.Provider<app.premium2.PremiumRemoteDataSource> premiumRemoteDataSourceProvider = single(() -> new app.premium2.PremiumRemoteDataSourceImpl(singletonCImpl.premiumApiProvider.get()));

    final javax.inject.Provider<app.premium.usecase.GetPremiumPricingTiersUseCase> getPremiumPricingTiersUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.GetPremiumPricingTiersUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.CreatePremiumPlanUseCase> createPremiumPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.CreatePremiumPlanUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.ActivatePremiumPlanUseCase> activatePremiumPlanUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.ActivatePremiumPlanUseCase(singletonCImpl.premiumRemoteDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.premium.usecase.DiscountedPriceUseCase> discountedPriceUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.premium.usecase.DiscountedPriceUseCase(), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.RalrivioDao> ralrivioDaoProvider = single(() -> singletonCImpl.databaseModule.provideBannerDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<app.ralrivio.repo.RalrivioLocalSource> ralrivioLocalSourceProvider = single(() -> new app.ralrivio.repo.RalrivioRoomRepository(singletonCImpl.ralrivioDaoProvider.get()));

    final javax.inject.Provider<ralrivio.usecase.RalrivioNameSearchUseCase> ralrivioNameSearchUseCaseProvider = single(() -> SingletonCImpl.useCase(new ralrivio.usecase.RalrivioNameSearchUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.data.sport.SportDao> sportDaoProvider = single(() -> singletonCImpl.databaseModule.provideBlockDao(singletonCImpl.appDatabaseProvider.get()));

    final javax.inject.Provider<data.sport.datasource.SportLocalDataSource> sportLocalDataSourceProvider = single(() -> new data.sport.datasource.SportLocalDataSourceImpl(singletonCImpl.sportDaoProvider.get()));

    final javax.inject.Provider<app.sport.source.SportLocalDataSource> sportLocalDataSourceProvider2 = single(() -> SingletonCImpl.useCase(new app.sport.source.SportLocalDataSource(singletonCImpl.sportLocalDataSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.ralrivio.usecase.GetRankedTipstersBySportUseCase> getRankedTipstersBySportUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.ralrivio.usecase.GetRankedTipstersBySportUseCase(singletonCImpl.ralrivioLocalSourceProvider.get()), singletonCImpl));

    final javax.inject.Provider<signup.data.SignUpService> signUpServiceProvider = single(() -> app.di.modules.SignUpApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<signup.data.SignUpApi> signUpApiProvider = single(() -> new signup.data.SignUpApiImpl(singletonCImpl.signUpServiceProvider.get()));

    final javax.inject.Provider<signup2.SignUpRepository> signUpRepositoryProvider = single(() -> new signup2.SignUpRepositoryImpl(singletonCImpl.signUpApiProvider.get()));

    final javax.inject.Provider<signup.SignUpRepositoryImpl> signUpRepositoryImplProvider = single(() -> SingletonCImpl.useCase(new signup.SignUpRepositoryImpl(singletonCImpl.signUpRepositoryProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.SetUserIdUseCase> setUserIdUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.SetUserIdUseCase(singletonCImpl.userPreferencesProvider.get()), singletonCImpl));

    final javax.inject.Provider<analytics.usecase.TrackErrorUseCase> trackErrorUseCaseProvider = single(() -> SingletonCImpl.useCase(new analytics.usecase.TrackErrorUseCase(singletonCImpl.analyticsTrackerProvider.get()), singletonCImpl));

    final javax.inject.Provider<app.tutorial.TutorialService> tutorialServiceProvider = single(() -> app.di.modules.TutorialApiModule.provide(singletonCImpl.apiModule, singletonCImpl.okHttpClient_private_apiProvider.get(), singletonCImpl.string_user_apiProvider.get(), singletonCImpl.gsonProvider.get()));

    final javax.inject.Provider<app.tutorial.TutorialApi> tutorialApiProvider = single(() -> new app.tutorial.TutorialApiImpl(singletonCImpl.tutorialServiceProvider.get()));

    final javax.inject.Provider<tutorial.TutorialRepository> tutorialRepositoryProvider = single(() -> new tutorial.TutorialRepositoryImpl(singletonCImpl.tutorialApiProvider.get()));

    final javax.inject.Provider<app.tutorial4.GetTutorialUseCase> getTutorialUseCaseProvider = single(() -> SingletonCImpl.useCase(new app.tutorial4.GetTutorialUseCase(singletonCImpl.tutorialRepositoryProvider.get()), singletonCImpl));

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

  private static final class ActivityCImpl implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint, dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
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
      map.put(com.calnonia.presentation.login.RecoverPasswordPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.login.RecoverPasswordViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.onboarding.OnboardingPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.onboarding.WelcomeViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.onboarding.tutorial.VerticalTutorialViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.premium.edit.PremiumEditPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.search.SearchViewModel.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.settings.promote.PromoteLinkPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveCorrectionPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveOddsPresenter.class, Boolean.TRUE);
      map.put(com.calnonia.presentation.tutorial.TutorialViewModel.class, Boolean.TRUE);
      map.put(mylinks.MyLinksPresenter.class, Boolean.TRUE);
      return map;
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

  private static final class FragmentCImpl implements dagger.hilt.android.components.FragmentComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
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

  private static final class ViewCImpl implements dagger.hilt.android.components.ViewComponent, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final ActivityCImpl activityCImpl;

    final android.view.View view;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityCImpl activityCImpl, android.view.View view) {
      this.singletonCImpl = singletonCImpl;
      this.activityCImpl = activityCImpl;
      this.view = view;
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

  private static final class ServiceCImpl implements com.calnonia.service.DeleteCacheJobSchedulerService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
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
      map.put(com.calnonia.presentation.login.RecoverPasswordPresenter.class, () -> new com.calnonia.presentation.login.RecoverPasswordPresenter(singletonCImpl.recoverPasswordUseCaseProvider.get()));
      map.put(com.calnonia.presentation.login.RecoverPasswordViewModel.class, () -> new com.calnonia.presentation.login.RecoverPasswordViewModel(singletonCImpl.recoverPasswordUseCaseProvider.get()));
      map.put(com.calnonia.presentation.onboarding.OnboardingPresenter.class, () -> new com.calnonia.presentation.onboarding.OnboardingPresenter(singletonCImpl.trackEventUseCaseProvider.get(), singletonCImpl.trackScreenUseCaseProvider.get()));
      map.put(com.calnonia.presentation.onboarding.WelcomeViewModel.class, () -> new com.calnonia.presentation.onboarding.WelcomeViewModel(singletonCImpl.welcomeScreenViewedHandlerProvider.get()));
      map.put(com.calnonia.presentation.onboarding.tutorial.VerticalTutorialViewModel.class, () -> new com.calnonia.presentation.onboarding.tutorial.VerticalTutorialViewModel(singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.premium.edit.PremiumEditPresenter.class, () -> new com.calnonia.presentation.premium.edit.PremiumEditPresenter(singletonCImpl.getPremiumPricingTiersUseCaseProvider.get(), singletonCImpl.createPremiumPlanUseCaseProvider.get(), singletonCImpl.activatePremiumPlanUseCaseProvider.get(), singletonCImpl.discountedPriceUseCaseProvider.get()));
      map.put(com.calnonia.presentation.search.SearchViewModel.class, () -> new com.calnonia.presentation.search.SearchViewModel(singletonCImpl.ralrivioNameSearchUseCaseProvider.get(), singletonCImpl.sportLocalDataSourceProvider2.get(), singletonCImpl.getRankedTipstersBySportUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.settings.promote.PromoteLinkPresenter.class, () -> new com.calnonia.presentation.settings.promote.PromoteLinkPresenter(singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchPresenter.class, () -> new com.calnonia.presentation.tips.close.correct.CloseTipCorrectMatchPresenter(singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveCorrectionPresenter.class, () -> new com.calnonia.presentation.tips.close.live.CloseLiveCorrectionPresenter(singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tips.close.live.CloseLiveOddsPresenter.class, () -> new com.calnonia.presentation.tips.close.live.CloseLiveOddsPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.trackErrorUseCaseProvider.get()));
      map.put(com.calnonia.presentation.tutorial.TutorialViewModel.class, () -> new com.calnonia.presentation.tutorial.TutorialViewModel(singletonCImpl.getTutorialUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      map.put(mylinks.MyLinksPresenter.class, () -> new mylinks.MyLinksPresenter(singletonCImpl.loadLoggedUserUseCaseProvider.get(), singletonCImpl.trackBIEventUseCaseProvider.get()));
      return map;
    }

  }

}
