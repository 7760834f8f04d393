package com.calnonia.presentation.chat_room;

import chatroominjection.ChatRoomFragmentComponent;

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
 * Base for ChatRoomFragment. It injects members once, on first attach, and gives views and
 * ViewModels component-aware wrappers.
 */
public abstract class Hilt_ChatRoomFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {
  private ContextWrapper componentContext;
  private boolean disableGetContext;
  private volatile f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Injects the dependencies of this object.
   */
  protected void inject() {
    // Either onAttach overload may arrive first, so this flag lets only one of them inject.
    if (!injected) {
      injected = true;
      ((ChatRoomFragmentComponent) generatedComponent()).injectChatRoomFragment((ChatRoomFragment) d_2.a(this));
    }
  }

  /**
   * Initializes the component context.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = f_2.b(super.getContext(), this);
      // Runs once. Later calls, including getContext while detached, keep the values from the
      // first attach.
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
    // The volatile field plus the lock keep createComponentManager to a single call across
    // threads.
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
    // Returns null while detached, unless disableGetContext was set on an earlier attach.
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
    // Clones the inflater so views inflated here get the context from f_2.c, not the inherited
    // one.
    return inflater.cloneInContext(f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Checked before initContext, so componentContext still holds the previous attach's value. On
    // the first attach it is null and the check passes.
    c_2.c(
        componentContext == null || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
