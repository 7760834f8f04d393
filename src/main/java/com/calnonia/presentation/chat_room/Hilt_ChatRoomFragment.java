/*
 * Hilt base for a chat-room fragment built on ChatRoomBaseFragment. Attaching wraps the host
 * context once and then injects members through the generated component, cast to
 * ChatRoomFragmentComponent. That component comes from a lazily built FragmentComponentManager.
 * While attached, getContext() serves the wrapper, and the view-model factory and layout inflater
 * are routed through Hilt too. Both onAttach overloads keep the same initContext()-then-inject()
 * order, guarded by per-instance flags.
 */
package com.calnonia.presentation.chat_room;

import chatroominjection.ChatRoomFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_ChatRoomFragment<V extends ViewBinding> extends ChatRoomBaseFragment<V> implements GeneratedComponentManager {
  /**
   * Set on the first initContext() call and never replaced, which pins the fragment to its first
   * host activity.
   */
  private ContextWrapper componentContext;
  /**
   * Read at the same moment as the wrapper is built. Until then it is false, so a getContext()
   * call with no host returns null.
   */
  private boolean disableGetContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Injects the dependencies of this object.
   */
  protected void inject() {
    if (!injected) {
      // Set before the component call, so the second onAttach overload skips injection.
      injected = true;
      ((ChatRoomFragmentComponent) generatedComponent()).injectChatRoomFragment((ChatRoomFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Initializes the component context.
   */
  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag comes from the unwrapped host context.
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return The component managing generated components.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          // Built under the lock only after the second null check, so concurrent callers share one
          // manager.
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Example: after detach, super.getContext() is null. With the fix enabled, disableGetContext
    // is false and null comes back; with it disabled, the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // initContext() goes first so componentContext is set, and onAttach(Activity) checks it
    // against any later host.
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater so views inflated here get the context from FragmentComponentManager.createContextWrapper, not the inherited
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, while componentContext is still null, or on a reattach to the
    // same activity; a different activity fails the check.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
