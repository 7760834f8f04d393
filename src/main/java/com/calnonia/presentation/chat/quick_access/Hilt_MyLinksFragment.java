/*
 * Supplies Hilt injection for a bottom-sheet fragment. Attaching wraps the host context once and
 * creates a fragment component manager on demand. The fragment is cast to MyLinksFragment and
 * given to the component through MyLinksFragmentInjector.injectMyLinks. getContext and
 * onGetLayoutInflater both hand out the wrapped context so lookups from code and views find the
 * fragment's component. The injected flag makes the second onAttach overload's inject call a
 * no-op.
 */
package com.calnonia.presentation.chat.quick_access;

import mylinks.MyLinksFragmentInjector;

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
public abstract class Hilt_MyLinksFragment<V extends ViewBinding>
  extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
  /**
   * Built on the first attach and never cleared, so later attaches reuse the first wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Filled in together with componentContext; while still false, getContext returns null whenever
   * the host context is missing.
   */
  private boolean disableGetContext;
  /**
   * Volatile so a thread reading it outside the lock never sees a partly built manager.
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
      // Marked before injecting, so a second call, or a retry after a thrown injection, is
      // ignored.
      injected = true;
      ((MyLinksFragmentInjector) generatedComponent())
          .injectMyLinks(
              UnsafeCasts.<MyLinksFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // Example: before the first attach both super.getContext() and the flag give null and false,
    // so null is returned; once the flag is true, the stored wrapper is returned even while
    // detached.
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
    // Inflated views receive a context wrapper that resolves to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the fragment is reattached to a different activity than the one its stored wrapper
    // came from.
    Preconditions.checkState(
      componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
