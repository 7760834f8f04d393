/*
 * A navigation state hierarchy whose only member is the Initial state.
 */
package presentation.user_profile

import app.analytics.NavState

sealed class TipsState: NavState {
    data object Initial : TipsState()
}
