/*
 * Turns each ticket-price load into a single view call: the formatted price on success, or the
 * exception on failure. A result that arrives while no view is set is dropped.
 */
package com.calnonia.presentation.premium.guarantee_price

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.extensions.formatCurrency
import app.usecase.ticket.RalrivioTicketPriceUseCase

/**
 * Shows the ralrivio's current guaranteed tip price, the price of the pricing tier on the user.
 */
class TipPriceManagerPresenter(
    private val ralrivioTicketPriceUseCase: RalrivioTicketPriceUseCase,
) : BasePresenter<TipPriceManagerPresenter.TipPriceManagerView>() {

    fun loadPricing() {
        ralrivioTicketPriceUseCase(viewModelScope) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { price -> view?.showAmount(price.formatCurrency()) },
            )
        }
    }

    /**
     * Both calls come only from the loadPricing callback; nothing else in the presenter reaches
     * the view.
     */
    interface TipPriceManagerView {
        fun showAmount(formattedAmount: String)
        fun showError(exception: Exception)
    }
}
