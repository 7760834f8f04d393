/*
 * Drives a screen that records corrections to a tip's outcome and then closes the tip. showTip
 * stores the tip and its corrections, renders stake, odds, bookie button and tier, then loads the
 * logged user and, after that, a local space. showCorrections rebuilds the correction rows and
 * compares a computed stake with the tip's valid stake to choose a status. finishTip submits the
 * corrections; on success it tracks the closure, reloads the tip by id and syncs a channel of the
 * space before telling the view to finish. showTip must run before showCorrections or finishTip,
 * because both read the lateinit tip and corrections.
 */
package com.calnonia.presentation.tips.close.correct

import app.di3.LoadLoggedUserUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.TipBookieButton
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionType
import com.calnonia.model.user.User
import app.audio2.logVerbose
import app.audio2.logWarning
import app.messages.SyncRemoteMessagesForChannelUseCase
import app.analytics.BasePresenter
import spaces.data.SpaceFetcher
import app.tip.status.formatRateSmart
import app.tip.status.getDisplayOdds
import domain.tips.CalculateValidStakeUseCase
import domain.tips.FinishTipUseCase
import domain.tips.GetTipByIdUseCase
import app.common.resultkit.fold

class CloseTipCorrectPresenter(
    private val computeFinalReturnUseCase: CalculateValidStakeUseCase,
    private val finishTipUseCase: FinishTipUseCase,
    private val getTipByIdUseCase: GetTipByIdUseCase,
    private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val getLocalSpaceByIdUseCase: SpaceFetcher,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackErrorUseCase: TrackErrorUseCase,
) : BasePresenter<CloseTipCorrectPresenter.View>() {

    private lateinit var tip: Tip
    private lateinit var corrections: List<CorrectionBundle>

    /**
     * Set when finishTip starts and cleared only when finishing fails; while it is set,
     * onCorrectionClicked ignores clicks.
     */
    private var finishing = false

    /**
     * Filled asynchronously and left null if loading fails or has not completed yet; later calls
     * fall back to empty strings when these are null.
     */
    private var user: User? = null
    private var space: SpaceModel? = null

    interface View {
        fun showBookieButton(bookies: TipBookieButton?)
        fun finishCorrection()
        fun showStakeTooLow()
        fun showStakeTooHigh()
        fun showStake(stake: String)
        fun showTipDescription(description: String)
        fun showFreeTip()
        fun showPaidTip()
        fun showTimerTip()
        fun showCorrectionsPending()
        fun showNoCorrections()
        fun clearCorrections()
        fun addCorrection(correction: CorrectionBundle)
        fun addCorrectionItem(tip: Tip, correction: CorrectionBundle)
        fun showError(throwable: Throwable)
        fun showFinishLoading()
        fun hideFinishLoading()
    }

    fun showTip(tip: Tip, corrections: List<CorrectionBundle>) {
        this.tip = tip
        this.corrections = corrections

        // The stake is shown only when the tip has one.
        tip.stake?.let {
            view?.showStake(it.toFloat().formatRateSmart())
        }
        view?.showTipDescription(tip.getDisplayOdds())
        view?.showBookieButton(tip.bookieButton)
        // Free takes precedence, and timer is checked before paid or premium. A tip that matches
        // none of these shows no tier.
        if (tip.isFree()) {
            view?.showFreeTip()
        } else {
            if (tip.isTimer()) {
                view?.showTimerTip()
            } else if (tip.isPaid() || tip.isPremium()) {
                view?.showPaidTip()
            }
        }

        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.fold({

            }, { user ->
                this.user = user
            }, {
                // The space lookup starts from the third fold callback and reads whatever user was
                // stored by then.
                loadSpace()
            })
        }
    }

    private fun loadSpace() {
        // The lookup key is the user's id, or an empty string when no user was stored.
        getLocalSpaceByIdUseCase.execute(viewModelScope, user?.id ?: "") { result ->
            result.fold({

            }, { space ->
                this.space = space
            }, { })
        }
    }

    fun showCorrections(list: List<CorrectionBundle>) {
        this.corrections = list

        // Clear all "Add Correction" items
        view?.clearCorrections()

        // Recreate the "Add Correction" items with the new corrections
        corrections.forEach { correction ->
            view?.addCorrectionItem(tip, correction)
        }

        // The computed stake is compared with tip.validStake(). For example, 10 against 12 shows
        // too low and 14 shows too high. Only an exact match goes on to the pending check.
        computeFinalReturnUseCase.execute(
            viewModelScope,
            CalculateValidStakeUseCase.CalculateValidStakeParams(tip, corrections)
        ) { result ->
            result.fold(
                { throwable ->
                    view?.showError(throwable)
                },
                { valid ->
                    if (valid > tip.validStake()) {
                        view?.showStakeTooHigh()
                    } else if (valid < tip.validStake()) {
                        view?.showStakeTooLow()
                    } else {
                        // Pending means at least one correction is not CANCELED. An empty list, or
                        // one made only of CANCELED entries, shows no corrections.
                        if (corrections.any { it.type != CorrectionType.CANCELED }) {
                            view?.showCorrectionsPending()
                        } else {
                            view?.showNoCorrections()
                        }
                    }
                }
            )
        }
    }

    fun onCorrectionClicked(bundle: CorrectionBundle) {
        if (finishing) return

        view?.addCorrection(bundle)
    }

    fun finishTip() {
        // The flag is set before the request so that no further correction can be added while the
        // tip is being closed.
        finishing = true

        view?.showFinishLoading()

        finishTipUseCase.execute(viewModelScope, FinishTipUseCase.FinishTipParams(tipId = tip.id, corrections = corrections)) { result ->
            result.fold({ throwable ->
                finishing = false
                view?.hideFinishLoading()
                view?.showError(throwable)
            }, {
                // The closure is tracked with the tip returned by finishing, and then the tip is
                // reloaded by its stored id.
                trackTipClosed(it)
                loadTipRowBundle()
            })
        }
    }

    private fun syncChannelMessages() {
        // Premium tips sync the premium channel and all other tips sync the public channel. The id
        // is empty if the space is missing or has no such section.
        val channelId = if (tip.isPremium()) {
            space?.getIdForSection(SpaceSectionType.PREMIUM_CHANNEL) ?: ""
        } else {
            space?.getIdForSection(SpaceSectionType.PUBLIC_CHANNEL) ?: ""
        }
        syncRemoteMessagesForChannelUseCase.execute(
            viewModelScope,
            SyncRemoteMessagesForChannelUseCase.SyncParams.SyncParamsBuilder(
                user?.id ?: "",
                channelId,
                null,
                5,
                user?.username ?: "",
                user?.avatarUrl ?: ""
            ).build()
        ) { result ->
            result.fold({
                logWarning("MSGS:", "syncMessages EXECUTED WITH EXCEPTION: :${user?.username}: $it")
            }, {
                logVerbose("MSGS", "\n\nsyncRemoteMessagesForChannelUseCase: $it\n\n")
            }, {
                // The view is told to finish only from this sync step. A failed reload in
                // loadTipRowBundle shows the error instead, so the screen stays open.
                view?.finishCorrection()
            })
        }
    }

    private fun loadTipRowBundle() {
        // A successful reload leads to the channel sync, and a failed one shows the error.
        getTipByIdUseCase.execute(viewModelScope, tip.id) { result ->
            result.fold({
                view?.showError(it)
            }, {
                syncChannelMessages()
            })
        }
    }

    private fun trackTipClosed(tip: Tip) {
        // tip_id comes from the stored tip. tip_result comes from the tip passed in, or is empty
        // when its result is null.
        trackCustomEvent(
            trackBIEventUseCase,
            "TIP_CLOSED_APP",
            mapOf("tip_id" to this.tip.id),
            mapOf("tip_id" to this.tip.id, "tip_result" to (tip.result ?: ""))
        )
    }

    /**
     * Tracks a fixed error message and calls onTracked from trackError's callback, so it does not
     * depend on tip having been set.
     */
    fun reportNullTip(onTracked: () -> Unit) {
        trackError(
            trackErrorUseCase,
            "CloseTipCorrectMatchPresenter TIP NULL",
            null
        ) {
            onTracked()
        }
    }
}
