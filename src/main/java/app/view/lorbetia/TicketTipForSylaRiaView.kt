/*
 * Renders one tip card from an inflated TipCardBinding2 and lets an injected LorbeTiaPresenter
 * drive it through the LorbeTiaView2 callbacks. bindTip stores the tip and the caller's lambdas,
 * cancels timers left from an earlier bind, attaches this view to the presenter and hands it the
 * tip, ralrivio, tier and flags. It then wires click listeners that forward to those lambdas. Each
 * presenter callback changes visibility, text, styles, margins or backgrounds of the binding's
 * views. Many callbacks write the same views (viewsText, stakeText, blockedButton, commentText,
 * mainContainer, core, btnAction), so the most recent call decides what shows. Forecast rows are
 * appended as ForecastTipView children, and liking runs a local animation and counter update
 * before notifying the caller.
 */
package app.view.lorbetia

import android.animation.Animator
import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.children
import app.audio2.DurationFormatter
import app.audio2.logTrace
import app.audio2.logVerbose
import app.audio3.SoundPlayer
import app.audio3.SpannableUtils
import app.audio3.ThemeResources
import app.audio3.WaveformExtractor
import app.extensions.formatCurrency
import app.extensions.makeGone
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setGradientBackgroundWithStops
import app.extensions.setMarkdownWithLinks
import app.extensions.setTint
import app.extensions.setVisibleIf
import app.forecast.ForecastTipView
import app.tip.status.formatCountShort
import app.tip.status.getResourceColor
import app.ui.binding.TipCardBinding2
import com.calnonia.R
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.currency.CurrencyModel
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.TipConfidenceType
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.LoggedUser
import feature.flag.FeatureFlagSystem
import javax.inject.Inject
import styling.applyStyle
import styling.setTextStyle

/**
 * The layout is inflated in init, so binding is ready before any other member runs. presenter and
 * featureFlagSystem are lateinit and are read by bindTip and clearForecasts, so injection must
 * happen before those calls or they throw UninitializedPropertyAccessException.
 */
class TicketTipForSylaRiaView(context: Context) : LorbeTiaBaseView(context), LorbeTiaView2 {

    /**
     * Assigned only in bindTip and invoked from the bookie button set up in showBookieButton.
     * showBookieButton therefore needs bindTip to have run first.
     */
    private lateinit var onBookieButtonClick: (Tip) -> Unit

    /**
     * The tip from the most recent bindTip. The bookie button click passes this tip, not the
     * TipBookieButton it was bound with.
     */
    private lateinit var tip: Tip

    private lateinit var binding: TipCardBinding2

    /**
     * Read only by setLiveCountdown, which uses it to turn a millisecond count into display text.
     */
    private val tipDataWrapper = DurationFormatter(context)

    /**
     * Assigned in bindTip and called by showPremiumUpsell. A presenter request for an upsell goes
     * straight to the caller and changes no views here.
     */
    private lateinit var onDiscountClick: (Tip, PremiumRalrivioPlan?, RankedRalrivio) -> Unit

    @Inject
    lateinit var audioManager: WaveformExtractor

    @Inject
    lateinit var presenter: LorbeTiaPresenter

    @Inject
    lateinit var featureFlagSystem: FeatureFlagSystem

    /**
     * Created in initBinding and released in clearForecasts. It is not set to null after release,
     * so the released instance stays in this field until initBinding runs again.
     */
    var audioPlayer: SoundPlayer? = null

    /**
     * Inflates with attachToParent true, so the card layout becomes a child of this view. Each
     * extra call attaches another copy and replaces binding and audioPlayer.
     */
    fun initBinding() {
        binding = TipCardBinding2.inflate(LayoutInflater.from(context), this, true)
        audioPlayer = SoundPlayer.create(context)
    }

    init {
        initBinding()
    }

    /**
     * Can be called again for a new tip on the same view. The fields and the presenter's timers
     * are reset before presenter.bind, and the listeners are set after it.
     */
    fun bindTip(tip: Tip,
                ralrivio: RankedRalrivio,
                tier: PricingTier?,
                onButtonActionClick: () -> Unit,
                onTimerFinished: () -> Unit,
                onBookieButtonClick: (Tip) -> Unit,
                onTipViewed: (Boolean) -> Unit,
                onTipLiked: (Tip) -> Unit,
                onEditAnalysis: (Tip) -> Unit,
                onAddAudioAnalysis: (Tip) -> Unit,
                onDiscount: (Tip, PremiumRalrivioPlan?, RankedRalrivio) -> Unit,
                onFinishTip: (Tip) -> Unit) {

        logTrace(
            "RALRIVIO_TIPS",
            "TicketTipForSylaRiaView::paintTipData::${tip.id} - $presenter"
        )

        // These fields are assigned before presenter.bind, so any showBookieButton or
        // showPremiumUpsell callback made during bind finds them initialized.
        this.tip = tip
        this.onBookieButtonClick = onBookieButtonClick
        this.onDiscountClick = onDiscount
        // Cancels countdowns started for the previously bound tip, so they cannot call back into
        // this view with stale data after the rebind.
        presenter.cancelTimers()
        presenter.setView(this)

        presenter.bind(tip, ralrivio, tier, onTimerFinished, onTipViewed, featureFlagSystem)

        // editAnalysis and writeAnalysis both lead to the same edit callback. seeMoreTips,
        // btnAction and oddsLayout all lead to onButtonActionClick.
        setDebouncedClickListener(binding.editAnalysis) { onEditAnalysis(tip) }
        setDebouncedClickListener(binding.writeAnalysis) { onEditAnalysis(tip) }
        setDebouncedClickListener(binding.publishAudio) { onAddAudioAnalysis(tip) }
        setDebouncedClickListener(binding.seeMoreTips) { onButtonActionClick() }
        setDebouncedClickListener(binding.btnAction) { onButtonActionClick() }

        // The button is disabled at once so a second tap cannot start another like. hideEmptyState
        // (unlike path) or showTipFooter (like path, at animation end) enables it again.
        // onAnimationCancel only logs, so a cancelled animation leaves it disabled until one of
        // those runs.
        setDebouncedClickListener(binding.btnLike) {
            binding.btnLike.isEnabled = false
            likeTip(tip) {
                onTipLiked(tip)
            }
        }
        // This tap is handled by the presenter instead of a caller lambda.
        setDebouncedClickListener(binding.actionContainer) {
            presenter.showTipDetails()
        }
        setDebouncedClickListener(binding.oddsLayout) {
            onButtonActionClick()
        }

        setDebouncedClickListener(binding.finishTip) { onFinishTip(tip) }
    }

    /**
     * Releases the audio player, stops presenter timers and releases the presenter of each
     * forecast row. The rows stay in forecastsContainerInner, so later showMatchForecast calls
     * append after them.
     */
    fun clearForecasts() {
        audioPlayer?.release()
        presenter.cancelTimers()

        // filterIsInstance skips any child that is not a ForecastTipView.
        for (it in binding.forecastsContainerInner.children.filterIsInstance<ForecastTipView>()) {
            it.releasePresenter()
        }
    }

    /**
     * Pads binding.core (not mainContainer) vertically and sets its horizontal padding to 0. The
     * analysis-related methods call it with 16dp on both sides.
     */
    private fun setMainContainerPadding(top: Int, bottom: Int) {
        binding.core.apply {
            val startPadding = 0
            val endPadding = 0
            setPadding(
                startPadding,
                top,
                endPadding,
                bottom
            )
        }
    }

    /**
     * Horizontal margins of 16dp are set whether show is true or false. Only the true case changes
     * visibility. The cast requires mainContainer's parent to be a RelativeLayout, otherwise it
     * throws ClassCastException.
     */
    override fun showLoading(show: Boolean) {
        val marginHorizontal = ThemeResources.dpToPx(resources, 16F).toInt()

        binding.mainContainer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.marginEnd = marginHorizontal
            params.marginStart = marginHorizontal
            // The params are reassigned so the margin change is taken up by the next layout pass.
            layoutParams = params
        }

        if (show) {
            binding.forecastsContainer.makeGone()
            binding.blockedContainer.makeGone()
        }
    }

    /**
     * Uses the same 10dp margins and 6dp padding as setFavoriteState and hideBlockedForecast. The
     * three differ only in the background drawable, so whichever runs last decides it.
     */
    override fun hideLoading() {
        val marginHorizontal = ThemeResources.dpToPx(resources, 10F).toInt()

        binding.mainContainer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.marginEnd = marginHorizontal
            params.marginStart = marginHorizontal
            layoutParams = params
        }

        val padding = ThemeResources.dpToPx(resources, 6F).toInt()
        binding.mainContainer.setPadding(
            padding, padding,
            padding, padding
        )

        binding.mainContainer.setBackgroundResource(R.drawable.favorite_background)
    }

    /**
     * Makes moreTips and seeMoreTips visible; hideWinnings later hides moreTips again.
     */
    override fun showEmptyState() {
        binding.moreTips.makeVisible()
        binding.seeMoreTips.makeVisible()
    }

    /**
     * Restores the not-liked look: static filled icon with light tint, enabled button, dark button
     * style and light counter text. showTipFooter is its liked counterpart. likeTip calls it when
     * a like is removed.
     */
    override fun hideEmptyState() {
        binding.buttonContainer.makeVisible()
        binding.likeAnimation.makeGone()
        binding.likeIcon.makeVisible()
        binding.likeIcon.setImageResource(R.drawable.bookiebuddy_filled)
        binding.likeIcon.setTint(R.color.text_light_theme)
        binding.btnLike.isEnabled = true
        binding.timeText.setTextColor(getResourceColor(R.color.text_light_theme, context))
        binding.btnLike.applyStyle(R.style.Widget_BookieBuddy_Button_Dark)

        // Fresh LayoutParams replace the existing ones entirely, so any RelativeLayout rules
        // btnLike had from the layout are dropped. Only the height from todays_tips_banner_height
        // and the end margin from card_padding_small remain.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.todays_tips_banner_height).toInt(),
        )
        params.setMargins(
            0,
            0,
            resources.getDimension(R.dimen.card_padding_small).toInt(),
            0
        )
        binding.btnLike.layoutParams = params
    }

    /**
     * Sets 16dp margins, hides both blocked views and makes forecastsContainer and confidence
     * visible.
     */
    override fun showError() {
        val marginHorizontal = ThemeResources.dpToPx(resources, 16F).toInt()

        binding.mainContainer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.marginStart = marginHorizontal
            params.marginEnd = marginHorizontal
            layoutParams = params
        }

        binding.blockedLayout.makeGone()
        binding.blockedContainer.makeGone()
        binding.forecastsContainer.makeVisible()
        binding.confidence.makeVisible()
    }

    /**
     * Hides blockedContainer and blockedLayout together; showTipLocked later makes only
     * blockedContainer visible again.
     */
    override fun hideError() {
        binding.blockedContainer.makeGone()
        binding.blockedLayout.makeGone()
    }

    /**
     * isWon is not read. isLost takes priority over isInPlay, so isLost=true with isInPlay=true
     * picks ButtonFollowGrey, and both false picks ButtonFollowPrimary.
     */
    override fun setActionVisibility(visible: Boolean, isWon: Boolean, isLost: Boolean, isInPlay: Boolean) {
        binding.finishTip.setVisibleIf(visible)
        val style = when {
            isLost -> R.style.ButtonFollowGrey
            isInPlay -> R.style.ButtonFollowGreen
            else -> R.style.ButtonFollowPrimary
        }

        // The text size, caps and color below are set after the style, so they win over any of
        // those values the style also sets.
        binding.finishTip.setTextStyle(style)

        // New params end-align finishTip with a card_padding end margin and journey_button_height
        // height, discarding its previous rules. This needs a RelativeLayout parent.
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.journey_button_height).toInt()
        )
        params.addRule(RelativeLayout.ALIGN_PARENT_END)
        params.setMargins(
            0,
            0,
            resources.getDimension(R.dimen.card_padding).toInt(),
            0
        )
        binding.finishTip.layoutParams = params
        binding.finishTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.finishTip.isAllCaps = false
        binding.finishTip.setTextColor(getResourceColor(R.color.buddy_text_black, context))
    }

    /**
     * buttonContainer is shown while btnLike and btnAction are set gone.
     */
    override fun showRetry() {
        binding.buttonContainer.makeVisible()
        binding.btnLike.makeGone()
        binding.btnAction.makeGone()
    }

    /**
     * Targets confidenceView, whereas showConfidenceLabel passes the same kind of data to
     * binding.confidence.
     */
    override fun showConfidence(rateString: String, toStakeDecimalFormat: String, confidence: TipConfidenceType) {
        binding.confidenceView.showConfidence(rateString, toStakeDecimalFormat, confidence)
    }

    /**
     * Has the same effect as hideAudioPlayer: forecastsContainer and confidence are made visible.
     */
    override fun showShareDialog() {
        binding.forecastsContainer.makeVisible()
        binding.confidence.makeVisible()
    }

    /**
     * The favorite argument is not read. Every call applies 10dp margins, 6dp padding and
     * badges_background.
     */
    override fun setFavoriteState(favorite: Boolean) {
        val marginHorizontal = ThemeResources.dpToPx(resources, 10F).toInt()

        binding.mainContainer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.marginEnd = marginHorizontal
            params.marginStart = marginHorizontal
            layoutParams = params
        }

        val padding = ThemeResources.dpToPx(resources, 6F).toInt()
        binding.mainContainer.setPadding(
            padding, padding,
            padding, padding
        )

        binding.mainContainer.setBackgroundResource(R.drawable.badges_background)
    }

    /**
     * Hides the forecasts, live info and confidence views and makes blockedLayout visible in their
     * place.
     */
    override fun showPremiumBanner() {
        binding.forecastsContainer.makeGone()
        binding.liveTipInfoContainer.makeGone()
        binding.confidence.makeGone()
        binding.blockedLayout.makeVisible()
    }

    /**
     * hidePremiumBanner, showOdds and hideOdds each show buttonContainer and overwrite btnAction's
     * text, so the last of them decides the label.
     */
    override fun hidePremiumBanner() {
        binding.buttonContainer.makeVisible()
        binding.btnAction.text = context.getString(R.string.TipCard_ClickToFinish)
    }

    /**
     * showComments and showWinnings both replace confidence's background, each with a different
     * drawable.
     */
    override fun showComments() {
        binding.confidence.setBackgroundResource(R.drawable.border_unsecured_like)
    }

    /**
     * Hides only the countdown text that setLiveCountdown shows.
     */
    override fun hideComments() {
        binding.blockedWaitTime.makeGone()
    }

    /**
     * hideTipTimer also repaints blockedButton with a two-stop gradient, with different colors, so
     * the later call decides its look.
     */
    override fun showBookieList() {
        binding.blockedButton.text = resources.getString(R.string.gridview_add_comment)
        binding.blockedButton.setGradientBackgroundWithStops(
            20f, "#f5cd4e", "#e89e26"
        )
    }

    /**
     * Passing 0 as a resource id clears the compound drawables and background left by
     * showTipCompleted or showRalrivioName. Only text, bold style and gray color remain.
     */
    override fun hideBookieList() {
        binding.stakeText.apply {
            text = context.getString(R.string.profile_playing_show_more)
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.buddy_text_gray_color))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setBackgroundResource(0)
        }
    }

    /**
     * canEdit and canPublish are not read. analysisForeground is shown on top of the analysis
     * text, and editAnalysis and addAnalysisContainer are set gone.
     */
    override fun showForecastDetails(analysis: String?, canEdit: Boolean, canPublish: Boolean) {
        binding.analysisLayout.makeVisible()
        binding.analysisForeground.makeVisible()
        // A null analysis is rendered as an empty string.
        binding.analysis.setMarkdownWithLinks(analysis.orEmpty())
        binding.editAnalysis.makeGone()
        binding.addAnalysisContainer.makeGone()

        // The text's height is only known after layout, so the overlay is sized in a one-shot
        // global layout callback.
        binding.analysis.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val height = binding.analysis.height
                // The value is in pixels. At density 2, an analysis 300px tall gives an overlay of
                // 300 + 80 = 380px.
                val heightInDp = ThemeResources.dpToPx(resources, 40f).toInt()

                val params = binding.analysisForeground.layoutParams as RelativeLayout.LayoutParams
                params.height = height + heightInDp
                binding.analysisForeground.layoutParams = params
                // Remove the listener to prevent memory leaks
                binding.analysis.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Only blockedContainer becomes visible; blockedLayout is left as it is.
     */
    override fun showTipLocked() {
        binding.blockedContainer.makeVisible()
    }

    /**
     * Writes a shortened count into likeText, while setLikesCount writes the plain number into
     * timeText. Both make buttonContainer visible.
     */
    override fun setBookieCount(totalCount: Int) {
        binding.buttonContainer.makeVisible()
        binding.likeText.text = formatCountShort(totalCount)
    }

    /**
     * The click ignores bookieButton and passes the stored tip, so bindTip must have run first.
     */
    override fun showBookieButton(bookieButton: TipBookieButton) {
        binding.bookieButton.makeVisible()
        binding.bookieButton.bind(bookieButton) { onBookieButtonClick(tip) }
    }

    /**
     * canEdit and canPublish are not read. This shows the author's edit and publish controls with
     * no foreground overlay, then pads core 16dp top and bottom.
     */
    override fun showOwnedAnalysis(analysis: String?, canEdit: Boolean, canPublish: Boolean) {
        binding.analysisLayout.makeVisible()
        binding.analysisForeground.makeGone()
        binding.addAnalysisContainer.makeVisible()
        binding.publishAudio.makeVisible()
        binding.editAnalysis.makeVisible()
        binding.analysis.makeVisible()
        binding.analysis.setMarkdownWithLinks(analysis ?: "")
        val padding = ThemeResources.dpToPx(resources, 16F).toInt()
        setMainContainerPadding(padding, padding)
    }

    /**
     * Puts a check icon at the start of stakeText with 6dp spacing over secure_frame.
     * hideBookieList removes both again.
     */
    override fun showTipCompleted() {
        binding.stakeText.apply {
            makeVisible()
            text = context.getString(R.string.bookie_finish_text)
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.item_stakes_check, 0, 0, 0)
            setBackgroundResource(R.drawable.secure_frame)
            compoundDrawablePadding = ThemeResources.dpToPx(resources, 6f).toInt()
        }
    }

    /**
     * For discount=25 the badge text is "-25%" plus a line break and the form_discount string. The
     * "%" part is passed with size 12 and the label with size 8 to SpannableUtils. A discount of 0
     * still shows "-0%". showMessage sets the 22dp top margin back to 0 and hides the badge.
     */
    override fun showStake(price: String, discount: Int, currencyModel: CurrencyModel) {
        val margin = ThemeResources.dpToPx(resources, 22f).toInt()
        binding.bottomBgLayer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.topMargin = margin
            layoutParams = params
        }
        binding.discountBadge.makeVisible()

        val discountPart = "-$discount%"
        val discountText = resources.getString(R.string.form_discount)
        val text = discountPart + "\n" + discountText
        val spannableString = SpannableUtils.sizeSpanIn(
            SpannableUtils.sizeSubstring(text, "%", 12),
            discountText,
            8
        )

        binding.extraText.text = spannableString

        // blockedButton becomes invisible, so it keeps its space, and oddsLayout takes over as the
        // tappable price area.
        binding.blockedButton.makeInvisible()
        binding.oddsLayout.makeVisible()
        binding.oddsLayout.setGradientBackgroundWithStops(20f, "#21e3e3", "#0097ff")

        // auth_odd is formatted with an empty argument here; showMessage formats it with the
        // message.
        binding.oddsText.text = resources.getString(R.string.auth_odd, "")
        binding.statsText.apply {
            this.text = price
            // OR keeps any paint flags already set and adds the strikethrough on top.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        binding.sideText.text = currencyModel.formatCurrency()
    }

    override fun showWinnings() {
        binding.confidence.setBackgroundResource(R.drawable.border_unsecured_comment)
    }

    /**
     * Hides moreTips, which showEmptyState made visible.
     */
    override fun hideWinnings() {
        binding.moreTips.makeGone()
    }

    override fun showOdds() {
        binding.buttonContainer.makeVisible()
        binding.btnAction.text = context.getString(R.string.tip_Ticket_Odds_MinBookie)
    }

    override fun hideOdds() {
        binding.buttonContainer.makeVisible()
        binding.btnAction.text = context.getString(R.string.TipCard_ClickToSeeDetails)
    }

    /**
     * Only forwards to the lambda stored by bindTip and changes no views; it throws if bindTip has
     * not run.
     */
    override fun showPremiumUpsell(tip: Tip, plan: PremiumRalrivioPlan?, ralrivio: RankedRalrivio) {
        onDiscountClick(tip, plan, ralrivio)
    }

    /**
     * Puts the unlock text with priceAmount into stakeText and an icon at its end. This overwrites
     * whatever showTipCompleted or hideBookieList left there.
     */
    override fun showRalrivioName(priceAmount: String) {
        val text = context.getString(R.string.bookie_button_unlock_sticker, priceAmount)

        binding.stakeText.apply {
            setText(text)
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.buddyizm_small, 0)
            setBackgroundResource(R.drawable.secure_frame)
        }
    }

    override fun showConfidenceLabel(rateString: String, stakeString: String, confidence: TipConfidenceType) {
        binding.confidence.showConfidence(rateString, stakeString, confidence)
    }

    /**
     * isLive, isPremium and ralrivio are not read. With audio and text, both are shown plus the
     * add and edit controls. With text only, the text is shown and the add and edit controls are
     * left unchanged. With no text, the text is hidden and the add and edit controls are shown.
     * Without audio or text, analysisLayout keeps its previous visibility.
     */
    override fun showAnalysisWithAudio(
        isLive: Boolean,
        analysis: String?,
        isPremium: Boolean,
        mediaModel: MediaModel?,
        ralrivio: RankedRalrivio
    ) {
        // hasAudio is true only when mediaModel is non-null and its isAudio is true.
        val hasAudio = mediaModel?.isAudio == true
        if (hasAudio) {
            binding.analysisLayout.makeVisible()
            binding.analysisForeground.makeGone()
            binding.audioComposeView.apply {
                makeVisible()
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when this view is detached. setContent replaces any earlier audio content.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    TicketAnalysisAudioRenderer(mediaModel, this@TicketTipForSylaRiaView).invoke()
                }
            }
        } else {
            binding.audioComposeView.makeGone()
        }

        val noAnalysis = analysis.isNullOrEmpty()
        if (noAnalysis) {
            binding.analysis.makeGone()
            binding.analysisForeground.makeGone()
        } else {
            binding.analysisLayout.makeVisible()
            binding.analysis.makeVisible()
            // Set as plain text, unlike showForecastDetails and showOwnedAnalysis, which pass it
            // through setMarkdownWithLinks.
            binding.analysis.text = analysis
        }

        if (noAnalysis || hasAudio) {
            binding.addAnalysisContainer.makeVisible()
            binding.editAnalysis.makeVisible()
        }

        val p = ThemeResources.dpToPx(resources, 16F).toInt()
        setMainContainerPadding(p, p)
    }

    /**
     * Each call appends a new row tagged with match.id and never removes one. Calling twice for
     * the same match gives two rows until the container is cleared elsewhere.
     */
    override fun showMatchForecast(
        tip: Tip,
        matchForecast: MatchForecast,
        match: Match,
        isLiveForecast: Boolean,
        needsReverseOdds: Boolean,
        isLast: Boolean
    ) {
        val v = ForecastTipView(context)
        v.setTag(match.id)
        v.bindTip(tip, matchForecast, match, isLiveForecast, needsReverseOdds, isLast)
        binding.forecastsContainer.makeVisible()
        binding.forecastsContainerInner.addView(v)
    }

    override fun hideAudioPlayer() {
        binding.forecastsContainer.makeVisible()
        binding.confidence.makeVisible()
    }

    /**
     * viewsText is written by this and six other methods (showAnalysis, showLiveIndicator,
     * hideLiveIndicator, showTipHeader, showTipDetails, hideTipFooter). Each sets its own string
     * and frame, so the last call decides the label.
     */
    override fun showAudioPlayer() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.badges_comment)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.dark_blue_frame)
        }
    }

    override fun hideAnalysis() {
        binding.forecastsContainer.makeGone()
    }

    override fun showAnalysis() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.tip_card_viewed)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.light_blue_frame)
        }
    }

    /**
     * The formatted duration is put into generic_string_with_space, then only that part is colored
     * gray. styleText gets addSpace = true.
     */
    override fun setLiveCountdown(totalMilliseconds: Long) {
        val formatTime = tipDataWrapper.formatDuration(totalMilliseconds)
        val fullText = context.getString(R.string.generic_string_with_space, formatTime)

        val highlighted = SpannableUtils.styleText(
            fullText = fullText,
            partToStyle = formatTime,
            highlightColor = ContextCompat.getColor(context, R.color.buddy_text_gray_color),
            addSpace = true
        )

        binding.blockedWaitTime.makeVisible()
        binding.blockedWaitTime.text = highlighted
    }

    override fun showLiveIndicator() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.tip_card_live_match)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.light_blue_frame)
        }
    }

    /**
     * Runs the full showAnalysisWithAudio path and then hides addAnalysisContainer, which that
     * path may have just shown. editAnalysis itself is not changed here.
     */
    override fun showMediaAnalysis(
        mediaModel: MediaModel?,
        analysis: String?,
        isLive: Boolean,
        isPremium: Boolean,
        ralrivio: RankedRalrivio
    ) {
        showAnalysisWithAudio(isLive, analysis, isPremium, mediaModel, ralrivio)
        binding.addAnalysisContainer.makeGone()
    }

    override fun hideLiveIndicator() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.live)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.dark_blue_frame)
        }
    }

    override fun showTipHeader() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.tip_card_new)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.border_unsecured_points)
        }
    }

    override fun hideTipHeader() {
        binding.liveTipInfoContainer.makeGone()
    }

    override fun showTipDetails() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.tip_card_clicked)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.border_unsecured_points)
        }
    }

    /**
     * Shows the logged user's id, or an empty string when no user is logged in.
     */
    override fun hideTipDetails() {
        binding.user.apply {
            makeVisible()
            text = LoggedUser.getLoggedUser()?.id ?: ""
        }
    }

    /**
     * Applies the liked look: the animation view replaces the icon and is shown at its final
     * frame, with enabled button, default style and gray counter text. Its layout params are
     * rebuilt the same way as in hideEmptyState.
     */
    override fun showTipFooter() {

        binding.buttonContainer.makeVisible()
        binding.likeIcon.makeInvisible()
        binding.likeAnimation.makeVisible()

        val padding = ThemeResources.dpToPx(resources, 90f).toInt()

        // Negative padding extends the content area past the view's edges on every side. At
        // density 3 the 90dp value becomes -270px.
        binding.likeAnimation.setPadding(-padding, -padding, -padding, -padding)
        // Progress 1.0 shows the last frame of the animation without playing it.
        binding.likeAnimation.progress = 1.0f
        binding.btnLike.isEnabled = true
        binding.timeText.setTextColor(getResourceColor(R.color.buddy_text_gray_color, context))
        binding.btnLike.applyStyle(R.style.Widget_BookieBuddy_Button)

        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.todays_tips_banner_height).toInt(),
        )
        params.setMargins(
            0,
            0,
            resources.getDimension(R.dimen.card_padding_small).toInt(),
            0
            )
        binding.btnLike.layoutParams = params
    }

    override fun hideTipFooter() {
        binding.viewsText.apply {
            makeVisible()
            text = context.getString(R.string.TipCard_Analysis)
            setTextColor(ContextCompat.getColor(context, R.color.text_light_theme))
            setBackgroundResource(R.drawable.border_unsecured_analysis)
        }
    }

    override fun showTipStatus() {
        binding.liveTipInfoContainer.makeVisible()
    }

    override fun hideTipStatus() {
        binding.user.makeGone()
    }

    /**
     * Sets red "Losses" text with a red icon and paints core with a four-stop top-to-bottom
     * gradient whose last two stops are both circle_color. showTipTags and showBrataLia repaint
     * the same two views, so the last call wins.
     */
    override fun showTipTimer() {
        val red = getResourceColor(R.color.main_light_red, context)
        binding.commentText.apply {
            text = context.getString(R.string.Losses)
            setTextColor(red)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.losses, 0, 0, 0)
            // compoundDrawables always has four slots, and ?. skips empty ones, so only the start
            // icon is tinted. SRC_IN replaces the icon's colors with red while keeping its shape.
            compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    red,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }
        val transparent = getResourceColor(R.color.circle_color, context)
        binding.core.setGradientBackgroundWithStops(12f, "#1e794b", "#242424",  transparent, getResourceColor(R.color.circle_color, context), orientation = GradientDrawable.Orientation.TOP_BOTTOM)
    }

    override fun hideTipTimer() {
        binding.blockedButton.setGradientBackgroundWithStops(
            20f, "#21e3e3", "#0097ff"
        )
    }

    /**
     * Unlike showTipTimer and showBrataLia, the text and the icon get different colors (amber_text
     * and feature_chip_color), and core gets only two stops.
     */
    override fun showTipTags() {
        binding.commentText.apply {
            text = context.getString(R.string.insight_TabBets)
            setTextColor(getResourceColor(R.color.amber_text, context))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.losses, 0, 0, 0)
            compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    getResourceColor(R.color.feature_chip_color, context),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        binding.core.setGradientBackgroundWithStops(12f,
            "#66e89e26",
            "#2b2b2b",
            orientation = GradientDrawable.Orientation.TOP_BOTTOM)
    }

    /**
     * Makes forecastBlocked1 visible either way; showBlocked picks the forbidden icon and false
     * picks the wand icon.
     */
    override fun showBlockedForecastForSimpleTip(showBlocked: Boolean) {
        binding.forecastBlocked1.apply {
            makeVisible()
            setImageResource(
                if (showBlocked) {
                    R.drawable.ic_icon_forbidden
                } else {
                    R.drawable.wand
                }
            )
        }
    }

    /**
     * Applies the shared 10dp margins and 6dp padding with blocked_forecast_background.
     */
    override fun hideBlockedForecast() {
        val padding = ThemeResources.dpToPx(resources, 6F).toInt()
        val marginHorizontal = ThemeResources.dpToPx(resources, 10F).toInt()

        binding.mainContainer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.marginEnd = marginHorizontal
            params.marginStart = marginHorizontal
            layoutParams = params
        }

        binding.mainContainer.setPadding(
            padding, padding,
            padding, padding
        )
        binding.mainContainer.setBackgroundResource(R.drawable.blocked_forecast_background)
    }

    /**
     * showLikeButton sets the same background on blockedButton with a different string.
     */
    override fun showForecastSummary() {
        binding.blockedButton.apply {
            text = context.getString(R.string.search_empty_state_subtitle)
            setBackgroundResource(R.drawable.banner_ai_forecasts_background)
        }
    }

    /**
     * The order is the reverse of showStake: the form_index label comes first, then the value. For
     * discount=10 the text is the label, a line break, then "-10%". blockedButton and oddsLayout
     * are not changed.
     */
    override fun showForecastIndex(discount: Int) {
        val margin = ThemeResources.dpToPx(resources, 22f).toInt()
        binding.bottomBgLayer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.topMargin = margin
            layoutParams = params
        }
        binding.discountBadge.makeVisible()

        val discountText = resources.getString(R.string.form_index)
        val discountPart = "-$discount%"
        val text = discountText + "\n" + discountPart
        val spannableString = SpannableUtils.sizeSpanIn(
            SpannableUtils.sizeSubstring(text, "%", 12),
            discountText,
            8
        )

        binding.extraText.text = spannableString
    }

    /**
     * Shows the empty-analysis state: the write and publish entry points are visible and the text,
     * title, edit button, overlay and audio are hidden.
     */
    override fun hideForecastSummary() {
        binding.analysisLayout.makeVisible()
        binding.seeAnalysisTitle.makeGone()
        binding.analysis.makeGone()
        binding.editAnalysis.makeGone()
        binding.publishAudio.makeVisible()
        binding.writeAnalysis.makeVisible()
        binding.addAnalysisContainer.makeVisible()
        binding.analysisForeground.makeGone()
        binding.audioComposeView.makeGone()
        val padding = ThemeResources.dpToPx(resources, 16F).toInt()
        setMainContainerPadding(padding, padding)
    }

    /**
     * Undoes the badge layout that showStake and showForecastIndex set up: the badge is hidden,
     * the top margin is 0 and blockedButton is visible.
     */
    override fun showMessage(message: String?, isReverse: Boolean) {
        binding.discountBadge.makeGone()
        val margin = ThemeResources.dpToPx(resources, 0f).toInt()
        binding.bottomBgLayer.run {
            val params = layoutParams as RelativeLayout.LayoutParams
            params.topMargin = margin
            layoutParams = params
        }

        binding.blockedButton.makeVisible()
        // With isReverse, the message is ignored and a fixed title with an end badge is shown.
        // Otherwise any badge is cleared and the message is put into auth_odd.
        if (isReverse) {
            binding.blockedButton.text = resources.getString(R.string.bookie_button_missing_odds_title)
            binding.blockedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bookie_reverse_odds_badge, 0)
            binding.blockedButton.compoundDrawablePadding = ThemeResources.dpToPx(resources, 6f).toInt()
        } else {
            binding.blockedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.blockedButton.text = resources.getString(R.string.auth_odd, message)
        }
    }

    /**
     * Same steps as showTipTimer with buddy_blue and a different first stop. Orientation is passed
     * here by position rather than by name.
     */
    override fun showBrataLia() {

        val blue = getResourceColor(R.color.buddy_blue, context)
        binding.commentText.apply {
            text = context.getString(R.string.badges_tip)
            setTextColor(blue)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.losses, 0, 0, 0)
            compoundDrawables.forEach {
                it?.colorFilter = PorterDuffColorFilter(
                    blue,
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        val transparent = getResourceColor(R.color.circle_color, context)
        binding.core.setGradientBackgroundWithStops(12f, "#0c5888", "#242424", transparent, getResourceColor(R.color.circle_color, context), GradientDrawable.Orientation.TOP_BOTTOM)
    }

    override fun showLikeButton() {
        binding.blockedButton.apply {
            text = context.getString(R.string.TipCard_Analysis)
            setBackgroundResource(R.drawable.banner_ai_forecasts_background)
        }
    }

    /**
     * Hides the analysis section, overlay and audio, and still pads core 16dp top and bottom.
     */
    override fun hideLikeButton() {
        binding.analysisLayout.makeGone()
        binding.analysisForeground.makeGone()
        binding.audioComposeView.makeGone()
        val padding = ThemeResources.dpToPx(resources, 16f).toInt()
        setMainContainerPadding(padding, padding)
    }

    /**
     * A null bookie or null name gives an empty highlighted part, so the label is just the title
     * and a trailing space. The name is uppercased independently of locale, so "abc" becomes
     * "ABC". The bookie button is hidden in favor of this text.
     */
    override fun showBookie(bookie: Bookie?) {
        binding.bookieButton.makeGone()
        val name = bookie?.name.orEmpty().uppercase()
        val resourceString = context.getString(R.string.TicketView_FirstLabelTitle)
        val bookieLabel = resourceString + " " + name

        binding.bookieText.apply {
            makeVisible()
            text = SpannableUtils.styleText(
                fullText = bookieLabel,
                partToStyle = name,
                highlightColor = getResourceColor(R.color.text_light_theme, context)
            )
        }
    }

    /**
     * Shows the raw number; likeTip clamps negative values before calling this.
     */
    override fun setLikesCount(count: Int) {
        binding.buttonContainer.makeVisible()
        binding.timeText.text = count.toString()
    }

    /**
     * Unlike setLiveTipTimeToday, this leaves liveTipText's compound drawables as they are.
     */
    override fun setLiveCompleteDateForTip(dateTime: String) {
        binding.liveTipText.apply {
            makeVisible()
            text = context.getString(R.string.live_game_will_finish, dateTime)
            setTextColor(ContextCompat.getColor(context, R.color.buddy_text_white))
        }
    }

    override fun setLiveTipTimeToday(hourAndMinute: String) {
        binding.liveTipText.apply {
            makeVisible()
            text = context.getString(R.string.live_game_will_start, hourAndMinute)
            setTextColor(ContextCompat.getColor(context, R.color.buddy_text_white))
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0 ,0)
        }
    }

    /**
     * Works from tip.liked() and tip.likesCount() as bound, so repeated taps without a rebind
     * start from the same values. Removing a like from a tip with 5 likes shows 4, and from one
     * with 0 it shows 0 instead of -1. Adding a like to 5 shows 6, but only after the animation
     * ends.
     */
    private fun likeTip(tip: Tip,
                        onFooterClick: () -> Unit) {
        if (tip.liked()) {

            hideEmptyState()

            val newLikesCount = tip.likesCount() - 1
            setLikesCount(if (newLikesCount <= 0) 0 else newLikesCount)
            // On this path the caller is notified at once; on the like path only in
            // onAnimationEnd.
            onFooterClick()
        } else {
            binding.likeIcon.makeInvisible()
            binding.likeAnimation.makeVisible()

            val padding = ThemeResources.dpToPx(resources, 90f).toInt()
            binding.likeAnimation.setPadding(-padding, -padding, -padding, -padding)

            // Clears listeners from earlier taps so only one end handler updates the count and
            // notifies the caller.
            binding.likeAnimation.removeAllAnimatorListeners()
            binding.likeAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    logVerbose("Animation:", "onAnimationStart")
                }

                override fun onAnimationEnd(animation: Animator) {
                    logVerbose("Animation:", "onAnimationEnd")

                    val newLikesCount = tip.likesCount() + 1
                    setLikesCount(newLikesCount)
                    showTipFooter()
                    onFooterClick()
                }

                override fun onAnimationCancel(animation: Animator) {
                    logVerbose("Animation:", "onAnimationCancel")
                }

                override fun onAnimationRepeat(animation: Animator) {
                    logVerbose("Animation:", "onAnimationRepeat")
                }

                // The default implementation of this overload calls onAnimationEnd(animation), so
                // super here runs the count update and caller notification above once, and the
                // message is then logged a second time.
                override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                    super.onAnimationEnd(animation, isReverse)
                    logVerbose("Animation:", "onAnimationEnd")
                }

                // Likewise, super forwards to the one-argument onAnimationStart, so a start may be
                // logged twice.
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                    logVerbose("Animation:", "onAnimationStart")
                }
            })
            binding.likeAnimation.playAnimation()
        }
    }
}
