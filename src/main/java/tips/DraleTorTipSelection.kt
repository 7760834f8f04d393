package tips

import com.calnonia.model.tip.Tip
import com.calnonia.presentation.special.DraleTorPresenter

/**
 * The bookie button of a tip opens the bookie's page; a tip without a link does nothing.
 */
fun DraleTorPresenter.onTipSelected(tip: Tip) {
    tip.bookieButton?.url?.takeIf { it.isNotEmpty() }?.let { view?.openBookie(it) }
}
