/*
 * Injects NotificationCenterFragment when it attaches. Both onAttach overloads build a Hilt
 * context wrapper around the host context and then call inject(), which casts the lazily built
 * component to NotificationCenterFragmentComponent. getContext() hands out that same cached
 * wrapper. onGetLayoutInflater clones the inflater into a new wrapper, so views the fragment
 * inflates see the wrapped context. The component manager is created once under a lock and is
 * shared by generatedComponent() and inject().
 */
package com.calnonia.presentation.notifications;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NotificationCenterFragment<V extends ViewBinding> extends
    com.calnonia.presentation.base.BaseFragment<V> implements
        GeneratedComponentManager {
  // Generated Fragment for Hilt injection.

  /** The ContextWrapper for this fragment. */
  private ContextWrapper contextWrapper;

  /** Whether the Hilt getContext() fix is disabled. */
  private boolean usesHiltContext;

  /** The "object locker". */
  private final Object componentLock = new Object();

  /** The generated component for this fragment. */
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards inject(): if a single attach reaches both onAttach overloads, only the first call
   * performs injection.
   */
  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Creates the context wrapper on first use.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      // The wrapper and the flag are computed once, from the context present at the first call.
      // Later calls keep them because contextWrapper is no longer null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment=*/ this);
      usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject the fragment if it hasn't already been injected.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationCenterFragmentComponent) generatedComponent()).inject(UnsafeCasts.<NotificationCenterFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A fragment re-attached to a different activity fails here.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    // The state check must run before this call: on the first attach contextWrapper is still null,
    // so the check passes and the wrapper is built here.
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // A new wrapper is built around the inflater on each call rather than reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment=*/ this));
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so this returns null unless
    // usesHiltContext is true, in which case the cached wrapper is still returned.
    return usesHiltContext || super.getContext() != null ? internalContext() : null;
  }

  private Context internalContext() {
    ensureContextWrapper();
    return contextWrapper;
  }
}
