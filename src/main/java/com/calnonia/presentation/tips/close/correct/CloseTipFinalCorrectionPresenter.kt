/*
 * Drives the last screen for closing a tip: it shows the tip's stake, odds, bookie and kind,
 * checks a list of corrections against the tip's valid stake, and submits them to finish the tip.
 * bindTip must run first, because it sets the lateinit tip that the other calls read, and it
 * starts loading the logged user into user. updateCorrections replaces the stored list, redraws it
 * and reports whether the computed return matches the valid stake. finishTip sends the tip id with
 * the stored corrections. On success it tracks the close, reloads the tip, and then syncs the
 * user's messages.
 */
package com.calnonia.presentation.tips.close.correct

import androidx.lifecycle.viewModelScope
import formatter.StakeFormatter
import app.messages.SyncRemoteMessagesForChannelUseCase
import com.calnonia.model.bookie.BookieType
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionType
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackErrorUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.handleResultAndThen
import app.util.Logger
import domain.tips.CalculateValidStakeUseCase as ComputeFinalReturnUseCase
import domain.tips.FinishTipUseCase
import domain.tips.GetTipByIdUseCase
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import app.common.resultkit.launchUseCase
import app.tip.status.getDisplayOdds

class CloseTipFinalCorrectionPresenter(
	private val computeFinalReturnUseCase: ComputeFinalReturnUseCase,
	private val finishTipUseCase: FinishTipUseCase,
	private val getTipByIdUseCase: GetTipByIdUseCase,
	private val syncRemoteMessagesForChannelUseCase: SyncRemoteMessagesForChannelUseCase,
	private val getLoggedUserUseCase: GetLoggedUserUseCase,
	private val trackBIEventUseCase: TrackBIEventUseCase,
	private val trackErrorUseCase: TrackErrorUseCase
) : NewBasePresenter<CloseTipFinalCorrectionPresenter.CloseTipFinalCorrectionView>() {

	// While true, newly added corrections are not shown
	private var finishing = false
	/**
	 * Reading this before bindTip throws UninitializedPropertyAccessException; finishTip, loadTip
	 * and updateCorrections all read it.
	 */
	private lateinit var tip: Tip
	private lateinit var corrections: List<CorrectionBundle>

	/**
	 * Stays null until the logged-user load in bindTip succeeds; syncMessages then sends empty
	 * strings in place of the missing fields.
	 */
	private var user: User? = null

	private fun trackTipClosed() = trackCustomEvent(
		trackBIEventUseCase,
		"TIP_CLOSED_APP",
		mapOf("tip_id" to tip.id)
	)

	fun trackNullTip(onTracked: () -> Unit) {
		trackError(
			trackErrorUseCase,
			"CloseTipCorrectMatchPresenter TIP NULL",
			null
		) {
			onTracked()
		}
	}

	private fun syncMessages() {
		// If the user has not loaded yet, the channel id, author name and avatar are all empty
		// strings.
		val params = SyncRemoteMessagesForChannelUseCase.Params.Builder(
			channelId = user?.id ?: "",
			threadId = null,
			page = 5,
			authorName = user?.username ?: "",
			authorAvatar = user?.avatarUrl ?: ""
		)

		syncRemoteMessagesForChannelUseCase.execute(viewModelScope, params.build()) { result ->
			handleResultAndThen(
				result,
				{
					Logger.error(
						"MSGS:",
						"syncMessages EXECUTED WITH EXCEPTION: :${user?.username}: $it"
					)
				},
				{
					Logger.debug("MSGS", "\n\nsyncRemoteMessagesForChannelUseCase: $it\n\n")
				},
				{
					view?.showSyncFailed()
				}
			)
		}
	}

	override fun onCleared() = Unit

	private fun loadTip() {
		// The loaded tip is not used; a success only triggers the message sync, and a failure is
		// shown as an error.
		getTipByIdUseCase.execute(viewModelScope, tip.id) { result ->
			handleResult(
				result,
				{
					view?.showError(it)
				},
				{
					syncMessages()
				}
			)
		}
	}


	fun bindTip(tip: Tip, corrections: List<CorrectionBundle>) {
		this.tip = tip
		this.corrections = corrections

		tip.stake?.let { view?.showStake(stake = StakeFormatter.format(it.toFloat())) }
		// Progress is scaled by 100 against a max of 1000, so a valid stake of 2.5 gives progress
		// 250.
		view?.setStakeProgress(max = 1000, progress = (tip.validStake() * 100f).toInt())

		view?.setRate(tip.getDisplayOdds())
		// A known bookie shows its icon; an UNDEFINED one shows the logo URL if one is set,
		// otherwise the bookie name.
		when(val bookieType = BookieType.getTypeFromName(tip.bookie?.name)){
			BookieType.UNDEFINED -> {
				if(tip.bookie?.logo.isNullOrBlank()) view?.setBookieName(tip.bookie?.name.orEmpty()) else view?.loadBookieLogo(tip.bookie?.logo.orEmpty())
			}
			else -> view?.setBookieIcon(bookieType.iconRes)
		}

		// The first match wins, so a free tip that is also timed shows only as free, and a tip
		// matching no kind shows none.
		if (tip.isFree()) {
			view?.showFreeTip()
		} else if (tip.isTimer()) {
			view?.showTimerTip()
		} else if (tip.isPaid() || tip.isPremium()) {
			view?.showPaidTip()
		}

		// A failed load is ignored, which leaves user null.
		getLoggedUserUseCase.launchUseCase(viewModelScope) {
			handleResult(
				it,
				{
				},
				{
					user = it
				})
		}
	}

	fun updateCorrections(corrections: List<CorrectionBundle>) {
		this.corrections = corrections

		view?.clearCorrections()
		this.corrections.forEach {
			view?.addCorrectionItem(this.tip, it)
		}
		// The result is compared with tip.validStake(); with a return of 3 and a valid stake of
		// 2.5, the remaining stake is formatted from 0.5 and the stake is shown as too high.
		computeFinalReturnUseCase.execute(
			viewModelScope,
			ComputeFinalReturnUseCase.CalculateValidStakeParams(tip, corrections)
		) { result ->
			handleResult(
				result,
				{
					view?.showError(it)
				},
				{ finalReturn ->
					val remainingStake = finalReturn - tip.validStake()
					view?.showRemainingStake(stake = StakeFormatter.format(value = remainingStake))

					if(finalReturn > tip.validStake()){
						view?.showStakeTooHigh()
					} else if(finalReturn < tip.validStake()){
						view?.showStakeTooLow()
					} else if(this.corrections.all { it.type == CorrectionType.CANCELED }){
						view?.showAllCanceled()
					} else {
						view?.showValidCorrections()
					}
				}
			)
		}
	}

	/**
	 * The view gets the correction, but the corrections list that finishTip submits does not
	 * change.
	 */
	fun onCorrectionAdded(correction: CorrectionBundle) {
		if (!finishing) {
			view?.addCorrectionView(correction)
		}
	}

	fun finishTip() {
		// Only a failure resets the flag; after a success it stays true, so later corrections are
		// no longer shown.
		finishing = true
		view?.showLoading()
		finishTipUseCase.execute(
			viewModelScope,
			FinishTipUseCase.FinishTipParams(tip.id, corrections)
		) { result ->
			handleResult(
				result,
				{
					finishing = false
					view?.hideLoading()
					view?.showError(it)
				},
				{
					trackTipClosed()
					loadTip()
				}
			)
		}
	}

	interface CloseTipFinalCorrectionView {
		fun showFreeTip()
		fun showTimerTip()
		fun showPaidTip()
		fun showRemainingStake(stake: String)
		fun showStake(stake: String)
		fun setBookieIcon(res: Int)
		fun loadBookieLogo(logoUrl: String)
		fun setBookieName(bookieName: String)
		fun setRate(rate: String)
		fun setStakeProgress(max: Int, progress: Int)
		fun showError(it: Throwable)
		fun showLoading()
		fun hideLoading()
		fun clearCorrections()
		fun addCorrectionItem(tip: Tip, correctionBundle: CorrectionBundle)
		fun addCorrectionView(bundle: CorrectionBundle)
		fun showStakeTooHigh()
		fun showStakeTooLow()
		fun showAllCanceled()
		fun showValidCorrections()
		fun showSyncFailed()
	}
}
