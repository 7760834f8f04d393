/*
 * Gives the premium select management action sheet Hilt injection on top of the bottom-sheet base
 * class. Attaching wraps the host context with FragmentComponentManager and then calls inject(),
 * which casts the lazily built component to the generated injector and passes the fragment in
 * once. The wrapper serves both as the value of getContext and as the marker that the fragment was
 * attached. Inflation uses a cloned inflater with its own wrapper.
 */
package com.calnonia.presentation.premium;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import premiumselect.PremiumSelectManagementActionSheetFragmentGeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumSelectManagementActionSheetFragment<V extends androidx.viewbinding.ViewBinding>
    extends BaseBottomSheetDialogFragment<V> implements dagger.hilt.internal.GeneratedComponentManager {

  private ContextWrapper contextWrapper;

  private boolean disableGetContext;

  /**
   * Volatile for the double-checked creation in getComponentManager, so other threads read either
   * null or a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    // Only the first call builds anything, so the first attach fixes the wrapper and the
    // getContext flag for the fragment's lifetime.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Creates and injects the generated fragment component. */
  protected void inject() {
    // Both onAttach overloads reach this method, and this flag keeps the second call from
    // injecting again.
    if (!injected) {
      injected = true;
      ((PremiumSelectManagementActionSheetFragmentGeneratedInjector) generatedComponent())
          .inject((PremiumSelectManagementActionSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // A detached fragment normally reports null here. The cached wrapper is returned only when the
    // context fix is disabled.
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
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation uses a clone bound to dagger.hilt.android.internal.managers.FragmentComponentManager.c's result for this fragment, leaving the parent
    // inflater unchanged.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet, or when the wrapper resolves to the
    // activity now attaching. Any other activity trips the state check.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }
}
