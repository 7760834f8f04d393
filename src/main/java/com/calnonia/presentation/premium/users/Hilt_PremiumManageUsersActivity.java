/*
 * Base for the manage-users activity that connects it to a Hilt component and injects its fields.
 * The constructor registers a context listener that calls injectActivity. That call casts the
 * lazily created component to PremiumManageUsersActivityInjector. onCreate then takes a
 * saved-state holder from the same component manager, and onDestroy clears it.
 * getDefaultViewModelProviderFactory puts Hilt's activity factory over the superclass factory.
 */
package com.calnonia.presentation.premium.users;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.analytics.BaseActivity;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumManageUsersActivity<V extends androidx.viewbinding.ViewBinding> extends BaseActivity<V>
    implements GeneratedComponentManager {
  /**
   * Set only in initComponentHolder and read in onDestroy. It is null until onCreate has run.
   */
  private SavedStateHandleHolder viewModelComponentHolder;

  /**
   * Volatile so that a manager published inside the lock is seen fully built by threads that read
   * it without locking.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectActivity. It is set before injecting, so any repeated or reentrant call does
   * nothing.
   */
  private boolean injected = false;

  Hilt_PremiumManageUsersActivity() {
    // Registered in the constructor so the listener is in place before onCreate dispatches context
    // availability.
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initComponentHolder() {
    // If the application does not implement GeneratedComponentManager, the holder stays null and onDestroy skips it.
    if (getApplication() instanceof GeneratedComponentManager) {
      viewModelComponentHolder = getComponentManager().getSavedStateHandleHolder();
      // Extras are set only when the holder reports itself invalid, so a valid holder keeps the
      // extras it already has.
      if (viewModelComponentHolder.isInvalid()) {
        viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  /**
   * Returns the component manager, creating it once under componentManagerLock.
   */
  public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // The volatile field is read once into a local, so the unlocked fast path costs a single
    // volatile read. The second check inside the lock stops two racing threads from each creating
    // a manager.
    dagger.hilt.android.internal.managers.ActivityComponentManager result = componentManager;
    if (result == null) {
      synchronized (componentManagerLock) {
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
    // The superclass factory is passed in as the delegate, so Hilt's factory is layered over it
    // rather than replacing it.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((PremiumManageUsersActivityInjector) generatedComponent()).injectActivity((PremiumManageUsersActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must come first: with androidx ContextAware it fires the context listener, so
    // injection has run before the holder is set up.
    super.onCreate(savedInstanceState);
    initComponentHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponentHolder != null) {
      viewModelComponentHolder.clear();
    }
  }
}
