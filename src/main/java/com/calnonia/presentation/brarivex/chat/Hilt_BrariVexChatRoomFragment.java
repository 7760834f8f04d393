package com.calnonia.presentation.brarivex.chat;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.chatroom.compose.BrariVexChatRoomComponent;

import com.calnonia.presentation.base.BaseFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base of BrariVexChatRoomFragment. The injected flag makes the two onAttach paths inject
 * exactly once.
 */
public abstract class Hilt_BrariVexChatRoomFragment<V extends v3.a_2> extends BaseFragment<V>
    implements b_2 {
  private ContextWrapper componentContext;

  private boolean hasParentContext;

  private volatile f_2 componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      // The first attach fixes componentContext for the fragment's lifetime. The null check skips
      // later calls.
      componentContext = f_2.b(super.getContext(), this);
      hasParentContext = ph.a_2.a(super.getContext());
    }
  }

  public final f_2 getComponentManager() {
    // Double-checked locking over a volatile field. createComponentManager runs at most once per
    // fragment.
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
      // Marked before the call, so a re-entrant or second attach does not inject twice.
      injected = true;
      ((BrariVexChatRoomComponent) generatedComponent()).injectFragment((BrariVexChatRoomFragment) d_2.a(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Null only while detached with no recorded parent context. Otherwise the wrapper is built on
    // demand.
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
    // A fragment already bound to one activity fails this check if attached to another.
    c_2.c(
        componentContext == null
            || f_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initContext();
    injectIfNeeded();
  }
}
