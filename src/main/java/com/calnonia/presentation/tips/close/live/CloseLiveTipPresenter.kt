/*
 * Shows a live tip together with the correction chosen for it, and closes the tip on the server.
 * bind renders the correction type, the tip and its creation time, then loads the logged user and
 * after that the user's space. finishTip sends the finish request. On success it records an
 * analytics event, reloads the tip by id and then syncs channel messages for the space. user and
 * space are filled asynchronously and stay null if their loads fail, in which case later requests
 * fall back to empty strings for ids and names.
 */
package com.calnonia.presentation.tips.close.live

import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.audio2.logVerbose
import app.audio2.logWarning
import app.audio3.formatFullDateTimeWithSeconds
import app.audio3.formatTimeWithSeconds
import app.audio3.isToday
import app.audio3.parseDate
import app.common.resultkit.fold
import app.common.resultkit.handleResult
import app.di3.LoadLoggedUserUseCase
import app.messages.SyncRemoteMessagesForChannelUseCase
import domain.tips.FinishTipUseCase
import domain.tips.GetTipByIdUseCase
import spaces.data.SpaceFetcher
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionLiveBundle
import com.calnonia.model.tip.correct.CorrectionType
import com.calnonia.model.user.User

class CloseLiveTipPresenter(private val finishTipUseCase: FinishTipUseCase,
                            private val getTipByIdUseCase: GetTipByIdUseCase,
                            private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
                            private val getLoggedUserUseCase: LoadLoggedUserUseCase,
                            private val getLocalSpaceByIdUseCase: SpaceFetcher,
                            private val trackBIEventUseCase: TrackBIEventUseCase,
                            private val trackErrorUseCase: TrackErrorUseCase): BasePresenter<CloseLiveTipPresenter.CloseLiveTipView>(){
    /******************************************************************************
     * Interface of the Close Live Tip View.
     *****************************************************************************/

    interface CloseLiveTipView {
        fun showTip(tip: Tip)
        fun showLoading()
        fun hideLoading()
        fun showWon()
        fun showHalfWon()
        fun showLost()
        fun showHalfLost()
        fun showVoid()
        fun showCanceled()
        fun setLiveCompleteDateForTip(date: String)
        fun setLiveTipTimeToday(time: String)
        fun showEmptyMessages()
        fun showError(error: Throwable)
        fun showUnknownCorrection()
        fun showCorrectionType(correctionType: CorrectionType?)
    }

    /******************************************************************************
     * Variables.
     *****************************************************************************/

    private lateinit var tip: Tip
    /**
     * Both lateinit fields are set only in bind, so finishTip and the helpers it triggers need
     * bind to have run first or reading them throws.
     */
    private lateinit var liveCorrection: CorrectionLiveBundle
    private var user: User? = null
    private var space: SpaceModel? = null

    /******************************************************************************
     * Public methods.
     *****************************************************************************/

    fun bind(tip: Tip, liveCorrection: CorrectionLiveBundle) {
        this.tip = tip
        this.liveCorrection = liveCorrection
        view?.showCorrectionType(liveCorrection.type)
        view?.showTip(tip)
        showTipTime(tip.createdAt)
        // The when covers every CorrectionType value plus null, and null shows the
        // unknown-correction state.
        when(liveCorrection.type) {
            CorrectionType.WON -> view?.showWon()
            CorrectionType.HALF_WON -> view?.showHalfWon()
            CorrectionType.LOST -> view?.showLost()
            CorrectionType.HALF_LOST -> view?.showHalfLost()
            CorrectionType.VOID -> view?.showVoid()
            CorrectionType.CANCELED -> view?.showCanceled()
            null -> view?.showUnknownCorrection()
        }
        // loadSpace reads user, so it relies on the success callback having stored it before the
        // last fold callback starts the space load; load errors are ignored.
        getLoggedUserUseCase.execute(viewModelScope, onResult = { resultValue ->
            resultValue.fold({}, { user = it }, { loadSpace() })
        })
    }

    fun finishTip() {
        view?.showLoading()
        // note carries the correction name, e.g. "HALF_WON", or null when the bundle has no type;
        // validStake is the bundle's rate.
        val params = FinishTipUseCase.FinishTipParams(tipId = tip.id, note = liveCorrection.type?.name, validStake = liveCorrection.rate)
        finishTipUseCase.execute(viewModelScope, params, onResult = { resultValue ->
            resultValue.handleResult({
                view?.hideLoading()
                view?.showError(it)
            }, {
                trackTipClosed()
                loadTipById()
            })
        })
    }

    fun trackNullTip(onTracked: () -> Unit) {
        trackError(trackErrorUseCase, "CloseTipCorrectMatchPresenter TIP NULL", null) {
            onTracked()
        }
    }

    /******************************************************************************
     * Helper methods.
     *****************************************************************************/

    private fun syncRemoteMessages() {
        // Premium tips sync the space's premium channel and other tips its public channel; if
        // space has not loaded, the section id is an empty string.
        val spaceId = if (tip.isPremium()) space?.getIdForSection(SpaceSectionType.PREMIUM_CHANNEL) ?: "" else space?.getIdForSection(
            SpaceSectionType.PUBLIC_CHANNEL) ?: ""
        // limit is fixed at 5, and user name and avatar fall back to empty strings when no user is
        // loaded.
        val params =
            SyncRemoteMessagesForChannelUseCase.SyncParams.SyncParamsBuilder(
                spaceId = user?.id ?: "",
                sectionId = spaceId,
                null,
                limit = 5,
                ralrivioName = user?.username ?: "",
                ralrivioId = user?.avatarUrl ?: ""
            ).build()

        // Failures are only logged; the third fold callback is where the view's empty-messages
        // state is shown.
        syncRemoteMessagesForChannelUseCase.execute(viewModelScope, params, onResult = { result ->
            result.fold({
                logWarning("MSGS:", "syncMessages EXECUTED WITH EXCEPTION: :${user?.username}: $it")
            }, {
                logVerbose("MSGS","\n\nsyncRemoteMessagesForChannelUseCase: $it\n\n")
            }, {
                view?.showEmptyMessages()
            })
        })
    }

    private fun loadTipById() {
        // The fetched tip is not used: a successful fetch only triggers the message sync, and a
        // failure shows the error.
        getTipByIdUseCase.execute(viewModelScope, tip.id, onResult = { resultValue ->
            resultValue.handleResult({ view?.showError(it) }, { syncRemoteMessages() })
        })
    }

    private fun showTipTime(rawDate: String?) {
        // Tips created today show only the time with seconds; older ones show the full date and
        // time.
        val date = parseDate(rawDate)
        if (isToday(date.time)) {
            val time = formatTimeWithSeconds(date.time)
            view?.setLiveTipTimeToday(time)
        } else {
            val completeDate = formatFullDateTimeWithSeconds(date.time)
            view?.setLiveCompleteDateForTip(completeDate)
        }
    }

    private fun trackTipClosed() {
        val tipId = tip.id
        // prop gets only tip_id, while the mixpanel map also carries tip_result, which is the
        // correction name or an empty string when the type is null.
        val tipResultEvent = mapOf("tip_id" to tipId)
        val tipResult = liveCorrection.type?.name ?: ""
        val tipClosedListParams = mapOf("tip_id" to tipId,
            "tip_result" to tipResult)
        trackCustomEvent(trackBIEventUseCase, event = "TIP_CLOSED_APP", prop = tipResultEvent, mixpanelProps = tipClosedListParams)
    }

    private fun loadSpace() {
        // With no user loaded the lookup uses an empty id; errors are ignored and space stays
        // null, which leaves syncRemoteMessages with an empty section id.
        getLocalSpaceByIdUseCase.execute(viewModelScope, user?.id ?: "", onResult = { resultValue ->
            resultValue.fold({}, { space = it }, {})
        })
    }

}
