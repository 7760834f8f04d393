/*
 * Abstract bottom sheet dialog fragment base that hooks a BaseBottomSheetDialogFragment subclass
 * into Hilt. Attaching runs initContext, which wraps the host context once, then injectIfNeeded,
 * which asks the component from getComponentManager to fill MyLinksPremiumFragment's fields via
 * MyLinksPremiumComponent. The lazily created FragmentComponentManager is shared by injection,
 * generatedComponent and the view model factory. The wrapped context is what getContext and the
 * cloned layout inflater expose.
 */
package com.calnonia.presentation.brarivex.channel.quick_access_premium;

import mylinks.MyLinksPremiumComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyLinksPremiumFragment<V extends androidx.viewbinding.ViewBinding> extends BaseBottomSheetDialogFragment<V>
    implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only on the first initContext call, from the same context that built the wrapper;
      // later calls change neither field.
      hasParentContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // The volatile read plus the second check under componentLock mean only one FragmentComponentManager is ever
    // created, even with concurrent callers.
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
    // Flipping the flag first makes injection happen at most once, even if both onAttach overloads
    // run or injection re-enters this method.
    if (!injected) {
      injected = true;
      ((MyLinksPremiumComponent) generatedComponent()).injectFragment((MyLinksPremiumFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null is returned only while there is no host context and hasParentContext is false;
    // hasParentContext can only be true after a wrapper was built, so the initContext call below
    // never wraps a null context.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models requested through this fragment are created by Hilt's fragment factory, with the
    // superclass factory passed as its fallback.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first so super.getContext() already returns the host when initContext
    // wraps it.
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext leaves the parent's inflater unchanged. Only views this fragment inflates use
    // the FragmentComponentManager.c context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only if nothing is attached yet or FragmentComponentManager.d maps componentContext back to this activity.
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
