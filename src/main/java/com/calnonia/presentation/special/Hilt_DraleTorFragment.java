/*
 * Abstract DraleTorBaseFragment base that attaches a DraleTor fragment to Hilt. On attach,
 * initContext wraps the host context in a FragmentComponentManager context and injectIfNeeded
 * fills DraleTorFragment's fields via DraleTorFragmentComponent. It uses the component that
 * getComponentManager builds lazily and shares with generatedComponent and the view model factory.
 * getContext and onGetLayoutInflater then expose the wrapped context.
 */
package com.calnonia.presentation.special;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of DraleTorFragment. Injection through DraleTorFragmentComponent happens once,
 * on the first onAttach overload to run.
 */
public abstract class Hilt_DraleTorFragment<V extends androidx.viewbinding.ViewBinding> extends DraleTorBaseFragment<V>
    implements GeneratedComponentManager {
  /**
   * Built once from the host context; getContext returns it instead of the raw host.
   */
  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Only the first caller to reach the inner check under componentLock creates the manager;
    // volatile publishes it to the rest.
    if (componentManager == null) {
      synchronized (componentLock) {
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

  protected void injectIfNeeded() {
    // Setting the flag before the call keeps a re-entrant call during injection from injecting
    // again.
    if (!injected) {
      injected = true;
      ((DraleTorFragmentComponent) generatedComponent()).injectFragment((DraleTorFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // The null case applies only before a wrapper exists, because hasParentContext is assigned
    // alongside componentContext in initContext.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach must run first so super.getContext() is non-null when initContext builds the
    // wrapper.
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned clone see the fragment's component context; the
    // inherited inflater is left as is.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Requires componentContext to be unset or to resolve through FragmentComponentManager.d to this activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
