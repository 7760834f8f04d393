/*
 * Connects a recover-password fragment to Hilt injection. A lazily created
 * FragmentComponentManager supplies the component. A ContextWrapper is built on attach and
 * returned by getContext. RecoverPasswordFragment is injected once per instance through
 * RecoverPasswordFragmentComponent. Both onAttach overloads call initContext, then inject.
 * ViewModels come from Hilt's fragment factory wrapped around the superclass factory.
 */
package com.calnonia.presentation.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

public abstract class Hilt_RecoverPasswordFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V>
    implements dagger.hilt.internal.GeneratedComponentManager {

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private ContextWrapper contextWrapper;

  /**
   * Runs its body only while the wrapper is null, so the wrapper and flag are set together and
   * never replaced on a later attach.
   */
  private void initContext() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Stores isFragmentGetContextFixDisabled from the first initContext; false before that.
   */
  private boolean hasBaseContext;

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
    // Volatile field with a recheck under the lock, so only one manager is ever stored even if
    // threads race here.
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
    // Null only when detached and the flag is false. With the flag true, a detached fragment still
    // returns its old wrapper.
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
    // Setting the flag first means a second onAttach call skips injection. A component that does
    // not implement RecoverPasswordFragmentComponent makes the cast throw ClassCastException.
    if (!injected) {
      injected = true;
      RecoverPasswordFragmentComponent c = (RecoverPasswordFragmentComponent) generatedComponent();
      RecoverPasswordFragment fragment = (RecoverPasswordFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      c.injectRecoverPasswordFragment(fragment);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses the context from dagger.hilt.android.internal.managers.FragmentComponentManager.c instead of the plain one.
    return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
  }

  /**
   * The check runs before initContext, since initContext keeps any existing wrapper even when it
   * belongs to a different activity.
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
