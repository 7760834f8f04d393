package com.calnonia.presentation.explore

import androidx.lifecycle.viewModelScope
import com.calnonia.model.banner.ContentCardModel as Banner
import com.calnonia.model.banner.ContentCardPlacement as BannerPlacement
import com.calnonia.model.explore.ExploreBannerItem
import com.calnonia.model.explore.ExploreSearchBarItem
import com.calnonia.model.explore.ExploreSection
import com.calnonia.model.explore.ExploreSectionListItem
import com.calnonia.model.user.LoggedUser
import com.calnonia.presentation.base.NewBasePresenter
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import analytics.TrackScreenViewUseCase
import app.common.resultkit.handleResult
import app.common.resultkit.launchResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.banner.contentcards.GetContentCardsUseCase as GetBannersUseCase
import domain.explore.GetRemoteSectionsUseCase as GetTipByIdUseCase
import analytics2.TrackHelpCenterViewUseCase
import androidx.lifecycle.Lifecycle
import app.common.resultkit.fold
import app.common.resultkit.log
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.extensions.hasCreatedAt
import app.notification.usecase.GetUnreadCountUseCase
import kotlinx.coroutines.Job

class ExplorePresenter(
  private val getRemoteSectionsUseCase: GetTipByIdUseCase,
  private val getBannersUseCase: GetBannersUseCase,
  private val trackBIEventUseCase: TrackBIEventUseCase,
  private val trackEventUseCase: TrackEventUseCase,
  private val trackScreenViewUseCase: TrackScreenViewUseCase,
  private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
  private val getUnreadCountUseCase: GetUnreadCountUseCase,
  private val trackHelpCenterViewUseCase: TrackHelpCenterViewUseCase,
) : NewBasePresenter<ExplorePresenter.ExploreView>() {

  /**
   * Order is the search bar at 0, then the banner item (if any), then sections. The banner insert
   * at index 1 relies on this.
   */
  private val sectionItems = arrayListOf<ExploreSectionListItem>()

  private val banners = arrayListOf<Banner>()

  init {
    LinkedHashMap<String, Any>()
  }

  private var rankingType: String? = null

  private var resumed = false

  fun retry() {
    view?.showRetry()
  }

  fun init(rankingType: String?) {
    this.rankingType = rankingType
    view?.showLoading()
    loadSections()
    trackScreenView(trackScreenViewUseCase, "Viewed Explore")

    getBannersUseCase(BannerPlacement.EXPLORE).catch {
      view?.showError(it as Exception)
    }.onEach {
      if (it.isNotEmpty()) {
        // An emission is only applied when its size differs from the stored count. It is appended
        // to banners, not swapped in.
        if (banners.size != it.size) {
          banners.addAll(it)
          val banner = ExploreBannerItem(it)
          // Once sections are loaded, the old banner item is replaced in place. Otherwise the list
          // is seeded, and manageSections later rebuilds it from banners.
          if (sectionItems.isNotEmpty()) {
            val oldBanner = sectionItems.firstOrNull { item -> item is ExploreBannerItem }
            oldBanner?.let { sectionItems.remove(it) }
            sectionItems.add(1, banner)
          } else {
            sectionItems.add(ExploreSearchBarItem())
            sectionItems.add(banner)
          }
          // The view is only touched while resumed; onResume redraws from sectionItems.
          if (resumed) {
            view?.hideEmptyState()
            view?.hideErrorState()
            view?.showSections(sectionItems)
          }
        }
      }
    }.launchIn(viewModelScope)
    LoggedUser.sessionId
  }

  fun onBannerClicked(clickedBanner: Banner) {
    // For example, code "X1" and placement "top" give "X1/top". A null code gives "/top".
    val additionalInfo = "${clickedBanner.bookieCode.orEmpty()}/${clickedBanner.placementName}"
    trackCustomEvent(
      trackBIEventUseCase,
      "BOOKIE_AD_CLICKED",
      mapOf("additional_info" to additionalInfo)
    )

    trackEvent(
      trackEventUseCase,
      "Clicked Bookie",
      mapOf(
        "additional_info" to additionalInfo, "bookie_code" to clickedBanner.bookieCode.orEmpty()
      )
    )
  }

  fun onBannerViewed(banner: Banner) {
    val additionalInfo = "${banner.bookieCode.orEmpty()}/${banner.placementName}"
    trackCustomEvent(
      trackBIEventUseCase,
      "BOOKIE_AD_VIEWED",
      mapOf("additional_info" to additionalInfo)
    )
  }

  private fun loadSections() {
    view?.showLoading()
    getRemoteSectionsUseCase.launchResult(viewModelScope) { result ->
      result.handleResult({ showError(it) }, ::manageSections) {
        view?.hideLoading()
      }
    }
  }

  private fun showError(e: Exception) {
    view?.hideLoading()
    view?.showError(e)
  }

  private fun manageSections(sections: List<ExploreSection>) {
    // The empty state needs both sections and banners to be empty. Otherwise the list is rebuilt
    // from scratch.
    if (sections.isEmpty() && banners.isEmpty()) {
      view?.showEmptyState()
    } else {
      sectionItems.clear()
      sectionItems.add(ExploreSearchBarItem())
      if (banners.isNotEmpty()) {
        sectionItems.add(ExploreBannerItem(banners))
      }
      sectionItems.addAll(sections)
      if (resumed) {
        view?.hideEmptyState()
        view?.hideErrorState()
        view?.showSections(sectionItems)
      }
      // The search bar and banner items are excluded from section tracking.
      val onlySections = sectionItems.filterIsInstance<ExploreSection>()
      if (onlySections.isNotEmpty()) {
        trackSectionsViewed(onlySections)
      }
    }
  }

  private fun trackSectionsViewed(sections: List<ExploreSection>) {
    // For example, ranking types "a" and "b" give "a/b".
    val sectionsNames = sections.joinToString("/") { it.data.rankingType }
    val additionalInfo = mapOf("additional_info" to sectionsNames)
    trackCustomEvent(
      trackBIEventUseCase, "EXPLORE_TAB_VIEWED", additionalInfo
    )
  }

  /**
   * Cached items are shown at once while a fresh load runs.
   */
  fun onResume() {
    resumed = true
    loadSections()
    view?.hideEmptyState()
    view?.hideErrorState()
    view?.showSections(sectionItems)
    viewModelScope.launch {
      // If sections are not loaded yet, nothing matches and rankingType is kept for the next
      // resume.
      val sectionItem = sectionItems.filterIsInstance<ExploreSection>()
        .find { it.data.rankingType == rankingType } ?: return@launch
      val sectionIndex = sectionItems.indexOf(sectionItem)
      if (sectionIndex == -1) {
        return@launch
      }

      rankingType = null // reset so it doesn't scroll again
      // Waits 200 ms after showSections before asking the view to scroll.
      delay(200L)
      view?.scrollToSection(sectionIndex)
    }
  }

  /**
   * While paused, loads and banner emissions update sectionItems without redrawing.
   */
  fun onPause() {
    resumed = false
  }

  fun onDestroyed() {
  }

  /** The card's bookie, as the banner tracking names it. */
  private val Banner.bookieCode: String? get() = bookieName

  /** The card's placement, as the banner tracking names it. */
  private val Banner.placementName: String get() = placement.name

  private var unreadNotificationCount = 0
  private var unreadJob: Job? = null

  /** attachView under the name the fragment calls. */
  fun attach(view: ExploreView, lifecycle: Lifecycle) = attachView(view, lifecycle)

  /** Loads the screen; rankingType (the intent's ranking type, or null) is the section to scroll to. */
  fun setSearchQuery(rankingType: String?) = init(rankingType)

  /** Shows the cached items and loads the sections again, as onResume does. */
  fun refresh() = onResume()

  fun pause() = onPause()

  /**
   * While started, the unread notification count is followed and the view redraws its inbox
   * badge on each change; the user's actions menu is set from the logged user.
   */
  fun start() {
    LoggedUser.loggedUser?.let { view?.setUserEligible(it.hasCreatedAt) }
    getUnreadCountUseCase.execute(viewModelScope) { result ->
      result.fold({}, { counts ->
        unreadJob?.cancel()
        unreadJob = counts.catch {
          unreadNotificationCount = 0
          view?.updateUnreadBadge()
        }.onEach {
          unreadNotificationCount = it
          view?.updateUnreadBadge()
        }.launchIn(viewModelScope)
      })
    }
  }

  fun stop() {
    unreadJob?.cancel()
    unreadJob = null
  }

  fun getUnreadNotificationCount(): Int = unreadNotificationCount

  /** The search bar, the empty state and the refresh item all open the search. */
  fun onSearchRequested() {
    view?.openSearch()
  }

  /** The footer opens the explore tutorial. */
  fun onFooterClicked() {
    view?.hideTutorialHelper()
  }

  fun onSupportClicked() {
    trackHelpCenterViewUseCase.execute(
      viewModelScope,
      TrackHelpCenterViewUseCase.TrackHelpCenterViewParams("explore")
    ) { it.log("trackHelpCenterViewUseCase") }
  }

  /** A ralrivio of a section was tapped: its profile opens, from the section type at that position. */
  fun onLikeClicked(id: String, type: String?, position: Int) {
    view?.openContentCard(id, "explore", type, position)
  }

  /**
   * Follows the ralrivio of a section. On success the view confirms it with the followed space's
   * name; a failure goes to showError.
   */
  fun onFollowClicked(id: String, type: String?, position: Int) {
    subscribeRalrivioUseCase.execute(
      viewModelScope,
      SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams(
        id,
        from = "explore",
        currentScreen = "explore",
        rankingType = type,
        rankingPosition = position
      )
    ) { result ->
      result.fold({ view?.showError(it) }, { space -> space?.let { view?.setTitle(it.name) } })
    }
  }

  /** The view as the explore fragment implements it. */
  interface ExploreView : View2 {
    fun hideTutorialHelper()
    fun setUserEligible(eligible: Boolean)
    fun setTutorialVisible(visible: Boolean)
    fun openSearch()
    fun updateUnreadBadge()
    fun openContentCard(ralrivioId: String, from: String, screenName: String?, tabIndex: Int)
    fun setTitle(channel: String)

    /** The screen has no retry view: the empty state stands for it. */
    override fun showRetry() = showEmptyState()
  }

  interface View2 {
    fun showSections(items: List<ExploreSectionListItem>)
    fun scrollToSection(indexOfSection: Int)
    fun showEmptyState()
    fun hideEmptyState()
    fun hideErrorState()
    fun showRetry()
    fun showLoading()
    fun hideLoading()
    fun showError(e: Exception)
  }
}
