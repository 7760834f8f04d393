/*
 * Drives the screen that edits a ralrivio profile's biography. It loads the section types, the
 * logged user and the profile one after another, then gives the view one bundle per section type.
 * getBioSectionTypes starts this chain, and each step starts the next from its onFinish callback,
 * so bioSectionTypes, searchQuery and ralrivio are filled in that order. selectedSectionType, set
 * by either selection method, gates image and video uploads and tags their results. Saving sends
 * the sections with the profile id and two flags derived from searchQuery, then refreshes the
 * profile before reporting success.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio

import androidx.lifecycle.viewModelScope
import com.calnonia.model.settings.MultipartRequest
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioBioSectionType
import com.calnonia.presentation.base.NewBasePresenter
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import analytics.usecase.TrackBIEventUseCase
import app.common.resultkit.handleResult
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase
import app.ralrivio.usecase.UpdateRalrivioBioUseCase
import bio.GetLocalBioSectionsUseCase
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase as GetLocalOrRemoteTipsterProfileUseCase
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import media.usecase.UpdateMediaUseCase

/**
 * Every use case runs in viewModelScope and reports back through handleResult callbacks that only
 * touch the view when one is attached.
 */
class RalrivioEditBioPresenter(
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteTipsterProfileUseCase,
    private val updateRalrivioBioUseCase: UpdateRalrivioBioUseCase,
    private val getLocalBioSectionsUseCase: GetLocalBioSectionsUseCase,
    private val updateMediaUseCase: UpdateMediaUseCase,
    private val refreshRalrivioProfileUseCase: RefreshRalrivioProfileUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : NewBasePresenter<RalrivioEditBioPresenter.RalrivioEditBioView>() {

    /**
     * The screen this presenter drives; it has calls for rows, the editor, uploads, errors and
     * save success.
     */
    interface RalrivioEditBioView {
        fun showSectionAt(index: Int, bundle: RalrivioBioSectionBundle)
        fun showSectionEditor()
        fun showError(error: Throwable)
        fun showSaveSuccess()
        fun showMediaUploaded(type: RalrivioBioSectionType, media: MediaModel)
        fun showSectionBundle(bundle: RalrivioBioSectionBundle)
        fun showSectionEdited(bundle: RalrivioBioSectionBundle)
    }

    /**
     * Stays null until the profile load delivers a value, and while it is null submitBioSections
     * and refreshRalrivioProfile do nothing.
     */
    private var ralrivio: RankedRalrivio? = null
    /**
     * Holds the logged user's id. It is used both as the profile lookup identifier and to derive
     * the two flags sent on save.
     */
    private var searchQuery: String? = null
    /**
     * Its order sets the row index given to showSectionAt and the index that onSectionTypeSelected
     * resolves.
     */
    private var bioSectionTypes: List<RalrivioBioSectionType>? = null
    var selectedSectionType: RalrivioBioSectionType? = null
        private set

    /**
     * Without a ralrivio id nothing runs and onComplete is never invoked.
     */
    private fun refreshRalrivioProfile(onComplete: () -> Unit) {
        ralrivio?.id?.let { ralrivioId ->
            refreshRalrivioProfileUseCase.execute(viewModelScope, ralrivioId) { result ->
                result.handleResult(
                    onError = { view?.showError(it) },
                    onValue = { },
                    onFinish = { onComplete() })
            }
        }
    }

    private fun loadLoggedUser() {
        // Errors are dropped silently here and the chain moves on from onFinish, so searchQuery
        // can stay null.
        getLoggedUserUseCase.execute(viewModelScope) { result ->
            result.handleResult(
                onError = { },
                onValue = { searchQuery = it?.id },
                onFinish = { loadRalrivioProfile() })
        }
    }

    fun onSectionEdited(bundle: RalrivioBioSectionBundle?) {
        val section = bundle?.section
        // A null bundle or a bundle without a section is ignored, and the view gets no call.
        if (bundle != null && section != null) {
            // Clear the media of the section before editing
            view?.showSectionEdited(
                bundle.copy(section = section.copy(mediaFileId = null), mediaFile = null)
            )
        }
    }

    fun onSectionTypeBundleSelected(bundle: RalrivioBioSectionBundle?) {
        if (bundle == null) return
        // The type is assigned before the null check, so a bundle with no type clears any earlier
        // selection and opens no editor.
        selectedSectionType = bundle.type
        if (selectedSectionType != null) {
            view?.showSectionEditor()
        }
    }

    private fun loadRalrivioProfile() {
        val query = GetLocalOrRemoteTipsterProfileUseCase.RalrivioProfileParams(identifier = searchQuery ?: "")
        // Rows are built from ralrivio as it stands when onFinish runs. If bioSectionTypes is
        // still null, no rows are emitted.
        getLocalOrRemoteRalrivioProfileUseCase.execute(viewModelScope, query) { result ->
            result.handleResult(
                onError = { view?.showError(it) },
                onValue = { ralrivio = it },
                onFinish = {
                    val bioList = ralrivio?.biography.orEmpty()
                    bioSectionTypes?.forEachIndexed { index, type ->
                        val section =
                            bioList.find { section -> section.bioSectionId == type.bioSectionTypeId }
                        val resModel =
                            ralrivio?.mediaFiles?.find { it.id == section?.mediaFileId }
                        // Emits one row per section type, in type order, even when the ralrivio has
                        // no text for it. Then section and resModel are null.
                        view?.showSectionAt(
                            index, RalrivioBioSectionBundle(
                                type = type,
                                section = section,
                                mediaFile = resModel
                            )
                        )
                    }
                }
            )
        }
    }

    fun onSectionLoaded(bundle: RalrivioBioSectionBundle) {
        view?.showSectionBundle(bundle)
    }

    fun submitBioSections(bio: List<RalrivioBioSection>) {
        // With searchQuery "u1", a profile id "u1" makes the third argument true, and an owner
        // whose ownerId is "u1" makes the fourth true.
        ralrivio?.id?.let { ralrivioId ->
            updateRalrivioBioUseCase.execute(viewModelScope, UpdateRalrivioBioUseCase.UpdateRalrivioBioParams(ralrivioId, bio, searchQuery == ralrivioId, ralrivio?.owners.orEmpty().any { it.ownerId == searchQuery })) {
                it.handleResult(onError = {
                    view?.showError(it)
                }, onValue = {
                    trackEvent(trackBIEventUseCase, "PROFILE_UPDATED") {}
                    refreshRalrivioProfile {
                        // Success is shown only after the refresh finishes, which follows a
                        // successful update and the analytics event.
                        view?.showSaveSuccess()
                    }
                })
            }
        }
    }

    fun onSectionTypeSelected(index: Int) {
        // getOrNull yields null for an index out of range or when types are not yet loaded, for
        // example index 5 with three types, and then no editor opens.
        this.selectedSectionType = bioSectionTypes?.getOrNull(index)
        if (this.selectedSectionType != null) {
            view?.showSectionEditor()
        }
    }

    fun onSectionSelected(bundle: RalrivioBioSectionBundle) {
        view?.showSectionBundle(bundle)
    }

    fun onImageSelected(filePath: String, width: Int?, height: Int?) {
        val request = MultipartRequest(
            path = filePath,
            mutipartType = MultipartRequest.Type.IMAGE,
            param = "content",
            width = width,
            height = height
        )
        // Nothing is uploaded without a selected type. The type is captured now, so changing the
        // selection during the upload does not retag the result.
        this.selectedSectionType?.let { selectedType ->
            updateMediaUseCase.execute(viewModelScope, request) {
                it.handleResult(onError = {
                    view?.showError(it)
                }, onValue = {
                    view?.showMediaUploaded(selectedType, it)
                })
            }
        }
    }

    fun onVideoSelected(filePath: String) {
        // Unlike images, the video request carries no width or height.
        val request = MultipartRequest(filePath, MultipartRequest.Type.VIDEO, "content")
        val selectedType = this.selectedSectionType
        if (selectedType != null) {
            updateMediaUseCase.execute(viewModelScope, request) {
                it.handleResult(
                    onError = {
                        view?.showError(it)
                    }, onValue = {
                        view?.showMediaUploaded(selectedType, it)
                    }
                )
            }
        }
    }

    // Valid when the bio changed and every section text fits in 240 characters
    fun validateUpdates(bio: List<RalrivioBioSection>): Boolean {
        // An unchanged list returns false, and so does any text of 241 characters. List equality
        // depends on order, so the same sections reordered count as a change.
        return ralrivio?.biography.orEmpty() != bio && bio.all { it.text.count() <= 240 }
    }

    fun getBioSectionTypes() {
        // Entry point of the loading chain. Its error is ignored, and loadLoggedUser still starts
        // from onFinish.
        getLocalBioSectionsUseCase.execute(viewModelScope) { result ->
            result.handleResult(
                onError = { },
                onValue = { bioSectionTypes = it },
                onFinish = { loadLoggedUser() }
            )
        }
    }
}
