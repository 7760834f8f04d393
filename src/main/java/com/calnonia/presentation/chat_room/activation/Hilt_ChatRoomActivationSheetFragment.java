package com.calnonia.presentation.chat_room.activation;

import activationinjection.ChatRoomActivationComponent;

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
 * Base for ChatRoomActivationSheetFragment. Injection happens on first attach, and the inflater
 * and ViewModel factory are wrapped.
 */
public abstract class Hilt_ChatRoomActivationSheetFragment<V extends v3.a_2> extends BaseBottomSheetDialogFragment<V> implements wh.b_2 {
  private ContextWrapper componentContext;
  private boolean disableGetContext;
  private volatile f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Injects the dependencies of this object.
   */
  protected void inject() {
    // Set before the component call, so a repeated onAttach never injects twice.
    if (!injected) {
      injected = true;
      ((ChatRoomActivationComponent) generatedComponent()).injectChatRoomActivationSheetFragment((ChatRoomActivationSheetFragment) d_2.a(this));
    }
  }

  /**
   * Initializes the component context.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      // Both fields are set together only on the first call. Later attaches reuse the first
      // context.
      disableGetContext = ph.a_2.a(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The component managing generated components.
   */
  public final f_2 componentManager() {
    // The volatile field makes the unlocked first check valid. The second check inside the lock
    // stops a duplicate manager when threads race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component managing generated components.
   *
   * @return The component managing generated components.
   */
  protected f_2 createComponentManager() {
    return new f_2(this);
  }

  @Override
  public Context getContext() {
    // Gives null when detached unless disableGetContext was set earlier. Callers must handle null.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater in the f_2.c context, so inflated views see that context.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Must come before initContext, which would otherwise overwrite nothing but hide a mismatch.
    // The check passes when no context is stored yet.
    c_2.c(
        componentContext == null || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
