/*
 * Base for the referral-code activity that connects it to a Hilt component and injects its fields.
 * The constructor registers a context listener that calls inject, which casts the lazily created
 * component to ReferralCodeActivityInjector. After super.onCreate, initViewModelHelper takes a
 * saved-state holder from the same manager. onDestroy clears that holder. The view-model factory
 * is Hilt's activity factory layered on the superclass one.
 */
package com.calnonia.presentation.referralcode;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReferralCodeActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V>
    implements GeneratedComponentManager {
  /**
   * Assigned only in initViewModelHelper and cleared in onDestroy. It is null before onCreate
   * runs.
   */
  private SavedStateHandleHolder viewModelHelper;

  /**
   * Volatile so that the manager published under the lock is seen fully constructed by threads
   * that read it without locking.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so every later inject call returns at once.
   */
  private boolean injected = false;

  Hilt_ReferralCodeActivity() {
    // The listener must exist before onCreate, which is where the context-available event is
    // dispatched.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initViewModelHelper() {
    // If the application does not implement GeneratedComponentManager, viewModelHelper stays null and onDestroy skips
    // it.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelHelper = getComponentManager().getSavedStateHandleHolder();
      // setExtras runs only for a holder reporting invalid, so valid holders keep their current
      // extras.
      if (viewModelHelper.isInvalid()) {
        viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it once under componentLock.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Double-checked creation: the fast path reads the volatile field once, and the re-check
    // inside componentLock keeps racing threads from building two managers.
    dagger.hilt.android.internal.managers.ActivityComponentManager result = componentManager;
    if (result == null) {
      synchronized (componentLock) {
        result = componentManager;
        if (result == null) {
          componentManager = result = createComponentManager();
        }
      }
    }
    return result;
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass factory as its delegate instead of replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ReferralCodeActivityInjector) generatedComponent()).injectActivity((ReferralCodeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate runs first because it fires the context listener, so injection is done before
    // the holder is set up.
    super.onCreate(savedInstanceState);
    initViewModelHelper();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelHelper != null) {
      viewModelHelper.clear();
    }
  }
}
