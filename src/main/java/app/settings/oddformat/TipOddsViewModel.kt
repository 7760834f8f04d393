/*
 * Holds Compose state for the odds-format setting: the logged-in user, the user's saved odds
 * format and a loading flag. refresh clears the flag, loads the user, and passes syncOddsFormat as
 * the callback that copies the user's oddsFormat into the saved format. A selection sends an
 * update only when it differs from the saved format. The flag is set to true either at once, when
 * the selection matches, or after a successful update, so it marks a finished selection rather
 * than a running request.
 */
package app.settings.oddformat

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.resultkit.fold
import app.di3.LoadLoggedUserUseCase
import app.sync.UpdateTipsOddFormatUseCase
import com.calnonia.model.tip.TipOddFormatType
import com.calnonia.model.user.User

class TipOddsViewModel(
    private val updateTipsOddFormatUseCase: UpdateTipsOddFormatUseCase,
    private val getLoggedUserUseCase: LoadLoggedUserUseCase
) : ViewModel() {
    private val selectedFormat = mutableStateOf<TipOddFormatType?>(null)
    private val user = mutableStateOf<User?>(null)
    private val oddsFormat = mutableStateOf<TipOddFormatType?>(null)
    private val loading = mutableStateOf(false)


    private fun fetchUser(callback: () -> Unit) {
        getLoggedUserUseCase.execute(viewModelScope){ user ->
            user.fold(
                ::onFetchError,
                ::onUserLoaded
            ){
                callback.invoke()
            }
        }
    }

    private fun updateOddsFormat(oddsFormat: TipOddFormatType) {
        updateTipsOddFormatUseCase.execute(viewModelScope, oddsFormat){ result ->
            result.fold(
                ::onUpdateError,
                ::onUpdateSuccess
            )
        }
    }

    private fun onUserLoaded(user: User?) {
        // A null user leaves any previously loaded user in place, so syncOddsFormat reuses that
        // user's format.
        user?.let { setUser(it) }
    }

    private fun onUpdateSuccess(result: Unit) {
        setLoading(true)
    }

    private fun onUpdateError(error: Exception) {
    }

    private fun onFetchError(error: Exception) {

    }

    private fun syncOddsFormat() {
        val user = this.getUser()
        val userOddsFormat = user?.oddsFormat
        setOddsFormat(userOddsFormat)
    }

    private fun setLoading(value: Boolean) {
        loading.value = value
    }

    private fun setOddsFormat(value: TipOddFormatType?) {
        oddsFormat.value = value
    }

    private fun setUser(value: User) {
        user.value = value
    }

    //getters
    fun getLoading() = loading.value

    fun getOddsFormat() = oddsFormat.value

    fun getUser() = user.value


    //public Methods

    fun refresh() {
        // Clearing the flag first means that a later true value comes from a selection made after
        // this refresh.
        setLoading(false)
        fetchUser{
            syncOddsFormat()
        }
    }


    fun setLoadingState(value: Boolean) {
        this.setLoading(value)
    }

    /** selectOddsFormat under the name the format picker calls it by. */
    fun onOptionSelected(optionValue: TipOddFormatType) = selectOddsFormat(optionValue)

    fun selectOddsFormat(optionValue: TipOddFormatType) {
        val savedValue = getOddsFormat()
        // A null saved format differs from every option, so until a loaded user supplies a format,
        // each selection sends an update.
        if(savedValue != optionValue){
            updateOddsFormat(optionValue)
        }else{
            setLoading(true)
        }
    }
}
