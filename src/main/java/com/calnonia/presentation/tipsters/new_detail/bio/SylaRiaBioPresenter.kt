package com.calnonia.presentation.tipsters.new_detail.bio

import androidx.lifecycle.viewModelScope
import bio.GetLocalBioSectionsUseCase
import com.calnonia.model.ralrivio.RankedRalrivio
import com.calnonia.model.ralrivio.RalrivioBioSection
import com.calnonia.model.ralrivio.RalrivioBioSectionType
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import app.extensions.withName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.analytics.BasePresenter
import app.velteto.GetStreamedRalrivioByIdUseCase
import app.common.resultkit.BaseUseCase
import app.common.resultkit.fold
import app.di3.GetLoggedUserInMemoryUseCase

class SylaRiaBioPresenter(
    private val getStreamedRalrivioByIdUseCase: GetStreamedRalrivioByIdUseCase,
    private val getLoggedUserInMemoryUseCase: GetLoggedUserInMemoryUseCase,
    private val getLocalBioSectionsUseCase: GetLocalBioSectionsUseCase,
) : BasePresenter<SylaRiaBioPresenter.View>() {

    interface View {

        fun onBioLoaded()

        fun onCurrentUserIsRalrivio()

        fun showBioSection(position: Int, bundle: RalrivioBioSectionBundle)

        fun showError(error: Throwable)

        fun openEditBio(ralrivio: RankedRalrivio)
    }

    private var bioSections: List<RalrivioBioSectionType>? = null
    private var ralrivio: RankedRalrivio? = null
    private lateinit var ralrivioId: String

    /**
     * Does nothing until the stream has delivered a ralrivio.
     */
    fun onEditBioClicked() {
        ralrivio?.let {
            view?.openEditBio(it)
        }
    }

    /**
     * Must run before anything else, since refreshLoggedUser reads the lateinit ralrivioId and
     * throws if it is unset.
     */
    fun start(ralrivioId: String) {
        this.ralrivioId = ralrivioId
        // Sections load first and the ralrivio is streamed only after they succeed; on failure
        // nothing more is requested and the view gets no error.
        getLocalBioSectionsUseCase.execute(viewModelScope) { resultValue ->
            resultValue.fold(
                onError = { },
                onValue = { applyBioSections(ralrivioId, it) }
            )
        }
    }

    private fun applyBioSections(ralrivioId: String, bioSections: List<RalrivioBioSectionType>) {
        this.bioSections = bioSections
        streamRalrivio(ralrivioId)
    }

    private fun streamRalrivio(ralrivioId: String) {
        getStreamedRalrivioByIdUseCase.execute(viewModelScope, ralrivioId) { resultValue ->
            resultValue.fold(
                onError = { view?.showError(it) },
                onValue = { manageRalrivioStream(it) }
            )
        }
    }

    private fun refreshLoggedUser() {
        getLoggedUserInMemoryUseCase.execute(viewModelScope) {
            it.fold(
                onError = { view?.showError(it) },
                onValue = { user ->
                    if (user.id == ralrivioId) {
                        view?.onCurrentUserIsRalrivio()
                    }
                }
            )
        }
    }

    /**
     * catch sits before onEach, so it handles only errors from the upstream flow; an exception
     * thrown inside onRalrivioLoaded is not caught here.
     */
    private fun manageRalrivioStream(ralrivioFlow: Flow<RankedRalrivio?>) {
        ralrivioFlow
            .withName("RALRIVIO::SylaRiaBioPresenter")
            .catch { view?.showError(it) }
            .onEach { it?.let(::onRalrivioLoaded) }
            .launchIn(viewModelScope)
    }

    /**
     * Runs on every emission, so each ralrivio update checks the logged user again and resends
     * every visible section.
     */
    private fun onRalrivioLoaded(rankedRalrivio: RankedRalrivio) {
        ralrivio = rankedRalrivio
        refreshLoggedUser()
        view?.onBioLoaded()

        val biography = rankedRalrivio.biography ?: emptyList()
        // index is the position in bioSections, not among shown sections, so skipped sections
        // leave gaps (e.g. section 1 empty gives positions 0 and 2).
        this.bioSections?.forEachIndexed { index, type ->
            val bioSection: RalrivioBioSection? = biography.firstOrNull { it.bioSectionId == type.bioSectionTypeId }
            val mediaFile = rankedRalrivio.mediaFiles?.firstOrNull { it.id == bioSection?.mediaFileId }
            // Sections with neither text nor media are not shown
            if (bioSection == null && mediaFile == null) return@forEachIndexed

            val bundle = RalrivioBioSectionBundle(
                type = type,
                section = bioSection,
                mediaFile = mediaFile,
            )
            view?.showBioSection(index, bundle)
        }
    }

}
