package app.lorbetia

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.calnonia.R
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.pricing.PricingTier
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.tip.Tip

/**
 * The tip card of a chat message: the ralrivio's name with the tip's rate, the detail button and,
 * when the tip has one, the bookie button. It tells onVisibilityChanged when it enters or leaves
 * the window.
 */
class TipCardView(context: Context) : LinearLayout(context) {

    private val titleText = TextView(context)
    private val detailButton = Button(context)
    private val bookieButton = Button(context)
    private var onVisibilityChanged: ((Boolean) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(titleText)
        addView(detailButton)
        addView(bookieButton)
    }

    fun bindTip(
        tip: Tip,
        ralrivio: RankedRalrivio?,
        currentPricingTier: PricingTier?,
        currentPremiumPlan: PremiumRalrivioPlan?,
        onTimerOver: () -> Unit,
        onButtonClick: () -> Unit,
        onBookieClick: (Tip) -> Unit,
        onVisibilityChanged: (Boolean) -> Unit,
        onTipLiked: (Tip) -> Unit,
        onEditAnalysis: (Tip) -> Unit,
        onAddAudioAnalysis: (Tip) -> Unit,
        onDiscount: (Tip, PremiumRalrivioPlan) -> Unit,
        onFinishTip: (Tip) -> Unit,
    ) {
        this.onVisibilityChanged = onVisibilityChanged
        titleText.text = listOfNotNull(ralrivio?.name, tip.rate?.toString()).joinToString(" · ")
        titleText.setOnLongClickListener {
            onTipLiked(tip)
            true
        }
        detailButton.setText(R.string.label_detail_button)
        detailButton.setOnClickListener { onButtonClick() }
        val bookie = tip.bookieButton
        bookieButton.visibility = if (bookie?.url.isNullOrEmpty()) GONE else VISIBLE
        bookieButton.text = bookie?.buttonText.orEmpty()
        bookieButton.setOnClickListener { onBookieClick(tip) }
    }

    /** Drops the callbacks and listeners, so a card no longer shown holds on to nothing. */
    fun releaseViews() {
        onVisibilityChanged = null
        titleText.setOnLongClickListener(null)
        detailButton.setOnClickListener(null)
        bookieButton.setOnClickListener(null)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onVisibilityChanged?.invoke(true)
    }

    override fun onDetachedFromWindow() {
        onVisibilityChanged?.invoke(false)
        super.onDetachedFromWindow()
    }
}
