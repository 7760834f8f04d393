/*
 * Abstract fragment base that wires a BaseFragment subclass into Hilt. On the first onAttach it
 * wraps the host context in a fragment component context, then fills the subclass's fields through
 * BrariVexPublicChannelComponent. getComponentManager lazily builds the FragmentComponentManager
 * that generatedComponent, injectIfNeeded and the view model factory all read. getContext and
 * onGetLayoutInflater hand out the wrapped context, so views and lookups see the fragment's
 * component instead of the bare host.
 */
package com.calnonia.presentation.brarivex.channel;

import app.brarivex.BrariVexPublicChannelComponent;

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

/**
 * Base of BrariVexPublicChannelFragment. Both onAttach overloads call initContext and
 * injectIfNeeded, so injection runs on whichever attach comes first.
 */
public abstract class Hilt_BrariVexPublicChannelFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V>
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Set together with componentContext in initContext, so it is true only once a wrapper exists;
   * when true, getContext keeps returning that wrapper even after super.getContext() turns null.
   */
  private boolean hasParentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field makes a manager built under componentLock visible
   * to other threads, and the inner check stops a second caller from replacing it.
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injection starts, so a nested call to injectIfNeeded during injection returns
      // without injecting again.
      injected = true;
      ((BrariVexPublicChannelComponent) generatedComponent()).injectFragment((BrariVexPublicChannelFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, with the flag unset, this returns null like an unattached fragment;
    // otherwise initContext builds the wrapper at most once and it is reused.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory with Hilt's fragment factory, which uses that default for view
    // models it does not create itself.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Holds only when no component context exists yet or FragmentComponentManager.d of it is this same activity. Reuse
    // across activities is rejected here.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
