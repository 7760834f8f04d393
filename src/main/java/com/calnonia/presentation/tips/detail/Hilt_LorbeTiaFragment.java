package com.calnonia.presentation.tips.detail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.calnonia.presentation.base.BaseBottomSheetDialogFragment;

import th.f_2;

import wh.b_2;
import wh.c_2;
import wh.d_2;

/**
 * Bottom-sheet base for LorbeTiaFragment. It injects through LorbeTiaFragmentComponent on the
 * first attach and wraps the host context once.
 */
public abstract class Hilt_LorbeTiaFragment<V extends v3.a_2> extends BaseBottomSheetDialogFragment<V> implements b_2 {
   private volatile f_2 componentManager;
   private final Object componentManagerLock;
   private ContextWrapper contextWrapper;
   private boolean hasHiltContext;
   private boolean injected;

   public Hilt_LorbeTiaFragment() {
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   private void initContextWrapper() {
      // The wrapper comes from the first attached context and is never rebuilt.
      if (this.contextWrapper == null) {
         this.contextWrapper = f_2.b(super.getContext(), this);
         this.hasHiltContext = ph.a_2.a(super.getContext());
      }
   }

   /**
    * Double-checked lock: the volatile field plus the inner null check limit creation to one
    * manager.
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
      // Set before the injector call, so the two onAttach overloads inject only once and a
      // throwing injection is not retried.
      if (!this.injected) {
         this.injected = true;
         ((LorbeTiaFragmentComponent)this.generatedComponent()).inject((LorbeTiaFragment) d_2.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Null only when the parent has no context and hasHiltContext was not set to true.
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
      // super runs first so that super.getContext() exists when the wrapper is built.
      super.onAttach(context);
      this.initContextWrapper();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      return inflater.cloneInContext(f_2.c(inflater, this));
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // Passes on the first attach or on the same activity. A different activity fails the check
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
