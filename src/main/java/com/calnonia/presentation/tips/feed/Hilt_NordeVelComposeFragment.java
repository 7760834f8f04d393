/*
 * Gives a Compose-based fragment Hilt injection and a Hilt-aware context. On attach, it wraps the
 * host context once. It then asks the lazily built FragmentComponentManager for the generated
 * component, casts that component to the fragment's injector and injects the concrete subclass.
 * getContext, the layout inflater and the default view-model factory all hand out Hilt-wrapped
 * versions, so they share the same cached wrapper and component manager.
 */
package com.calnonia.presentation.tips.feed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseComposeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import feedinjection.NordeVelComposeFragmentInjector;

public abstract class Hilt_NordeVelComposeFragment extends BaseComposeFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  // True when Hilt's fragment getContext() fix is disabled.
  private boolean hasContextFlag;

  private boolean injected = false;

  /**
   * Builds the wrapper only once. The flag is read at the same moment, so it stays false until the
   * first attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasContextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before the first attach this returns null. Once hasContextFlag is true and a wrapper exists,
    // the old wrapper keeps being returned even after super.getContext() goes back to null.
    if (super.getContext() == null && !hasContextFlag) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Called when this fragment is attached to its context.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking. The volatile field lets the unlocked read see a fully built
      // manager, and the lock keeps two threads from creating two managers.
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
    if (!injected) {
      // The flag is set before injecting, so the second guarded call made by either onAttach
      // overload does nothing.
      injected = true;
      ((NordeVelComposeFragmentInjector) generatedComponent()).injectNordeVelComposeFragment((NordeVelComposeFragment) UnsafeCasts.<NordeVelComposeFragment>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment reattached to a different activity fails this check, because its cached wrapper
    // still points at the first activity.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }
}
