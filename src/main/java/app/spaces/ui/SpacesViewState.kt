/*
 * Holds the spaces screen state: either the loaded element list with a scroll flag, or initial
 * loading.
 */
package app.spaces.ui

import app.analytics.NavState
import com.calnonia.model.spaces.SpacesListElement

sealed class SpacesViewState : NavState {
    data class Spaces(val elements: List<SpacesListElement>,
                      val shouldScroll: Boolean) : SpacesViewState()
    data object InitialLoad : SpacesViewState()
}
