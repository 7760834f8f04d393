/*
 * Hilt base class for a bottom-sheet fragment. On attach it wraps the host context once and then
 * injects members through the generated component, which comes from a lazily built
 * FragmentComponentManager. initContext() runs before inject() on both attach paths. getContext(),
 * onGetLayoutInflater() and the view-model factory hand out Hilt-aware versions of their inherited
 * results. State is per instance: the wrapper, a get-context flag, the manager and an injected
 * flag.
 */
package com.calnonia.presentation.chat.status;

import statusinjection.RalrivioStatusSheetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base for RalrivioStatusSheetFragment. It injects members once, on first attach, before subclass
 * code can use them.
 */
public abstract class Hilt_RalrivioStatusSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {

  /**
   * Built on the first initContext() call and never replaced, so onAttach(Activity) can compare
   * its activity with a later host.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContext;

  /**
   * Volatile, so a thread that sees it non-null outside the lock also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(), and this flag lets only the first call reach the
   * component.
   */
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RalrivioStatusSheetComponent) generatedComponent()).injectRalrivioStatusSheetFragment((RalrivioStatusSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach, both super.getContext() and the flag give null here. After detach,
    // null is returned unless FragmentGetContextFix reported the fix disabled; in that case the
    // wrapper from the earlier attach comes back.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    // A fresh wrapper and a fresh clone are made on every call, so inflated views resolve the Hilt
    // context instead of the host's.
    return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    boolean valid = true;
    // Example: a first attach to activity A sets componentContext. On a later attach to activity
    // B, findActivity returns A, so valid becomes false and checkState fails.
    if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
      valid = false;
    }
    Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
