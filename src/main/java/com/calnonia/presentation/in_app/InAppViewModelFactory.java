package com.calnonia.presentation.in_app;

import banner.usecase.SetBannerAsDismissedUseCase;

import domain.analytics.TrackBannerClickUseCase;
import domain.analytics.TrackBannerViewUseCase;
import domain.analytics.TrackInAppEventUseCase;

public final class InAppViewModelFactory implements dagger.internal.Factory {
  /**
   * Returns a new InAppViewModel on every call, passing the four use cases in constructor order.
   * Nothing is cached.
   */
  public static InAppViewModel create(SetBannerAsDismissedUseCase setBannerAsDismissedUseCase,
      TrackInAppEventUseCase trackInAppEventUseCase,
      TrackBannerViewUseCase trackBannerViewUseCase,
      TrackBannerClickUseCase trackBannerClickUseCase) {
    return new InAppViewModel(setBannerAsDismissedUseCase, trackInAppEventUseCase, trackBannerViewUseCase, trackBannerClickUseCase);
  }
}
