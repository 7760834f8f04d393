/*
 * Hilt base for a bottom-sheet fragment that injects members through ChatRoomActivationComponent.
 * Either onAttach overload first builds a component context around the host context and then runs
 * the one-time inject(). inject() gets the generated component from the lazily created
 * FragmentComponentManager. While attached, getContext() returns that wrapper instead of the raw
 * host context, and view-model creation goes through Hilt's fragment factory wrapped around the
 * base one.
 */
package com.calnonia.presentation.chat_room.activation;

import activationinjection.ChatRoomActivationComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ChatRoomActivationSheetFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
  /**
   * Stays null until initContext() runs; once set, it is kept across detach and reattach.
   */
  private ContextWrapper componentContext;
  private boolean disableGetContext;
  /**
   * Volatile and guarded by componentManagerLock so it is created lazily, one time only.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  /**
   * Injects the dependencies of this object.
   */
  protected void inject() {
    // A second call, for example from the other onAttach overload, returns without injecting
    // again.
    if (!injected) {
      injected = true;
      ((ChatRoomActivationComponent) generatedComponent()).injectChatRoomActivationSheetFragment((ChatRoomActivationSheetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Initializes the component context.
   */
  private void initContext() {
    if (componentContext == null) {
      // Built from super.getContext(), because this class's getContext() calls initContext() and
      // would loop back here.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes through componentManager(), so the manager is created on first use.
    return componentManager().generatedComponent();
  }

  /**
   * @return The component managing generated components.
   */
  public final FragmentComponentManager componentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    // Overridable hook; componentManager() calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Returns null before the first attach, because the host context is null and the flag is still
    // false.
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
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater in the FragmentComponentManager.createContextWrapper context, so inflated views see that context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Compares the activity behind the kept wrapper with the new one, so a fragment moved to
    // another activity fails here with the given message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }
}
