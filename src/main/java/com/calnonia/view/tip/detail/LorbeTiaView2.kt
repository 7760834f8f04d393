/*
 * Renders one forecast row inflated from LorbeTiaBinding and forwards bind to a LorbeTiaPresenter
 * it creates itself, implementing the presenter's view callbacks as direct binding updates. The
 * presenter is attached at construction and again whenever the view is attached to a window, and
 * detached when it leaves the window. Calls made while off-window therefore leave the row
 * unchanged. Start-date text is orange for imminent or pending starts and ash gray for tomorrow or
 * a full date.
 */
package com.calnonia.view.tip.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setTextAndSelect
import app.extensions.setVisibleOrInvisible
import app.tip.status.getLocalizedMarket
import app.ui.binding.LorbeTiaBinding
import com.calnonia.R
import com.calnonia.model.sport.SportType
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip

/**
 * Passive view for one forecast row. Every display decision is made in LorbeTiaPresenter, and
 * this class only applies the result to the binding.
 */
class LorbeTiaView2(context: Context) : RelativeLayout(context), LorbeTiaPresenter.LorbeTiaPresenterView {

    private var presenter: LorbeTiaPresenter? = null
    /**
     * Assigned in initialize, which init runs, so every view callback can rely on it.
     */
    private lateinit var binding: LorbeTiaBinding

    init {
        initialize()
    }

    fun initialize() {
        // Passing true attaches the inflated layout to this RelativeLayout; calling initialize
        // again would add a second set of children and replace the presenter.
        binding = LorbeTiaBinding.inflate(LayoutInflater.from(context), this, true)

        // Attaching right away lets bind update the row before it reaches a window.
        presenter = LorbeTiaPresenter()
            .also { it.attach(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-attaches after an earlier detach cleared the presenter's view, so later binds reach
        // this row again.
        presenter?.attach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detach()
    }
   
    fun bind(
        tip: Tip,
        matchForecast: MatchForecast,
        match: Match,
        highlighted: Boolean,
        isLast: Boolean,
        isOnly: Boolean
    ) {
        presenter?.bind(tip, matchForecast, match, highlighted, isLast, isOnly)
    }

    override fun setCompleteDateForTip(dateTime: String) {
        binding.startDate.apply {
            makeVisible()
            text = dateTime
            setTextColor(ContextCompat.getColor(context, R.color.ash_gray))
        }
    }

    override fun setTimeLessThanOneHour(minutes: Long) {
        binding.startDate.apply {
            makeVisible()
            text = context.getString(R.string.soon_in_minutes, minutes.toString())
            setTextColor(ContextCompat.getColor(context, R.color.orange_kiwi))
        }
    }

    override fun setTimeToday(hourAndMinute: String) {
        binding.startDate.apply {
            makeVisible()
            text = context.getString(R.string.at_today_at, hourAndMinute)
            setTextColor(ContextCompat.getColor(context, R.color.orange_kiwi))
        }
    }

    override fun setTimeTomorrow(hourAndMinute: String) {
        binding.startDate.apply {
            makeVisible()
            text = context.getString(R.string.at_tomorrow_at, hourAndMinute)
            setTextColor(ContextCompat.getColor(context, R.color.ash_gray))
        }
    }

    override fun showPending() {
        // Unlike the other start-date setters, this one does not change the label's visibility.
        binding.startDate.setTextColor(ContextCompat.getColor(context, R.color.orange_kiwi))
        binding.startDate.text = context.getString(R.string.pending)
    }

    override fun setMatchInfo(matchName: String, competitionName: String, sport: String) {
        binding.matchName.text = matchName
        binding.forecastCompetition.apply {
            setTextAndSelect(competitionName)
        }

        // The sport name is mapped to a SportType, whose resIcon supplies the icon.
        val sportType = SportType.getFromName(sport)
        binding.sportIcon.setImageResource(sportType.resIcon)
    }

    override fun setForecast(matchForecast: MatchForecast) {
        binding.forecast.text = matchForecast.getLocalizedMarket(context)
    }

    override fun setPick(pick: String?) {
        binding.pick.text = pick
    }

    override fun setOdds(odds: String?) {
        binding.forecastCuota.apply {
            makeVisible()
            text = odds
        }
    }

    override fun hideOdds() {
        binding.forecastCuota.makeInvisible()
    }

    override fun setDividerVisible(visible: Boolean) {
        binding.forecastMatchDivider.setVisibleOrInvisible(visible)
    }

    override fun showWon() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_won)
    }

    override fun showLost() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_lost)
    }

    /**
     * Half won and half lost reuse the full won and lost icons; only canceled, void and
     * undetermined have their own.
     */
    override fun showHalfWon() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_won)
    }

    override fun showHalfLost() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_lost)
    }

    override fun showCanceled() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_canceled)
    }

    override fun showVoid() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_void)
    }

    override fun showUndetermined() {
        binding.stateIcon.setImageResource(R.drawable.ic_tip_undetermined)
    }

    override fun showHighlight() {
        // Highlighting swaps the row's border drawable rather than toggling visibility.
        binding.highlight.setBackgroundResource(R.drawable.tip_detail_highlight_border)
    }

    override fun hideHighlight() {
        binding.highlight.setBackgroundResource(R.drawable.tip_detail_border)
    }
}
