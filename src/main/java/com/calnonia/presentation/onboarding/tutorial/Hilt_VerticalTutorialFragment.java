package com.calnonia.presentation.onboarding.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import wh.c_2;
import wh.d_2;

public abstract class Hilt_VerticalTutorialFragment<V extends v3.a_2> extends BaseFragment<V>
    implements wh.b_2 {

  /**
   * Set on the first attach and never replaced, so later calls keep returning the wrapper built
   * for the first context.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with contextWrapper. When true, getContext() keeps returning the wrapper
   * after super.getContext() becomes null.
   */
  private boolean disableGetContext;

  /**
   * Volatile, so the unlocked check in getComponentManager() only sees a fully built manager.
   */
  private volatile th.f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = th.f_2.b(super.getContext(), this);
      disableGetContext = ph.a_2.a(super.getContext());
    }
  }

  public final th.f_2 getComponentManager() {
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
  protected th.f_2 createComponentManager() {
    return new th.f_2(this);
  }

  /** Creates and injects the generated fragment component. */
  protected void inject() {
    // The flag is set before injecting, so both onAttach overloads inject only once, and an inject
    // that throws is never retried.
    if (!injected) {
      injected = true;
      ((VerticalTutorialFragmentGeneratedInjector) generatedComponent())
          .inject((VerticalTutorialFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, this returns null as the framework does, unless disableGetContext was set.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.b(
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
    // Views are inflated through a clone whose context comes from th.f_2.c for this fragment, not
    // from the original inflater.
    return layoutInflater.cloneInContext(
        th.f_2.c(layoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Throws if a fragment that already has a wrapper is attached to a different activity, because
    // the first wrapper is never rebuilt.
    c_2.c(
        contextWrapper == null
            || th.f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    inject();
  }
}
