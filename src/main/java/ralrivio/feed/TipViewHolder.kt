/*
 * Builds one TicketTipForSylaRiaView card per bind, adds it to the list view, and wires its
 * callbacks to the lambdas passed to the holder. Cards are found again by scanning the list view's
 * children, so onDetached and onRecycled act on whatever cards are there at the time.
 */
package ralrivio.feed

import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setDebouncedClickListener
import app.ui.binding.SimpleListBinding
import app.view.lorbetia.TicketTipForSylaRiaView
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Row holder for one tip of the feed, built like the profile's TipRowViewHolder: each bind puts a
 * fresh tip card into the list view, and detach or recycle clears the cards' forecasts.
 */
class TipViewHolder(
    private val binding: SimpleListBinding,
    private val lifecycle: Lifecycle,
    private val onClick: (TipRowBundle, String) -> Unit,
    private val onTimerFinished: (TipRowBundle) -> Unit,
    private val onAvatarClick: (TipRowBundle) -> Unit,
    private val onTipViewed: (TipRowBundle, Boolean) -> Unit,
    private val onBookieButtonClick: (Tip, RankedRalrivio) -> Unit,
    private val onFollowRalrivio: (RankedRalrivio) -> Unit,
    private val onUnFollowRalrivio: (RankedRalrivio) -> Unit,
    private val onEditAnalysis: (Tip) -> Unit,
    private val onAddAudioAnalysis: (Tip) -> Unit,
    private val onTipLiked: (Tip) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bindTip(tipRowBundle: TipRowBundle) {
        // Clearing first keeps a single card in the list view when a reused holder is bound again;
        // without it, each bind would add another card.
        clearCards()
        // Read once so the bookie button reports the same ralrivio the card was bound with.
        val ralrivio = tipRowBundle.ralrivio
        val card = TicketTipForSylaRiaView(binding.root.context).apply {
            // The card's action button reports "detail_button" as the click source, while the row
            // body below reports "tip_body".
            bindTip(
                tipRowBundle.tip,
                ralrivio = ralrivio,
                tier = tipRowBundle.pricingTier,
                onButtonActionClick = { onClick(tipRowBundle, "detail_button") },
                onTimerFinished = { onTimerFinished(tipRowBundle) },
                onBookieButtonClick = { onBookieButtonClick(it, ralrivio) },
                onTipViewed = { onTipViewed(tipRowBundle, it) },
                onTipLiked = onTipLiked,
                onEditAnalysis = onEditAnalysis,
                onAddAudioAnalysis = onAddAudioAnalysis,
                // The feed has no discount or finish actions on its cards.
                onDiscount = { _, _, _ -> },
                onFinishTip = { },
            )
        }
        binding.listView.addView(card)
        // Set again on each bind, replacing the old listener, so a tap always reports the bundle
        // of the latest bind.
        binding.root.setDebouncedClickListener { onClick(tipRowBundle, "tip_body") }
    }

    fun onDetached() {
        // Only forecasts are cleared here; the card stays in the list view until the next bind or
        // recycle.
        cards().forEach { it.clearForecasts() }
    }

    fun onRecycled() {
        clearCards()
    }

    /**
     * Only TicketTipForSylaRiaView children count, and toList copies them so the list view can be
     * emptied afterwards.
     */
    private fun cards() = binding.listView.children.filterIsInstance<TicketTipForSylaRiaView>().toList()

    private fun clearCards() {
        // Forecasts are cleared while the cards are still children, before removeAllViews drops
        // them.
        cards().forEach { it.clearForecasts() }
        binding.listView.removeAllViews()
    }
}
