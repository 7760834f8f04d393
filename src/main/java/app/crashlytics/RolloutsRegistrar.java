/*
 * Registers a rollouts subscriber wrapping UserMetadata with Remote Config once that interop
 * component is provided through a Deferred.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import com.google.firebase.inject.Deferred;

public class RolloutsRegistrar {
  private final Deferred<com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop> rolloutsProvider;

  public RolloutsRegistrar(Deferred<com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop> provider) {
    this.rolloutsProvider = provider;
  }

  public void subscribeToRollouts(UserMetadata userMetadata) {
    // A null UserMetadata only logs a warning and returns, so no subscriber is created or
    // registered.
    if (userMetadata == null) {
      CrashlyticsLogger.getLogger().warning("Didn't successfully register with UserMetadata for rollouts listener");
      return;
    }
    RolloutsSubscriber subscriber = new RolloutsSubscriber(userMetadata);
    this.rolloutsProvider.whenAvailable(provider -> {
        // The subscriber is registered under the name "firebase" from the Deferred callback, which
        // may run after subscribeToRollouts has already returned.
        provider.get().registerRolloutsStateSubscriber("firebase", subscriber);
        CrashlyticsLogger.getLogger().debug("Registering RemoteConfig Rollouts subscriber");
    });
  }
}
