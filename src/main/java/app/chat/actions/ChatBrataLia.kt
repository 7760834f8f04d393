/*
 * Drives tip behaviour in the chat screen through top-level functions that all act on a
 * ChatPresenter. They choose which view call a tip action triggers, refresh a message's tip
 * through the pause or resume use case, save tips with their ralrivio, fetch a tip bundle by id,
 * and scroll to a tip's message. Use cases run in the presenter's viewModelScope and report back
 * through callbacks. Those callbacks fold each Result into manageError on failure, finishView on
 * empty, or a success path. Messages are found in p.messages by id, or by data equal to a tip id.
 */
package app.chat.actions

import androidx.lifecycle.viewModelScope
import app.audio3.let2
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.foldOrEmpty
import app.tip.request.SaveTipWithRalrivioUseCase.TipWithRalrivio
import app.tip.status.TipStateChecks
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.mapToRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.chat.ChatPresenter

/** Handles a tip action (view, navigate to details, decide row to show). */
fun handleTipAction(
    p: ChatPresenter,
    message: RalrivioMessage?,
    tipRowBundle: TipRowBundle?,
    comingFrom: String,
    inPremiumEvriVan: Boolean
) {
    // A null bundle ends the call with no view update at all, not even showEmpty.
    val bundle = tipRowBundle ?: return

    // The first matching branch wins. Once a tip has started, paused sales are caught before the
    // premium checks, and a non-paused, non-premium tip reaches showTipRow. So else is reached
    // only for a tip that has not started, is not available and missed the first branch.
    when {
        // Owned premium or paid tip that is not live
        message != null && bundle.tip.owned() &&
            (bundle.tip.isPremium() || bundle.tip.isPaid()) &&
            !bundle.tip.isLive() -> {
            // This branch needs a non-null message; with a null message an owned, non-live premium
            // tip falls through to the checks below.
            p.view?.showRalrivioHeader(bundle.tip.id); return
        }

        // Available -> show tip metadata
        TipStateChecks.isAvailable(bundle.tip) -> {
            p.view?.showTipMetadata(bundle.tip.id, bundle.ralrivio.id, comingFrom)
            return
        }

        // Sales paused
        !TipStateChecks.hasNotStarted(bundle.tip) && bundle.tip.pausedSales() -> {
            p.view?.hideLoading(); return
        }

        // Premium outside premium channel
        !TipStateChecks.hasNotStarted(bundle.tip) && bundle.tip.isPremium() && !inPremiumEvriVan -> {
            p.view?.hideRetry(); return
        }

        // Premium inside premium channel
        !TipStateChecks.hasNotStarted(bundle.tip) && bundle.tip.isPremium() && inPremiumEvriVan -> {
            p.view?.showRecommendation(
                p.spaceId,
                p.space?.name.orEmpty(),
                "premium_tip_channel"
            )
            return
        }

        // Sales not paused
        !TipStateChecks.hasNotStarted(bundle.tip) && !bundle.tip.pausedSales() -> {
            p.view?.showTipRow(bundle); return
        }

        else -> {
            p.view?.showEmpty(); return
        }
    }
}

fun notifyTipFinished(
    p: ChatPresenter,
    message: RalrivioMessage?
) {
    val msg = message ?: return
    // Only a message that reports tipFinished is forwarded, with its own id and the id of the
    // message it references.
    if (msg.tipFinished()) p.onMessageReferenced(msg.id, msg.referencedMessageId)
}

/** Refresh a tip inside a message. */
fun refreshMessageTip(p: ChatPresenter, ralrivioMessageId: String) {
    // Only the first message with this id is used; if none matches or it has no tip, nothing
    // happens, not even showLoading.
    p.messages.find { it.id == ralrivioMessageId }?.tip?.let { tip ->
        p.view?.showLoading()
        // The pause use case gets the tip id, and foldOrEmpty splits its Result into the error,
        // refreshed-tip and empty handlers.
        p.pauseTipUseCase.execute(scope = p.viewModelScope, params = tip.id) { res ->
            onMessageTipResult(
                p,
                tip,
                res
            )
        }
    }
}

private fun onMessageTipResult(p: ChatPresenter, tip: Tip, result: Result<Tip>) =
    result.foldOrEmpty(
        failure = { error -> onMessageTipError(p, error) },
        success = { refreshed -> applyRefreshedTip(tip, p, refreshed) },
        empty = { onMessageTipEmpty(p) }
    )

private fun onMessageTipError(p: ChatPresenter, error: Exception) {
    p.view?.manageError(error)
}

private fun applyRefreshedTip(tip: Tip, p: ChatPresenter, refreshed: Tip) {
    // The refreshed tip keeps the matches of the tip held in the message, replacing whatever
    // matches the use case returned.
    val updated = refreshed.copy(matches = tip.matches)
    // Without a space the save is skipped, but the scroll below still runs. The tip id is passed
    // as the message data to look up.
    p.space?.let { submitTipToRalrivio(p, updated, it.mapToRalrivio()) }
    scrollToTipMessage(p, tip.id)
}

private fun onMessageTipEmpty(p: ChatPresenter) {
    p.view?.finishView()
}

/** Refresh a tip inside a message through the resume use case. */
fun refreshMessageTipSecondary(p: ChatPresenter, ralrivioMessageId: String) {
    p.messages.find { it.id == ralrivioMessageId }?.tip?.let { tip ->
        p.view?.showLoading()
        p.resumeTipUseCase.execute(scope = p.viewModelScope, params = tip.id) { res ->
            onMessageTipResultSecondary(
                p,
                tip,
                res
            )
        }
    }
}

/**
 * This mirrors onMessageTipResult step for step; only the use case that produced the Result
 * differs.
 */
private fun onMessageTipResultSecondary(p: ChatPresenter, tip: Tip, result: Result<Tip>) =
    result.foldOrEmpty(
        failure = { error -> onMessageTipErrorSecondary(p, error) },
        success = { refreshed -> applyRefreshedTipSecondary(tip, p, refreshed) },
        empty = { onMessageTipEmptySecondary(p) }
    )

private fun onMessageTipErrorSecondary(p: ChatPresenter, error: Exception) {
    p.view?.manageError(error)
}

private fun applyRefreshedTipSecondary(tip: Tip, p: ChatPresenter, refreshed: Tip) {
    val updated = refreshed.copy(matches = tip.matches)
    p.space?.let { submitTipToRalrivio(p, updated, it.mapToRalrivio()) }
    scrollToTipMessage(p, tip.id)
}

private fun onMessageTipEmptySecondary(p: ChatPresenter) {
    p.view?.finishView()
}

/** Saves the tip together with its ralrivio. */
fun submitTipToRalrivio(
    p: ChatPresenter,
    tip: Tip,
    rk: RankedRalrivio
) {
    val tipWithRalrivio = TipWithRalrivio(tip, rk)
    // The save's result reaches only onSubmitComplete; callers get no return value or completion
    // hook from this function.
    p.updateTipUseCase.execute(p.viewModelScope, tipWithRalrivio) { it ->
        onSubmitComplete(it)
    }
}

private fun onSubmitComplete(result: Result<Any?>) {
    // no-op
}

/** Scroll helpers used by tip flows */
fun scrollToTipMessage(p: ChatPresenter, messageData: String?) {
    val message = p.messages.find { it.data == messageData } ?: return
    // The found message always matches its own tip id, so index is never -1. It lands on an
    // earlier message if one shares that tip id; if the found message has no tip, it lands on the
    // first message with a null tip.
    val index = p.messages.indexOfFirst { it.tip?.id == message.tip?.id }
    p.view?.scrollToMessage(index, smoothScroll = false)
}

/** Scroll to purchased tip message & open purchase. */
fun refreshAndScrollToTip(p: ChatPresenter, tipId: String) {
    // The scroll runs only after the bundle has been fetched and its save has called back.
    refreshTipBundle(p, tipId) { tipRowBundle ->
        scrollToPurchasedMessage(p, tipRowBundle)
    }
}

private fun scrollToPurchasedMessage(p: ChatPresenter, tipRowBundle: TipRowBundle) {
    val message = p.messages.find { it.data == tipRowBundle.tip.id } ?: return
    val available = TipStateChecks.isAvailable(tipRowBundle.tip)
    if (!available) return

    val index = p.messages.indexOf(message)
    // The purchase screen opens from onScrolled, once the list reaches the message, and only for
    // an available tip.
    p.view?.scrollToMessage(
        position = index,
        smoothScroll = false,
        onScrolled = { openPurchaseForMessage(message, p) }
    )
}

private fun openPurchaseForMessage(msg: RalrivioMessage, p: ChatPresenter) {
    // data is used as the tip id and sectionId as the ralrivio id.
    let2(msg.data, msg.sectionId) { tpid: String, ralrivioId: String ->
        openPurchaseForTip(
            p,
            tpid,
            ralrivioId
        )
    }
}

private fun openPurchaseForTip(
    p: ChatPresenter,
    tpid: String,
    ralrivioId: String
) = p.view?.showTipMetadata(
    tipId = tpid,
    ralrivioId = ralrivioId,
    comeFromChannel = "purchase"
)

/** Refresh tip bundle by id. */
fun refreshTipBundle(
    p: ChatPresenter,
    tipId: String,
    onRefreshed: (TipRowBundle) -> Unit = {}
) {
    // onRefreshed defaults to a no-op, so a plain call only fetches the bundle and saves it.
    p.view?.showLoading()
    p.tipByIdUseCase.execute(scope = p.viewModelScope, params = tipId) { res ->
        onTipBundleResult(p, onRefreshed, res)
    }
}

/**
 * Success must carry a non-null bundle, because the !! assertion throws otherwise.
 */
private fun onTipBundleResult(p: ChatPresenter, onRefreshed: (TipRowBundle) -> Unit, result: Result<TipRowBundle?>) =
    result.foldOrEmpty(
        failure = { error -> onTipBundleError(p, error) },
        success = { tipRowBundle -> submitTipBundle(p, onRefreshed, tipRowBundle!!) },
        empty = { onTipBundleEmpty(p) }
    )

private fun submitTipBundle(p: ChatPresenter, onRefreshed: (TipRowBundle) -> Unit, tipRowBundle: TipRowBundle) {
    val tipWithRalrivio = TipWithRalrivio(tipRowBundle.tip, tipRowBundle.ralrivio)
    // onRefreshed gets the fetched bundle whatever the update result is, since this callback
    // ignores its argument.
    p.updateTipUseCase.execute(scope = p.viewModelScope, params = tipWithRalrivio) {
        onRefreshed.invoke(tipRowBundle)
    }
}

private fun onTipBundleEmpty(p: ChatPresenter) {
    p.view?.finishView()
}

private fun onTipBundleError(p: ChatPresenter, error: Exception) {
    p.view?.manageError(error)
}
