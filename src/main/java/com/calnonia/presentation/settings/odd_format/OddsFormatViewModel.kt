/*
 * Holds the state behind the odds-format sheet: the user's stored format and which of the three
 * explanations are expanded, and pushes every change to the attached OddsFormatView. loadUser
 * fetches the logged-in user and checks their format. A select call checks the chosen radio at
 * once, then either saves through the update use case or, when the format is unchanged, dismisses
 * right away. Errors from either use case go to showError and leave the sheet open.
 */
package com.calnonia.presentation.settings.odd_format

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import app.sync.UpdateTipsOddFormatUseCase
import com.calnonia.model.tip.TipOddFormatType

class OddsFormatViewModel(
    private val updateTipsOddFormatUseCase: UpdateTipsOddFormatUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
) : BasePresenter<OddsFormatViewModel.OddsFormatView>() {
    /**
     * Stays null until loadUser succeeds with a user. While it is null, any selection counts as a
     * change and is saved.
     */
    private var oddsFormat: TipOddFormatType? = null
    /**
     * All three flags start false; each first tap sets its flag to true and tells the view to show
     * that subtitle.
     */
    private var decimalSubtitleVisible = false
    private var americanSubtitleVisible = false
    private var fractionSubtitleVisible = false

    interface OddsFormatView {
        fun showDecimalSelected()

        fun showAmericanSelected()

        fun showFractionSelected()

        fun setDecimalSubtitleVisible(visible: Boolean)

        fun setAmericanSubtitleVisible(visible: Boolean)

        fun setFractionSubtitleVisible(visible: Boolean)

        fun showError(error: Throwable)

        fun onDismissRequested()
    }

    fun loadUser() {
        getLoggedUserUseCase.execute(viewModelScope) {
            // A null user leaves oddsFormat null and checks no radio.
            it.fold(
                onError = { error -> view?.showError(error) },
                onValue = { user ->
                    oddsFormat = user?.oddsFormat
                    user?.oddsFormat?.let { applyOddsFormatState(it) }
                },
            )
        }
    }

    fun selectAmerican() = selectOddsFormat(TipOddFormatType.AMERICAN)

    fun toggleAmericanSubtitle() {
        americanSubtitleVisible = !americanSubtitleVisible
        view?.setAmericanSubtitleVisible(americanSubtitleVisible)
    }

    fun selectDecimal() = selectOddsFormat(TipOddFormatType.DECIMAL)

    fun toggleDecimalSubtitle() {
        decimalSubtitleVisible = !decimalSubtitleVisible
        view?.setDecimalSubtitleVisible(decimalSubtitleVisible)
    }

    fun selectFractional() = selectOddsFormat(TipOddFormatType.FRACTIONAL)

    fun toggleFractionSubtitle() {
        fractionSubtitleVisible = !fractionSubtitleVisible
        view?.setFractionSubtitleVisible(fractionSubtitleVisible)
    }

    // Saves only when the choice differs from the user's current format; otherwise just closes.
    private fun selectOddsFormat(selectedOddsFormat: TipOddFormatType) {
        // The radio is checked before the save finishes. Example: stored DECIMAL, user taps
        // American, so the American radio is checked, the save runs and the sheet closes on
        // success; if the save fails, American stays checked and the error is shown.
        applyOddsFormatState(selectedOddsFormat)
        if (oddsFormat != selectedOddsFormat) {
            saveOddsFormat(selectedOddsFormat)
        } else {
            view?.onDismissRequested()
        }
    }

    /**
     * Enum values without a row fall into else and leave the radios unchanged.
     */
    private fun applyOddsFormatState(selectedOddsFormat: TipOddFormatType) {
        when (selectedOddsFormat) {
            TipOddFormatType.AMERICAN -> view?.showAmericanSelected()
            TipOddFormatType.DECIMAL -> view?.showDecimalSelected()
            TipOddFormatType.FRACTIONAL -> view?.showFractionSelected()
            else -> Unit
        }
    }

    /**
     * The sheet closes only after the update reports success, so a failed save keeps it open for
     * another try.
     */
    private fun saveOddsFormat(selectedOddsFormat: TipOddFormatType) {
        updateTipsOddFormatUseCase.execute(
            scope = viewModelScope,
            params = selectedOddsFormat,
        ) { result ->
            result.fold(
                onError = { error -> view?.showError(error) },
                onValue = { view?.onDismissRequested() },
            )
        }
    }
}
