/*
 * Abstract fragment base that injects CloseLiveTipRateFragment through CloseLiveTipRateComponent
 * when it attaches. A lazily created FragmentComponentManager owns the component; the host context
 * is wrapped once on first attach and returned from getContext. Inflaters are cloned over a
 * wrapped context and the default ViewModel factory comes from DefaultViewModelFactories.
 * Injection waits until the context wrapper exists, and the injected flag keeps it to a single
 * run.
 */
package com.calnonia.presentation.tips.close.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import components.CloseLiveTipRateComponent;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CloseLiveTipRateFragment<V extends ViewBinding> extends BaseFragment<V> implements GeneratedComponentManager {
   /**
    * Volatile so the unlocked first read in componentManager() sees either null or a fully built
    * manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   /**
    * Fixed when the wrapper is first built; true lets getContext hand out the wrapper even with no
    * host context.
    */
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_CloseLiveTipRateFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Only the first call builds the wrapper, so it always reflects the first activity this
         // fragment attached to.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            // Checked again under the lock so racing callers end up sharing one manager.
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
      // At most one injection per instance, whichever onAttach overload runs first.
      if (!this.injected) {
         this.injected = true;
         ((CloseLiveTipRateComponent)this.generatedComponent()).inject((CloseLiveTipRateFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null is returned only without a host context and with the flag false; otherwise the
      // wrapper is created if needed and returned.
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
      // Inflation goes through a clone whose context is the fragment's wrapper of the inflater's
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Accepted on the first attach (no wrapper yet) or when the wrapper's activity is this same
      // instance; a different activity makes checkState throw.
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
