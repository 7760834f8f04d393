/*
 * Hooks a full-screen fragment into Hilt injection. On the first attach it wraps the host context
 * and pulls the component from a lazily built FragmentComponentManager. It casts that component to
 * CreatePollFragmentComponent and injects the concrete subclass once. The wrapped context is
 * returned by getContext and used to clone the layout inflater, so views reach this fragment's
 * component.
 */
package com.calnonia.presentation.chat.poll;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreatePollFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {

  private ContextWrapper baseContext;
  // True when the fragment getContext() fix is disabled
  private boolean parentContextAvailable;

  private final Object componentLock = new Object();

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Both onAttach overloads call injectFragment, and the framework's onAttach(Context) also calls
   * onAttach(Activity) for activity hosts. This flag is never reset, so injection runs once.
   */
  private boolean injected = false;

  private void initializeContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      parentContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns a generated Hilt component manager
   */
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

  /**
   * Returns a newly created Hilt component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      CreatePollFragmentComponent injector = ((CreatePollFragmentComponent)this.generatedComponent());
      CreatePollFragment fragment = UnsafeCasts.unsafeCast(this);
      injector.injectFragment(fragment);
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  /**
   * Returns the component context, or null before attach unless the get-context fix is disabled
   */
  @Override
  public Context getContext() {
    // parentContextAvailable is read from the flag only inside initializeContext, so it is false
    // until the first attach. Afterwards, with the fix disabled, the stored wrapper is still
    // returned once super.getContext() goes null after detach.
    if (super.getContext() == null && !parentContextAvailable) {
      return null;
    } else {
      initializeContext();
      return baseContext;
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = baseContext;
    // When called through super.onAttach(context), baseContext is still null on the first attach,
    // so the check passes. A later attach passes only if the wrapper's activity is this same
    // activity; a different one makes the check throw.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initializeContext();
    injectFragment();
  }
}
