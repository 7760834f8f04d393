/*
 * Gives a bottom-sheet fragment Hilt injection. The first attach wraps the host context, and a
 * fragment component manager is created lazily under a private lock. The fragment, cast to
 * ReportChatMessageOptionsSheetFragment, goes to the component via
 * ReportChatMessageOptionsSheetInjector.inject. The wrapped context backs both getContext and the
 * layout inflater. The injected flag lets both onAttach overloads call inject while injection runs
 * only once.
 */
package com.calnonia.presentation.chat.report;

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
public abstract class Hilt_ReportChatMessageOptionsSheetFragment<V extends ViewBinding>
  extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
  /**
   * Assigned on first attach only; it is not cleared on detach, so reattaching reuses it.
   */
  private ContextWrapper componentContext;
  /**
   * Computed once with componentContext; false beforehand, so a detached getContext returns null.
   */
  private boolean disableGetContext;
  /**
   * Volatile so the unlocked check in getComponentManager sees a complete manager.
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
      // Set first, so a second call from the other onAttach overload, or a retry after a failed
      // injection, returns at once.
      injected = true;
      ((ReportChatMessageOptionsSheetInjector) generatedComponent())
          .inject(
              UnsafeCasts.<ReportChatMessageOptionsSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // Example: with no host and the flag false, null is returned; with the flag true, the wrapper
    // from the last attach is returned.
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
    // Cloning with a wrapper makes inflated views resolve to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattachment to a different activity, since componentContext still wraps the first
    // one.
    Preconditions.checkState(
      componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
