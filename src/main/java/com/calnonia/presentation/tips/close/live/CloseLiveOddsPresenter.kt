/*
 * Turns the odds a user types for a live tip correction into a decimal rate, and hands the view an
 * updated correction bundle. bind stores the tip and bundle, then loads the logged user to learn
 * their odds format and tells the view which format to show. Each onOddChanged call parses the
 * text in that format into convertedOdd and enables or disables submit. submitOdd copies that rate
 * into the bundle. Until the user has loaded, oddsFormat is null, so every input parses to null
 * and submit stays disabled.
 */
package com.calnonia.presentation.tips.close.live

import analytics.usecase.TrackErrorUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.handleResult
import app.di3.LoadLoggedUserUseCase
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.tip.correct.CorrectionLiveBundle
import com.calnonia.model.user.User

class CloseLiveOddsPresenter(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val trackErrorUseCase: TrackErrorUseCase
    ): BasePresenter<CloseLiveOddsPresenter.CloseLiveOddsView>() {

    /******************************************************************************
     * Interface of the Close Live Odds View.
     *****************************************************************************/

    interface CloseLiveOddsView {
        fun showTip(tip: Tip)
        fun showLoading()
        fun showDecimalFormat()
        fun showAmericanFormat()
        fun showFractionalFormat()
        fun showError(error: Throwable)
        fun submitBundle(bundle: CorrectionLiveBundle)
        fun enableSubmit()
        fun disableSubmit()
        fun showOddError()
    }

    /******************************************************************************
     * Variables.
     *****************************************************************************/

    private lateinit var liveCorrection: CorrectionLiveBundle
    private lateinit var currentTip: Tip
    private var user: User? = null
    /**
     * Set from the loaded user in bind and used by parseOdds to pick a parser; while it is null or
     * an unmatched value, no input can be parsed.
     */
    private var oddsFormat: TipOddFormatType? = null
    /**
     * The decimal rate from the latest non-empty input; null means that input was invalid or
     * nothing has been parsed yet.
     */
    private var convertedOdd: Float? = null

    /******************************************************************************
     * Public methods.
     *****************************************************************************/

    fun bind(tip: Tip, liveCorrection: CorrectionLiveBundle) {
        this.liveCorrection = liveCorrection
        currentTip = tip
        view?.showLoading()
        view?.showTip(tip)
        getLoggedUserUseCase.execute(viewModelScope, onResult = { resultValue ->
            resultValue.handleResult({ view?.showError(it) }, {
                user = it
                oddsFormat = user?.oddsFormat
                // A format other than the three known ones leaves the view without any format
                // shown.
                when (oddsFormat) {
                    TipOddFormatType.FRACTIONAL -> view?.showFractionalFormat()
                    TipOddFormatType.DECIMAL -> view?.showDecimalFormat()
                    TipOddFormatType.AMERICAN -> view?.showAmericanFormat()
                    else -> {}
                }
            })
        })
    }

    fun submitOdd() {
        if (convertedOdd != null) {
            //post submit result of the operation
            val newBundle = liveCorrection.copy(rate = convertedOdd)
            view?.submitBundle(newBundle)
        } else {
            view?.showOddError()
        }
    }

    fun trackNullTip(onTracked: () -> Unit) {
        trackError(trackErrorUseCase, "CloseTipCorrectMatchPresenter TIP NULL", null) {
            onTracked()
        }
    }

    fun onOddChanged(odd: String) {
        // Empty text returns early without touching convertedOdd, so the previous value and the
        // submit state stay as they were.
        if (odd.isNotEmpty()) {
            convertedOdd = parseOdds(odd)
            if (convertedOdd != null) {
                view?.enableSubmit()
            } else view?.disableSubmit()
        }
    }

    /******************************************************************************
     * Helper oddParsers.
     *****************************************************************************/

    private fun parseOdds(odd: String) : Float? {
        return when(oddsFormat) {
            TipOddFormatType.DECIMAL -> parseDecimalOdds(odd)
            TipOddFormatType.FRACTIONAL -> parseFractionalOdds(odd)
            TipOddFormatType.AMERICAN -> parseAmericanOdds(odd)
            else -> null
        }
    }

    private fun parseDecimalOdds(odd: String) : Float? {
        try {
            // A comma is accepted as the decimal separator, so "1,85" becomes 1.85.
            val odds = odd.replace(',','.')
            val f = odds.toFloatOrNull()
            if (f != null) {
               return f
            } else {
                view?.showOddError()
                return null
            }
        } catch (e : Exception) {
            //odd couldnt be parsed properly!
            view?.showOddError()
            return null
        }
    }

    private fun parseFractionalOdds(odd: String) : Float? {
        if (odd.isNotEmpty()) {
            val oddArray = odd.split("/")
            // More than one slash, e.g. "1/2/3", is rejected without showing an error.
            if (oddArray.size > 2) return null
            // Without a slash the text is read as a whole number and returned as is, so "3" gives
            // 3.0; zero or non-numeric text gives null without an error.
            if (oddArray.size == 1) {
                val singleIntOdd = oddArray[0].toIntOrNull()
                if (singleIntOdd != null && singleIntOdd != 0) {
                    return singleIntOdd.toFloat()
                } else return null
            }
            val one = oddArray[0].toIntOrNull()
            val two = oddArray[1].toIntOrNull()
            if (one != null && two != null) {
                // A zero numerator or denominator is rejected with an error, which also keeps the
                // division below from dividing by zero.
                if (one == 0 || two == 0) {
                    view?.showOddError()
                    return null
                }
                // Fraction to decimal: "5/2" gives 5/2 + 1 = 3.5.
                val decimalConvertion = (one.toFloat()/two.toFloat() + 1)*1000/1000
                return decimalConvertion
            } else {
                return null
            }
        } else return null
    }

    private fun parseAmericanOdds(odd: String) : Float? {
        // Text of one character or less, such as a lone sign, is rejected.
        if (odd.length <= 1) return null
        if (!odd.contains("-")) {
            // Positive odds may carry a leading plus, which is dropped: "+150" gives 150/100 + 1 =
            // 2.5.
            var intOddWithoutPlus = odd
            if (odd.contains("+")) {
                intOddWithoutPlus = odd.substring(1)
            }
            val oddToDecimal = intOddWithoutPlus.toIntOrNull()
            if (oddToDecimal == null) {
                view?.showOddError()
                return null
            } else {
                // Values below 100 are rejected in both branches without showing an error.
                if (oddToDecimal < 100) return null
                return oddToDecimal/100F + 1F
            }
        } else if (odd.contains("-")) {
            // The first character is dropped as the minus sign: "-200" gives 100/200 + 1 = 1.5.
            val intOddWithoutMinus = odd.substring(1)
            val oddToDecimal = intOddWithoutMinus.toIntOrNull()
            if (oddToDecimal == null) {
                view?.showOddError()
                return null
            } else {
                if (oddToDecimal < 100) return null
                return (100F/oddToDecimal) + 1F
            }
        }
        return null
    }
}
