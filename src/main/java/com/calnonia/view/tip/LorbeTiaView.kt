/*
 * Renders one tip card: a coloured header with a title and avatar, a list of forecast rows, stake,
 * rate, profit and bookie fields, and a see more/see less toggle. The view builds its own
 * LorbeTiaPresenter and registers itself as that presenter's View. bindTip first clears the old
 * ForecastView rows, then passes the tip and flags to the presenter, which fills the layout
 * through the override callbacks below. The presenter is attached when the view is created and
 * again on each window attach, and detached on window detach. Many of the callbacks do nothing in
 * this view.
 */
package com.calnonia.view.tip

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import analysis.bindText
import bc.hide
import bc.loadIcon
import app.extensions.loadLogo
import bc.setOnClick
import bc.show
import bc.tint
import com.calnonia.R
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.util.TextStyle
import app.ui.binding.LorbeTiaBinding
import kk.FontLoader
import com.calnonia.view.tip.detail.LorbeTiaPresenter
import tk.ForecastView

class LorbeTiaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : RelativeLayout(context, attrs), LorbeTiaPresenter.View {

    /**
     * Set in initViews, which init runs, so every method can read it once construction has
     * finished.
     */
    private lateinit var binding: LorbeTiaBinding

    /**
     * Nullable so that bindTip can create a presenter if none exists. Detaching does not clear it,
     * so the same presenter is reused when the view is attached to the window again.
     */
    private var presenter: LorbeTiaPresenter? = null

    init {
        initViews()
    }

    fun initViews() {
        // With attachToRoot set to true, the inflated layout becomes the children of this
        // RelativeLayout, not a separate root.
        binding = LorbeTiaBinding.inflate(LayoutInflater.from(context), this, true)

        // The view passes itself as the presenter's View, so the presenter's callbacks draw into
        // binding.
        presenter = LorbeTiaPresenter().apply { attach(this@LorbeTiaView) }
        binding.ralrivioName.typeface = FontLoader.load(context,
                TextStyle.NEW_YORK_LARGE_SEMI_BOLD_ITALIC)
        binding.italicLabel.typeface = FontLoader.load(context,
                TextStyle.NEW_YORK_LARGE_SEMI_BOLD_ITALIC)
    }

    /**
     * The defaults bind with no ralrivio, not subscribed, no wait, collapsed and an empty timer
     * callback. This view always passes isLocked = false and showRate = true.
     */
    fun bindTip(
            tip: Tip,
            ralrivio: RankedRalrivio? = null,
            isSubscribed: Boolean = false,
            timeUntilActive: Long = 0,
            isExpanded: Boolean = false,
            onTimerFinished: () -> Unit = { }
    ) {
        if (presenter == null) {
            presenter = LorbeTiaPresenter().apply { attach(this@LorbeTiaView) }
        }
        // Only ForecastView children are removed, so the container's other children stay in place.
        // toList takes a copy first so that removing views does not shift the sequence while it is
        // being walked.
        binding.forecastsContainer.children.filter { it is ForecastView }.toList().forEach {
            binding.forecastsContainer.removeView(it)
        }
        // Rows are cleared before bind so that any rows the presenter adds during bind are not
        // mixed with rows from a previous tip.
        presenter?.bind(tip, ralrivio, isLocked = false, isSubscribed = isSubscribed,
                timeUntilActive = timeUntilActive, isExpanded = isExpanded,
                showRate = true, onTimerFinished = onTimerFinished)

        // The listeners read the presenter property when clicked, so a presenter created later
        // still receives the clicks.
        binding.seeMoreTips.setOnClick {
            presenter?.onSeeMoreClicked()
        }

        binding.seeLessTips.setOnClick {
            presenter?.onSeeLessClicked()
        }
    }

    /**
     * Does the same removal as the start of bindTip, for callers that need to empty the rows
     * without binding again.
     */
    fun clearForecasts() {
        binding.forecastsContainer.children.filter { it is ForecastView }.map { it as ForecastView }
                .toList()
                .forEach {
                    binding.forecastsContainer.removeView(it)
                }
    }

    /**
     * Replaces any loaded ralrivio avatar with the tips icon, so calling this after
     * loadRalrivioAvatar hides the avatar.
     */
    override fun showFreeTitle() {
        // The title and avatar use warm_dark here. A later showPrimaryState, showWarmGreyState or
        // showRedState call recolours both to white.
        with(binding.title) {
            show()
            text = context.getString(R.string.tip_preview_free_title)
            isAllCaps = true
            setTextColor(ContextCompat.getColor(context, R.color.warm_dark))
        }
        with(binding.ralrivioAvatar) {
            show()
            setImageResource(R.drawable.ic_tips_selected)
            tint(R.color.warm_dark)
        }
    }

    /**
     * This and showExpandedToggle keep exactly one of seeMoreTips and seeLessTips visible inside
     * moreTips.
     */
    override fun showSeeLessToggle() {
        binding.moreTips.show()
        binding.seeMoreTips.hide()
        binding.seeLessTips.show()
    }

    override fun showTimerTitle() {
        with(binding.title) {
            show()
            text = context.getString(R.string.tip_preview_timer_title)
            isAllCaps = true
            setTextColor(ContextCompat.getColor(context, R.color.warm_dark))
        }
        with(binding.ralrivioAvatar) {
            show()
            setImageResource(R.drawable.ic_tips_selected)
            tint(R.color.warm_dark)
        }
    }

    /**
     * Each state method sets the header background and recolours the title and avatar together.
     * They are white on primary, warm grey and red, and warm_dark on light grey.
     */
    override fun showPrimaryState() {
        binding.header.setBackgroundResource(R.drawable.bg_primary_rounded_top_corners)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.ralrivioAvatar.tint(R.color.white)
    }

    override fun showLightGreyState() {
        binding.header.setBackgroundResource(R.drawable.bg_light_grey_rounded_top_corners)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.warm_dark))
        binding.ralrivioAvatar.tint(R.color.warm_dark)
    }

    /**
     * Any later title method or loadRalrivioAvatar call shows the avatar again.
     */
    override fun hideRalrivioAvatar() {
        binding.ralrivioAvatar.hide()
    }

    override fun showWarmGreyState() {
        binding.header.setBackgroundResource(R.drawable.bg_warm_grey_rounded_top_corners)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.ralrivioAvatar.tint(R.color.white)
    }

    override fun setRate(rateString: String) {
        binding.rate.text = rateString
    }

    /**
     * This and showProfitTitle write the same label, so whichever runs last sets the text.
     */
    override fun showProfitPotentialTitle() {
        binding.profitLabel.text = context.getString(R.string.tip_preview_profit_potential_title)
    }

    override fun showProfitTitle() {
        binding.profitLabel.text = context.getString(R.string.tip_preview_profit_title)
    }

    override fun showRedState() {
        binding.header.setBackgroundResource(R.drawable.bg_red_rounded_top_corners)
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.ralrivioAvatar.tint(R.color.white)
    }

    /**
     * The avatar is loaded at the icon_24 size and cropped to a circle.
     */
    override fun loadRalrivioAvatar(url: String?) {
        with(binding.ralrivioAvatar) {
            show()
            loadIcon(url, width = R.dimen.icon_24, height = R.dimen.icon_24, isCircle = true)
        }
    }

    override fun showExpandedToggle() {
        binding.moreTips.show()
        binding.seeLessTips.hide()
        binding.seeMoreTips.show()
    }

    /**
     * Keeps the first two children and removes the count - 2 children that follow. For example,
     * count 5 removes the children at indices 2, 3 and 4.
     */
    override fun removeForecasts(count: Int, isSubscribed: Boolean) {
        binding.forecastsContainer.removeViews(2, count - 2)
    }

    override fun hideCreationDate() {
        binding.creationDate.hide()
    }

    /**
     * The bookie logo and the bookie name are shown one at a time: the logo methods hide the name,
     * and showBookieName hides the logo. SRC_ATOP paints grey only over the drawable's opaque
     * pixels.
     */
    override fun setBookieLogoResource(resId: Int) {
        binding.bookie.hide()
        binding.bookieLogo.show()
        binding.bookieLogo.setImageResource(resId)
        binding.bookieLogo.setColorFilter(ContextCompat.getColor(context, R.color.grey),
                PorterDuff.Mode.SRC_ATOP)
    }

    override fun showPaidTitle() {
        with(binding.title) {
            show()
            text = context.getString(R.string.tip_preview_paid_title)
            isAllCaps = true
            setTextColor(ContextCompat.getColor(context, R.color.warm_dark))
        }
        with(binding.ralrivioAvatar) {
            show()
            setImageResource(R.drawable.ic_tips_selected)
            tint(R.color.warm_dark)
        }
    }

    /**
     * Max is set before progress because ProgressBar clamps progress to the current max. For
     * example, with the default max of 100 and a new max of 200, setting progress 150 first would
     * leave it at 100.
     */
    override fun setProgress(max: Int, progress: Int) {
        with(binding.progress) {
            setMax(max)
            setProgress(progress)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reconnects the existing presenter when a detached view is added to the window again.
        presenter?.attach(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter?.detach()
    }

    override fun loadBookieLogo(bookieLogo: String) {
        binding.bookie.hide()
        binding.bookieLogo.show()
        binding.bookieLogo.loadLogo(bookieLogo, R.color.grey)
    }

    override fun showBookieName(name: String?) {
        binding.bookieLogo.hide()
        binding.bookie.show()
        binding.bookie.bindText(name)
    }

    /**
     * Only the text changes here; the caps and colour set by the title or state methods are kept.
     */
    override fun setRalrivioName(name: String) {
        with(binding.title) {
            show()
            text = name
        }
    }

    override fun setCreationDate(creationDate: String) {
        binding.creationDate.text = creationDate
    }

    override fun setProfitValue(profitValue: String) {
        binding.profit.text = profitValue
    }

    override fun addForecast(
            tip: Tip,
            matchForecast: MatchForecast,
            match: Match,
            isDoubleChance: Boolean,
            showResult: Boolean
    ) {
        // Each row is tagged with its match id.
        val forecastView = ForecastView(context).apply {
            tag = match.id
            setForecast(tip, matchForecast, match)
        }
        // Showing the container lets the first row make a hidden list visible. Because each new
        // row goes in at childCount - 1, rows appear in the order they are added: with one other
        // child, the first row goes in at index 0 and the second at index 1.
        binding.forecastsContainer.apply {
            show()
            // Insert before the container's last child
            addView(forecastView, childCount - 1)
        }
    }

    override fun setStake(stakeString: String) {
        binding.stake.text = stakeString
    }

    // No-op callbacks for this view
    override fun setButtonsEnabled(timelineEnabled: Boolean, chatEnabled: Boolean) {
    }

    /**
     * Ignored here; this view shows toggle state only through showExpandedToggle and
     * showSeeLessToggle.
     */
    override fun setExpanded(expanded: Boolean) {
    }

    override fun setLocked(locked: Boolean) {
    }

    override fun hideForecasts() {
    }

    override fun showPaywall() {
    }

    override fun setTimeRemaining(timeUntilActive: Long) {
    }

    override fun hideTimer() {
    }

    override fun onTimerFinished() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showEmptyState() {
    }

    override fun hideEmptyState() {
    }

    override fun showError() {
    }

    override fun hideError() {
    }

    override fun clearTip() {
    }

    override fun showSubscribeButton() {
    }

    override fun setPrice(priceAmount: String) {
    }

    override fun setVisible(isVisible: Boolean) {
    }

    override fun setBadge(badge: String?) {
    }

}
