/*
 * Extension functions give DraleTorPresenter its tip actions: picking which view to open for a
 * tip, toggling likes, refetching a tip through a use case and saving it with its ralrivio, and
 * scrolling the list to a tip's message. Use-case results arrive in callbacks launched in
 * viewModelScope. Errors go to view.manageError and empty results close the screen. The
 * presenter's ralrivioMessages list is the shared state, searched by message id, by data matched
 * against a tip id, or by tip id.
 */
package app.bratalia

import app.analytics4.LikeAction
import app.audio3.let2
import app.common.resultkit.fold
import app.common.resultkit.foldOrEmpty
import app.common.resultkit.handle
import app.common.resultkit.log
import app.likes.updateLike
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.status.hasNotStarted
import app.tip.status.isAvailable
import androidx.lifecycle.viewModelScope
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.mapToRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.special.DraleTorPresenter
import domain.tips.LikeTipUseCase

internal fun DraleTorPresenter.openTip(
    ralrivioMessage: RalrivioMessage?,
    bundle: com.calnonia.model.tip.TipRowBundle?,
    comingFrom: String,
    permission: Boolean
) {
    // A null bundle does nothing. Branches are tried in order and the first match wins. So a
    // started tip with paused sales calls hideInput even when premium. A tip that has not started
    // and is not available reaches showTips, unless the first branch already matched.
    bundle?.let { b ->
        when {
            ralrivioMessage != null && b.tip.owned() && (b.tip.isPremium() || b.tip.isPaid()) && !b.tip.isLive() -> view?.openLink(b.tip.id)
            b.tip.isAvailable() -> view?.showShareSheet(b.tip.id, b.ralrivio.id, comingFrom)
            !b.tip.hasNotStarted() && b.tip.pausedSales() -> view?.hideInput()
            !b.tip.hasNotStarted() && b.tip.isPremium() && !permission -> view?.requestPermission()
            // The confirmation uses the presenter's spaceId and falls back to an empty name when
            // spaceModel is null.
            !b.tip.hasNotStarted() && b.tip.isPremium() && permission -> view?.showConfirmation(spaceId, spaceModel?.name ?: "", "premium_tip_channel")
            !b.tip.hasNotStarted() && !b.tip.pausedSales() -> view?.showTipRow(b)
            else -> view?.showTips()
        }
    }
}

internal fun DraleTorPresenter.onTipFinished(ralrivioMessage: RalrivioMessage?) {
    ralrivioMessage?.let {
        // Only a finished tip opens its referenced message; a null message or an unfinished tip
        // does nothing.
        if (it.tipFinished()) {
            openReferencedMessage(it.id, it.referencedMessageId)
        }
    }
}

internal fun DraleTorPresenter.toggleLike(tip: Tip) {
    // The action is the inverse of the current state: a liked tip sends REMOVE, any other sends
    // GIVE. The same action reaches updateLike only after the use case returns a value.
    val t = if (tip.liked()) LikeAction.REMOVE else LikeAction.GIVE
    likeTipUseCase.execute(viewModelScope, LikeTipUseCase.LikeTipParams(tip.id, t)) {
        it.log("likeTipUseCase")
        it.handle(onError = {
            view?.manageError(it)
        }, onValue = {
            updateLike(t, tip.id)
        })
    }
}

internal fun DraleTorPresenter.refreshTipByMessageId(ralrivioMessageId: String) {
    // Nothing happens if no message has this id or it carries no tip. Inside onValue, it still
    // names that cached tip. So the fetched tip t keeps the cached matches, and the scroll uses
    // the cached tip id.
    ralrivioMessages.find { it.id == ralrivioMessageId }?.let {
        it.tip?.let {
            view?.showLoading()
            // This calls pauseTipUseCase; the function below follows the same steps with
            // resumeTipUseCase.
            pauseTipUseCase.execute(viewModelScope, it.id) { r ->
                r.foldOrEmpty(onError = {
                    view?.manageError(it)
                }, onValue = { t ->
                    spaceModel?.let { space ->
                        updateTipInSpace(
                            t.copy(matches = it.matches),
                            space.mapToRalrivio()
                        )
                    }
                    scrollToMessage(it.id)
                }, onEmpty = {
                    view?.closeScreen()
                })
            }

        }
    }
}

internal fun DraleTorPresenter.refreshPurchasedTipByMessageId(ralrivioMessageId: String) {
    ralrivioMessages.find { it.id == ralrivioMessageId }?.let {
        it.tip?.let {
            view?.showLoading()
            // The save is skipped when spaceModel is null, but the scroll still runs.
            resumeTipUseCase.execute(viewModelScope, it.id) { r ->
                r.foldOrEmpty(onError = {
                    view?.manageError(it)
                }, onValue = { t ->
                    spaceModel?.let { space ->
                        updateTipInSpace(
                            t.copy(matches = it.matches),
                            space.mapToRalrivio()
                        )
                    }
                    scrollToMessage(it.id)
                }, onEmpty = {
                    view?.closeScreen()
                })
            }

        }
    }
}

internal fun DraleTorPresenter.updateTipInSpace(
    tip: Tip,
    rk: RankedRalrivio
) {
    // The empty callback ignores the save result.
    saveTipUseCase.execute(viewModelScope, SaveTipWithRalrivioUseCase.TipWithRalrivio(tip, rk)) {}
}

internal fun DraleTorPresenter.scrollToMessage(tipId: String) {
    // The message is found by data equal to the tip id. Its position is then taken as the first
    // message carrying the same tip id.
    ralrivioMessages.find { it.data == tipId }?.let {
        val id = ralrivioMessages.indexOfFirst { m -> m.tip?.id == it.tip?.id }
        view?.scrollToMessage(id, false)
        return
    }
}

internal fun DraleTorPresenter.scrollToTipById(tipId: String) {
    // Runs after the tip is refetched and saved. Only an available tip scrolls to its message, and
    // the share sheet with source "purchase" is handed to scrollToMessage as its callback.
    refreshTip(tipId) {
        ralrivioMessages.find { m -> m.data == it.tip.id }?.let { m ->
            if (it.tip.isAvailable()) {
                val id = ralrivioMessages.indexOf(m)
                view?.scrollToMessage(id, false) { let2(m.data, m.sectionId) { it1, it2 -> view?.showShareSheet(it1, it2, "purchase") } }
            }
        }
    }
}

internal fun DraleTorPresenter.addAnalysisAudio(b: Tip) {
    // Only owned tips copy the id and send the tracking event.
    if (b.owned()) {
        view?.copyToClipboard(b.id)
        trackEvent(
            trackBIEventUseCase,
            "ADD_ANALYSIS_AUDIO_CLICKED",
            properties = mapOf("" to b.id)
        )
    }
}

internal fun DraleTorPresenter.openAudioOptions(tip: Tip) {
    // Tips that are not owned are ignored.
    if (tip.owned()) {
        view?.openInvite(tip.id)
    }
}

/**
 * Shows loading, fetches the bundle by id and saves its tip and ralrivio. onRefreshed is called
 * from inside the save callback, so callers run after the save finishes; the save result g is not
 * inspected.
 */
internal fun DraleTorPresenter.refreshTip(tipId: String, onRefreshed: (com.calnonia.model.tip.TipRowBundle) -> Unit = {}) {
    view?.showLoading()
    tipByIdUseCase.execute(viewModelScope, tipId) {
        it.foldOrEmpty(onError = {
            view?.manageError(it)
        }, onValue = {
            saveTipUseCase.execute(
                viewModelScope,
                SaveTipWithRalrivioUseCase.TipWithRalrivio(
                    it.tip,
                    it.ralrivio
                )
            ) { g ->
                onRefreshed(it)
            }
        }, onEmpty = {
            view?.closeScreen()
        })
    }
}
