/*
 * Backs the media screen for one ralrivio: loadRalrivio looks up the logged user, then subscribes
 * to a stream of the ralrivio and rebuilds the tile list on each emission. Edit state lives in
 * displayedMedias (what the view shows), uploadedMedias (tiles taken out through
 * markMediaForUpload) and the usingDataSet flag. hasPendingChanges reads that state, and
 * saveChanges sends the ids still shown to the delete use case. Uploads send the files first, then
 * attach the results to the ralrivio and refresh its profile. Ownership checks compare loggedUser
 * with currentRalrivio, so their answers depend on both having loaded.
 */
package com.calnonia.presentation.tipsters.new_detail.media

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import app.common.resultkit.BaseUseCase
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.di3.GetLoggedUserInMemoryUseCase
import app.extensions.withName
import app.ralrivio.usecase.DeleteRalrivioMediaUseCase
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase
import app.ralrivio.usecase.UpdateRalrivioMediasUseCase
import app.velteto.GetStreamedRalrivioByIdUseCase
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.media_files.MediaModelType
import com.calnonia.model.settings.MultipartRequest
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.user.User
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import media.usecase.UpdateMediaUseCase
import media.usecase.UpdateSeveralMediasUseCase

class SylaRiaMediaPresenter @Inject constructor(
    private val getStreamedRalrivioById: GetStreamedRalrivioByIdUseCase,
    private val getLoggedUserInMemory: GetLoggedUserInMemoryUseCase,
    private val deleteRalrivioMedia: DeleteRalrivioMediaUseCase,
    private val updateMedia: UpdateMediaUseCase,
    private val updateSeveralMedias: UpdateSeveralMediasUseCase,
    private val updateRalrivioMedias: UpdateRalrivioMediasUseCase,
    private val refreshRalrivioProfile: RefreshRalrivioProfileUseCase
) : BasePresenter<SylaRiaMediaPresenter.View2>() {

    /**
     * Holds the latest stream value and is null until the first emission; saves, uploads and both
     * ownership checks read it.
     */
    private var currentRalrivio: RankedRalrivio? = null
    /**
     * Set by loadLoggedUser before the ralrivio is fetched, and left null if that lookup fails.
     */
    private var loggedUser: User? = null
    private var inEditMode: Boolean = false
    /**
     * Only replaceMediaList sets this, and nothing in this class clears it, so once it is set
     * hasPendingChanges keeps returning true.
     */
    private var usingDataSet: Boolean = false
    /**
     * Nothing here reads its contents: it only makes hasPendingChanges true, and a successful save
     * clears it.
     */
    private val uploadedMedias = mutableListOf<MediaModel>()
    private val displayedMedias = mutableListOf<MediaModel>()

    fun isInEditMode(): Boolean = inEditMode

    fun loadRalrivio(ralrivioId: String) {
        // The ralrivio is fetched only after the user lookup completes, whether it succeeded or
        // not, so the ownership checks in buildMediaList see the logged user if one was found; on
        // failure loggedUser stays null.
        loadLoggedUser { fetchRalrivio(ralrivioId) }
    }

    fun onAddMediaClicked() {
        view?.openMediaPicker()
    }

    /**
     * Removal goes by equality and removes the first matching tile. Because saveChanges sends only
     * the ids left in displayedMedias, the removed tile's id is not among them.
     */
    fun markMediaForUpload(media: MediaModel) {
        uploadedMedias += media
        displayedMedias.remove(media)
        view?.showMedias(displayedMedias)
        view?.notifyMediasChanged()
    }

    /**
     * Existing medias are copied with isInEditMode set. For an owner with three medias the list
     * becomes four tiles, with the editable ADD tile at index 0.
     */
    fun enterEditMode() {
        inEditMode = true
        val mediaModels = buildList<MediaModel> {
            this += currentRalrivio?.mediasToShow().orEmpty()
                .map { media -> media.copy(isInEditMode = inEditMode) }
            if (isCurrentUserRalrivio() || isOwnerOfRalrivio()) {
                add(
                    index = 0, element = MediaModel(
                        id = MEDIA_ADD,
                        duration = MEDIA_ADD,
                        isInEditMode = true
                    )
                )
            }
        }
        // displayedMedias is a val, so it is refilled in place rather than replaced.
        displayedMedias.clear()
        displayedMedias += mediaModels
        view?.showEditableMedias(mediaModels)
        view?.notifyMediasChanged()
    }

    /**
     * Only images and videos with a non-empty url react. Any other type, or a null or empty url,
     * is ignored.
     */
    fun onMediaClicked(mediaModel: MediaModel) {
        if (mediaModel.type == MediaModelType.IMAGE && !mediaModel.url.isNullOrEmpty()) {
            view?.openImage(mediaModel.url.orEmpty())
        } else if (mediaModel.type == MediaModelType.VIDEO && !mediaModel.url.isNullOrEmpty()) {
            view?.playVideo(mediaModel.url.orEmpty())
        }
    }

    fun saveChanges() {
        // This does nothing, and shows no loading, when nothing is pending or no ralrivio has
        // loaded.
        if (hasPendingChanges() && currentRalrivio != null) {
            view?.showLoading()
            // The ADD placeholder is dropped and null ids are skipped. For example, tiles [ADD,
            // m1, m2] give the ids ["m1", "m2"].
            val mediasToSave = displayedMedias.filter { it.id != MEDIA_ADD }
            val mediaIds = mediasToSave.mapNotNull { it.id }
            currentRalrivio?.let { ralrivio ->
                deleteRalrivioMedia(
                    viewModelScope,
                    DeleteRalrivioMediaUseCase.DeleteRalrivioMediaParams(
                        ralrivio,
                        mediaIds,
                        isCurrentUserRalrivio(),
                        isOwnerOfRalrivio()
                    )
                ) { resultValue ->
                    resultValue.fold(
                        {
                            view?.hideLoading()
                            view?.showError(it)
                        },
                        {
                            // On success the pending uploads are cleared and edit mode ends;
                            // usingDataSet keeps its value.
                            uploadedMedias.clear()
                            inEditMode = false
                            view?.hideLoading()
                            view?.onMediasLoaded()
                            refreshProfile()
                        }
                    )
                }
            }
        }
    }

    /**
     * Takes the given list as the shown content without calling showMedias; the view is only told
     * through notifyMediasChanged.
     */
    fun replaceMediaList(dataSet: List<MediaModel>) {
        usingDataSet = true
        displayedMedias.clear()
        displayedMedias += dataSet
        view?.notifyMediasChanged()
    }

    /**
     * For example, after replaceMediaList with nothing marked for upload, this is still true.
     */
    fun hasPendingChanges(): Boolean = uploadedMedias.isNotEmpty() || usingDataSet

    /**
     * Two chained steps: the images are uploaded first, then the returned media are attached to
     * the ralrivio. If the first step fails, onImagesLoaded is never called; after the second step
     * it runs on both success and failure.
     */
    fun uploadImages(map: List<Triple<String, Int, Int>>, onImagesLoaded: () -> Unit) {
        view?.showLoading()
        updateSeveralMedias(
            viewModelScope,
            UpdateSeveralMediasUseCase.UpdateSeveralMediasParams(
                map,
                MultipartRequest.Type.IMAGE
            )
        ) { resultValue ->
            resultValue.fold(
                {
                    view?.showError(it)
                    view?.hideLoading()
                },
                { medias ->
                    updateRalrivioMedias(
                        viewModelScope,
                        UpdateRalrivioMediasUseCase.UpdateRalrivioMediasParams(
                            ralrivioId = currentRalrivio?.id,
                            medias = medias,
                            remote = isCurrentUserRalrivio(),
                            local = isOwnerOfRalrivio()
                        )
                    ) { value ->
                        value.foldWithCompletion(
                            { view?.showError(it) },
                            { refreshProfile() },
                            {
                                view?.hideLoading()
                                onImagesLoaded()
                            }
                        )
                    }
                }
            )
        }
    }

    fun uploadVideo(path: String, width: Int?, height: Int?) {
        view?.showLoading()
        updateMedia(
            viewModelScope,
            MultipartRequest(
                path,
                MultipartRequest.Type.VIDEO,
                "content",
                width = width,
                height = height
            )
        ) { resultValue ->
            resultValue.fold(
                {
                    view?.showError(it)
                    view?.hideLoading()
                },
                { video ->
                    updateRalrivioMedias(
                        viewModelScope,
                        UpdateRalrivioMediasUseCase.UpdateRalrivioMediasParams(
                            ralrivioId = currentRalrivio?.id,
                            medias = listOf(video),
                            remote = isCurrentUserRalrivio(),
                            local = isOwnerOfRalrivio()
                        )
                    ) { value ->
                        value.foldWithCompletion(
                            { view?.showError(it) },
                            { refreshProfile() },
                            { view?.hideLoading() }
                        )
                    }
                }
            )
        }
    }

    /**
     * A failed lookup is swallowed by the empty handler, but the completion block still runs, so
     * the fetch always follows.
     */
    private fun loadLoggedUser(after: () -> Unit) {
        getLoggedUserInMemory.execute(viewModelScope) { resultValue ->
            resultValue.foldWithCompletion(
                { },
                { loggedUser = it },
                { after() }
            )
        }
    }

    private fun fetchRalrivio(ralrivioId: String) {
        view?.showLoading()
        getStreamedRalrivioById(viewModelScope, ralrivioId) { resultValue ->
            resultValue.fold(
                {
                    view?.hideLoading()
                    view?.showError(it)
                },
                { manageStream(it) }
            )
        }
    }

    /**
     * catch sits before onEach, so it handles errors from the upstream flow only, not errors
     * thrown inside onEach. launchIn ties the collection to viewModelScope, and each call starts
     * another collector.
     */
    private fun manageStream(flowStream: Flow<RankedRalrivio>) {
        flowStream.withName("RALRIVIO::SylaRiaMediaPresenter")
            .catch {
                view?.hideLoading()
                view?.showError(it)
            }.onEach { ralrivio ->
                currentRalrivio = ralrivio
                // Every emission replaces currentRalrivio and rebuilds displayedMedias from scratch
                // with non-edit tiles, overwriting any list shown by enterEditMode or
                // replaceMediaList.
                buildMediaList()
            }.launchIn(viewModelScope)
    }

    /** The ralrivio stream as the use case gives it; empty emissions are skipped. */
    @JvmName("manageNullableStream")
    private fun manageStream(flowStream: Flow<RankedRalrivio?>) = manageStream(flowStream.filterNotNull())

    /**
     * Builds tiles that are not in edit mode and toggles the add button. Calling hideLoading here
     * ends the spinner that fetchRalrivio started. For example, a viewer who is not an owner and
     * has two medias gets two tiles and hideAddButton.
     */
    private fun buildMediaList() {
        val mediaModels = buildList<MediaModel> {
            this += currentRalrivio?.mediasToShow().orEmpty()
            // The ralrivio and its owners get an extra leading tile for adding media
            if (isCurrentUserRalrivio() || isOwnerOfRalrivio()) {
                add(
                    index = 0, element = MediaModel(
                        id = MEDIA_ADD,
                        duration = MEDIA_ADD
                    )
                )
                view?.showAddButton()
            } else {
                view?.hideAddButton()
            }
        }
        displayedMedias.clear()
        displayedMedias += mediaModels
        view?.showMedias(mediaModels)
        view?.hideLoading()
    }

    private fun refreshProfile() {
        currentRalrivio?.let {
            // The refresh result is ignored; any update arrives through the ralrivio stream if it
            // emits again.
            refreshRalrivioProfile(viewModelScope, it.id) { }
        }
    }

    /**
     * An empty owner list returns false at once. Otherwise the check stops at the first owner
     * whose ownerId equals the logged user's id.
     */
    private fun isOwnerOfRalrivio(): Boolean {
        val owners = currentRalrivio?.owners.orEmpty()
        if (owners.isEmpty()) return false
        owners.forEach { owner -> if (owner.ownerId == loggedUser?.id) return true }
        return false
    }

    /**
     * True when the logged user's id equals the ralrivio's own id; both sides are nullable and
     * compared with ==.
     */
    private fun isCurrentUserRalrivio(): Boolean = loggedUser?.id == currentRalrivio?.id

    companion object {
        /**
         * This serves as both the id and the duration of the placeholder tile, and saveChanges
         * filters it out by that id.
         */
        const val MEDIA_ADD = "ADD"
    }

    /**
     * The presenter calls every method through view?, so the calls do nothing while no view is
     * attached.
     */
    interface View2 {

        fun showLoading()

        fun hideLoading()

        fun showAddButton()

        fun hideAddButton()

        fun showMedias(medias: List<MediaModel>)

        fun showError(error: Throwable)

        fun onMediasLoaded()

        fun openMediaPicker()

        fun openImage(imageUrl: String)

        fun playVideo(videoUrl: String)

        fun showEditableMedias(mediaModels: List<MediaModel>)

        fun notifyMediasChanged()
    }
}
