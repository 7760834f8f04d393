/*
 * Handles the ranking container's two actions for its fragment. onSearchClicked forwards to the
 * attached view's openSearch and does nothing when getView returns null, so clicks before attach
 * or after detach are dropped. trackScreenViewed sends the screen view through the
 * TrackScreenViewUseCase passed to the constructor.
 */
package com.calnonia.presentation.tipsters.container;

import com.calnonia.presentation.base.BaseView;
import com.calnonia.presentation.base.NewBasePresenter;

import analytics.TrackScreenViewUseCase;

import kotlin.jvm.internal.Intrinsics;

public final class TipstersRankingContainerPresenter extends NewBasePresenter<TipstersRankingContainerPresenter.RankingView> {
    private final TrackScreenViewUseCase trackScreenView;

    /**
     * The view contract: BaseView plus openSearch, which the presenter calls when search is
     * clicked.
     */
    public interface RankingView extends BaseView {
        void openSearch();
    }

    public TipstersRankingContainerPresenter(TrackScreenViewUseCase trackScreenViewUseCase) {
        // Throws when the use case is null, so trackScreenView is always set.
        Intrinsics.checkNotNullParameter(trackScreenViewUseCase, "trackScreenViewUseCase");
        this.trackScreenView = trackScreenViewUseCase;
    }

    public final void onSearchClicked() {
        RankingView rankingView = getView();
        if (rankingView != null) {
            rankingView.openSearch();
        }
    }

    public final void trackScreenViewed() {
        // The screen is recorded as "Viewed Explore", with no properties (the empty map the
        // Kotlin callers get by default).
        trackScreenView(this.trackScreenView, "Viewed Explore", kotlin.collections.MapsKt.emptyMap());
    }
}
