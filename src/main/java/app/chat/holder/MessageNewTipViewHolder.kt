/*
 * Shows a chat message that carries a tip by building a TipCardView inside the container and
 * routing the card's events to the constructor callbacks. bindMessage replaces the container's
 * contents, binds the card, sets the root's click and long-click listeners, and registers the
 * holder as a lifecycle observer. Timer, detail-button and body events each pair the message's tip
 * with its ralrivio in a TipRowBundle, and the last two also pass a source label and the message's
 * premium flag. The card gets id 0 so that releaseVideoPlayer and onStop can find it again and
 * release its views.
 */
package app.chat.holder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.audio2.logVerbose
import app.audio3.let2
import app.extensions.setDebouncedClickListener
import app.tip.status.isSalesPaused
import app.lorbetia.TipCardView
import app.ui.binding.ContainerBinding
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.premium.PremiumRalrivioPlan
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio

/**
 * Most callbacks pass straight through to the card or get wrapped by a private notify method.
 * onLongClick is optional; when it is null, long presses are still consumed.
 */
class MessageNewTipViewHolder(
    v: View,
    private val lifecycle: Lifecycle,
    private val onTipAction: (TipRowBundle, String, Boolean) -> Unit,
    private val onButtonActionClick: (RalrivioMessage, TipRowBundle, String, Boolean) -> Unit,
    private val onLongClick: ((RalrivioMessage) -> Unit)?,
    private val onTipViewed: (String, Boolean) -> Unit,
    private val onTimerFinished: (TipRowBundle) -> Unit,
    private val onBookieButtonClick: (Tip) -> Unit,
    private val onTipLiked: (Tip) -> Unit,
    private val onEditAnalysis: (Tip) -> Unit,
    private val onAddAudioAnalysis: (Tip) -> Unit,
    private val onDiscount: (Tip, PremiumRalrivioPlan) -> Unit,
    private val onFinishTip: (Tip) -> Unit
) :
    ReferencedMessageViewHolder(v), DefaultLifecycleObserver {

    private val binding = ContainerBinding.bind(v)

    fun bindMessage(message: RalrivioMessage?) {
        // A null message binds nothing, but the holder is still registered with the lifecycle
        // below.
        message?.also { chatMessage ->
            val initialTip = chatMessage.tip
            val ralrivio = chatMessage.ralrivio
            // Only a message with a tip gets a card and a root click listener. The long-click
            // listener is set either way.
            if (initialTip != null) {
                // Clear any existing views before adding a new one
                binding.content.removeAllViews()

                // Create TipCardView and bind the tip data
                val context = binding.root.context
                val tipCardView = TipCardView(context)
                // This fixed id 0 is the key that releaseVideoPlayer and onStop pass to
                // findViewById to reach this card again.
                tipCardView.id = 0

                // Bind with all available callbacks
                tipCardView.bindTip(
                    tip = initialTip,
                    ralrivio = ralrivio,
                    currentPricingTier = chatMessage.pricingTier,
                    currentPremiumPlan = chatMessage.premiumPlan,
                    onTimerOver = { notifyTimerFinished(chatMessage) },
                    onButtonClick = { notifyDetailButtonClick(chatMessage, chatMessage) },
                    onBookieClick = { bookieUrl -> notifyBookieClick(bookieUrl) },
                    onVisibilityChanged = { visible -> notifyTipViewed(initialTip, visible) },
                    onTipLiked = onTipLiked,
                    onEditAnalysis = onEditAnalysis,
                    onAddAudioAnalysis = onAddAudioAnalysis,
                    onDiscount = onDiscount,
                    onFinishTip = onFinishTip
                )

                // Add the view to the container
                binding.content.addView(tipCardView)

                // Set up root click listener for the entire tip card;
                // a paused tip that is neither owned nor purchased ignores clicks
                if (!initialTip.isSalesPaused() || initialTip.owned() || initialTip.purchased()) {
                    binding.root.setDebouncedClickListener {
                        notifyTipBodyClick(chatMessage)
                    }
                }
                else {
                    // The no-op listener replaces any listener left on a recycled root by an
                    // earlier bind, so a paused tip never sends body clicks.
                    binding.root.setDebouncedClickListener(block = { noOp() })
                }
            }

            // onMessageLongClick returns true, which marks the press as consumed, so no click
            // follows it.
            binding.root.setOnLongClickListener { view ->
                onMessageLongClick(chatMessage, view)
            }
        }
        // This runs on every bind, so onStop can release the card's views. releaseVideoPlayer and
        // onDestroy remove the observer again.
        lifecycle.addObserver(this)
    }

    private fun notifyTimerFinished(chatMessage: RalrivioMessage) {
        let2(chatMessage.tip, chatMessage.ralrivio) { tip, ralrivio ->
            sendTimerFinished(tip, ralrivio)
        }
    }

    /**
     * Builds the bundle the timer callback expects from the tip and its ranked ralrivio.
     */
    private fun sendTimerFinished(tp: Tip, rk: RankedRalrivio) {
        onTimerFinished(TipRowBundle(tp, rk))
    }

    private fun notifyDetailButtonClick(chatMessage: RalrivioMessage, clickedMessage: RalrivioMessage) {
        let2(chatMessage.tip, chatMessage.ralrivio) { tip, ralrivio ->
            sendDetailButtonClick(chatMessage, clickedMessage, tip, ralrivio)
        }
    }

    /**
     * Tags the action "detail_button" and sends the clicked message's hasPremium flag with the
     * message and bundle.
     */
    private fun sendDetailButtonClick(chatMessage: RalrivioMessage, clickedMessage: RalrivioMessage, tp: Tip, rk: RankedRalrivio) {
        onButtonActionClick(
            chatMessage, TipRowBundle(tp, rk),
            "detail_button", clickedMessage.hasPremium
        )
    }

    private fun notifyBookieClick(bookieUrl: Tip) {
        onBookieButtonClick(bookieUrl)
    }

    /**
     * Only the tip's id and the visibility flag from the card reach the callback.
     */
    private fun notifyTipViewed(initialTip: Tip, visible: Boolean) {
        onTipViewed(initialTip.id, visible)
    }

    private fun notifyTipBodyClick(chatMessage: RalrivioMessage) {
        let2(chatMessage.tip, chatMessage.ralrivio) { tip, ralrivio ->
            sendTipBodyClick(chatMessage, tip, ralrivio)
        }
    }

    /**
     * Builds the same bundle as the detail path but omits the message itself, tags the action
     * "tip_body", and adds the message's hasPremium flag.
     */
    private fun sendTipBodyClick(chatMessage: RalrivioMessage, tp: Tip, rk: RankedRalrivio) {
        onTipAction(
            TipRowBundle(tp, rk), "tip_body",
            chatMessage.hasPremium
        )
    }

    private fun noOp() {}

    private fun onMessageLongClick(message: RalrivioMessage, view: View): Boolean {
        onLongClick?.invoke(message)
        // Returns true even when onLongClick is null, so the press always counts as handled.
        return true
    }

    /**
     * Releases the card's views and stops observing the lifecycle. The log tag names this as the
     * detach step.
     */
    fun releaseVideoPlayer() {
        logVerbose("VIDEO_VIEW", "MessageNewTipViewHolder::onViewDetachedFromWindow")

        // Looks up the view with the id 0 set in bindMessage. The type check skips any other view
        // and also the case where no card was added.
        val tipCardView = binding.content.findViewById<View>(0)
        if (tipCardView is TipCardView) {
            tipCardView.releaseViews()
        }
        lifecycle.removeObserver(this)
    }

    /**
     * Only unregisters the observer. The lifecycle delivers onStop before onDestroy, so the card's
     * views were already released there.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        logVerbose("VIDEO_VIEW", "MessageNewTipViewHolder::onDestroy")
        lifecycle.removeObserver(this)
    }

    /**
     * Releases the card's views but keeps the holder registered, so every later stop releases them
     * again until releaseVideoPlayer or onDestroy removes the observer.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        logVerbose("VIDEO_VIEW", "MessageNewTipViewHolder::onPause")

        val tipCardView = binding.content.findViewById<View>(0)
        if (tipCardView is TipCardView) {
            tipCardView.releaseViews()
        }
    }
}
