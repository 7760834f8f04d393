/*
 * Base for the manage-users fragment that gives out a Hilt-aware context and injects its fields on
 * attach. Both onAttach overloads build the context wrapper once and call inject. inject casts the
 * lazily created component to PremiumManageUsersFragmentInjector, and the injected flag stops a
 * second attach from injecting again. getContext and onGetLayoutInflater return that wrapper
 * instead of the raw host context. getDefaultViewModelProviderFactory layers Hilt's fragment
 * factory over the superclass one.
 */
package com.calnonia.presentation.premium.users;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumManageUsersFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V>
    implements GeneratedComponentManager {
  /**
   * Built on the first attach or getContext call and then kept, so later calls return the same
   * wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the FragmentGetContextFix flag that is read together with the wrapper. getContext uses
   * it to decide whether to return null once the host context is gone.
   */
  private boolean contextInjectable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    // The null check makes this idempotent, so the flag is read only when the wrapper is first
    // built.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextInjectable = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under componentLock.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked creation: one volatile read on the fast path, then a re-check under
    // componentLock so racing threads share one manager.
    FragmentComponentManager result = componentManager;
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the cast and the call, so if injection throws it is not retried on a later
      // attach.
      injected = true;
      ((PremiumManageUsersFragmentInjector) generatedComponent()).injectFragment((PremiumManageUsersFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the flag false this returns null;
    // with it true, the wrapper built earlier is returned.
    if (super.getContext() == null && !contextInjectable) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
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
    // Views inflated through the clone get the wrapper built around this inflater as their
    // context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, when there is no wrapper yet, or when FragmentComponentManager.d of the stored wrapper is
    // this same activity. Otherwise it fails with the message below.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Same two steps as onAttach(Context). If both overloads run, the null check in initContext
    // and the injected flag make the second pass a no-op.
    initContext();
    inject();
  }
}
