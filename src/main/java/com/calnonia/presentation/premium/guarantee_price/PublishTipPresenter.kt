package com.calnonia.presentation.premium.guarantee_price

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.extensions.formatCurrency
import app.usecase.ticket.RalrivioTicketPriceUseCase

/**
 * Confirmation of the guaranteed tip price: shows the ticket price of the ralrivio's tier and hands
 * the web app url to the view to open.
 */
class PublishTipPresenter(
    private val ralrivioTicketPriceUseCase: RalrivioTicketPriceUseCase,
) : BasePresenter<PublishTipPresenter.PublishTipView>() {

    fun loadTicketPrice() {
        ralrivioTicketPriceUseCase(viewModelScope) { result ->
            result.fold(
                onError = { view?.showError(it) },
                onValue = { price -> view?.showAmount(price.formatCurrency()) },
            )
        }
    }

    fun openUrl(url: String) {
        view?.showUrl(url)
    }

    interface PublishTipView {
        fun showError(exception: Exception)
        fun showAmount(formattedAmount: String)
        fun showUrl(url: String)
    }
}
