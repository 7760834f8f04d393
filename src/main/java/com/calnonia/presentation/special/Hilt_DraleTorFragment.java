package com.calnonia.presentation.special;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base of DraleTorFragment. Injection through DraleTorFragmentComponent happens once,
 * on the first onAttach overload to run.
 */
public abstract class Hilt_DraleTorFragment<V extends v3.a_2> extends BaseFragment<V>
    implements b_2 {
  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      // Created once. Every later getContext returns this same wrapper.
      componentContext = f_2.b(super.getContext(), this);
      hasParentContext = ph.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    // The volatile field and second check under componentLock keep createComponentManager to a
    // single call.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set first, so the attach overload that runs second finds it true and skips
      // injection.
      injected = true;
      ((DraleTorFragmentComponent) generatedComponent()).injectFragment((DraleTorFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless a parent context was recorded earlier.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Requires componentContext to be unset or to resolve through f_2.d to this activity.
    c_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Both steps are idempotent, so repeating them after onAttach(Context) changes nothing.
    initContext();
    injectIfNeeded();
  }
}
