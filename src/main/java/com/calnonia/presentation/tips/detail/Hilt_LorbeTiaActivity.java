/*
 * Abstract activity base that injects LorbeTiaActivity through LorbeTiaActivityComponent and
 * manages the saved-state holder for its ViewModels. The constructor registers a context-available
 * listener, so injection runs during super.onCreate, before onCreate sets up the holder. The
 * lazily built component manager is shared by injection and by the holder setup. The holder set in
 * onCreate is cleared in onDestroy.
 */
package com.calnonia.presentation.tips.detail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.analytics.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LorbeTiaActivity<V extends ViewBinding> extends BaseActivity<V> implements GeneratedComponentManager {
   /**
    * Volatile so the double-checked creation in componentManager() publishes a complete manager to
    * every thread.
    */
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock;
   /**
    * Taken from the component manager in onCreate and cleared in onDestroy.
    */
   private SavedStateHandleHolder savedStateHandleHolder;
   private boolean injected;

   Hilt_LorbeTiaActivity() {
      this.componentManagerLock = new Object();
      this.injected = false;
      // Registered in the constructor so the listener is in place before the activity's context
      // becomes available.
      this.registerContextListener();
   }

   private void initViewModelHolder() {
      // The holder is only set up when the application implements GeneratedComponentManager. Otherwise it stays null.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
         // An invalid holder is given this activity's default creation extras, so later
         // saved-state handles are built from them.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            // Injection runs from this callback rather than from onCreate directly.
            Hilt_LorbeTiaActivity.this.inject();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               // Rechecked under the lock so only one manager is created when calls race.
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Activities go through DefaultViewModelFactories.getActivityFactory, while the fragment bases use DefaultViewModelFactories.getFragmentFactory.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         // The flag keeps injection to a single run even if the context callback fires again.
         this.injected = true;
         ((LorbeTiaActivityComponent)this.generatedComponent()).inject((LorbeTiaActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Runs after super.onCreate, by which time the context listener has already injected the
      // activity.
      this.initViewModelHolder();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Stays null when the application is not a GeneratedComponentManager, so the holder is
      // cleared only when it was set up.
      if (this.savedStateHandleHolder != null) {
         this.savedStateHandleHolder.clear();
      }

   }
}
