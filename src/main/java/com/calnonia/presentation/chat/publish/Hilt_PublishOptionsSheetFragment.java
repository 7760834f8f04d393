/*
 * Gives a bottom-sheet fragment Hilt injection. On attach it wraps the host context once and
 * builds a fragment component manager on first use. It then passes itself, cast to
 * PublishOptionsSheetFragment, to the component seen as PublishOptionsSheetFragmentInjector.
 * getContext and the layout inflater both expose that wrapped context, so code and views reach the
 * fragment's component. Both onAttach overloads run init-then-inject, and the injected flag limits
 * injection to one run per instance.
 */
package com.calnonia.presentation.chat.publish;

import app.model.composer.PublishOptionsSheetFragmentInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Abstract fragment which adds Hilt injection capabilities.
 */
public abstract class Hilt_PublishOptionsSheetFragment<V extends ViewBinding>
  extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
  /**
   * Set on first attach and never reset, so any later attach keeps the wrapper built around the
   * first host context.
   */
  private ContextWrapper componentContext;
  /**
   * Read once, together with componentContext; until then it stays false, so a detached getContext
   * returns null.
   */
  private boolean disableGetContext;
  /**
   * Volatile so the unlocked read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Lazily creates the component manager with double-checked locking.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the instance returned by {@link #getComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injected the fragment if it has not already been injected.
   *
   * <p>This is a convenient common injection point that is safe to be called multiple times.
   */
  protected void inject() {
    if (!injected) {
      // Set before the component call, so the second onAttach overload, or a retry after a failed
      // injection, does nothing.
      injected = true;
      ((PublishOptionsSheetFragmentInjector) generatedComponent())
          .injectPublishOptionsSheet(
              UnsafeCasts.<PublishOptionsSheetFragment>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  // Returns null while detached unless the getContext fix is disabled.
  @Override
  public Context getContext() {
    // Example: before any attach, super.getContext() is null and the flag is false, so null is
    // returned; after a detach with the flag true, the old wrapper comes back instead.
    if (super.getContext() == null && !disableGetContext) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context that resolves to this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // componentContext is never cleared, so attaching to a different activity would leave it tied
    // to the old one; this check fails in that case.
    Preconditions.checkState(
      componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
