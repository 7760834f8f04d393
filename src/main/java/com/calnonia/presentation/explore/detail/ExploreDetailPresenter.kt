/*
 * Loads one remote ranking by its type and hands its config and tipster list to the attached view.
 * Both the ranking's result and the error path hide the loading indicator first. viewFullRanking
 * must run first because it stores the type that later fetches and subscriptions read. A
 * subscription triggers a fresh fetch so the list reflects the change.
 */
package com.calnonia.presentation.explore.detail

import androidx.lifecycle.viewModelScope
import com.calnonia.model.explore.ExploreRalrivioRanking
import com.calnonia.model.explore.ExploreRalrivioRankingConfig
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio
import com.calnonia.presentation.base.NewBasePresenter
import domain.explore.GetRemoteRankingByTypeUseCase
import app.common.resultkit.handleResult
import app.domain.spaces.SubscribeRalrivioSpaceUseCase as SubscribeTipsterUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.TrackScreenViewUseCase

class ExploreDetailPresenter(
    private val getRemoteRankingByTypeUseCase: GetRemoteRankingByTypeUseCase,
    private val subscribeRalrivioUseCase: SubscribeTipsterUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackScreenViewUseCase: TrackScreenViewUseCase
) : NewBasePresenter<ExploreDetailPresenter.ExploreDetailView>() {
    /**
     * Must be set through viewFullRanking before anything reads it; fetchRanking and
     * subscribeRalrivio both read it, and reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rankingType: String

    private fun manageError(error: Exception) {
        view?.hideLoading()
        view?.showError(error)
    }

    private fun manageRanking(ranking: ExploreRalrivioRanking) {
        view?.hideLoading()
        view?.showRankingConfig(ranking.config)
        // orEmpty turns a null itemDetailValueColor into a String, so the view's non-null
        // parameter always receives a value.
        view?.showTipsters(ranking.config.itemDetailValueColor.orEmpty(), ranking.tipsters)
    }

    private fun fetchRanking() {
        getRemoteRankingByTypeUseCase.execute(viewModelScope, rankingType) { result ->
            result.handleResult(
                ::manageError,
                ::manageRanking,
                {
                    view?.hideLoading()
                }
            )
        }
    }

    fun viewFullRanking(rankingType: String) {
        // Assigned before fetchRanking, which reads rankingType at once.
        this.rankingType = rankingType
        fetchRanking()
        trackCustomEvent(trackBIEventUseCase, "FULL_RANKING_VIEWED", mapOf("additional_info" to rankingType))
        trackScreenView(trackScreenViewUseCase, "Viewed Full Ranking", mapOf("type" to rankingType))
    }

    /**
     * Does nothing unless isSubscribed is true. The source tag is built from the stored type, so
     * type "top" gives "full_ranking/top".
     */
    fun subscribeRalrivio(id: String, name: String, isSubscribed: Boolean) {
        if (isSubscribed) {
            view?.showLoading()
            subscribeRalrivioUseCase.execute(
                viewModelScope,
                SubscribeTipsterUseCase.SubscribeRalrivioParams(
                    id,
                    source = "full_ranking/$rankingType"
                )
            ) {
                // Refetches once the use case calls back, without inspecting its outcome.
                fetchRanking()
            }
        }
    }

    interface ExploreDetailView {
        fun showTipsters(valueColor: String, tipsters: List<ExploreRalrivioRankingRalrivio>)
        fun hideLoading()
        fun showLoading()
        fun showError(error: Exception)
        fun showRankingConfig(config: ExploreRalrivioRankingConfig)
    }
}
