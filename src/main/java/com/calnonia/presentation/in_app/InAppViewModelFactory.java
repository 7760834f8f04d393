/*
 * Builds InAppViewModel instances from four use-case providers. The constructor only stores the
 * providers. get() pulls one value from each provider and passes them to the static create. create
 * can also be called directly when the four use cases are already at hand.
 */
package com.calnonia.presentation.in_app;

import banner.usecase.SetBannerAsDismissedUseCase;

import domain.analytics.TrackBannerClickUseCase;
import domain.analytics.TrackBannerViewUseCase;
import domain.analytics.TrackInAppEventUseCase;
import javax.inject.Provider;

public final class InAppViewModelFactory implements dagger.internal.Factory {
  /**
   * The arguments go straight to the InAppViewModel constructor in this order, so the two
   * signatures must stay in step.
   */
  public static InAppViewModel create(SetBannerAsDismissedUseCase setBannerAsDismissedUseCase,
      TrackInAppEventUseCase trackInAppEventUseCase,
      TrackBannerViewUseCase trackBannerViewUseCase,
      TrackBannerClickUseCase trackBannerClickUseCase) {
    return new InAppViewModel(setBannerAsDismissedUseCase, trackInAppEventUseCase, trackBannerViewUseCase, trackBannerClickUseCase);
  }

  private final Provider<SetBannerAsDismissedUseCase> setBannerAsDismissedUseCaseProvider;
  private final Provider<TrackInAppEventUseCase> trackInAppEventUseCaseProvider;
  private final Provider<TrackBannerViewUseCase> trackBannerViewUseCaseProvider;
  private final Provider<TrackBannerClickUseCase> trackBannerClickUseCaseProvider;

  public InAppViewModelFactory(Provider<SetBannerAsDismissedUseCase> setBannerAsDismissedUseCaseProvider,
      Provider<TrackInAppEventUseCase> trackInAppEventUseCaseProvider,
      Provider<TrackBannerViewUseCase> trackBannerViewUseCaseProvider,
      Provider<TrackBannerClickUseCase> trackBannerClickUseCaseProvider) {
    this.setBannerAsDismissedUseCaseProvider = setBannerAsDismissedUseCaseProvider;
    this.trackInAppEventUseCaseProvider = trackInAppEventUseCaseProvider;
    this.trackBannerViewUseCaseProvider = trackBannerViewUseCaseProvider;
    this.trackBannerClickUseCaseProvider = trackBannerClickUseCaseProvider;
  }

  @Override
  public InAppViewModel get() {
    // Each provider is queried on every get() call. Whether two view models share a use case
    // instance depends on each provider's own scoping, not on this factory.
    return create(setBannerAsDismissedUseCaseProvider.get(),
      trackInAppEventUseCaseProvider.get(),
      trackBannerViewUseCaseProvider.get(),
      trackBannerClickUseCaseProvider.get());
  }
}
