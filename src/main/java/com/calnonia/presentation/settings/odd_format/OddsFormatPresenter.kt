/*
 * Drives the odds-format settings screen. loadUser reads the logged-in user, remembers its odds
 * format and highlights the matching option. Each select call either saves a new format through
 * the update use case or, when the choice equals the remembered one, reports completion at once.
 * Results arrive on viewModelScope and reach the view only while one is attached, and failures go
 * to showError.
 */
package com.calnonia.presentation.settings.odd_format

import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.presentation.base.NewBasePresenter
import app.common.resultkit.launchResult
import app.common.resultkit.onResult
import app.sync.UpdateTipsOddFormatUseCase

class OddsFormatPresenter(
    private val updateTipsOddFormatUseCase: UpdateTipsOddFormatUseCase,
    private val getLoggedUserUseCase: GetLoggedUserUseCase
) : NewBasePresenter<OddsFormatPresenter.OddsFormatView>() {

    /**
     * Null until loadUser succeeds, so before that every selection goes through an update.
     */
    private var selectedFormat: TipOddFormatType? = null

    private fun selectFormat(format: TipOddFormatType) {
        when (format) {
            // Choosing the stored format skips the update use case and only reports the change.
            selectedFormat -> view?.onFormatChanged()
            else -> updateFormat(format)

        }
    }

    private fun updateFormat(format: TipOddFormatType) {
        updateTipsOddFormatUseCase.execute(viewModelScope, format) {
            it.onResult({ view?.showError(it) }, { view?.onFormatChanged() })
        }
    }

    fun loadUser() {
        getLoggedUserUseCase.launchResult(viewModelScope) {
            it.onResult({ view?.showError(it) }, {
                selectedFormat = it?.oddsFormat

                when (selectedFormat) {
                    TipOddFormatType.DECIMAL -> view?.showDecimalSelected()
                    TipOddFormatType.FRACTIONAL -> view?.showFractionalSelected()
                    TipOddFormatType.AMERICAN -> view?.showAmericanSelected()
                    // A missing user or an undefined format highlights no option.
                    null, TipOddFormatType.UNDEFINED -> Unit
                }
            })

        }
    }

    fun selectAmerican() = selectFormat(TipOddFormatType.AMERICAN)

    fun selectDecimal() = selectFormat(TipOddFormatType.DECIMAL)

    fun selectFractional() = selectFormat(TipOddFormatType.FRACTIONAL)

    interface OddsFormatView {
        fun showError(throwable: Throwable)

        fun onFormatChanged()
        fun showDecimalSelected()
        fun showFractionalSelected()

        fun showAmericanSelected()
    }

}
