/*
 * Loads three coupon results for the tickets screen and pushes them into the attached
 * TicketsAvailableView. The universal amount and the ralrivio amount go straight to the view. The
 * ralrivio list is kept in memory, and the drop-down is shown only when that list is non-empty.
 * The expanded flag and the stored list together decide whether the list is shown, both on toggle
 * and after a fetch. load must run after attachView, because every result goes through the
 * nullable view.
 */
package com.calnonia.presentation.settings.tickets

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.ticket.RalrivioCouponCountBundle
import javax.inject.Inject
import app.analytics.BasePresenter
import app.common.resultkit.executeIn
import app.common.resultkit.fold
import app.usecase.ticket.RalrivioCouponAmountUseCase
import app.usecase.ticket.RalrivioCouponsUseCase
import app.usecase.ticket.UniversalCouponAmountUseCase

/**
 * Counts are shown at once, and the per-ralrivio list stays behind a drop-down that only appears
 * when at least one ralrivio came back.
 */
class TicketsAvailablePresenter @Inject constructor(
  private val getRalrivioCouponsUseCase: RalrivioCouponsUseCase,
  private val getUniversalCouponAmountUseCase: UniversalCouponAmountUseCase,
  private val getRalrivioCouponAmountUseCase: RalrivioCouponAmountUseCase,
  private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<TicketsAvailablePresenter.TicketsAvailableView>() {
  /**
   * The last fetched ralrivio list. It is replaced wholesale on each successful fetch.
   */
  private val tipsters = arrayListOf<RalrivioCouponCountBundle>()
  /**
   * The list starts collapsed, so it appears only after the user taps the drop-down.
   */
  private var isExpanded: Boolean = false
  /**
   * Set by load and read only by trackPageViewed.
   */
  private var sourceScreenName: String = ""

  /**
   * The ralrivio amount is routed to updateUniversalCoupons, which writes it to subtitleText.
   */
  private fun setRalrivioCount(count: Int) {
    view?.updateUniversalCoupons(count)
  }

  private fun setUniversalCouponCount(count: Int) {
    view?.updateAvailableCoupons(count)
  }

  fun onRalrivioClicked(bundle: RalrivioCouponCountBundle) {
    view?.openRalrivioSpace(bundle.ralrivio.id)
  }

  fun toggleExpanded() {
    isExpanded = !isExpanded
    // The flag flips even when the list is empty. For example, with no tipsters a first tap sets
    // isExpanded to true but takes the collapsed branch. If items then arrive, refreshRalrivioList
    // shows them expanded without another tap.
    if (isExpanded && tipsters.isNotEmpty()) {
      view?.showRalrivioList()
      view?.showDropDownIconExpanded()
      view?.showTipsters(tipsters)
    } else {
      view?.showDropDownIconCollapsed()
      view?.hideRalrivioList()
    }
  }

  // Shows the ralrivio list only while expanded and there is something to show.
  private fun refreshRalrivioList() {
    if (isExpanded && tipsters.isNotEmpty()) {
      view?.showRalrivioList()
      view?.showDropDownIconExpanded()
      view?.showTipsters(tipsters)
    } else {
      view?.showDropDownIconCollapsed()
      view?.hideRalrivioList()
    }
  }

  private fun trackPageViewed() {
    trackCustomEvent(
      event = "COUPON_PAGE_VIEWED",
      useCase = trackBIEventUseCase,
      prop = mapOf(
        "source_screen_name" to sourceScreenName
      )
    )
  }

  /**
   * Each of the three requests reports its own failure through showError, so one failing request
   * does not block the other two.
   */
  fun load(from: String) {
    sourceScreenName = from

    getUniversalCouponAmountUseCase.executeIn(viewModelScope) {
      it.fold(
        {
          view?.showError(it)
        },
        {
          setUniversalCouponCount(it)
        }
      )
    }

    getRalrivioCouponAmountUseCase.executeIn(viewModelScope) {
      it.fold(
        {
          view?.showError(it)
        },
        {
          setRalrivioCount(it)
        }
      )
    }

    getRalrivioCouponsUseCase.executeIn {
      it.fold(
        {
          view?.showError(it)
        },
        {
          // Clearing before adding replaces the old list instead of appending to it.
          tipsters.clear()
          tipsters.addAll(it)
        },
        {
          // An empty result hides both the drop-down and the list. Otherwise the drop-down is
          // shown and the current expanded state is applied.
          if (tipsters.isEmpty()) {
            view?.hideDropDown()
            view?.hideRalrivioList()
          } else {
            view?.showDropDown()
            refreshRalrivioList()
          }
        }
      )
    }
    // The page view is sent right after the requests are issued, tagged with the source recorded
    // above.
    trackPageViewed()
  }

  /**
   * Implemented by TicketsAvailableFragment; each method maps to one visibility, text or
   * navigation change.
   */
  interface TicketsAvailableView {
    fun updateAvailableCoupons(count: Int)
    fun updateUniversalCoupons(count: Int)
    fun showDropDown()
    fun hideDropDown()
    fun showRalrivioList()
    fun hideRalrivioList()
    fun showTipsters(tipsters: List<RalrivioCouponCountBundle>)
    fun showDropDownIconExpanded()
    fun showDropDownIconCollapsed()
    fun openRalrivioSpace(ralrivioId: String)
    fun showError(exception: Exception)
  }
}
