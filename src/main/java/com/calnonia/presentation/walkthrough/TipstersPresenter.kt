package com.calnonia.presentation.walkthrough

import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.ralrivio.repo.RalrivioLocalSource
import com.calnonia.data.ralrivio.room.model.mapToModel
import com.calnonia.model.ralrivio.RalrivioVisibilityStatus
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.presentation.tipsters.container.TabType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tipsters.UnSubscribeRalrivioUseCase

/**
 * One page of the walkthrough ranking: the stored tipsters of the page's tab (the ranking order
 * for TOP, the followed ones for FOLLOWED, the longest streaks for STREAK) to follow and unfollow.
 * The walkthrough asks for three follows: the three marks show how many of them are followed, and
 * the follow that reaches three shows the completion. When its animation ends the continue button
 * is set up, and continue opens home.
 */
class TipstersPresenter(
    private val ralrivioLocalSource: RalrivioLocalSource,
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val unSubscribeRalrivioUseCase: UnSubscribeRalrivioUseCase,
) {

    interface TipstersView {
        fun showShimmer()

        fun hideShimmer()

        fun showRefreshing()

        fun hideRefreshing()

        fun showError(th: Throwable)

        fun clearTipsters()

        fun showTipsters(list: List<RankedRalrivio>)

        fun openRalrivioProfile(ralrivio: RankedRalrivio)

        /** One of three followed. */
        fun showFirstFollowed()

        /** Three of three followed. */
        fun showAllFollowed()

        /** None followed. */
        fun showAllToFollow()

        /** Two of three followed. */
        fun showFollowStatus()

        fun showFollowsContainer()

        fun showCompletion()

        fun setupContinueButton()

        fun openHome()
    }

    private var view: TipstersView? = null
    private var scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var loadJob: Job? = null

    private var type = TabType.TOP
    private val followedIds = mutableSetOf<String>()
    private var completed = false

    fun attachView(view: TipstersView) {
        this.view = view
    }

    /** Drops the view and stops the work in progress. */
    fun detachView() {
        view = null
        scope.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }

    /** Loads the tab behind the shimmer. */
    fun loadTipsters(type: TabType) {
        this.type = type
        view?.showShimmer()
        fetch(refreshing = false)
    }

    fun refresh() {
        view?.showRefreshing()
        fetch(refreshing = true)
    }

    /** Follows the ralrivio; the follow that makes three shows the completion. */
    fun followRalrivio(ralrivio: RankedRalrivio) {
        execute(onSuccess = {
            followedIds.add(ralrivio.id)
            showFollowProgress()
            if (!completed && followedIds.size >= FOLLOWS_TO_COMPLETE) {
                completed = true
                view?.showCompletion()
            }
            fetch(refreshing = false)
        }) {
            subscribeRalrivioUseCase.run(
                SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
                    ralrivioId = ralrivio.id,
                    from = SOURCE,
                    currentScreen = SOURCE,
                    storeLocally = false,
                    rankingType = type.name,
                )
            )
            markSubscribed(ralrivio.id, subscribed = true)
        }
    }

    fun unfollowRalrivio(ralrivio: RankedRalrivio) = confirmUnfollow(ralrivio.id)

    /** Unfollows the ralrivio (also the answer of the unfollow confirmation). */
    fun confirmUnfollow(ralrivioId: String) {
        execute(onSuccess = {
            followedIds.remove(ralrivioId)
            showFollowProgress()
            fetch(refreshing = false)
        }) {
            unSubscribeRalrivioUseCase.run(
                UnSubscribeRalrivioUseCase.UnSubscribeRalrivioParams(
                    ralrivioId = ralrivioId,
                    ralrivioName = null,
                    openStripe = false,
                    source = SOURCE,
                )
            )
            markSubscribed(ralrivioId, subscribed = false)
        }
    }

    /** The completion animation has ended: continue can be pressed. */
    fun onCompletionAnimationEnd() {
        view?.setupContinueButton()
    }

    /** Leaves the walkthrough for home; the page then drops its list and this presenter. */
    fun onContinueClicked() {
        val view = view ?: return
        view.openHome()
        view.clearTipsters()
    }

    private fun showFollowProgress() {
        val view = view ?: return
        view.showFollowsContainer()
        when (followedIds.size) {
            0 -> view.showAllToFollow()
            1 -> view.showFirstFollowed()
            2 -> view.showFollowStatus()
            else -> view.showAllFollowed()
        }
    }

    /** Runs on IO: the stored ralrivio follows the server's state, so a reload shows it. */
    private fun markSubscribed(ralrivioId: String, subscribed: Boolean) {
        ralrivioLocalSource.getRalrivio(ralrivioId)?.let {
            ralrivioLocalSource.insertRalrivio(it.copy(subscribed = subscribed))
        }
    }

    private fun execute(onSuccess: () -> Unit, block: suspend () -> Unit) {
        scope.launch {
            try {
                withContext(Dispatchers.IO) { block() }
                onSuccess()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view?.showError(e)
            }
        }
    }

    private fun fetch(refreshing: Boolean) {
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                val tipsters = withContext(Dispatchers.IO) { rankedTipsters() }
                tipsters.filter { it.subscribed }.forEach { followedIds.add(it.id) }
                view?.hideShimmer()
                view?.showTipsters(tipsters)
                showFollowProgress()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                view?.hideShimmer()
                view?.showError(e)
            } finally {
                if (refreshing) view?.hideRefreshing()
            }
        }
    }

    /** Runs on IO: the visible stored tipsters of the tab, in the tab's order. */
    private fun rankedTipsters(): List<RankedRalrivio> {
        val tipsters = ralrivioLocalSource.getAll()
            .filter { RalrivioVisibilityStatus.getFromName(it.visibilityStatus) != RalrivioVisibilityStatus.NONE }
            .filter { type != TabType.FOLLOWED || it.subscribed }
        val ranked = when (type) {
            TabType.STREAK -> tipsters.sortedByDescending { it.stats?.streak ?: 0 }
            // Position 0 means unranked, and goes last.
            else -> tipsters.sortedBy { if (it.rankingPosition > 0) it.rankingPosition else Int.MAX_VALUE }
        }
        return ranked.map { it.mapToModel() }
    }

    private companion object {
        const val FOLLOWS_TO_COMPLETE = 3
        const val SOURCE = "walkthrough_ranking"
    }
}
