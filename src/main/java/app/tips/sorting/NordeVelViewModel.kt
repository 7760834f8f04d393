package app.tips.sorting

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.resultkit.UseCaseParams
import app.common.resultkit.fold
import app.tip.request.ProcessTipsUseCase
import com.calnonia.model.tip.TipRowBundle
import domain.tips.GetTipsBookiesFilterUseCase

/**
 * State of the tips feed tab: the upcoming tips (GET /v1/tips/upcoming) as rows, whether a load is
 * running, and the last load error. The rows are stored on the device (ProcessTipsUseCase), as the
 * other tip lists do, since the tip detail that a row opens shows the stored tip.
 */
class NordeVelViewModel(
    private val getTipsBookiesFilterUseCase: GetTipsBookiesFilterUseCase,
    private val processTipsUseCase: ProcessTipsUseCase,
) : ViewModel() {

    private val tipsState = mutableStateOf<List<TipRowBundle>>(emptyList())
    val tips: State<List<TipRowBundle>> = tipsState

    private val loadingState = mutableStateOf(false)
    val loading: State<Boolean> = loadingState

    private val errorState = mutableStateOf<Exception?>(null)
    val error: State<Exception?> = errorState

    /** Loads the feed again; a failed load keeps the rows already shown. */
    fun loadInitialData() {
        loadingState.value = true
        getTipsBookiesFilterUseCase(viewModelScope, UseCaseParams()) { result ->
            result.fold(
                onError = { errorState.value = it },
                onValue = {
                    errorState.value = null
                    tipsState.value = it.tips
                    processTipsUseCase.execute(viewModelScope, it.tips) { stored ->
                        stored.fold(onError = { e -> errorState.value = e }, onValue = { rows -> tipsState.value = rows })
                    }
                },
                onFinish = { loadingState.value = false },
            )
        }
    }
}
