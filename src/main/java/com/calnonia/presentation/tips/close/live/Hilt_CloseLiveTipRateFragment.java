package com.calnonia.presentation.tips.close.live;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseFragment;

import components.CloseLiveTipRateComponent;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Base for CloseLiveTipRateFragment. It injects through CloseLiveTipRateComponent and wraps the
 * host context once.
 */
public abstract class Hilt_CloseLiveTipRateFragment<V extends v3.a_2> extends BaseFragment<V> implements b_2 {
   private volatile f_2 componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_CloseLiveTipRateFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      // Only the first attached context is used. The wrapper is never replaced.
      if (this.contextWrapper == null) {
         this.contextWrapper = f_2.b(super.getContext(), this);
         this.hasHiltContext = ph.a_2.a(super.getContext());
      }
   }

   /**
    * The second null check under the lock stops two threads from each creating a manager.
    */
   public final f_2 componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected f_2 createComponentManager() {
      return new f_2(this);
   }

   protected void inject() {
      // Set first, so a later attach callback or a throwing inject() never injects again.
      if (!this.injected) {
         this.injected = true;
         ((CloseLiveTipRateComponent)this.generatedComponent()).inject((CloseLiveTipRateFragment) d_2.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null only while there is no parent context and hasHiltContext is false.
      if (super.getContext() == null && !this.hasHiltContext) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return sh.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
      // Views inflated by this fragment use the cloned inflater's context, not the parent's.
      return inflater.cloneInContext(f_2.c(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // True on the first attach or on the same activity. Any other activity fails the check
      // below.
      if (wrapper == null || f_2.d(wrapper) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      c_2.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContextWrapper();
      this.inject();
   }
}
