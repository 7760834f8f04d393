/*
 * Loads one ranking by type and feeds it to its View. It also tracks a full-ranking-viewed event
 * and turns row clicks and follows into profile navigation and subscribe calls. start must come
 * first: it stores rankingType, which every later call reads, and then loads. Each successful load
 * replaces the tipsters copy before the View gets the new list, so positions computed on a click
 * or follow match the list on screen. A follow triggers a reload once the subscribe call finishes.
 */
package com.calnonia.presentation.explore.detail

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.explore.ExploreRalrivioRanking
import com.calnonia.model.explore.ExploreRalrivioRankingConfig
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio
import dagger.hilt.android.lifecycle.HiltViewModel
import domain.explore.GetRemoteRankingByTypeUseCase
import javax.inject.Inject
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.domain.spaces.SubscribeRalrivioSpaceUseCase

@HiltViewModel
class ExploreDetailViewModel @Inject constructor(
    private val getRemoteRankingByTypeUseCase: GetRemoteRankingByTypeUseCase,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<ExploreDetailViewModel.View>() {

    /**
     * This holds a copy of the last loaded ranking. It is used only to turn a ralrivio id into its
     * 1-based position.
     */
    private val tipsters = mutableListOf<ExploreRalrivioRankingRalrivio>()

    /**
     * On a failed load the View first hides loading, then gets the exception to show.
     */
    private fun manageError(it: Exception): Unit {
        view?.hideLoading()
        view?.showError(it)
    }

    /**
     * The copy is refreshed before the View updates, so the next lookup uses the same list; for
     * example, after a ranking [a, b, c] is stored here, a click on c resolves to position 3.
     */
    private fun manageRanking(it: ExploreRalrivioRanking) {
        tipsters.clear()
        tipsters.addAll(it.tipsters)
        view?.hideLoading()
        view?.showConfig(it.config)
        view?.showTipsters(it.config.itemDetailValueColor, it.tipsters)
    }

    /**
     * Only a follow, with follow true, reaches the use case; with follow false the method returns
     * without a call. The confirmation uses the name from the subscribe result, or an empty string
     * when that is null, and onFinish reloads the ranking so tipsters and the View's list are
     * rebuilt.
     */
    fun subscribeRalrivio(id: String, name: String, follow: Boolean) {
        if (follow) {
            var position = tipsters.indexOfFirst { it.id == id }
            // The position is 1-based: the first ralrivio gives 1, and an id not in the list gives
            // -1 + 1 = 0.
            position += 1
            view?.showLoading()
            subscribeRalrivioUseCase.execute(
                viewModelScope,
                SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                    ralrivioId = id,
                    currentScreen = "ralrivio_ranking",
                    from = "ralrivio_ranking",
                    rankingType = rankingType,
                    rankingPosition = position,
                )
            ) { result ->
                result.fold(
                    onValue = {
                        view?.showFollowConfirmation(it?.name.orEmpty())
                    },
                    onError = {
                    }, onFinish = {
                        loadRanking()
                    })
            }
        }
    }

    /**
     * For example, clicking the second row of [a, b] gives indexOfFirst 1 and position 2; the
     * "ralrivio_ranking" label and rankingType are passed along as from and source.
     */
    fun onRalrivioClick(item: ExploreRalrivioRankingRalrivio) {
        var position = tipsters.indexOfFirst { it.id == item.id }
        position += 1
        view?.openRalrivioProfile(item.id, "ralrivio_ranking", rankingType, position)
    }

    /**
     * start must set this before subscribeRalrivio, onRalrivioClick or loadRanking runs. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rankingType: String
    /**
     * The property is assigned before loadRanking because that call reads it; the analytics event
     * records the same type as both a filter and a property.
     */
    fun start(rankingType: String) {
        this.rankingType = rankingType
        loadRanking()
        trackEvent(trackBIEventUseCase,
            event = "FULL_RANKING_VIEWED",
            filters = mapOf(
                "additional_info" to rankingType
            ),
            properties = mapOf(
                "ranking_type" to rankingType,
            )
        )
    }

    /**
     * fold gets the error handler, then the value handler, then a trailing block that hides
     * loading again.
     */
    private fun loadRanking(): Unit {
        getRemoteRankingByTypeUseCase.execute(viewModelScope, rankingType) { it ->
            it.fold(::manageError, ::manageRanking) { view?.hideLoading() }
        }
    }

    /**
     * ExploreDetailFragment implements this; the ViewModel calls it through the nullable view, so
     * calls made while no view is attached do nothing.
     */
    interface View {
        fun showConfig(config: ExploreRalrivioRankingConfig)
        fun showTipsters(itemDetailValueColor: String?, tipsters: List<ExploreRalrivioRankingRalrivio>)
        fun hideLoading()
        fun showError(exception: Exception)
        fun showLoading(): Unit
        fun showFollowConfirmation(name: String): Unit
        fun openRalrivioProfile(id: String,
            source: String,
            category: String?,
            position: Int,
        )
    }
}
