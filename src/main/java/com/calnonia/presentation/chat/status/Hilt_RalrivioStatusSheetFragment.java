package com.calnonia.presentation.chat.status;

import statusinjection.RalrivioStatusSheetComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import th.f_2;

import wh.c_2;
import wh.d_2;

/**
 * Base for RalrivioStatusSheetFragment. It injects members once, on first attach, before subclass
 * code can use them.
 */
public abstract class Hilt_RalrivioStatusSheetFragment<V extends v3.a_2> extends BaseBottomSheetDialogFragment<V> implements wh.b_2 {

  private ContextWrapper componentContext;

  private boolean disableGetContext;

  private volatile f_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      disableGetContext = ph.a_2.a(super.getContext());
    }
  }

  public final f_2 componentManager() {
    // Double-checked locking. The volatile read skips the lock once the manager is set, and the
    // lock keeps createComponentManager to one call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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

  protected void inject() {
    // Both onAttach overloads call this, so the flag makes every call after the first a no-op.
    if (!injected) {
      injected = true;
      ((RalrivioStatusSheetComponent) generatedComponent()).injectRalrivioStatusSheetFragment((RalrivioStatusSheetFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless an earlier initContext set disableGetContext.
    if (super.getContext() == null && !disableGetContext) {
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
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
    return onGetLayoutInflater.cloneInContext(f_2.c(onGetLayoutInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    boolean valid = true;
    // Fails only when a context was stored by an earlier attach and it resolves to a different
    // activity.
    if (contextWrapper != null && f_2.d(contextWrapper) != activity) {
      valid = false;
    }
    c_2.c(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
