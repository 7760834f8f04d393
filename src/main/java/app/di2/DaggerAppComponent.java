package app.di2;

/**
 * The application's injection component, in the form Dagger would generate for the Hilt component
 * tree (SingletonC, ActivityRetainedC, ActivityC, FragmentC, ViewC, ServiceC, ViewModelC). Written out
 * for the classes in the build: each component implements its kept base in this package, singletons are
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

    private final app.di.modules.AnalyticsModule analyticsModule = new app.di.modules.AnalyticsModule();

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

  private static final class ServiceCImpl implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    final SingletonCImpl singletonCImpl;

    final android.app.Service service;

    ServiceCImpl(SingletonCImpl singletonCImpl, android.app.Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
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
      return map;
    }

  }

}
