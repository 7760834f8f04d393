/*
 * Base for the promotions fragment that gives out a Hilt-aware context and injects its fields when
 * attached. Each onAttach overload builds a context wrapper once and calls injectFragment.
 * injectFragment casts the lazily created component to PromotionsMembersInjector and passes this
 * fragment to injectMembers. getContext and onGetLayoutInflater return the wrapper in place of the
 * raw host context. The view-model factory is Hilt's fragment factory layered on the superclass
 * one.
 */
package com.calnonia.presentation.promotions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.promotions.PromotionsMembersInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PromotionsFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V>
    implements GeneratedComponentManager {
  /**
   * Cached after the first build, so getContext and later attaches reuse the same wrapper instead
   * of creating new ones.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the FragmentGetContextFix flag read when the wrapper is built. getContext checks it to
   * choose between null and the cached wrapper once the host context is gone.
   */
  private boolean hasWrappedContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initComponentContext() {
    // Guarded by the null check, so both the wrapper and the flag are set only on the first call.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasWrappedContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the component manager, creating it once under componentManagerLock.
   */
  public final FragmentComponentManager getComponentManager() {
    // One volatile read on the fast path; the re-check under componentManagerLock ensures only one
    // manager is created when threads race.
    FragmentComponentManager result = componentManager;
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

  /**
   * Called only from getComponentManager inside the lock, which calls it at most once per
   * instance.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // The flag is set before injecting, so a second attach, or a retry after a failed injection,
    // does nothing.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement PromotionsMembersInjector.
      PromotionsMembersInjector custom = ((PromotionsMembersInjector) generatedComponent());
      custom.injectMembers((PromotionsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null. A false flag makes this return null, and
    // a true flag returns the wrapper built earlier.
    if (super.getContext() == null && !hasWrappedContext) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is handed to Hilt's fragment factory as its delegate rather than
    // being dropped.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapper built around the original inflater, so views it
    // creates see that wrapper as their context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on first attach, or when FragmentComponentManager.d of the stored wrapper is this activity. A different
    // activity fails with the message below.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Repeats the work of onAttach(Context); the null check and injected flag keep a second run
    // from rebuilding the wrapper or reinjecting.
    initComponentContext();
    injectFragment();
  }
}
