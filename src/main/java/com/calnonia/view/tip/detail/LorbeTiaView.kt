/*
 * Renders a live tip card: a betslip image, a status label, timer and user-id texts, a confidence
 * block, and one LorbeTiaView2 card per match forecast inside a shared container. A
 * LiveTipPresenter is created and attached during construction, reattached when the view enters a
 * window and detached when it leaves. bind stores the tip, drops old forecast cards, passes the
 * tip, timer callback and feature flags to the presenter, and wires the betslip click. The
 * overridden show, set, add and hide methods change the card after that, each touching only its
 * own widgets.
 */
package com.calnonia.view.tip.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.extensions.loadCornered
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.ui.binding.LorbeTiaViewBinding as LorbeTiaBinding
import javax.inject.Inject
import com.calnonia.R
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.user.LoggedUser
import feature.flag.FeatureFlagSystem

class LorbeTiaView(context: Context, attrs: AttributeSet) :
    LorbeTiaViewBase(context, attrs), CacheStore {
  private lateinit var binding: LorbeTiaBinding
  private var presenter: LiveTipPresenter? = null
  private var bookieButtonClickListener: ((Tip) -> Unit)? = null
  private var tip: Tip? = null
  /**
   * bind reads this, so it must be set before bind runs; reading it unset throws
   * UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var featureFlagSystem: FeatureFlagSystem

  init {
    inflateLayout()
  }

  private fun ignoreBetslipImageClick(ignoredTip: Tip) {
    // no-op
  }

  private fun ignoreBookieButtonClick(ignoredTip: Tip) {
    // no-op
  }

  /**
   * Only LorbeTiaView2 cards count as forecasts. Other children of the container are left in
   * place by bind and clearForecasts.
   */
  private fun isForecastCard(view: View): Boolean {
    return view is LorbeTiaView2
  }

  private fun invokeBetslipClick(callback: ((Tip) -> Unit), tip: Tip) {
    callback.invoke(tip)
  }

  fun clearForecasts() {
    // The children are copied to a list first, so removing views does not change the sequence
    // being walked; non-card children stay.
    for (child: View in binding.forecastsContainer.children.filter { isForecastChild(it) }.toList()) {
      val card: LorbeTiaView2 = asForecastCard(child)
      binding.forecastsContainer.removeView(card)
    }
  }

  private fun asForecastCard(view: View): LorbeTiaView2 {
    return view as LorbeTiaView2
  }

  private fun isForecastChild(view: View): Boolean {
    return view is LorbeTiaView2
  }

  private fun ignoreTimerFinished() {
    // no-op
  }

  /**
   * Shows the betslip image sized from the forecast container's current width.
   */
  override fun showTip(tip: Tip) {
    binding.forecastsContainer.makeVisible()
    binding.betslipImage.makeVisible()
    binding.betslipImage.loadCornered(tip.betslipImageUrl())
    val layoutParams: LinearLayout.LayoutParams = binding.betslipImage.layoutParams as LinearLayout.LayoutParams
    val viewWidth: Int = binding.forecastsContainer.width
    // Missing image metadata counts as 0 here, which selects the square branch below.
    val height: Int = tip.betslipImage?.height ?: 0
    val width: Int = tip.betslipImage?.width ?: 0

    // Without known image dimensions the image is shown square; otherwise its aspect ratio is kept.
    if (height == 0 || width == 0) {
      layoutParams.height = viewWidth
      layoutParams.width = viewWidth
    } else {
      // Integer math, and the width stays as it was. A 1080-wide, 1920-high image in a 540-pixel
      // container gets height 1920 * 540 / 1080 = 960.
      layoutParams.height = (height * viewWidth) / width
    }
    binding.betslipImage.layoutParams = layoutParams
  }

  override fun showConfidence(rateString: String, stakeString: String, confidence: TipConfidenceType) {
    // value2 gets the logged user's id, or empty text when no user is logged in, without changing
    // its visibility, unlike showLoggedUserId.
    binding.value2.text = LoggedUser.loggedUser?.id ?: ""
    binding.confidenceView.showConfidence(rateString, stakeString, confidence)
  }

  override fun setLiveCompleteDateForTip(dateTime: String) {
    binding.value1.makeVisible()
    binding.value1.text = binding.value1.context.getString(R.string.live_tip_card_complete, dateTime)
    binding.value1.setTextColor(
        ContextCompat.getColor(
            binding.value1.context,
            R.color.cardTimerBlue
        )
    )
  }

  override fun setLiveTipTimeToday(hourAndMinute: String) {
    binding.value1.makeVisible()
    binding.value1.text = binding.value1.context.getString(R.string.live_tip_card_complete_today, hourAndMinute)
    binding.value1.setTextColor(
        ContextCompat.getColor(
            binding.value1.context,
            R.color.cardTimerBlue
        )
    )
    // Only this variant clears value1's compound drawables; setLiveCompleteDateForTip leaves any
    // set earlier in place.
    binding.value1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
  }

  override fun addForecast(
    tip: Tip,
    matchForecast: MatchForecast,
    match: Match,
    useRivalLongName: Boolean,
    shouldShowForecastType: Boolean,
    shouldShowCorrectScore: Boolean,
  ) {
    val matchCard = LorbeTiaView2(context)
    // Each forecast card carries its match id as its tag.
    matchCard.tag = match.id
    matchCard.bind(
        tip,
        matchForecast,
        match,
        useRivalLongName,
        shouldShowForecastType,
        shouldShowCorrectScore,
    )
    // With an empty container, childCount - 1 is -1, which addView treats as appending at the end.
    binding.forecastsContainer.makeVisible()
    // Inserted before the container's last child, which stays at the end.
    binding.forecastsContainer.addView(matchCard, binding.forecastsContainer.childCount - 1)
  }

  /**
   * Each status method makes the shared label visible and overwrites its text and background, so
   * the last one called is what shows; the text is always white.
   */
  override fun showLostStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.tip_live_status_lost)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_status_red)
  }

  override fun showWonStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.tip_live_status_won)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_status_green)
  }

  /**
   * Void uses the same green background as won.
   */
  override fun showVoidStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.tip_live_status_void)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_status_green)
  }

  /**
   * Pending uses the same red background as lost.
   */
  override fun showPendingStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.state__pending)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_status_red)
  }

  override fun showCancelledStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.tip_live_status_cancelled)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_status_yellow)
  }

  override fun hideLiveTipInfo() {
    // Gone rather than invisible, so the container takes no space until showLiveTipInfo makes it
    // visible again.
    binding.liveTipInfoContainer.makeGone()
  }

  override fun showInProgressStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.tip_live_status_in_progress)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_status_yellow)
  }

  override fun showLoggedUserId() {
    binding.value2.makeVisible()
    binding.value2.text = LoggedUser.loggedUser?.id ?: ""
  }

  override fun showPostponedStatus() {
    binding.label.makeVisible()
    binding.label.text = binding.label.context.getString(R.string.tip_live_status_postponed)
    binding.label.setTextColor(ContextCompat.getColor(binding.label.context, R.color.white))
    binding.label.setBackgroundResource(R.drawable.background_tip_detail_gray)
  }

  /**
   * Callbacks left out default to no-op functions, so a caller can bind just the tip.
   */
  fun bind(
    tip: Tip,
    onTimerFinished: () -> Unit = ::ignoreTimerFinished,
    onBetslipImageClick: (Tip) -> Unit = ::ignoreBetslipImageClick,
    onBookieButtonClick: (Tip) -> Unit = ::ignoreBookieButtonClick,
  ) {
    this.tip = tip
    bookieButtonClickListener = onBookieButtonClick
    // Reuses the presenter made in inflateLayout; a new one is created and attached only when none
    // exists.
    presenter = presenter ?: LiveTipPresenter().also { it.attach(this) }
    // Old forecast cards are removed before the presenter gets the new tip, so any card present
    // afterwards was added during or after this bind.
    binding.forecastsContainer.children.filter{ isForecastCard(it) }.toList().forEach{ binding.forecastsContainer.removeView(it) }
    presenter?.bind(tip, onTimerFinished, featureFlagSystem)
    // The listener captures this call's tip and callback; a later bind replaces it.
    binding.betslipImage.setDebouncedClickListener { invokeBetslipClick(onBetslipImageClick, tip) }
  }

  override fun showLiveTipInfo() {
    binding.liveTipInfoContainer.makeVisible()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restores the link that onDetachedFromWindow cut, so a view that leaves and re-enters a
    // window keeps the same presenter.
    presenter?.attach(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter?.detach()
  }

  fun inflateLayout() {
    binding = LorbeTiaBinding.inflate(LayoutInflater.from(context), this, true)
    // Runs from init, so a presenter attached to this view exists before bind is first called.
    presenter = LiveTipPresenter().also { it.attach(this) }
  }
}
