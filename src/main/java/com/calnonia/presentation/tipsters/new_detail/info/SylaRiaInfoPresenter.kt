/*
 * Drives a profile info screen for one ralrivio. start stores the id and asks for a streamed
 * ralrivio flow, and each non-null emission runs a chain of async use case callbacks on
 * viewModelScope. That chain loads the logged user, shows the owners, sorts the weekly stats, then
 * draws stats, media and biography, and finally looks up up to three favorite bookies by id. The
 * fields ralrivioId, ralrivio and user are shared: the owner checks and the click handlers read
 * them, so their answers depend on how far the chain has run. Every failure path goes to
 * view.showError, and subscribing to an owner's space either shows the space name or refreshes the
 * profile.
 */
package com.calnonia.presentation.tipsters.new_detail.info

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.foldAll
import app.di3.GetLoggedUserInMemoryUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase
import app.domain.spaces.SubscribeRalrivioSpaceUseCase.SubscribeRalrivioSpaceParams
import app.extensions.withName
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase
import app.ralrivio.usecase.SortWeeklyStatsUseCase
import app.velteto.GetStreamedRalrivioByIdUseCase
import bookie.domain.GetLocalBookieListByIdUseCase
import com.calnonia.model.bookie.Bookie
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.owners.OwnerModel
import com.calnonia.model.spaces.SpaceModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioStatsFavoriteBookieModel
import com.calnonia.model.ralrivio.RalrivioWeeklyStats
import com.calnonia.model.user.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Every callback reaches the screen through view?., so when the view is null the result is dropped
 * and nothing else happens.
 */
internal class SylaRiaInfoPresenter(
    private val subscribeRalrivioUseCase: SubscribeRalrivioSpaceUseCase,
    private val getStreamedRalrivioByIdUseCase: GetStreamedRalrivioByIdUseCase,
    private val getLocalBookieListByIdUseCase: GetLocalBookieListByIdUseCase,
    private val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val sortWeeklyStatsUseCase: SortWeeklyStatsUseCase,
    private val refreshRalrivioProfileUseCase: RefreshRalrivioProfileUseCase
) : BasePresenter<SylaRiaInfoPresenter.SylaRiaInfoView>() {

    /**
     * Set only by start, and then read by the click handlers and by refreshRalrivioProfile.
     */
    private lateinit var ralrivioId: String
    /**
     * Latest ralrivio from the stream, replaced on each emission; while it is null, isUserOwner
     * returns false.
     */
    private var ralrivio: RankedRalrivio? = null
    /**
     * Set in onLoggedUserLoaded for every emission, before any of the per-emission UI decisions
     * that read it.
     */
    private var user: User? = null

    /**
     * Fills slots by list position: index 0, 1 and 2 go to the first, second and third slot. A
     * list of five favorites fills only three slots, and a list of two leaves the third slot
     * untouched.
     */
    private fun applyFavoriteBookies(
        favoriteBookies: List<RalrivioStatsFavoriteBookieModel>,
        presenter: SylaRiaInfoPresenter,
        bookies: List<Bookie>
    ) {
        favoriteBookies.getOrNull(0)?.let { dispatchFirstFavoriteBookie(it, bookies) }
        favoriteBookies.getOrNull(1)?.let { dispatchSecondFavoriteBookie(it, bookies) }
        favoriteBookies.getOrNull(2)?.let { dispatchThirdFavoriteBookie(it, bookies) }
    }

    /**
     * Returns true as soon as any owner's ownerId equals the logged user's id. A null or empty
     * owners list gives false.
     */
    private fun isUserOwner(): Boolean {
        val ralrivioOwners = ralrivio?.owners.orEmpty()
        if (ralrivioOwners.isEmpty()) return false

        ralrivioOwners.forEach {
            if (it.ownerId == user?.id) return true
        }

        return false
    }

    /**
     * Compares the two ids with ==, so two null ids count as equal.
     */
    private fun isCurrentUserRalrivio(): Boolean {
        return user?.id == ralrivio?.id
    }

    /**
     * Matches the favorite to a bookie by id. If no bookie in the list has that id, this slot is
     * not shown at all.
     */
    private fun dispatchFirstFavoriteBookie(favorite: RalrivioStatsFavoriteBookieModel, allBookies: List<Bookie>) {
        val selectedBookie = allBookies.firstOrNull { it.id == favorite.bookieId }
        selectedBookie?.let { view?.showFirstFavoriteBookie(it, favorite) }
    }

    private fun dispatchThirdFavoriteBookie(favorite: RalrivioStatsFavoriteBookieModel, allBookies: List<Bookie>) {
        val selectedBookie = allBookies.firstOrNull { it.id == favorite.bookieId }
        selectedBookie?.let { view?.showThirdFavoriteBookie(it, favorite) }
    }

    private fun dispatchSecondFavoriteBookie(favorite: RalrivioStatsFavoriteBookieModel, allBookies: List<Bookie>) {
        val selectedBookie = allBookies.firstOrNull { it.id == favorite.bookieId }
        selectedBookie?.let { view?.showSecondFavoriteBookie(it, favorite) }
    }

    /**
     * Each emission reruns the whole chain: store the ralrivio, reload the logged user, sort weekly
     * stats, then redraw every section. The catch only handles upstream errors, and once it runs
     * the flow ends, so no further updates arrive.
     */
    private fun observeStreamedRalrivio(ralrivioFlow: Flow<RankedRalrivio>) {
        ralrivioFlow
            .withName("RALRIVIO::SylaRiaInfoPresenter")
            .catch { throwable -> view?.showError(throwable) }
            .onEach { streamedRalrivio ->
                setRalrivio(streamedRalrivio)
                // Passes the emitted ralrivio on rather than reading the field later, so owners,
                // stats, media and biography come from this emission. The owner checks read the
                // field, which a newer emission may already have replaced.
                onRalrivioReceived(this, streamedRalrivio)
            }
            .launchIn(viewModelScope)
    }

    /**
     * The emitted ralrivio is carried through the callbacks as a parameter so later steps in the
     * chain all use this same emission.
     */
    private fun loadLoggedUserForRalrivio(ralrivio: RankedRalrivio) {
        getLoggedUserInMemoryUseCase.execute(viewModelScope) { result ->
            handleLoggedUserResult(this, ralrivio, result)
        }
    }

    private fun handleLoggedUserResult(
        presenter: SylaRiaInfoPresenter,
        ralrivio: RankedRalrivio,
        result: Result<User>
    ) {
        // fold takes the error handler first and the success handler second; the same order is
        // used in every fold in this class.
        result.fold(
            { e -> onLoggedUserError(presenter, e) },
            { user -> onLoggedUserLoaded(presenter, ralrivio, user) }
        )
    }

    private fun onLoggedUserError(
        presenter: SylaRiaInfoPresenter,
        error: Exception
    ) {
        presenter.view?.showError(error)
    }

    private fun onLoggedUserLoaded(
        presenter: SylaRiaInfoPresenter,
        ralrivio: RankedRalrivio,
        user: User
    ) {
        // Must be stored before showRalrivioDetails runs, because isCurrentUserRalrivio and
        // isUserOwner read this field to pick prompts versus visitor messages.
        presenter.user = user
        // A null owners list is treated like an empty one, so the screen gets showNoOwners.
        val owners = ralrivio.owners.orEmpty()
        if (owners.isNotEmpty()) {
            presenter.view?.showOwners(owners)
        } else {
            presenter.view?.showNoOwners()
        }
        // The details are drawn only after sorting succeeds. If sorting fails, this emission shows
        // the error, and its stats, media, biography and bookies are not drawn.
        presenter.sortWeeklyStatsUseCase.execute(
            presenter.viewModelScope,
            ralrivio.weeklyStats
        ) { result ->
            handleWeeklyStatsResult(presenter, ralrivio, result)
        }
    }

    private fun handleWeeklyStatsResult(
        presenter: SylaRiaInfoPresenter,
        ralrivio: RankedRalrivio,
        result: Result<List<RalrivioWeeklyStats>>
    ) {
        result.fold(
            { e -> onWeeklyStatsError(presenter, e) },
            { weeklyStats -> showRalrivioDetails(presenter, ralrivio, weeklyStats) }
        )
    }

    private fun onWeeklyStatsError(
        presenter: SylaRiaInfoPresenter,
        error: Exception
    ) {
        presenter.view?.showError(error)
    }

    private fun showRalrivioDetails(
        presenter: SylaRiaInfoPresenter,
        ralrivio: RankedRalrivio,
        weeklyStats: List<RalrivioWeeklyStats>
    ) {
        if (weeklyStats.isNotEmpty()) {
            presenter.view?.showWeeklyStats(weeklyStats)
        } else {
            presenter.view?.showNoWeeklyStats()
        }

        // The else branch runs only when the media list is non-empty. An empty list shows a prompt
        // to the ralrivio or an owner, and a visitor message to anyone else.
        val listOfMedia = ralrivio.mediasToShow()
        // Example: with no media and the logged user as an owner, the screen gets the prompt. With
        // no media and a visitor, it gets showNoMediaForVisitor. With two media items, it gets
        // showMedia whoever is logged in.
        val shouldShowMediaPrompt = listOfMedia.isEmpty() &&
            (presenter.isCurrentUserRalrivio() || presenter.isUserOwner())
        val shouldShowNoMedia = listOfMedia.isEmpty() &&
            !presenter.isCurrentUserRalrivio() && !presenter.isUserOwner()

        when {
            shouldShowMediaPrompt -> {
                presenter.view?.showMediaPrompt()
            }

            shouldShowNoMedia -> {
                presenter.view?.showNoMediaForVisitor()
            }

            else -> {
                presenter.view?.showMedia(listOfMedia)
            }
        }

        // Example: for a null or empty biography, an owner sees showBiographyPrompt and a visitor
        // sees showNoBiography. For two biographies, the first one's text is shown.
        val biographiesList = ralrivio.biography
        // The first branch covers visitors, so the second only fires for the ralrivio or an owner.
        // Only the first biography's text is shown, and a null text becomes an empty string.
        when {
            biographiesList.isNullOrEmpty() &&
                !presenter.isCurrentUserRalrivio() &&
                !presenter.isUserOwner() -> presenter.view?.showNoBiography()

            biographiesList.isNullOrEmpty() -> presenter.view?.showBiographyPrompt()
            else -> presenter.view?.showBiography(biographiesList.getOrNull(0)?.text ?: "")
        }

        // When stats or favoriteBookies is null, the bookie slots are left untouched.
        val favoriteBookiesList = ralrivio.stats?.favoriteBookies
        favoriteBookiesList?.let { presenter.loadFavoriteBookies(it) }
    }

    /**
     * foldAll routes an error to the first lambda and a space, which may be null, to the second.
     */
    private fun handleSpaceResult(presenter: SylaRiaInfoPresenter, result: Result<SpaceModel?>) {
        // The third branch triggers a profile refresh that reruns the ralrivio load for ralrivioId.
        result.foldAll(
            { e -> onSpaceError(presenter, e) },
            { space -> showSpaceName(presenter, space) },
            { reloadRalrivioProfile(presenter) }
        )
    }

    private fun onSpaceError(
        presenter: SylaRiaInfoPresenter,
        error: Exception
    ) {
        presenter.view?.showError(error)
    }

    private fun showSpaceName(
        presenter: SylaRiaInfoPresenter,
        space: SpaceModel?
    ) {
        // A null space or a null name is shown as an empty string.
        presenter.view?.showSpaceName(space?.name.orEmpty())
    }

    private fun reloadRalrivioProfile(presenter: SylaRiaInfoPresenter) {
        presenter.refreshRalrivioProfile()
    }

    /**
     * Relies on ralrivioId, which start sets. handleRefreshResult discards the result, so the
     * screen changes only through emissions of the observed flow.
     */
    private fun refreshRalrivioProfile() {
        refreshRalrivioProfileUseCase.execute(viewModelScope, ralrivioId) { result ->
            handleRefreshResult(result)
        }
    }

    /**
     * Both outcomes are ignored on purpose in the code: neither an error nor a success reaches the
     * view.
     */
    private fun handleRefreshResult(result: Result<RankedRalrivio?>) {
        result.fold(
            { _ -> ignoreRefreshError() },
            { _ -> ignoreRefreshSuccess() }
        )
    }

    private fun ignoreRefreshError() {
    }

    private fun ignoreRefreshSuccess() {
    }

    /**
     * The use case returns the flow inside a Result. An error here means no flow was obtained,
     * which is separate from errors thrown inside the flow; the catch in observeStreamedRalrivio
     * handles those.
     */
    private fun loadRalrivio(ralrivioId: String) {
        getStreamedRalrivioByIdUseCase.execute(viewModelScope, ralrivioId) { result ->
            handleRalrivioLoadResult(this, result)
        }
    }

    private fun handleRalrivioLoadResult(
        presenter: SylaRiaInfoPresenter,
        result: Result<Flow<RankedRalrivio?>>
    ) {
        result.fold(
            { e -> onRalrivioLoadError(presenter, e) },
            { ralrivioFlow -> onRalrivioFlowLoaded(presenter, ralrivioFlow) }
        )
    }

    private fun onRalrivioLoadError(
        presenter: SylaRiaInfoPresenter,
        error: Exception
    ) {
        presenter.view?.showError(error)
    }

    private fun onRalrivioFlowLoaded(
        presenter: SylaRiaInfoPresenter,
        ralrivioFlow: Flow<RankedRalrivio?>
    ) {
        // Null emissions are dropped, so a null leaves the current screen and the ralrivio field
        // as they were.
        presenter.observeStreamedRalrivio(ralrivioFlow.filterNotNull())
    }

    private fun onRalrivioReceived(
        presenter: SylaRiaInfoPresenter,
        streamedRalrivio: RankedRalrivio
    ) {
        presenter.loadLoggedUserForRalrivio(streamedRalrivio)
    }

    private fun loadFavoriteBookies(favoriteBookies: List<RalrivioStatsFavoriteBookieModel>) {
        // An empty list returns early, so the lookup use case is never called with no ids.
        if (favoriteBookies.isEmpty()) return

        // The ids are sent in favorite order. The dispatch methods match bookies back by id, so
        // the order of the returned list does not affect which slot shows which bookie.
        getLocalBookieListByIdUseCase.execute(viewModelScope, favoriteBookies.map { it.bookieId }) { result ->
            handleFavoriteBookiesResult(this, favoriteBookies, result)
        }
    }

    private fun handleFavoriteBookiesResult(
        presenter: SylaRiaInfoPresenter,
        favoriteBookies: List<RalrivioStatsFavoriteBookieModel>,
        result: Result<List<Bookie>>
    ) {
        result.fold(
            { e -> onFavoriteBookiesError(presenter, e) },
            { bookies -> applyFavoriteBookies(favoriteBookies, presenter, bookies) }
        )
    }

    private fun onFavoriteBookiesError(
        presenter: SylaRiaInfoPresenter,
        error: Exception
    ) {
        presenter.view?.showError(error)
    }

    /**
     * Must be called before any method that reads ralrivioId (the click handlers, the profile
     * refresh). Until then, reading the lateinit field throws
     * UninitializedPropertyAccessException.
     */
    fun start(ralrivioId: String) {
        this.ralrivioId = ralrivioId
        loadRalrivio(ralrivioId)
    }

    fun subscribeToOwner(owner: OwnerModel) {
        // The owner's id is combined with the two fixed constants from the companion object, which
        // are sent with every subscribe request.
        val params = SubscribeRalrivioSpaceParams(owner.ownerId, FEATURE, MOD_ID)
        subscribeRalrivioUseCase.execute(viewModelScope, params) { result ->
            handleSpaceResult(this, result)
        }
    }

    /**
     * Calling this before start has set ralrivioId throws when either branch reads it.
     */
    fun onRalrivioActionClicked() {
        // The ralrivio and the owners get the edit screen, and anyone else gets the public page.
        // This depends on user and ralrivio having been loaded.
        if (isCurrentUserRalrivio() || isUserOwner()) {
            view?.openRalrivioEdit(ralrivioId)
        } else {
            view?.openRalrivioPublicPage(ralrivioId)
        }
    }

    /**
     * Only IMAGE or VIDEO media with a non-empty url open anything. Any other type, or a null or
     * empty url, is ignored, and the ?: "" fallback is never reached after the url check.
     */
    fun onMediaClicked(media: MediaModel) {
        when {
            media.type == MediaModelType.IMAGE && !media.url.isNullOrEmpty() -> {
                view?.showMediaImage(media.url ?: "")
            }

            media.type == MediaModelType.VIDEO && !media.url.isNullOrEmpty() -> {
                view?.showMediaVideo(media.url ?: "")
            }
        }
    }

    fun onProfileInfoClicked() {
        // Reads the lateinit id, so this needs start to have run first.
        view?.showRalrivioProfile(ralrivioId)
    }

    /**
     * Called on each stream emission. Passing null clears the stored ralrivio, after which
     * isUserOwner returns false.
     */
    fun setRalrivio(ralrivio: RankedRalrivio?) {
        this.ralrivio = ralrivio
    }

    /**
     * Contract the screen implements. The presenter calls these methods; for owners, media and
     * biography it picks one method per state, while the weekly stats method depends only on
     * whether the sorted list is empty.
     */
    interface SylaRiaInfoView {

        fun openRalrivioEdit(ralrivioId: String)
        fun openRalrivioPublicPage(ralrivioId: String)
        fun showError(error: Throwable)
        fun showMediaImage(imageUrl: String)
        fun showMediaVideo(videoUrl: String)
        fun showSpaceName(spaceName: String)
        fun showNoMediaForVisitor()
        fun showFirstFavoriteBookie(bookie: Bookie, favorite: RalrivioStatsFavoriteBookieModel)
        fun showSecondFavoriteBookie(bookie: Bookie, favorite: RalrivioStatsFavoriteBookieModel)
        fun showThirdFavoriteBookie(bookie: Bookie, favorite: RalrivioStatsFavoriteBookieModel)
        fun showMedia(listOfMedia: List<MediaModel>)
        fun showMediaPrompt()
        fun showBiography(biography: String)
        fun showBiographyPrompt()
        fun showNoBiography()
        fun showRalrivioProfile(ralrivioId: String)
        fun showNoWeeklyStats()
        fun showWeeklyStats(sortedStats: List<RalrivioWeeklyStats>)
        fun showOwners(owners: List<OwnerModel>)
        fun showNoOwners()
    }

    private companion object {
        private const val FEATURE = "ralrivio_profile_special"
        private const val MOD_ID = "ralrivio_profile"
    }
}
