/*
 * Presenter for editing a ralrivio's biography: it loads the logged user, the local bio section
 * types and the ralrivio profile, then pairs each section type with the ralrivio's matching
 * section and media file for the view. Loading is a nested callback chain started by initialize,
 * and rendering needs the three nullable fields it fills. Media uploads go to the section type
 * chosen through selectSectionType or onSectionTypeSelected. saveBio sends the edited sections,
 * then refreshes the profile remotely and tells the view to refresh. All output goes through the
 * optional BioEditView.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio

import analytics.usecase.TrackBIEventUseCase
import androidx.lifecycle.viewModelScope
import bio.GetLocalBioSectionsUseCase
import com.calnonia.model.media_files.MediaModel
import com.calnonia.model.settings.MultipartRequest
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioBioSectionType
import com.calnonia.model.user.User
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import media.usecase.UpdateMediaUseCase
import app.analytics.BasePresenter
import ralrivio.usecase.GetLocalOrRemoteRalrivioProfileUseCase
import app.common.resultkit.fold
import app.ralrivio.usecase.RefreshRalrivioProfileUseCase
import app.ralrivio.usecase.UpdateRalrivioBioUseCase
import app.di3.GetLoggedUserInMemoryUseCase

class BioEditViewModel(
    private val getLocalOrRemoteRalrivioProfileUseCase: GetLocalOrRemoteRalrivioProfileUseCase,
    private val updateRalrivioBioUseCase: UpdateRalrivioBioUseCase,
    private val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val getLocalBioSectionsUseCase: GetLocalBioSectionsUseCase,
    private val updateMediaUseCase: UpdateMediaUseCase,
    private val refreshRalrivioProfileUseCase: RefreshRalrivioProfileUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : BasePresenter<BioEditViewModel.BioEditView>() {

    /**
     * Stays null if the in-memory lookup fails, which makes both ownership checks false.
     */
    private var loggedUser: User? = null

    /**
     * Filled by getRalrivio; saveBio, isBioChangeValid and the section rendering all read it.
     */
    private var ralrivio: RankedRalrivio? = null

    /**
     * Null until getLocalSections succeeds; while null, getPublicFriendlyBioSectionsFromPrivate
     * shows nothing and selectSectionType always clears the selection.
     */
    private var bioSectionTypes: List<RalrivioBioSectionType>? = null

    /**
     * Set by initialize; getRalrivio throws if it runs before that.
     */
    lateinit var ralrivioId: String

    /**
     * Both selection methods overwrite this, so an invalid or type-less pick clears an earlier
     * choice.
     */
    var bioSectionType: RalrivioBioSectionType? = null
        private set

    /** The section type the next uploaded media goes to. */
    val selectedSectionType: RalrivioBioSectionType?
        get() = bioSectionType

    /**
     * onFinish is never called when the ralrivio id is unknown, so the view is not refreshed then.
     */
    private fun refreshRalrivioAndLoadSections(onFinish: () -> Unit) {
        // The refreshed profile in onValue is ignored, so the ralrivio field keeps its old value;
        // errors go to the view, and onFinish runs after either outcome.
        ralrivio?.id?.let { ralrivioId ->
            refreshRalrivioProfileUseCase.execute(
                scope = viewModelScope,
                params = ralrivioId,
                onResult = {
                    it.fold(
                        onError = { view?.showError(it) },
                        onValue = {
                        },
                        onFinish = {
                            onFinish.invoke()
                        }
                    )
                }
            )
        }
    }

    private fun getLocalSections(onFinished: () -> Unit) {
        // Errors are dropped silently, so bioSectionTypes keeps its previous value, which is null
        // on the first load.
        getLocalBioSectionsUseCase.execute(
            scope = viewModelScope,
            onResult = {
                it.fold(
                    onError = {

                    },
                    onFinish = {
                        onFinished.invoke()
                    },
                    onValue = {
                        bioSectionTypes = it
                    }
                )
            }
        )
    }

    private fun getRalrivio(onFinished: () -> Unit) {
        // Reads the lateinit ralrivioId, so it must run after initialize has assigned it.
        val params = GetLocalOrRemoteRalrivioProfileUseCase.RalrivioProfileParams(identifier = ralrivioId)
        getLocalOrRemoteRalrivioProfileUseCase.execute(
            scope = viewModelScope,
            params = params,
            onResult = {
                it.fold(
                    onError = {
                        view?.showError(it)
                    },
                    onValue = {
                        ralrivio = it
                    },
                    onFinish = {
                        onFinished.invoke()
                    }
                )
            }
        )
    }

    /**
     * A failure leaves loggedUser unchanged, but the chain still continues through onFinish.
     */
    private fun getLoggedUserInMemory(onFinish: () -> Unit) {
        getLoggedUserInMemoryUseCase.execute(
            scope = viewModelScope,
            onResult = {
                it.fold(
                    onError = {
                    },
                    onValue = {
                        loggedUser = it
                    },
                    onFinish = {
                        onFinish.invoke()
                    }
                )
            }
        )
    }

    /**
     * False when the ralrivio is not loaded, has no owners, or the user id is not among the owner
     * ids.
     */
    private fun isLoggedUserOwner(): Boolean {
        return ralrivio?.owners?.let {
            // The return here leaves isLoggedUserOwner itself, because let is inline. For example,
            // with owners a and b and user id b, the result is true.
            if (it.isEmpty()) return false
            val ownerIds = it.map { it.ownerId }
            return loggedUser?.id in ownerIds
        } ?: run {
            false
        }
    }

    private fun isLoggedUserRalrivio(): Boolean {
        // Example: user id "42" and ralrivio id "42" give true, which saveBio sends as connected.
        return loggedUser?.id == ralrivio?.id
    }

    /**
     * Emits one item per section type, and the index is that type's position in bioSectionTypes,
     * matching selectSectionType. The answer is null when the ralrivio has none for that type.
     * Nothing is shown while bioSectionTypes is null.
     */
    private fun getPublicFriendlyBioSectionsFromPrivate() {
        val privateSections = ralrivio?.biography ?: listOf()
        bioSectionTypes?.forEachIndexed { index, currentSection ->
            val item = privateSections.firstOrNull { it.bioSectionId == currentSection.bioSectionTypeId }
            // Picks the media file whose id equals the matched section's mediaFileId.
            val mediaModel = ralrivio?.mediaFiles?.firstOrNull { it.id == item?.mediaFileId }
            view?.showBioSectionItem(index, RalrivioBioSectionBundle(currentSection, item, mediaModel))
        }

    }

    /**
     * Does the same as showBioSectionEditor; both only forward the bundle to showSectionDetail.
     */
    fun requestBundleEdit(bundle: RalrivioBioSectionBundle) {
        view?.showSectionDetail(bundle)
    }

    /**
     * Does nothing until the ralrivio is loaded. Connected means the logged user is the ralrivio,
     * and cached means the user is one of its owners.
     */
    fun saveBio(responses: List<RalrivioBioSection>) {
        // onFinish runs after success and after error, so the profile refresh and refreshView
        // happen either way; the PROFILE_UPDATED event is sent only on success.
        ralrivio?.id?.let {
            updateRalrivioBioUseCase.execute(
                viewModelScope,
                UpdateRalrivioBioUseCase.UpdateRalrivioBioParams(
                    ralrivioId = it,
                    bio = responses,
                    connected = isLoggedUserRalrivio(),
                    cached = isLoggedUserOwner()
                )
            ) { result ->
                result.fold(
                    onError = {
                        view?.showError(it)
                    },
                    onValue = {
                        trackCustomEvent(trackBIEventUseCase, event = "PROFILE_UPDATED") { }
                    },
                    onFinish = {
                        refreshRalrivioAndLoadSections {
                            view?.refreshView()
                        }
                    }
                )
            }
        }
    }

    fun requestSectionEdit(bundle: RalrivioBioSectionBundle?) {
        // Sends a copy with the media cleared on both the section and the bundle, so the editor
        // starts without the old file and the caller's bundle is not changed. A null bundle or
        // section does nothing.
        bundle?.section?.let { it ->
            view?.showEditSection(bundle.copy(section = it.copy(mediaFileId = null), mediaFile = null))
        }
    }

    fun onSectionTypeSelected(bundle: RalrivioBioSectionBundle?) {
        bundle?.let {
            bioSectionType = bundle.type
            bundle.type?.let {
                view?.showMediaPicker()
            }
        }
    }

    /**
     * Example: with three types, position 5 gives null, which clears bioSectionType and shows no
     * picker.
     */
    fun selectSectionType(position: Int) {
        val selectedSection = bioSectionTypes?.getOrNull(position)
        bioSectionType = selectedSection
        selectedSection?.let {
            view?.showMediaPicker()
        }
    }

    fun uploadPhoto(mediaUri: String, width: Int?, height: Int?) {
        val multipartRequest = MultipartRequest(
            path = mediaUri,
            mutipartType = MultipartRequest.Type.IMAGE,
            param = "content",
            width = width,
            height = height
        )
        // The type is captured before the upload starts, so a selection made while it runs does
        // not change which type showMediaUploaded receives. With no type selected, nothing is
        // uploaded and no error is shown.
        bioSectionType?.let { section ->
            updateMediaUseCase.execute(viewModelScope, multipartRequest) { result ->
                result.fold(
                    onError = {
                        view?.showError(it)
                    },
                    onValue = {
                        view?.showMediaUploaded(section, it)
                    }
                )
            }
        }
    }

    /**
     * Same flow as uploadPhoto, but no width or height is sent.
     */
    fun uploadVideo(mediaUri: String) {
        val multipartRequest = MultipartRequest(
            path = mediaUri,
            mutipartType = MultipartRequest.Type.VIDEO,
            param = "content"
        )
        bioSectionType?.let { section ->
            updateMediaUseCase.execute(viewModelScope, multipartRequest) { result ->
                result.fold(
                    onError = {
                        view?.showError(it)
                    },
                    onValue = {
                        view?.showMediaUploaded(section, it)
                    }
                )
            }
        }
    }

    fun showBioSectionEditor(bundle: RalrivioBioSectionBundle) {
        view?.showSectionDetail(bundle)
    }

    /**
     * Steps run in order (user, then section types, then ralrivio) because rendering needs all
     * three; each step moves on in ifFinish, so a failed step does not stop the chain.
     */
    fun initialize(ralrivioId: String) {
        // Can be called again to reassign the id; each call runs the whole chain again.
        this.ralrivioId = ralrivioId
        getLoggedUserInMemory {
            getLocalSections {
                getRalrivio {
                    getPublicFriendlyBioSectionsFromPrivate()
                }
            }
        }
    }

    fun isBioChangeValid(bio: List<RalrivioBioSection>): Boolean {
        // An identical list, with the same order and equal elements, counts as no change. With no
        // ralrivio loaded, an empty bio is also rejected.
        if ((ralrivio?.biography ?: listOf()) == bio) {
            return false
        }

        // Each section text may hold at most 240 characters
        if (!bio.isNullOrEmpty()) {
            // Example: a 240-character text passes, while 241 characters rejects the whole list.
            bio.forEach {
                if (it.text.length > 240) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Every call goes through the nullable view, so callbacks that arrive with no view attached
     * are dropped.
     */
    interface BioEditView {

        fun showEditSection(bundle: RalrivioBioSectionBundle)

        fun showSectionDetail(bundle: RalrivioBioSectionBundle)

        fun showMediaPicker()

        /**
         * index is the section type's position in bioSectionTypes, the same position
         * selectSectionType expects.
         */
        fun showBioSectionItem(index: Int, bundle: RalrivioBioSectionBundle)

        fun showError(throwable: Throwable)

        /**
         * type is the section type captured when the upload started.
         */
        fun showMediaUploaded(type: RalrivioBioSectionType, mediaModel: MediaModel)

        fun refreshView()

    }
}
