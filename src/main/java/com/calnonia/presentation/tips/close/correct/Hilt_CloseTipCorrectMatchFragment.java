/*
 * Abstract fragment base that wires dependency injection for CloseTipCorrectMatchFragment. On
 * attach it wraps the host context once through FragmentComponentManager and then injects members
 * through the CloseTipCorrectMatchInjector taken from the lazily built component. getContext hands
 * out that wrapper instead of the raw host context, inflaters are cloned into a wrapped context,
 * and the default ViewModel factory is routed through DefaultViewModelFactories. The component
 * manager is created once under a lock and shared by every caller; the wrapper and the injected
 * flag are set on the first attach and kept afterwards.
 */
package com.calnonia.presentation.tips.close.correct;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import app.di.tipclose.CloseTipCorrectMatchInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CloseTipCorrectMatchFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
   /**
    * Volatile so that the double-checked creation in componentManager() gives other threads a
    * fully built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   /**
    * Read from FragmentGetContextFix when the wrapper is first built; when true, getContext keeps
    * returning the wrapper even after the host context becomes null.
    */
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_CloseTipCorrectMatchFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Built only on the first call; later calls keep this first wrapper, which
         // onAttach(Activity) relies on to spot a change of activity.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // Second check inside the lock so two threads that both passed the first check still
            // create only one manager.
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      // The flag makes injection run at most once, although both onAttach overloads call it.
      if (!this.injected) {
         this.injected = true;
         ((CloseTipCorrectMatchInjector)this.generatedComponent()).injectMembers((CloseTipCorrectMatchFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when there is no host context and the flag is false; otherwise the
      // wrapper is built lazily and returned.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned over a FragmentComponentManager wrapper of its own context, so
      // inflation for this fragment uses that wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A null wrapper means this is the first attach; otherwise the activity found behind the
      // wrapper must be the same instance, so attaching a second time to a recreated activity
      // fails the state check.
      if (wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
