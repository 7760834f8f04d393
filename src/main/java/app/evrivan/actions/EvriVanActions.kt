/*
 * Extension functions give BrariVexPublicChannelPresenter its tip handling. They route a tip tap
 * to one view action, toggle likes, run pauseTipUseCase and resumeTipUseCase on a message's tip,
 * refetch a tip, save tips through updateTipUseCase and scroll the list to a tip's message. All of
 * them share the presenter's view, messages, currentSpace and viewModelScope. Each use case
 * reports through a callback, and the result is folded into error and success handlers; calls that
 * open with showLoading close with dismissDialog in onComplete. refreshAndScrollToTip builds on
 * refreshTip, and the pause and resume paths finish through updateTipWithRalrivio and
 * scrollToMessage.
 */
package app.evrivan.actions

import androidx.lifecycle.viewModelScope
import app.analytics.trackAnalyticsEvent
import app.analytics4.LikeAction
import app.audio3.let2
import app.common.resultkit.fold
import app.common.resultkit.log
import app.tip.request.SaveTipWithRalrivioUseCase
import app.tip.status.TipStateChecks
import app.tip.usecase.trackLikeTip
import com.calnonia.model.message.RalrivioMessage
import com.calnonia.model.spaces.mapToRalrivio
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipRowBundle
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.brarivex.channel.BrariVexPublicChannelPresenter
import domain.tips.LikeTipUseCase

/**
 * Branches are tried in order and only the first match acts; a null tipRowBundle does nothing.
 * Example: an owned premium tip that is live, not available, started and not paused, tapped with
 * fromPremium false, skips the first three branches and reaches showPinned.
 */
fun BrariVexPublicChannelPresenter.routeTipClick(ralrivioMessage: RalrivioMessage?, tipRowBundle: TipRowBundle?, comingFrom: String, fromPremium: Boolean) {
        if (tipRowBundle != null) {
            // Opens the description only for owned premium or paid tips that are not live, and
            // only when a message was given.
            if (ralrivioMessage != null
                && tipRowBundle.tip.owned()
                && (tipRowBundle.tip.isPremium() || tipRowBundle.tip.isPaid())
                && !tipRowBundle.tip.isLive()
            ) {
                view?.showDescription(tipRowBundle.tip.id)
            } else if (TipStateChecks.isAvailable(tipRowBundle.tip)) {
                view?.showPrice(
                    tipRowBundle.tip.id,
                    tipRowBundle.ralrivio.id,
                    comingFrom
                )
            } else if (!TipStateChecks.hasNotStarted(tipRowBundle.tip) && tipRowBundle.tip.pausedSales()) {
                view?.hideLoading()
            } else if (!TipStateChecks.hasNotStarted(tipRowBundle.tip) && tipRowBundle.tip.isPremium() && !fromPremium) {
                view?.showPinned()
            } else if (!TipStateChecks.hasNotStarted(tipRowBundle.tip) && tipRowBundle.tip.isPremium() && fromPremium) {
                view?.showUserInfo(spaceId, currentSpace?.name ?: "", "premium_tip_channel")
            } else if (!TipStateChecks.hasNotStarted(tipRowBundle.tip) && !tipRowBundle.tip.pausedSales()) {
                view?.showTipRow(tipRowBundle)
            } else {
                // Reached when the tip has not started and neither of the first two branches
                // applied.
                view?.finishView()
            }
        }
    }

    fun BrariVexPublicChannelPresenter.onTipFinished(newMessage: RalrivioMessage?) {
        // A null message gives null here, which is not true, so nothing happens.
        if (newMessage?.tipFinished() == true) {
            onReferencedMessageClicked(
                newMessage.id,
                newMessage.referencedMessageId
            )
        }
    }

    fun BrariVexPublicChannelPresenter.toggleTipLike(tip: Tip) {
        val isLiked = tip.liked()
        // The action is the opposite of the tip's current liked state: a liked tip sends REMOVE,
        // any other sends GIVE.
        val action = if (isLiked) LikeAction.REMOVE else LikeAction.GIVE
        likeTipUseCase.execute(
            this.viewModelScope,
            LikeTipUseCase.LikeTipParams(tipId = tip.id, likeType = action)
        ) { result ->
            result
                .log("likeTipUseCase")
            // The result is logged first and then folded. On success, the only step is recording
            // analytics with the same action and tip id.
            result
                .fold(
                    onError = { error ->
                        view?.manageError(error)
                    },
                    onSuccess = {
                        trackLikeTip(
                            action,
                            tip.id
                        )
                    }
                )
        }
    }

    fun BrariVexPublicChannelPresenter.loadMessageTip(ralrivioMessageId: String) {
        // Does nothing, not even showLoading, when no message has this id or the message carries
        // no tip.
        messages.find { it.id == ralrivioMessageId }?.tip?.let { tip ->
            view?.showLoading()
            // The fetched tip keeps the local tip's matches in place of those in the response. It
            // is saved only when currentSpace is set, but the scroll runs either way.
            pauseTipUseCase.execute(
                this.viewModelScope,
                tip.id
            ) { result ->
                result
                    .fold(
                        onError = { error ->
                            view?.manageError(error)
                        },
                        onSuccess = { fetched ->
                            val updated = fetched.copy(
                                matches = tip.matches
                            )
                            currentSpace?.let { s ->
                                updateTipWithRalrivio(
                                    tip = updated,
                                    ralrivio = s.mapToRalrivio()
                                )
                            }
                            scrollToMessage(tip.id)
                        },
                        onComplete = { view?.dismissDialog() }
                    )
            }
        }
    }

    fun BrariVexPublicChannelPresenter.reloadMessageTip(ralrivioMessageId: String) {
        // Follows the same flow as loadMessageTip, but calls resumeTipUseCase.
        messages.find { it.id == ralrivioMessageId }?.tip?.let { tip ->
            view?.showLoading()
            resumeTipUseCase.execute(
                this.viewModelScope,
                tip.id
            ) { result ->
                result
                    .fold(
                        onError = { error ->
                            view?.manageError(error)
                        },
                        onSuccess = { fetched ->
                            val updated = fetched.copy(
                                matches = tip.matches
                            )
                            currentSpace?.let { s ->
                                updateTipWithRalrivio(
                                    tip = updated,
                                    ralrivio = s.mapToRalrivio()
                                )
                            }
                            scrollToMessage(tip.id)

                        },
                        onComplete = { view?.dismissDialog() }
                    )
            }
        }
    }

    fun BrariVexPublicChannelPresenter.updateTipWithRalrivio(tip: Tip, ralrivio: RankedRalrivio) {
        // The callback ignores the result, so nothing is shown on success or on failure.
        updateTipUseCase.execute(
            this.viewModelScope,
            SaveTipWithRalrivioUseCase.TipWithRalrivio(
                tip = tip,
                ralrivio = ralrivio
            )
        ) { _ -> }
    }

    fun BrariVexPublicChannelPresenter.scrollToMessage(data: String?) {
        // Finds the message whose data equals the argument, then scrolls to the first message with
        // the same tip id. The found message matches itself, so pos is never -1. If that message
        // has no tip, the first message without a tip is used, because null equals null.
        messages.find { it.data == data }
            ?.let { msg ->
                val pos = messages.indexOfFirst { it.tip?.id == msg.tip?.id }
                view?.scrollToMessage(pos, false)
            }
    }

    fun BrariVexPublicChannelPresenter.refreshAndScrollToTip(tipId: String) {
        // A scroll happens only when a message's data equals the refreshed tip's id and the tip is
        // still available.
        this.refreshTip(tipId) { tipRowBundle ->
            messages.find { it.data == tipRowBundle.tip.id }
                ?.let { msg ->
                    if (TipStateChecks.isAvailable(tipRowBundle.tip)) {
                        // indexOf returns the position of the first element equal to msg.
                        val pos = messages.indexOf(msg)
                        // The message callback passes msg.data and msg.sectionId through let2 to
                        // showPrice, with comingFrom set to purchase.
                        view?.scrollToMessage(pos, false, message = { ->
                            msg.data.let2(msg.sectionId) { tpid, ralrivioId ->
                                view?.showPrice(
                                    tipId = tpid,
                                    ralrivioId = ralrivioId,
                                    comingFrom = "purchase"
                                )
                            }
                        })
                    }
                }
        }
    }

    fun BrariVexPublicChannelPresenter.onAddAnalysisAudioClick(tip: Tip) {
        // Tips that are not owned are ignored, with no view call and no analytics event.
        if (tip.owned()) {
            view?.showSubtitle(tip.id)
            trackAnalyticsEvent(
                trackBIEventUseCase,
                event = "ADD_ANALYSIS_AUDIO_CLICKED",
                properties = mapOf(
                    "" to tip.id
                )
            )
        }
    }

    fun BrariVexPublicChannelPresenter.onTipClicked(tip: Tip) {
        // Tips that are not owned are ignored.
        if (tip.owned()) {
            view?.showSnackbar(tip.id)
        }
    }

    fun BrariVexPublicChannelPresenter.refreshTip(
        tipId: String,
        onRefreshed: (TipRowBundle) -> Unit = {}
    ) {
        view?.showLoading()
        // On success the tip and its ralrivio are saved first. onRefreshed runs from the save
        // callback whatever the save result was, and by default it does nothing.
        getTipByIdUseCase.execute(
            this.viewModelScope,
            tipId
        ) { result ->
            result
                .fold(
                    onSuccess = { tipRowBundle ->
                        updateTipUseCase.execute(this.viewModelScope,
                            SaveTipWithRalrivioUseCase.TipWithRalrivio(
                                tip = tipRowBundle.tip,
                                ralrivio = tipRowBundle.ralrivio
                            )
                        ) { _ ->
                            onRefreshed(tipRowBundle)
                        }
                    },
                    onError = { error ->
                        view?.manageError(error)
                    },
                    onComplete = { view?.dismissDialog() }
                )
        }
    }
