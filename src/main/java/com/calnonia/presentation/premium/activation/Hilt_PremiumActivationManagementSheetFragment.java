/*
 * Adds Hilt injection to the premium activation management sheet, which is built on the
 * bottom-sheet base class. Each onAttach overload creates a context wrapper from the host context
 * and calls inject(), which fills the fragment's members once using the component from a lazily
 * created FragmentComponentManager. getContext returns the wrapper, and onGetLayoutInflater clones
 * the inflater around another wrapper. The view-model factory override passes the superclass
 * factory along to Hilt.
 */
package com.calnonia.presentation.premium.activation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import premiumactivation.PremiumActivationManagementSheetFragmentGeneratedInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PremiumActivationManagementSheetFragment<V extends androidx.viewbinding.ViewBinding>
    extends BaseBottomSheetDialogFragment<V> implements dagger.hilt.internal.GeneratedComponentManager {

  private ContextWrapper contextWrapper;

  /**
   * Taken from FragmentGetContextFix when the wrapper is built. It decides whether getContext may
   * still return the wrapper while the fragment is detached.
   */
  private boolean disableGetContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Private monitor, used only while the component manager is being created.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The unlocked check avoids synchronizing on every call. The check repeated inside the lock
    // ensures that only one manager is ever created.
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
    // The flag is set before the cast, so a failed injection is not retried by a later attach.
    if (!injected) {
      injected = true;
      ((PremiumActivationManagementSheetFragmentGeneratedInjector) generatedComponent())
          .inject((PremiumActivationManagementSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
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
    // Placed after super.onAttach, which makes super.getContext() non-null for the wrapper.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // View inflation goes through a clone whose context is dagger.hilt.android.internal.managers.FragmentComponentManager.c's result for this fragment.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a reattach to a different activity: a wrapper left from an earlier attach must
    // resolve to the activity passed here.
    Preconditions.checkState(
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }
}
