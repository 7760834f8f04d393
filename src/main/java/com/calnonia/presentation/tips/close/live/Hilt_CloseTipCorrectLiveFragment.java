/*
 * Abstract fragment base that injects CloseTipCorrectLiveFragment through
 * CloseTipCorrectLiveComponent on attach. The FragmentComponentManager is created once under a
 * lock and supplies the component used for injection. The host context is wrapped once and that
 * wrapper is what getContext returns; inflaters are cloned over a wrapped context, and ViewModels
 * use the factory from DefaultViewModelFactories. Each attach wraps the context first, then
 * injects, and the injected flag blocks repeats.
 */
package com.calnonia.presentation.tips.close.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import components.CloseTipCorrectLiveComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CloseTipCorrectLiveFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
   /**
    * Volatile because componentManager() reads it before taking the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   /**
    * Taken from FragmentGetContextFix at wrap time; when true, getContext returns the wrapper even
    * after the host context is cleared.
    */
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_CloseTipCorrectLiveFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         // The wrapper is made once and kept, which lets onAttach(Activity) detect an attach to a
         // different activity.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // The repeat check under the lock ensures a single manager even when several threads
            // get past the first check.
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
      // Flag set first so repeated attach callbacks inject only once.
      if (!this.injected) {
         this.injected = true;
         ((CloseTipCorrectLiveComponent)this.generatedComponent()).inject((CloseTipCorrectLiveFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null only when both the host context is missing and the flag is false; otherwise the
      // wrapper is built on demand and returned.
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
      // The cloned inflater carries a context wrapped for this fragment, leaving the original
      // inflater as it was.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The first attach passes because the wrapper is still null; later attaches pass only if the
      // wrapper's activity is the same instance.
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
