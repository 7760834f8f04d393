package com.calnonia.presentation.tips.detail

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import app.audio3.SpannableUtils
import app.extensions.loadSized
import app.extensions.setSolidRoundedBackground
import app.extensions.setTintColor
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.Tip
import com.calnonia.view.tip.detail.LorbeTiaView
import com.calnonia.view.banner.BannerView

/** The host callbacks of the tip detail sheet (the activity closes on onClose). */
typealias LorbeTiaListener = LorbeTiaView2

/** A solid rounded background of the bookie button's colour; a button without one keeps its background. */
internal fun View.setSolidRoundedBackground(cornerRadius: Float, color: String?) {
    color?.let { setSolidRoundedBackground(cornerRadius, colorString = it) }
}

/** The bookie button's text colour as the arrow tint; none leaves the tint as it is. */
internal fun ImageView.setTintColor(color: String?) {
    color?.let { setTintColor(it) }
}

/** The tipster's avatar, round when setOutLine is set. */
internal fun ImageView.loadSized(url: String?, setOutLine: Boolean) = loadSized(url, circleCrop = setOutLine)

/** textToBold in bold and in color inside fullString; a missing target leaves the text plain. */
internal fun SpannableUtils.boldSubstring(fullString: String, textToBold: String, color: Int): Spannable {
    val spannable: Spannable = SpannableString(fullString)
    val start = fullString.indexOf(textToBold)
    if (start >= 0) {
        val end = start + textToBold.length
        spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
        spannable.setSpan(ForegroundColorSpan(color), start, end, 0)
    }
    return spannable
}

/** The tip's content card; taps go to onClick with the card and the link clicked. */
internal fun BannerView.setBanner(model: ContentCardModel, userId: String, onClick: (ContentCardModel, String?) -> Unit) =
    bindCard(model, onClick = onClick)

/** Removes the previous tip's forecast cards. */
internal fun LorbeTiaView.reset() = clearForecasts()

/** Shows the tip; a betslip tap goes to onPuntTipClick and a bookie button tap to onResultClick. */
internal fun LorbeTiaView.setTip(tip: Tip, onPuntTipClick: (Tip) -> Unit, onResultClick: () -> Unit) =
    bind(tip, onBetslipImageClick = onPuntTipClick, onBookieButtonClick = { onResultClick() })
