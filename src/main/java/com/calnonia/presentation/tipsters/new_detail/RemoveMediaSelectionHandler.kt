package com.calnonia.presentation.tipsters.new_detail

import androidx.lifecycle.viewModelScope
import com.calnonia.model.media_files.MediaModel
import wg.RemoveMediaUseCase

class RemoveMediaSelectionHandler(private val presenter: SylaRiaPresenter) : (MediaModel) -> Unit {
    override fun invoke(medias: MediaModel) {
        // The ralrivio id is null when none is selected and is passed on as is.
        val params = RemoveMediaUseCase.RemoveMediaParams(presenter.selectedRalrivio()?.id, medias.id)

        // The result goes to RemoveResultHandler, so no refresh follows.
        presenter.removeMediaUseCase.execute(
            presenter.viewModelScope,
            params,
            RemoveResultHandler(presenter)
        )
    }
}
