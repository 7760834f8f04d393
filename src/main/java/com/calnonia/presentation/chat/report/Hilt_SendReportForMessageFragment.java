/*
 * Adds Hilt injection to a fragment built on BaseFragment. The first attach wraps the host
 * context, and the component manager is created once under a lock. The fragment, cast to
 * SendReportForMessageFragment, is passed to the component through
 * SendReportForMessageFragmentInjector. getContext and the layout inflater expose the wrapper so
 * lookups reach this fragment's component. The injected flag limits the two onAttach overloads to
 * one injection.
 */
package com.calnonia.presentation.chat.report;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract fragment which adds Hilt injection capabilities.
 */
public abstract class Hilt_SendReportForMessageFragment<V extends ViewBinding> extends
  BaseFragment<V> implements GeneratedComponentManager {
  /**
   * Made on first attach and never reset, so a later attach keeps the first wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Set together with componentContext; while false, getContext returns null whenever there is no
   * host context.
   */
  private boolean disableGetContext;
  /**
   * Volatile, which lets the first null check skip the lock safely across threads.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily creates the component manager with double-checked locking.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the instance returned by {@link #getComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injected the fragment if it has not already been injected.
   *
   * <p>This is a convenient common injection point that is safe to be called multiple times.
   */
  protected void inject() {
    if (!injected) {
      // Flag set ahead of the call, so repeats, including a retry after a failure, do nothing.
      injected = true;
      ((SendReportForMessageFragmentInjector) generatedComponent()).inject(
        UnsafeCasts.<SendReportForMessageFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // Example: before attach this returns null; after detach with the flag true it returns the
    // kept wrapper.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a wrapper that resolves to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when reattached to an activity other than the one already wrapped.
    Preconditions.checkState(
      componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
