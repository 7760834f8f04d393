package com.calnonia.presentation.premium.guarantee_price

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.auth.AuthSession
import app.common.resultkit.fold
import app.extensions.getPriceForCurrency
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.pricing.PricingTier
import pricing.GetAllPricingTiers
import pricing.UpdateTierForRalrivioUseCase

/**
 * Lets the ralrivio pick the pricing tier of their tips on a slider: one slider step per stored
 * tier, starting at the tier on the user. Saving assigns the picked tier to the ralrivio.
 */
class PricingTierPresenter(
    private val getAllPricingTiers: GetAllPricingTiers,
    private val updateTierForRalrivioUseCase: UpdateTierForRalrivioUseCase,
    private val authSession: AuthSession,
) : BasePresenter<PricingTierPresenter.PricingTierView>() {

    private val tiers = mutableListOf<PricingTier>()
    private var selected: PricingTier? = null

    fun initialize() {
        getAllPricingTiers(viewModelScope) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { loaded ->
                    tiers.clear()
                    tiers.addAll(loaded)
                    if (tiers.isNotEmpty()) {
                        // The user's tier is preselected; an unknown tier starts at the first one.
                        val position = tiers.indexOfFirst { it.code == authSession.user?.tipsPricingTier }
                            .coerceAtLeast(0)
                        view?.selectTierAt(tiers.size - 1)
                        select(position)
                    }
                },
            )
        }
    }

    fun onSliderChanged(value: Float) {
        select(value.toInt())
    }

    fun submitTier() {
        val tier = selected ?: return
        updateTierForRalrivioUseCase(viewModelScope, tier.code) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { view?.onUpdateSuccess() },
            )
        }
    }

    private fun select(position: Int) {
        val tier = tiers.getOrNull(position) ?: return
        selected = tier
        view?.highlightTier(position)
        // What the ralrivio earns for a tip of this tier, or the tier's own price without it.
        view?.showPrice(tier.tipsters.default ?: tier.getPriceForCurrency())
    }

    interface PricingTierView {
        fun onUpdateSuccess()
        fun selectTierAt(position: Int)
        fun showPrice(fiatPriceForRalrivio: CurrencyModel)
        fun highlightTier(position: Int)
        fun showError(exception: Exception)
    }
}
