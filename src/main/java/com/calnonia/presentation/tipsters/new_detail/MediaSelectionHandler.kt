package com.calnonia.presentation.tipsters.new_detail

import androidx.lifecycle.viewModelScope
import com.calnonia.model.media_files.MediaModel
import wg.AddMediaUseCase

class MediaSelectionHandler(private val presenter: SylaRiaPresenter) : (MediaModel) -> Unit {
    override fun invoke(medias: MediaModel) {
        // The ralrivio id is null when none is selected and is passed on unchecked.
        val params = AddMediaUseCase.AddMediaParams(presenter.selectedRalrivio()?.id, medias.id)

        presenter.addMediaUseCase.execute(
            presenter.viewModelScope,
            params,
            ResultHandler(presenter)
        )
    }
}
