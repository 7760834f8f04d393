package com.calnonia.presentation.promotions

import androidx.lifecycle.viewModelScope
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.user.User
import analytics2.TrackHelpCenterViewUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.notification.usecase.GetUnreadCountUseCase as StreamedUnreadNotificationsUseCase
import app.analytics.BasePresenter
import domain.promotions.GetRemotePromotionsUseCase
import analytics.usecase.TrackBIEventUseCase
import app.sync.CheckUserCreatedAfterUseCase as ShouldShowTutorialSinceSignupUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.logResult
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import util.isEligible
import util.setupFlow

class PromotionsPresenter(
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val getRemotePromotionsUseCase: GetRemotePromotionsUseCase,
    private val streamedUnreadNotificationsUseCase: StreamedUnreadNotificationsUseCase,
    private val shouldShowTutorialSinceSignupUseCase: ShouldShowTutorialSinceSignupUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
    val dispatcher: CoroutineDispatcher
) : BasePresenter<PromotionsPresenter.View>() {

    private val promotions: MutableList<ContentCardModel> = mutableListOf()
    private var fullscreenPromotion: ContentCardModel? = null

    var currentIndex = 0
    private var resumed = false
    private var user: User? = null

    // Need to save passed code
    private var promoCode = ""

    fun onResume() {
        resumed = true
        view?.showLoading()
        viewModelScope.launch {
            setupFlow(flow = getRemotePromotionsUseCase.getPromotions(), logTag = "PromotionsPresenter::promotions:: ")
                .flowOn(dispatcher)
                .catch { view?.hideLoading(); view?.showError(it) }
                .onEach { list ->
                    promotions.clear()
                    promotions.addAll(list)
                    // The highest-priority fullscreen promotion takes precedence over the list
                    fullscreenPromotion = promotions.filter { it.fullscreen }.sortedByDescending { it.priority }.firstOrNull()

                    // With a fullscreen promotion the list is not shown and any pending promoCode
                    // stays set.
                    if (fullscreenPromotion == null) {
                        view?.showPromotions(promotions)
                        val index = promotions.indexOfFirst { it.tracker == promoCode }
                        if (index != -1) {
                            view?.scrollToPromotion(index)
                            // Cleared only after a match, so a code passed before its promotion
                            // arrives still scrolls on a later emission, and later emissions do
                            // not scroll again.
                            promoCode = ""
                        }
                    } else {
                        // The property is a mutable var, so Kotlin cannot smart-cast it after the
                        // null check above.
                        view?.showFullscreenPromotion(fullscreenPromotion!!)
                    }
                    view?.hideLoading()
                }
                .launchIn(viewModelScope)
        }

        ensureUserThen {
            user?.let { view?.showEligibility(it.isEligible()) }
        }

        // Tracked on every resume, not once per screen creation.
        trackCustomEvent(trackBIEventUseCase, "BOOKIE_TAB_VIEWED")
    }

    fun onPause() {
        resumed = false
    }

    fun observeUnreadNotifications() {
        streamedUnreadNotificationsUseCase.execute(viewModelScope) {
            it.handleResult({ }, ::manageUnreadNotifications)
        }
    }

    private fun manageUnreadNotifications(flow: Flow<Int>) {
        flow
            .onEach {
                // Receives every value the unread-notifications flow emits, and the badge is then
                // refreshed.
                currentIndex = it
                view?.refreshBadge()
            }
            .launchIn(viewModelScope)
    }

    fun onTutorialHelperClicked() {
        trackCustomEvent(
            trackBIEventUseCase,
            "TUTORIAL_HELPER_CLICKED",
            mapOf("additional_info" to "bookies"),
            mapOf("screen_name" to "bookies")
        ) {
            view?.openTutorial()
        }
    }

    fun redeemCode(code: String) {
        // Stored before the async call so a later promotions emission can scroll to the card whose
        // tracker matches this code.
        promoCode = code
        // The current time in epoch milliseconds is passed as the use case parameter.
        shouldShowTutorialSinceSignupUseCase.execute(viewModelScope, System.currentTimeMillis()) { resultValue ->
            resultValue.handleResult({ }, { view?.showRedeemResult(it) })
        }
    }

    /**
     * The user is kept after the first successful fetch, so later calls skip the request. Until
     * one succeeds, user stays null and the eligibility callback shows nothing.
     */
    private fun ensureUserThen(callback: () -> Unit) {
        if (user == null) {
            getLoggedUserUseCase.execute(viewModelScope) {
                it.handleResult(
                    { },
                    { loggedUser -> user = loggedUser }
                ) { callback() }
            }
        } else {
            callback()
        }
    }

    fun onPromotionClicked(promotion: ContentCardModel, url: String) {
        view?.openPromotionLink(promotion, url)
    }

    fun trackRewardsHelpView() {
        trackHelpCenterViewUseCase.execute(viewModelScope, TrackHelpCenterViewUseCase.TrackHelpCenterViewParams("rewards")) { it.logResult("trackHelpCenterViewUseCase") }
    }

    interface View {
        fun showRedeemResult(value: Boolean)

        fun showFullscreenPromotion(promotion: ContentCardModel)

        fun openTutorial()

        fun openPromotionLink(promotion: ContentCardModel, url: String)

        fun showEligibility(eligible: Boolean)

        fun showError(error: Throwable)

        fun hideLoading()

        fun refreshBadge()

        fun scrollToPromotion(index: Int)

        fun showLoading()

        fun showPromotions(promotions: List<ContentCardModel>)
    }
}
