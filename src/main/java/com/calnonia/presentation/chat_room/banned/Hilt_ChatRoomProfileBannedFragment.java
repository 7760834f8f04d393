package com.calnonia.presentation.chat_room.banned;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import wh.c_2;
import wh.d_2;

/**
 * Base for ChatRoomProfileBannedFragment. Members are injected once through
 * ChatRoomProfileBannedFragmentInjector on first attach.
 */
public abstract class Hilt_ChatRoomProfileBannedFragment<V extends v3.a_2> extends BaseFragment<V> implements wh.b_2 {
  private ContextWrapper componentContext;
  private boolean disableGetContext;
  private volatile th.f_2 componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Injects the dependencies of this object.
   */
  protected void inject() {
    // The flag is set before injecting, so a second onAttach overload does nothing.
    if (!injected) {
      injected = true;
      ((ChatRoomProfileBannedFragmentInjector) generatedComponent()).inject((ChatRoomProfileBannedFragment) d_2.a(this));
    }
  }

  /**
   * Initializes the component context.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = th.f_2.b(super.getContext(), this);
      // Guarded by the null check, so only the first attach sets these. Reattaching keeps the
      // original context.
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
  public final th.f_2 componentManager() {
    // Double-checked locking on a volatile field. At most one manager is ever created per
    // instance.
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
  protected th.f_2 createComponentManager() {
    return new th.f_2(this);
  }

  @Override
  public Context getContext() {
    // Detached fragments return null here unless disableGetContext was already true.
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
    // The cloned inflater uses the f_2.c context, so inflated views get it instead of the base
    // one.
    return inflater.cloneInContext(th.f_2.c(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // True on the first attach, when nothing is stored yet. After that it requires the stored
    // context to resolve to the same activity.
    boolean valid = (componentContext == null || th.f_2.d(componentContext) == activity);
    c_2.c(valid,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
