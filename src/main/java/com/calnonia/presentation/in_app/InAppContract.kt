package com.calnonia.presentation.in_app

import app.analytics.BaseEffect
import app.analytics.NavState
import com.calnonia.model.banner.ContentCardModel

/** The in-app screen keeps no state beyond the view model's own fields. */
sealed class InAppViewState : NavState {
    data object Initial : InAppViewState()
}

/** What the in-app screen sends: snackbar dismissed, back, card dismissed, or a link tapped. */
object InAppScreenContract {
    sealed interface UiAction : InAppEvent {
        data object OnDismissSnackBar : UiAction
        data object OnBack : UiAction
        data object OnDismiss : UiAction

        /** A link tapped that also closes the card; a null url means the card itself. */
        data class OnInAppClicked(val card: ContentCardModel, val url: String?) : UiAction

        /** A link tapped that leaves the card open. */
        data class OnInAppClickedWithoutDismiss(val card: ContentCardModel, val url: String?) : UiAction
    }
}

/** The screen's actions under the names the view model handles them by. */
interface InAppEvent {
    typealias OnDismissSnackBar = InAppScreenContract.UiAction.OnDismissSnackBar
    typealias OnBack = InAppScreenContract.UiAction.OnBack
    typealias OnDismiss = InAppScreenContract.UiAction.OnDismiss
    typealias OnInAppClicked = InAppScreenContract.UiAction.OnInAppClicked
    typealias OnInAppClickedWithoutDismiss = InAppScreenContract.UiAction.OnInAppClickedWithoutDismiss
}

/** Where the in-app screen goes next. */
sealed interface InAppAction : BaseEffect {
    sealed class NavigationAction : InAppAction {
        data object ToBack : NavigationAction()

        /**
         * Opens the tapped link of the card (an empty url means the card's own target), closing
         * the in-app screen unless withDismiss is false.
         */
        class ToUrl(
            val card: ContentCardModel,
            url: String?,
            val withDismiss: Boolean = true,
        ) : NavigationAction() {
            val url: String = url.orEmpty()
            val dismiss: Boolean get() = withDismiss
        }
    }
}
