/*
 * Loads a tip by id and tells the attached view which actions, badges and purchase counts to show.
 * bindTipId stores the id, starts the tip lookup and records a view event. When the tip arrives,
 * handleTipResult picks paid or free actions and starts the stats lookup, whose result decides the
 * badge and counts. Errors from either lookup are dropped, so the view then gets no calls.
 */
package com.calnonia.presentation.chat.edit_options

import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.tip.request.GetTipByIdUseCase
import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipStats
import domain.tips.GetTipStatsUseCase
import javax.inject.Inject

class TipEditOptionsViewModel @Inject constructor(
    private val getLocalTipByIdUseCase: GetTipByIdUseCase,
    private val getTipStatsByIdUseCase: GetTipStatsUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BasePresenter<TipEditOptionsViewModel.View>() {

    private var tipId: String? = null

    fun bindTipId(tipId: String?) {
        this.tipId = tipId
        // A null id is still stored, but no lookup or event follows, so the view stays untouched.
        if (tipId == null) return
        getLocalTipByIdUseCase(viewModelScope, tipId) { handleTipResult(it) }
        trackCustomEvent(trackBIEventUseCase, "TIP_ACTIVITY_VIEWED", mapOf(
            "" to tipId,
        ))
    }

    private fun handleTipResult(result: Result<Tip?>) = result.fold(
        { _: Exception -> }
    , { tip ->
        if (tip != null) {
            loadTipStats(tip)
            // Safe calls skip this when no view is attached.
            if (tip.isPaid()) view?.showPaidActions() else view?.showFreeActions()
        }
    })

    private fun loadTipStats(tip: Tip) {
        getTipStatsByIdUseCase(viewModelScope, tip.id) { result ->
            result.fold(
                { _: Exception -> },
                { stats: TipStats? ->
                    if (stats == null || tip.isFree()) return@fold
                    // Example: premium 0 and total 0 shows nothing; premium 0 and total 3 shows
                    // the badge and only the purchase count 3.
                    if (stats.totalPremiumPurchases == 0 && stats.totalPurchases == 0) return@fold
                    if (tip.isPremium()) view?.showPremiumBadge() else view?.showStandardBadge()
                    if (stats.totalPremiumPurchases != 0) view?.showPremiumPurchaseCount(stats.totalPremiumPurchases)
                    if (stats.totalPurchases != 0) view?.showPurchaseCount(stats.totalPurchases)
                }
            )
        }
    }

    interface View {

        fun showPremiumBadge()
        fun showStandardBadge()
        fun showPremiumPurchaseCount(value: Int)
        fun showPurchaseCount(value: Int)

        fun showPaidActions()
        fun showFreeActions()
    }

}
