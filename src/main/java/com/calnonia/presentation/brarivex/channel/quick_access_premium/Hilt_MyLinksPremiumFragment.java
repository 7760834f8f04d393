package com.calnonia.presentation.brarivex.channel.quick_access_premium;

import mylinks.MyLinksPremiumComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base of MyLinksPremiumFragment, a bottom sheet. Injection runs once, from whichever onAttach
 * overload fires first.
 */
public abstract class Hilt_MyLinksPremiumFragment<V extends v3.a_2> extends BaseBottomSheetDialogFragment<V>
    implements b_2 {
  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      // Set on the first attach only. hasParentContext is recorded from the same super context at
      // the same moment.
      componentContext = f_2.b(super.getContext(), this);
      hasParentContext = ph.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    // The volatile read plus the second check under componentLock mean only one f_2 is ever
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

  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before calling injectFragment, so both attach paths and any later attach skip
      // re-injection.
      injected = true;
      ((MyLinksPremiumComponent) generatedComponent()).injectFragment((MyLinksPremiumFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null when detached and no parent context was recorded, instead of building a wrapper
    // around a null base.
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
    // cloneInContext leaves the parent's inflater unchanged. Only views this fragment inflates use
    // the f_2.c context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes only if nothing is attached yet or f_2.d maps componentContext back to this activity.
    c_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
