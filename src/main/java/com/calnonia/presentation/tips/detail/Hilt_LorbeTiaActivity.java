package com.calnonia.presentation.tips.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import th.g_2;

import app.analytics.BaseActivity;

import wh.d_2;

/**
 * Injection runs from the context-available callback, not from onCreate.
 */
public abstract class Hilt_LorbeTiaActivity<V extends v3.a_2> extends BaseActivity<V> implements wh.b_2 {
   private volatile th.a_2 componentManager;
   private final Object componentManagerLock;
   private g_2 savedStateHandleHolder;
   private boolean injected;

   Hilt_LorbeTiaActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // Registered in the constructor so that the listener exists before androidx dispatches
      // context availability in onCreate.
      this.registerContextListener();
   }

   private void initViewModelHolder() {
      // The holder is only set up when the application implements wh.b_2. Otherwise it stays null.
      if (this.getApplication() instanceof wh.b_2) {
         this.savedStateHandleHolder = this.componentManager().b();
         if (this.savedStateHandleHolder.b()) {
            this.savedStateHandleHolder.c(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new g.b_2() {
         @Override
         public void a(Context context) {
            Hilt_LorbeTiaActivity.this.inject();
         }
      });
   }

   public final th.a_2 componentManager() {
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

   protected th.a_2 createComponentManager() {
      return new th.a_2(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Activities go through sh.a_2.a, while the fragment bases use sh.a_2.b.
      return sh.a_2.a(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // Set before injecting, so a repeated context callback does not inject again.
      if (!this.injected) {
         this.injected = true;
         ((LorbeTiaActivityComponent)this.generatedComponent()).inject((LorbeTiaActivity) d_2.a(this));
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.initViewModelHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Null when initViewModelHolder skipped setup.
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.a();
      }

   }
}
