/*
 * Fills LorbeTiaFragment's injected fields from five providers. injectMembers asks each provider
 * for a value and passes it to the matching static setter, and those setters can also be called
 * directly with a ready value. Every setter writes straight into a fragment field, so those fields
 * must be visible from this package.
 */
package com.calnonia.presentation.tips.detail;

import app.audio2.AudioPlayer;

import com.calnonia.navigation.AppNavigator;
import com.calnonia.navigation.DeeplinkRouter;

import app.snackbar.SnackbarView;

import app.audio3.WaveformExtractor;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class LorbeTiaFragmentMembersInjector implements MembersInjector<LorbeTiaFragment> {
   /**
    * Stores the DeeplinkRouter in the fragment's router field.
    */
   public static void injectNavigationArgs(LorbeTiaFragment fragment, DeeplinkRouter router) {
      fragment.router = router;
   }

   public static void injectNavigator(LorbeTiaFragment fragment, AppNavigator navigator) {
      fragment.navigator = navigator;
   }

   public static void injectCustomAudioPlayer(LorbeTiaFragment fragment, AudioPlayer customAudioPlayer) {
      fragment.customAudioPlayer = customAudioPlayer;
   }

   public static void injectAudioManager(LorbeTiaFragment fragment, WaveformExtractor audioManager) {
      fragment.audioManager = audioManager;
   }

   public static void injectSnackbarCenter(LorbeTiaFragment fragment, SnackbarView snackbarCenter) {
      fragment.snackbarCenter = snackbarCenter;
   }

   /**
    * One provider per injected field; they are queried anew on every injectMembers call, so
    * whether the same instance comes back depends on how each provider is bound.
    */
   private final Provider<DeeplinkRouter> routerProvider;
   private final Provider<AppNavigator> navigatorProvider;
   private final Provider<AudioPlayer> customAudioPlayerProvider;
   private final Provider<WaveformExtractor> audioManagerProvider;
   private final Provider<SnackbarView> snackbarCenterProvider;

   public LorbeTiaFragmentMembersInjector(Provider<DeeplinkRouter> routerProvider,
         Provider<AppNavigator> navigatorProvider,
         Provider<AudioPlayer> customAudioPlayerProvider,
         Provider<WaveformExtractor> audioManagerProvider,
         Provider<SnackbarView> snackbarCenterProvider) {
      this.routerProvider = routerProvider;
      this.navigatorProvider = navigatorProvider;
      this.customAudioPlayerProvider = customAudioPlayerProvider;
      this.audioManagerProvider = audioManagerProvider;
      this.snackbarCenterProvider = snackbarCenterProvider;
   }

   @Override
   public void injectMembers(LorbeTiaFragment instance) {
      // Fields are set in this fixed order, one provider call each; if a provider throws, the
      // fields after it stay unset.
      injectNavigationArgs(instance, routerProvider.get());
      injectNavigator(instance, navigatorProvider.get());
      injectCustomAudioPlayer(instance, customAudioPlayerProvider.get());
      injectAudioManager(instance, audioManagerProvider.get());
      injectSnackbarCenter(instance, snackbarCenterProvider.get());
   }
}
