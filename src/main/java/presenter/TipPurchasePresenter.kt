package presenter

import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import java.util.Locale

/**
 * Fills the details of a tip purchase row of the wallet: the tip's bookie, stake, rate, profit,
 * how many forecasts are settled, and one row per forecast.
 */
class TipPurchasePresenter {

    private var view: TipPurchaseView? = null

    fun attachView(view: TipPurchaseView) {
        this.view = view
    }

    /**
     * Shows the tip's details. A settled tip shows its profit; an open one the profit it would
     * make at its stake and rate. Forecasts whose match is missing from the tip are skipped.
     */
    fun onSeeMoreClicked(tip: Tip) {
        val view = view ?: return
        val logo = tip.bookie?.logo
        if (!logo.isNullOrEmpty()) view.setBookieLogo(logo) else view.setBookieName(tip.bookie?.name)

        val stake = tip.validStake()
        val rate = tip.rate ?: 0f
        view.setStake(format(stake))
        view.setRate(format(rate))
        if (tip.validResult()) {
            view.showProfitTitle()
            view.setProfit(format(tip.finishedProfit()))
        } else {
            view.showProfitPotentialTitle()
            view.setProfit(format(stake * rate - stake))
        }

        val forecasts = tip.validMatchForecasts()
        view.setProgress(forecasts.size, forecasts.count { it.validResult() })
        forecasts.forEach { forecast ->
            tip.matchesOrEmpty().firstOrNull { it.id == forecast.matchId }?.let { match ->
                view.addForecast(tip, forecast, match)
            }
        }
    }

    private fun format(value: Float): String = String.format(Locale.ENGLISH, "%.2f", value)

    interface TipPurchaseView {
        fun setBookieIcon(iconId: Int)

        fun setProgress(maxProgress: Int, progress: Int)

        fun setBookieLogo(logoUrl: String)

        fun setBookieName(name: String?)

        fun setProfit(profit: String)

        fun setStake(stake: String)

        fun setRate(rate: String)

        fun showProfitTitle()

        fun showProfitPotentialTitle()

        fun addForecast(tip: Tip, matchForecast: MatchForecast, match: Match)
    }
}
