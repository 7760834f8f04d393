/*
 * Hooks the tutorial fragment into Hilt. Each onAttach overload wraps the host context in a
 * FragmentComponentManager context wrapper and then injects the fragment once through the
 * generated injector. getContext hands out that wrapper, and onGetLayoutInflater clones the
 * inflater around a wrapper of its own. The component manager is created lazily under a lock, and
 * contextWrapper, disableGetContext and injected carry state from attach to later calls.
 */
package com.calnonia.presentation.onboarding.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_VerticalTutorialFragment<V extends androidx.viewbinding.ViewBinding> extends BaseFragment<V>
    implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * Built once from the host context. Being non-null is also how the Activity overload of onAttach
   * tells that the fragment was attached before.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper. When true, getContext keeps returning the wrapper after
   * super.getContext() has gone null.
   */
  private boolean disableGetContext;

  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This method can be overridden to change creation behavior. */
  protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  /** Creates and injects the generated fragment component. */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((VerticalTutorialFragmentGeneratedInjector) generatedComponent())
          .inject((VerticalTutorialFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() is null and disableGetContext is still
    // false, so null is returned and no wrapper is built.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // super.onAttach runs first, so super.getContext() is non-null when the wrapper is made.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views are inflated through a clone whose context comes from dagger.hilt.android.internal.managers.FragmentComponentManager.c for this fragment, not
    // from the original inflater.
    return layoutInflater.cloneInContext(
        dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach passes only when the wrapper resolves to this same activity. Reattaching to
    // a new activity fails with the retained-fragment message, because the cached wrapper would
    // still point at the old activity.
    Preconditions.checkState(
        contextWrapper == null
            || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }
}
