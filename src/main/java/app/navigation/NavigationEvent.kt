/*
 * Models navigation requests and bookie selection as one sealed hierarchy of BaseEffect, so a
 * `when` over NavigationEvent must handle every case listed here.
 */
package app.navigation

import app.analytics.BaseEffect
import com.calnonia.model.banner.ContentCardModel
import com.calnonia.model.tip.Tip
import com.calnonia.model.ralrivio.RankedRalrivio

// Navigation targets and bookie selection events.
sealed class NavigationEvent : BaseEffect {

  /**
   * Targets with no arguments are data objects, so each has one instance; those needing data are
   * data classes compared by value.
   */
  sealed class NavigationTarget : NavigationEvent() {
    data object ToTutorial : NavigationTarget()

    data object ToNotifications: NavigationTarget()

    data object ToSettings: NavigationTarget()

    data object ToIntercom : NavigationTarget()

    data class ToLorbeTia(val tip: Tip, val comingFrom: String): NavigationTarget()

    /**
     * toAudio defaults to false, so ToEditAnalysis(tip) equals ToEditAnalysis(tip, false).
     */
    data class ToEditAnalysis(val tip: Tip, val toAudio: Boolean = false): NavigationTarget()

    data class ToSylaRia(val ralrivio: RankedRalrivio): NavigationTarget()

    data class ToBetUrl(val link: String): NavigationTarget()

    /**
     * url is nullable, so handlers must cover a card with no link.
     */
    data class ToBanner(val card: ContentCardModel, val url: String?): NavigationTarget()

    data object ToBack : NavigationTarget()
  }

  sealed class BookieEvent : NavigationEvent() {
    data class OnBookieSelected(val index: Int) : BookieEvent()
  }
}
