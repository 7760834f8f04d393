/*
 * Hilt base for the banned-profile fragment, built on BaseFragment. Attaching creates a
 * ContextWrapper around the host context once, then injects members through the generated
 * component, cast to ChatRoomProfileBannedFragmentInjector. The component comes from a
 * FragmentComponentManager built lazily under a lock and kept for the instance's lifetime.
 * getContext(), the inflater and the view-model factory all hand out Hilt-aware versions of their
 * inherited results.
 */
package com.calnonia.presentation.chat_room.banned;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatRoomProfileBannedFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
  private ContextWrapper componentContext;
  /**
   * Captured along with componentContext and consulted only by getContext() when the host context
   * is null.
   */
  private boolean disableGetContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector runs, so the two onAttach paths inject only once between them.
   */
  private boolean injected = false;

  /**
   * Injects the dependencies of this object.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChatRoomProfileBannedFragmentInjector) generatedComponent()).inject((ChatRoomProfileBannedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Initializes the component context.
   */
  private void initContext() {
    if (componentContext == null) {
      // Uses super.getContext() because the overridden getContext() calls back into this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The component managing generated components.
   */
  public final FragmentComponentManager componentManager() {
    // Fast path: no locking once the manager exists.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component managing generated components.
   *
   * @return The component managing generated components.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Detached case: returns null unless FragmentGetContextFix reports the fix disabled; then the
    // wrapper from the earlier attach is handed back.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's fragment factory wraps the inherited factory instead of replacing it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext() comes before inject() here, in the same order as onAttach(Activity).
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater uses the FragmentComponentManager.createContextWrapper context, so inflated views get it instead of the base
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Example: attached to activity A, detached, then attached to B.
    // findActivity(componentContext) yields A, not B, so valid is false and checkState fails.
    boolean valid = (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity);
    Preconditions.checkState(valid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
