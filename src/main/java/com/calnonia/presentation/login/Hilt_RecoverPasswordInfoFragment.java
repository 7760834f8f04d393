/*
 * Connects a recover-password-info fragment to Hilt injection. A single FragmentComponentManager
 * is made on first use. The fragment's context is a ContextWrapper built on attach and handed out
 * by getContext. RecoverPasswordInfoFragment is injected through
 * RecoverPasswordInfoFragmentComponent at most once per instance. Each onAttach overload calls
 * initContext before inject. ViewModels are created by Hilt's fragment factory, which delegates to
 * the superclass factory as its fallback.
 */
package com.calnonia.presentation.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

public abstract class Hilt_RecoverPasswordInfoFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V>
    implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Both fields are written only here and only while the wrapper is null, so a reattach reuses the
   * first wrapper.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Result of isFragmentGetContextFixDisabled from the first initContext run; false until then.
   */
  private boolean hasBaseContext;

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field. The outer check avoids the lock after creation,
    // and the inner one keeps racing threads from building two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When detached, this returns null unless the flag is true. With the flag true it returns the
    // wrapper from the previous attach.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  protected void inject() {
    // The flag flips before injecting, so repeated onAttach calls inject once. The cast throws
    // ClassCastException if the component is not a RecoverPasswordInfoFragmentComponent.
    if (!injected) {
      injected = true;
      RecoverPasswordInfoFragmentComponent c = (RecoverPasswordInfoFragmentComponent) generatedComponent();
      RecoverPasswordInfoFragment fragment = (RecoverPasswordInfoFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      c.injectRecoverPasswordInfoFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c rather than the plain one.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * Compares any existing wrapper's activity with the new one first, because initContext will not
   * rebuild a wrapper that is already set.
   */
  @SuppressWarnings({"deprecation"})
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper from an earlier attach must belong to the same activity.
    dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
