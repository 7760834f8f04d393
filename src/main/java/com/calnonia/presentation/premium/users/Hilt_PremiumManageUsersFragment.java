package com.calnonia.presentation.premium.users;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for PremiumManageUsersFragment. Injection runs once, on first attach, through the component
 * returned by generatedComponent().
 */
public abstract class Hilt_PremiumManageUsersFragment<V extends v3.a_2> extends BaseFragment<V>
    implements b_2 {
  private ContextWrapper componentContext;

  private boolean contextInjectable;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Runs only once per instance. Later calls keep the first wrapper and flag, even if
   * super.getContext() has changed since.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      contextInjectable = ph.a_2.a(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under componentLock.
   */
  public final f_2 getComponentManager() {
    // Double-checked locking. The volatile field makes a manager built on another thread visible
    // fully built, so createComponentManager runs at most once.
    f_2 result = componentManager;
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

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a second onAttach or a re-entrant call never
      // injects twice.
      injected = true;
      ((PremiumManageUsersFragmentInjector) generatedComponent()).injectFragment((PremiumManageUsersFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null only while detached and before the flag is true. Once it is true, the stored
    // wrapper is returned even after detach.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.b(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when there is no wrapper yet, or when f_2.d of the stored wrapper is
    // this same activity. Otherwise it fails with the message below.
    ContextWrapper wrappedContext = componentContext;
    c_2.c(
        wrappedContext == null || f_2.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
