package com.calnonia.presentation.tipsters.container;

import com.calnonia.presentation.base.BaseView;
import com.calnonia.presentation.base.NewBasePresenter;

import lib.common.usecase.analytics.TrackScreenViewUseCase;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps no view state; it forwards search clicks to the view and records screen views.
 */
public final class TipstersRankingContainerPresenter extends NewBasePresenter<TipstersRankingContainerPresenter.RankingView> {
    private final TrackScreenViewUseCase trackScreenView;

    public interface RankingView extends BaseView {
        void openSearch();
    }

    public TipstersRankingContainerPresenter(TrackScreenViewUseCase trackScreenViewUseCase) {
        Intrinsics.checkNotNullParameter(trackScreenViewUseCase, "trackScreenViewUseCase");
        this.trackScreenView = trackScreenViewUseCase;
    }

    /**
     * Does nothing when no view is attached, so a click that arrives after detach is dropped.
     */
    public final void onSearchClicked() {
        RankingView rankingView = getView();
        if (rankingView != null) {
            rankingView.openSearch();
        }
    }

    public final void trackScreenViewed() {
        // The screen is recorded as "Viewed Explore". The mask 4 is 1 << 2, marking the third
        // argument, the null, as left at its default.
        NewBasePresenter.trackScreen(this, this.trackScreenView, "Viewed Explore", null, 4, null);
    }
}
