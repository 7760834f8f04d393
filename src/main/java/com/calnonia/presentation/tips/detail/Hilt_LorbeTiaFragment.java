/*
 * Bottom-sheet dialog fragment base for LorbeTiaFragment, built on BaseBottomSheetDialogFragment.
 * The lazily built component manager supplies LorbeTiaFragmentComponent, whose inject call fills
 * the fragment's fields. getContext returns the context wrapper, inflaters are cloned over a
 * wrapped context, and the default ViewModel factory comes from DefaultViewModelFactories. Both
 * onAttach overloads wrap the context first and then inject.
 */
package com.calnonia.presentation.tips.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Bottom-sheet base for LorbeTiaFragment. It injects through LorbeTiaFragmentComponent on the
 * first attach and wraps the host context once.
 */
public abstract class Hilt_LorbeTiaFragment<V extends ViewBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager {
   /**
    * Volatile because the first read in componentManager() happens outside the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   /**
    * Fixed when the wrapper is built; a true value lets getContext keep returning the wrapper
    * after the host context is gone.
    */
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_LorbeTiaFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Kept after the first call, so onAttach(Activity) can compare later activities against
         // the first one.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // The check is repeated inside the lock so concurrent first calls share one manager.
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
      // Set before the inject call so a second attach callback skips injection.
      if (!this.injected) {
         this.injected = true;
         ((LorbeTiaFragmentComponent)this.generatedComponent()).inject((LorbeTiaFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Without a host context and with the flag false this returns null; otherwise it returns the
      // lazily built wrapper.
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
      // The inflater is cloned over a wrapper of its own context, so dialog content inflated here
      // uses that wrapped context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // True on the first attach or when the wrapper leads back to the same activity; any other
      // activity makes checkState throw before injection.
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
