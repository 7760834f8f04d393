/*
 * Renders one tip row by building a new TicketTipForSylaRiaView inside the binding's container on
 * each bind and forwarding that view's callbacks to the holder's lambdas, adding the row's
 * TipRowBundle where needed. Binding also registers the holder on the shared Lifecycle, so onStop
 * clears the tip view's forecasts and onDestroy unregisters the holder. The adapter drives the
 * rest: detach clears forecasts and unregisters when the row leaves the window, and recycle clears
 * forecasts on every tip view in the container and then empties it.
 */
package ralrivio.lorbetia

import android.view.View
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.audio2.logVerbose
import app.extensions.setDebouncedClickListener
import app.tip.status.TipStateChecks
import app.ui.binding.SimpleLayoutBinding
import app.view.lorbetia.TicketTipForSylaRiaView
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Callbacks arrive unchanged from the adapter; some go straight to the tip view, others are
 * wrapped in bind to add the bundle or a source label.
 */
class TipRowViewHolder(
    private val itemBinding: SimpleLayoutBinding,
    private val lifecycle: Lifecycle,

    private val onClick: (TipRowBundle, String) -> kotlin.Unit,
    private val onTipButtonActionClick: (TipRowBundle, String) -> kotlin.Unit,
    private val onTimerFinished: (TipRowBundle) -> kotlin.Unit,
    private val onTipViewed: (TipRowBundle, Boolean) -> kotlin.Unit,
    private val onBookieButtonClick: (Tip, RankedRalrivio) -> kotlin.Unit,
    private val onTipLiked: (Tip) -> kotlin.Unit,

    private val onEditAnalysis: (Tip) -> kotlin.Unit,
    private val onAddAudioAnalysis: (Tip) -> kotlin.Unit,
    private val onDiscount: (Tip, PremiumRalrivioPlan?, RankedRalrivio) -> kotlin.Unit,
    private val onFinishTip: (Tip) -> kotlin.Unit

) : RecyclerView.ViewHolder(itemBinding.root), DefaultLifecycleObserver {

    fun bind(tipRowBundle: TipRowBundle) {

        // Emptying first keeps exactly one tip view in the container even if recycle did not run
        // before this rebind.
        itemBinding.container.removeAllViews()

        val tip = tipRowBundle.tip

        val ralrivio = tipRowBundle.ralrivio

        val ctx = itemBinding.root.context

        val ticketTipForRalrivioView = TicketTipForSylaRiaView(ctx).apply {
            // The fixed id 0 is how onStop and detach find this view later with findViewById, so
            // changing it means changing both lookups.
            id = 0
            bindTip(
                tip,
                ralrivio = tipRowBundle.ralrivio,
                tier = tipRowBundle.pricingTier,
                onButtonActionClick = {
                    onTipButtonActionClick(tipRowBundle, "detail_button")
                },
                onTimerFinished = { onTimerFinished(tipRowBundle) },
                onBookieButtonClick = { onBookieButtonClick(it, ralrivio) },
                onTipViewed = { onTipViewed(tipRowBundle, it) },
                onTipLiked = onTipLiked,

                onEditAnalysis = onEditAnalysis,
                onAddAudioAnalysis = onAddAudioAnalysis,
                onDiscount = onDiscount,
                onFinishTip = onFinishTip
            )
        }
        itemBinding.container.addView(ticketTipForRalrivioView)

        // Tips with paused sales that the user doesn't own get a no-op click handler
        if (TipStateChecks.isSalesPaused(tipRowBundle.tip) && !tip.owned() && !tip.purchased()) {
            itemBinding.root.setDebouncedClickListener { }
        } else {
            itemBinding.root.setDebouncedClickListener { onClick(tipRowBundle, "tip_body") }
        }

        // Registration happens on every bind; onDestroy and detach remove the observer, but
        // recycle leaves it in place.
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        logVerbose(
            "RALRIVIO_TIPS",
            "TicketTipForSylaRiaView::onDestroy"
        )
        lifecycle.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logVerbose(
            "RALRIVIO_TIPS",
            "TicketTipForSylaRiaView::onStop"
        )
        // Stopping clears forecasts but keeps the holder registered, so it is notified again on a
        // later stop or destroy.
        val view = itemBinding.container.findViewById<View>(0)
        if (view is TicketTipForSylaRiaView) {
            view.clearForecasts()
        }
    }

    fun detach() {
        logVerbose(
            "RALRIVIO_TIPS",
            "TicketTipForSylaRiaView::onViewDetachedFromWindow"
        )
        val view = itemBinding.container.findViewById<View>(0)
        if (view is TicketTipForSylaRiaView) {
            view.clearForecasts()
        }
        lifecycle.removeObserver(this)
    }

    fun recycle() {
        logVerbose(
            "RALRIVIO_TIPS",
            "SylaRiaNewTipsViewHolder::recycle:"
        )
        // Unlike onStop and detach, which look up only the view with id 0, this clears every
        // TicketTipForSylaRiaView child before removeAllViews drops them.
        itemBinding.container.children.filter {
            it is TicketTipForSylaRiaView
        }.map {
            it as TicketTipForSylaRiaView
        }.forEach {
            it.clearForecasts()
        }

        itemBinding.container.removeAllViews()
    }
}
