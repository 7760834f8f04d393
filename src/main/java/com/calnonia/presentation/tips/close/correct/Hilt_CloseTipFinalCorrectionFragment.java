/*
 * Abstract fragment base that injects CloseTipFinalCorrectionFragment through
 * CloseTipFinalCorrectionInjector on attach. The FragmentComponentManager is created lazily under
 * a lock and provides the component that injection casts. The host context is wrapped once and
 * handed out by getContext, layout inflaters are cloned over a wrapped context, and ViewModels get
 * their default factory through DefaultViewModelFactories. Both onAttach overloads run the same
 * wrap-then-inject order; the injected flag stops a second injection.
 */
package com.calnonia.presentation.tips.close.correct;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import app.di.tipclose.CloseTipFinalCorrectionInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CloseTipFinalCorrectionFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
   /**
    * Volatile because it is read outside the lock in componentManager(); the lock only guards the
    * first creation.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   /**
    * Captured together with the wrapper and never refreshed; when true, getContext returns the
    * wrapper even without a host context.
    */
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_CloseTipFinalCorrectionFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         // The null check keeps the first wrapper for the fragment's lifetime, so a later attach
         // cannot silently replace it.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // Rechecked under the lock so concurrent first calls do not each build a manager.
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
      // Set before injecting, so a repeated onAttach or a call from a subclass does not inject a
      // second time.
      if (!this.injected) {
         this.injected = true;
         ((CloseTipFinalCorrectionInjector)this.generatedComponent()).injectMembers((CloseTipFinalCorrectionFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host context and the flag false the result is null; in every other case the lazily
      // built wrapper is returned.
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
      // Wrapping the inflater's own context makes views inflated for this fragment see the wrapped
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // The check passes on the first attach (wrapper still null) or when the wrapper leads back
      // to this same activity; any other activity throws from checkState.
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
