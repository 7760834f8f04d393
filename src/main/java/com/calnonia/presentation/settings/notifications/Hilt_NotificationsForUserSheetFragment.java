package com.calnonia.presentation.settings.notifications;

import settings.NotificationsForUserSheetFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import th.f_2;

import v3.a_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for NotificationsForUserSheetFragment. It builds its own component and injects the sheet
 * once it is attached.
 */
public abstract class Hilt_NotificationsForUserSheetFragment<V extends a_2> extends BaseBottomSheetDialogFragment<V> implements b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextFlag;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built only once per instance. The flag is taken from the same base context at
   * that moment.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = f_2.b(super.getContext(), this);
      contextFlag = ph.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking: the volatile field and the lock ensure only one manager is created,
   * even under a race.
   */
  public final f_2 getComponentManager() {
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

  /**
   * The flag limits injection to one run, although both onAttach overloads call this.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NotificationsForUserSheetFragmentComponent) generatedComponent()).inject((NotificationsForUserSheetFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, and with the flag unset, callers get null instead of a wrapper around a
    // missing context.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflate against the context from f_2.c, not the inflater's original one.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This passes on the first attach, or when the existing wrapper leads back to this same
    // activity. Re-attaching elsewhere fails.
    c_2.c(
        contextWrapper == null || f_2.d(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
