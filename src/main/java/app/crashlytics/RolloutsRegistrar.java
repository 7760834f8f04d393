package app.crashlytics;

import W7.o_2;

import z8.a_2;

public class RolloutsRegistrar {
  private final a_2<K8.a_2> rolloutsProvider;

  public RolloutsRegistrar(a_2<K8.a_2> provider) {
    this.rolloutsProvider = provider;
  }

  public void subscribeToRollouts(o_2 userMetadata) {
    // Without metadata nothing is subscribed; only a warning is logged.
    if (userMetadata == null) {
      CrashlyticsLogger.getLogger().warning("Didn't successfully register with UserMetadata for rollouts listener");
      return;
    }
    RolloutsSubscriber subscriber = new RolloutsSubscriber(userMetadata);
    this.rolloutsProvider.a(provider -> {
        // The subscriber is registered under the "firebase" key when the provider callback runs.
        provider.get().a("firebase", subscriber);
        CrashlyticsLogger.getLogger().debug("Registering RemoteConfig Rollouts subscriber");
    });
  }
}
