/*
 * A RelativeLayout list row that inflates its own layout and creates its own ForecastTipPresenter
 * during construction. It implements the presenter's view interface by writing straight to the
 * bound widgets. Callers pass tip data through bindTip or bind, and the presenter decides what to
 * show and calls back here. The presenter is attached on window attach and detached on window
 * detach, while releasePresenter drops it for good, after which binding calls set nothing. The
 * time text changes its text, color and leading icon per case, and the result icon changes per
 * outcome.
 */
package app.forecast

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.audio3.ThemeResources
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setTextAndSelect
import app.extensions.setVisibleOrInvisible
import app.tip.status.getLocalizedMarket
import app.ui.binding.ForecastTipBinding
import com.calnonia.R
import com.calnonia.model.sport.SportType
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip

class ForecastTipView(context: Context) :
    RelativeLayout(context),
    ForecastTipPresenter.ForecastTipPresenterView {
    /**
     * Null after releasePresenter, so the window callbacks then have nothing to attach.
     */
    private var presenter: ForecastTipPresenter? = null
    /**
     * Set by initView from init, before any presenter callback can run.
     */
    private lateinit var binding: ForecastTipBinding

    init {
        initView()
    }

    fun releasePresenter() {
        presenter?.detachView()
        presenter = null
    }

    /**
     * Runs from init; it inflates the layout into this view and attaches a fresh presenter, which
     * holds the view until it is detached.
     */
    fun initView() {
        binding = ForecastTipBinding.inflate(LayoutInflater.from(context), this, true)
        presenter = ForecastTipPresenter()
        presenter?.attachView(this)
    }

    fun bindTip(
        tip: Tip,
        matchForecast: MatchForecast,
        tipMatch: Match,
        highlighted: Boolean,
        isLastItem: Boolean,
        showOddsSelection: Boolean,
    ) {
        // Does nothing once the presenter is released, and sets nothing while the row is off
        // window, because the presenter's view is then null.
        presenter?.bind(tip, matchForecast, tipMatch, highlighted, isLastItem, showOddsSelection)
    }

    /** [bindTip] with the odds selection hidden, as the wallet rows show a forecast. */
    fun bind(tip: Tip, matchForecast: MatchForecast, tipMatch: Match, highlighted: Boolean, isLastItem: Boolean) =
        bindTip(tip, matchForecast, tipMatch, highlighted, isLastItem, showOddsSelection = false)

    /**
     * Reattaches on each window attach, so a row that is detached and shown again still receives
     * later bind calls.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter?.attachView(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detachView()
    }

    /**
     * Uses the won color and leaves the compound drawable and padding as an earlier call set them.
     */
    override fun setCompleteDateForTip(dateTime: String) {
        binding.timeText.apply {
            makeVisible()
            text = dateTime
            setTextColor(ContextCompat.getColor(context, R.color.tip_won))
        }
    }

    /**
     * The 6 dp padding is converted to pixels before the icon is set to the left of the text.
     */
    override fun setStartInNDays(days: String) {
        binding.timeText.apply {
            makeVisible()
            text = context.getString(R.string.tip_fragment_starts_in_n_days, days)
            setTextColor(ContextCompat.getColor(context, R.color.tip_won))
            compoundDrawablePadding = ThemeResources.dpToPx(resources, 6f).toInt()
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_20_playtime_widget, 0, 0, 0)
        }
    }

    /**
     * The minute count is formatted as a string, and any left icon set by the day or tomorrow
     * cases is cleared.
     */
    override fun setTimeLessThanOneHour(minutes: Long) {
        binding.timeText.apply {
            makeVisible()
            text = context.getString(R.string.tip_fragment_time_minutos, minutes.toString())
            setTextColor(ContextCompat.getColor(context, R.color.tip_option_color_selected))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun setTimeToday(hourAndMinute: String) {
        binding.timeText.apply {
            makeVisible()
            text = context.getString(R.string.tip_fragment_today_time, hourAndMinute)
            setTextColor(ContextCompat.getColor(context, R.color.tip_option_color_selected))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun setTimeTomorrow(hourAndMinute: String) {
        binding.timeText.apply {
            makeVisible()
            // Same look as setStartInNDays: the won color, 6 dp padding and the left icon.
            text = context.getString(R.string.tip_fragment_tomorrow)
            setTextColor(ContextCompat.getColor(context, R.color.tip_won))
            compoundDrawablePadding = ThemeResources.dpToPx(resources, 6f).toInt()
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_20_playtime_widget, 0, 0, 0)
        }
    }

    override fun setForecastTip(text: String) {
        binding.forecastTip.setTextAndSelect(text)
    }

    override fun showWonIcon() {
        binding.resultIcon.setImageResource(R.drawable.ic_result_won)
    }

    override fun showLostIcon() {
        binding.resultIcon.setImageResource(R.drawable.ic_result_lost)
    }

    /**
     * Sets only the text and color, so a left icon from an earlier case stays.
     */
    override fun showStartUnknown() {
        binding.timeText.apply {
            makeVisible()
            text = context.getString(R.string.tip_fragment_start_unknown)
            setTextColor(ContextCompat.getColor(context, R.color.tip_option_color_selected))
        }
    }

    override fun showPendingIcon() {
        binding.resultIcon.setImageResource(R.drawable.ic_result_pending)
    }

    /**
     * Makes the odds field visible again after hideOdds.
     */
    override fun setOdds(text: String) {
        binding.forecastCuota.apply {
            makeVisible()
            this.text = text
        }
    }

    override fun setForecastResult(matchForecast: MatchForecast) {
        binding.resultText.text = matchForecast.getLocalizedMarket(context)
    }

    override fun setMatchInfo(
        matchName: String,
        competitionName: String,
        sport: String,
    ) {
        binding.matchNameText.text = matchName
        binding.competitionText.text = competitionName
        // The sport name is resolved through SportType.getFromName to pick the icon.
        binding.sportIcon.setImageResource(SportType.getFromName(sport).resIcon)
    }

    /**
     * Half won reuses the full won icon, and showHalfLostIcon likewise reuses the lost icon.
     */
    override fun showHalfWonIcon() {
        binding.resultIcon.setImageResource(R.drawable.ic_result_won)
    }

    override fun hideOdds() {
        binding.forecastCuota.makeInvisible()
    }

    /**
     * Shown for every row but the last, since the presenter passes !isLastItem.
     */
    override fun setDividerVisible(isVisible: Boolean) {
        binding.forecastMatchDivider.setVisibleOrInvisible(isVisible)
    }

    override fun setHighlightedBackground() {
        binding.root.setBackgroundResource(R.drawable.result_list_item_background)
    }

    override fun showCanceledIcon() {
        binding.resultIcon.setImageResource(R.drawable.img_ic_canceled_tip)
    }

    override fun setDefaultBackground() {
        binding.root.setBackgroundResource(R.drawable.result_list_normal_background)
    }

    override fun showVoidIcon() {
        binding.resultIcon.setImageResource(R.drawable.img_tip_status_void)
    }

    override fun showHalfLostIcon() {
        binding.resultIcon.setImageResource(R.drawable.ic_result_lost)
    }
}
