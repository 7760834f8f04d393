/*
 * Adds Hilt injection to a bottom-sheet fragment. The first attach wraps the host context and
 * creates a fragment component manager lazily under a lock. The fragment, cast to
 * RecommendedTipPublishFragment, is handed to that component viewed as
 * RecommendedTipPublishFragmentInjector. That wrapper backs getContext and the layout inflater so
 * component lookups reach this fragment. The injected flag keeps both onAttach overloads from
 * injecting twice.
 */
package com.calnonia.presentation.chat.publish.recommended_live;

import recommended.RecommendedTipPublishFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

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
public abstract class Hilt_RecommendedTipPublishFragment<V extends ViewBinding>
  extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
  /**
   * Created once on first attach and kept for the fragment's lifetime, even across detach and
   * reattach.
   */
  private ContextWrapper componentContext;
  /**
   * Only assigned alongside componentContext; false before that, so getContext returns null before
   * the first attach.
   */
  private boolean disableGetContext;
  /**
   * Volatile, which lets the first null check in getComponentManager run without the lock.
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
      // Flag flips before the injector runs, so a repeat call, including one after a thrown
      // injection, is skipped.
      injected = true;
      ((RecommendedTipPublishFragmentInjector) generatedComponent())
          .injectRecommendedTipPublish(
              UnsafeCasts.<RecommendedTipPublishFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // Example: a detached fragment with the flag false returns null; with the flag true it returns
    // the wrapper kept from the earlier attach.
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
    // The clone carries a wrapper around the inflater, so inflated views resolve to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when componentContext is null, or when the activity matches the
    // one already wrapped; a different activity fails the check.
    Preconditions.checkState(
      componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
