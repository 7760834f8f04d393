/*
 * Renders a tip message as a result card. The card shows a time label, a result word coloured by
 * outcome, a signed profit in units and a live-or-open footer with a matching icon. Two bindings
 * cover one layout: the base binding over the item view, and a second one made from the base root
 * at the start of each bind. Every tap target routes to onTipFinishedAction, and a long press goes
 * to the optional onLongClick. Content is set only when the message has a tip, but the long-press
 * listener is set for any non-null message.
 */
package app.chat.holder

import com.calnonia.R
import android.view.View
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import app.extensions.setTint
import app.audio2.FontProvider
import app.audio2.FontStyle
import app.audio3.SpannableUtils
import app.audio3.formatRelativeTime
import app.tip.status.formatRateSmart
import app.tip.status.getResourceColor
import app.ui.binding.ConstraintFormBinding
import app.ui.binding.ViewImageRowBinding
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.tip.TipResult

class TipViewHolder(
    v: View,
    private val onTipFinishedAction: (RalrivioMessage) -> Unit,
    private val onLongClick: ((RalrivioMessage) -> Unit)?
) : ReferencedMessageViewHolder(v) {
    private val baseBinding = ConstraintFormBinding.bind(v)
    /**
     * This is assigned at the top of every bind, before the null check, so it is initialised even
     * when the message is null.
     */
    private lateinit var binding: ViewImageRowBinding

    fun bind(message: RalrivioMessage?) {
        binding = ViewImageRowBinding.bind(baseBinding.root)
        if (message == null) return

        baseBinding.titleText.text = formatRelativeTime(message.timestamp) + " "

        val tip = message.tip
        if (tip != null) {
            val tipResult = tip.resultType()

            // The result maps to a string and a colour as a pair. HALF_WON shares WON's text and
            // colour, and HALF_LOST shares LOST's. Any result not listed falls to the waiting
            // text.
            val (text, color) = when (tipResult) {
                TipResult.WON -> {
                    R.string.tip_won to R.color.green_dark
                }

                TipResult.LOST -> {
                    R.string.tip_lost to R.color.red
                }

                TipResult.CANCELED -> {
                    R.string.tip_canceled to R.color.text_gray
                }

                TipResult.HALF_WON -> {
                    R.string.tip_won to R.color.green_dark
                }

                TipResult.HALF_LOST -> {
                    R.string.tip_lost to R.color.red
                }

                TipResult.VOID -> {
                    R.string.tip_void to R.color.text_gray
                }

                else -> {
                    R.string.tip_waiting to R.color.text_empty
                }
            }
            baseBinding.subtitleText.text = baseBinding.root.context.getString(text)
            baseBinding.subtitleText.setTextColor(getResourceColor(color, baseBinding.root.context))

            // A positive profit gets an explicit plus sign, so 2.5 becomes "+" plus
            // formatRateSmart(2.5) plus " u". A negative profit is formatted with no prefix added.
            // Exactly zero skips the formatter and gives "0 u".
            val profit = tip.finishedProfit()
            val profitText = if (profit > 0.0f) {
                "+${formatRateSmart(profit)} u"
            } else if (profit < 0.0f) {
                "${formatRateSmart(profit)} u"
            } else {
                "0 u"
            }
            // Only the "u" part of the profit text gets the italic typeface; the number keeps the
            // view's own font.
            baseBinding.valueText.text = SpannableUtils.typefaceSubstring(
                fullString = profitText, texToChangeTypeface = "u",
                baseBinding.root.context.let {
                    FontProvider.getTypeface(
                        it, FontStyle.NEW_YORK_LARGE_SEMI_BOLD_ITALIC
                    )
                }
            )

            baseBinding.referenceMessage.makeVisible()
            // isLive() picks both this footer text and the icon below, so the two always agree.
            val textRes = if (tip.isLive()) {
                R.string.pick_footer_live
            } else {
                R.string.pick_footer_open
            }
            binding.valueText.text = baseBinding.root.context.getString(textRes)
            binding.valueText.setDebouncedClickListener {
                onTipFinishedClick(message)
            }

            binding.referencedMessageTypeIcon.makeVisible()
            binding.referencedMessageTypeIcon.setTint(R.color.text_gray)
            val imageRes = if (tip.isLive()) {
                R.drawable.ic_pick_live
            } else {
                R.drawable.ic_pick_open
            }
            binding.referencedMessageTypeIcon.setImageResource(imageRes)

            // The card, the footer row and the result text each get a debounced listener, and all
            // three reach onTipFinishedAction with the same message. The footer text has a fourth
            // such listener, set above.
            baseBinding.cardLayout.setDebouncedClickListener {
                onTipStatusClick(message)
            }

            binding.root.setDebouncedClickListener {
                onTipIconClick(message)
            }

            baseBinding.subtitleText.setDebouncedClickListener {
                onTipTextClick(message)
            }
        }

        // This listener returns true on its own, so the long press is consumed whatever
        // onLongClickTip returns.
        baseBinding.root.setOnLongClickListener {
            onLongClickTip(message, it)
            return@setOnLongClickListener true
        }
    }

    private fun onLongClickTip(message: RalrivioMessage, view: View): Boolean {
        onLongClick?.invoke(message)
        return true
    }


    private fun onTipFinishedClick(message: RalrivioMessage) {
        onTipFinishedAction(message)
    }

    private fun onTipStatusClick(message: RalrivioMessage) {
        onTipFinishedAction(message)
    }

    private fun onTipIconClick(message: RalrivioMessage) {
        onTipFinishedAction(message)
    }

    private fun onTipTextClick(message: RalrivioMessage) {
        onTipFinishedAction(message)
    }

    fun bindMessage(message: RalrivioMessage?) = bind(message)
}
