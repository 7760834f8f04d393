/*
 * Drives the in-app card screen: show records the card and whether it appears as a banner, and
 * onAction turns screen events into navigation actions plus analytics. Banner mode tracks through
 * the banner view and click use cases and skips marking the card dismissed. In-app mode sends
 * named events through TrackInAppEventUseCase and persists the dismissal. show must run before any
 * event, because the dismissal and the tracking read currentCard and isBannerMode, which show
 * sets.
 */
package com.calnonia.presentation.in_app

import domain.analytics.TrackBannerClickUseCase
import domain.analytics.TrackBannerViewUseCase
import domain.analytics.TrackInAppEventUseCase
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import app.analytics.BaseViewModel
import com.calnonia.model.banner.ContentCardModel
import app.common.resultkit.fold
import app.common.resultkit.BaseUseCase
import app.common.resultkit.log
import snackbar.SnackbarAction
import banner.usecase.SetBannerAsDismissedUseCase

class InAppViewModel(
    private val setBannerAsDismissedUseCase: SetBannerAsDismissedUseCase,
    private val trackInAppEventUseCase: TrackInAppEventUseCase,
    private val trackBannerViewUseCase: TrackBannerViewUseCase,
    private val trackBannerClickUseCase: TrackBannerClickUseCase,
) : BaseViewModel<InAppViewState, InAppEvent, InAppAction>() {

    override fun createInitialState(): InAppViewState {
        return InAppViewState.Initial
    }

    override fun onAction(action: InAppEvent) {
        when (action) {
            // Clears the snackbar state that the screen observes.
            InAppEvent.OnDismissSnackBar -> {
                content = null
            }

            InAppEvent.OnBack -> {
                setActionState { InAppAction.NavigationAction.ToBack }
            }

            // Navigation is requested right after the dismissal call rather than inside its
            // callback. A dismiss is tracked only outside banner mode, and only once a card is
            // set.
            InAppEvent.OnDismiss -> {
                runAfterDismiss { }
                setActionState { InAppAction.NavigationAction.ToBack }

                if (!isBannerMode) {
                    currentCard?.let { card ->
                        trackInAppEventUseCase(
                            params = TrackInAppEventUseCase.Request2("INAPP_DISMISSED", card)
                        ) { result ->
                            result.log(TAG_ANALYTICS)
                        }
                    }
                }
            }

            is InAppEvent.OnInAppClicked -> {
                // ToUrl keeps its default withDismiss here; the branch below differs only by
                // passing false.
                runAfterDismiss { }
                setActionState {
                    InAppAction.NavigationAction.ToUrl(
                        card = action.card,
                        url = action.url
                    )
                }

                // Banner clicks are tracked with card and URL through the banner use case; other
                // clicks are sent as INAPP_CLICKED with the URL.
                if (isBannerMode) {
                    trackBannerClickUseCase(params = TrackBannerClickUseCase.ClickParams(
                        card = action.card,
                        url = action.url,
                    )) { result ->
                        result.log(TAG_BI_EVENTS)
                    }
                } else {
                    trackInAppEventUseCase(
                        params = TrackInAppEventUseCase.Request2(
                            "INAPP_CLICKED",
                            action.card,
                            action.url
                        )
                    ) { result ->
                        result.log(TAG_ANALYTICS)
                    }
                }
            }

            is InAppEvent.OnInAppClickedWithoutDismiss -> {
                runAfterDismiss { }
                setActionState {
                    InAppAction.NavigationAction.ToUrl(
                        card = action.card,
                        url = action.url,
                        withDismiss = false,
                    )
                }

                if (isBannerMode) {
                    trackBannerClickUseCase(params = TrackBannerClickUseCase.ClickParams(
                        card = action.card,
                        url = action.url,
                    )) { result ->
                        result.log(TAG_BI_EVENTS)
                    }
                } else {
                    trackInAppEventUseCase(
                        params = TrackInAppEventUseCase.Request2(
                            "INAPP_CLICKED",
                            action.card,
                            action.url
                        )
                    ) { result ->
                        result.log(TAG_ANALYTICS)
                    }
                }
            }
        }
    }

    /**
     * Compose state, so composables that read it recompose when it changes; only this class writes
     * it.
     */
    var content: SnackbarAction? by mutableStateOf(null)
        private set

    /**
     * Null until show runs, then whether the card is HTML.
     */
    var html by mutableStateOf<Boolean?>(null)
        private set

    private var isBannerMode = false
    private var currentCard: ContentCardModel? = null

    /**
     * In banner mode the action runs at once and nothing is persisted. Otherwise the current
     * card's id is marked dismissed, and a failure is passed to handleError with false.
     */
    private fun runAfterDismiss(action: () -> Unit) {
        if(isBannerMode) {
            action()
            return
        }
        
        setBannerAsDismissedUseCase(
            params = SetBannerAsDismissedUseCase.Params(currentCard?.id.orEmpty())
        ) {
            it.fold(
                onError = { error ->
                    handleError(error, false)
                },
                onValue = { },
                // the action runs in the third branch, not on success
                onFinish = { action() },
            )
        }
    }

    fun show(card: ContentCardModel, isBannerMode: Boolean) {
        currentCard = card
        this.isBannerMode = isBannerMode
        html = card.isHtml()
        if(isBannerMode) {
            // Banner views are logged under BI_EVENTS. In-app views send INAPP_VIEWED in
            // viewModelScope, which is cancelled when this view model is cleared.
            trackBannerViewUseCase(params = TrackBannerViewUseCase.ViewParams(card)) { result ->
                result.log(TAG_BI_EVENTS)
            }
        } else {
            trackInAppEventUseCase.execute(
                viewModelScope,
                TrackInAppEventUseCase.Request2(
                    "INAPP_VIEWED",
                    card
                )
            ) { res ->
                res.log(TAG_ANALYTICS)
            }
        }
    }

    companion object {
        /**
         * Log tags: one for banner tracking results and one for in-app event results.
         */
        private const val TAG_BI_EVENTS = "BI_EVENTS"
        private const val TAG_ANALYTICS = "TrackInAppEventUseCase"
    }
}
