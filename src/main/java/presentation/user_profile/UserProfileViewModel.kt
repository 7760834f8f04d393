/*
 * Backs the user profile screen: it loads the logged-in user, mirrors its fields into Compose
 * state the UI reads, and turns UI actions into use case calls, navigation effects and snackbar
 * notifications. Edits arrive through handleAction, which updates the form fields and recomputes
 * isDirty against currentUser. Save sends only the changed fields and, on success, stores the
 * returned user, refills the form and identifies the user for analytics. Account deletion runs as
 * a chain: the dialog choice, deleteAccount, deleteData, then identifyAndRefresh, which navigates
 * to the start route. Most use case failures are shown by setting notification to an error
 * SnackbarAction.
 */
package presentation.user_profile

import androidx.lifecycle.viewModelScope
import app.analytics.BaseViewModel
import app.common.resultkit.fold
import app.common.resultkit.foldWithCompletion
import app.common.resultkit.BaseUseCase
import app.common.resultkit.log
import app.di3.DeleteDataUseCase
import app.di3.LoadLoggedUserUseCase
import app.di3.SaveUserUseCase
import app.extensions.isRalrivio
import snackbar.SnackbarAction
import snackbar.SnackbarKind
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import analytics.usecase.TrackEventsUseCase
import app.sync.DeleteAccountUseCase
import app.sync.ResendVerificationEmailUseCase
import app.sync.UpdateUserAvatarUseCase
import app.sync.UpdateUserUseCase
import com.calnonia.model.user.User
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class UserProfileViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val storeLoggedUserUseCase: SaveUserUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val identifyUserUseCase: TrackEventsUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
) : BaseViewModel<TipsState, AccountUiAction, ProfileNav>() {

    /**
     * This is the baseline the form is compared against in validateChanges. Only ensureUserLoaded
     * and saveChanges set it, so edits made before the first load never count as changes.
     */
    private var currentUser: User? = null
    /**
     * Both flags are set by validateChanges, and saveChanges sends a field only when its flag is
     * true; otherwise it sends null for that field.
     */
    private var usernameChanged = false
    private var emailChanged = false

    // Notification state
    private var _notification by mutableStateOf<SnackbarAction?>(null)


    // User state
    private var _loadedUser by mutableStateOf<User?>(null)
    val loadedUser: User? get() = _loadedUser

    // Form fields state
    private var _username by mutableStateOf("")
    val username: String get() = _username

    private var _email by mutableStateOf("")
    val email: String get() = _email

    private var _avatarUrl by mutableStateOf("")
    val avatarUrl: String get() = _avatarUrl

    // Profile completion state
    private var _isProfileComplete by mutableStateOf(false)
    val isProfileComplete: Boolean get() = _isProfileComplete

    private var _isVerified by mutableStateOf(false)
    val isVerified: Boolean get() = _isVerified

    private var _isFacebookLinked by mutableStateOf(false)
    val isFacebookLinked: Boolean get() = _isFacebookLinked

    private var _isDirty by mutableStateOf(false)
    val isDirty: Boolean get() = _isDirty

    private var _hasPassword by mutableStateOf(false)
    val hasPassword: Boolean get() = _hasPassword

    private var _needsPassword by mutableStateOf(false)
    val needsPassword: Boolean get() = _needsPassword

    fun clearHasPassword() {
        _hasPassword = false
    }

    fun clearNeedsPassword() {
        _needsPassword = false
    }

    // Load user data, fill the form and track the profile view
    fun onScreenViewed() {
        // If a user is already loaded, populateFields runs at once; otherwise it runs after the
        // load's callback. The tracking call below does not wait for either.
        ensureUserLoaded { populateFields() }
        trackCustomEvent(trackBIEventUseCase, "USER_PROFILE_VIEWED")
    }

    // Dispatch UI actions
    override fun handleAction(action: AccountUiAction) {
        when (action) {
            AccountUiAction.Back -> {
                setEffect { ProfileNav.ProfileRoute.BackRoute }
            }

            AccountUiAction.EditBio -> {
                // With no loaded user, the route gets an empty id.
                setEffect { ProfileNav.ProfileRoute.EditBioRoute(loadedUser?.id ?: "") }
            }

            AccountUiAction.Refresh -> {
                // getLoggedUser only updates the two password flags. It leaves loadedUser,
                // currentUser and the form fields as they are.
                getLoggedUser()
            }

            AccountUiAction.ResendVerification -> {
                resendVerificationEmail()
            }

            AccountUiAction.Save -> {
                saveChanges()
            }

            is AccountUiAction.EmailChanged -> {
                _email = action.value
                // Each edit recomputes the dirty flag against currentUser.
                validateChanges()
            }

            is AccountUiAction.UsernameChanged -> {
                _username = action.value
                validateChanges()
            }

            AccountUiAction.Dismiss -> {
                _notification = null
            }

            // The screen's back (toolbar icon and system back) leaves like Back.
            AccountUiAction.CancelAction -> {
                setEffect { ProfileNav.ProfileRoute.BackRoute }
            }

            // The snackbar's own action closes it, as its dismissal does.
            AccountUiAction.EditAction -> {
                _notification = null
            }

            AccountUiAction.DeleteAccountClicked -> {
                onDeleteAccountClicked()
            }
        }
    }

    // Account deletion asks first. A ralrivio cannot delete the account here and only gets an
    // explanation; any other user confirms the deletion.
    private var _isDeleteRalrivioDialogVisible by mutableStateOf(false)
    private var _isDeleteUserDialogVisible by mutableStateOf(false)

    fun isDeleteRalrivioDialogVisible(): Boolean = _isDeleteRalrivioDialogVisible

    fun isDeleteUserDialogVisible(): Boolean = _isDeleteUserDialogVisible

    /**
     * Dismissing a dialog only hides it and deletes nothing.
     */
    fun onDeleteDialogForRalrivioDismissed() {
        _isDeleteRalrivioDialogVisible = false
    }

    fun onDeleteDialogForUserDismissed() {
        _isDeleteUserDialogVisible = false
    }

    private fun onDeleteAccountClicked() {
        // A null loadedUser gets the ordinary user dialog, because null == true is false.
        if (loadedUser?.ralrivio == true) {
            _isDeleteRalrivioDialogVisible = true
        } else {
            _isDeleteUserDialogVisible = true
        }
    }

    // Public access to notification
    val notification: SnackbarAction? get() = _notification

    /**
     * The confirmation dialog is hidden before the call, so it closes whatever the outcome. Local
     * data is deleted only after the account deletion succeeds.
     */
    fun deleteAccount() {
        _isDeleteUserDialogVisible = false
        deleteAccountUseCase(viewModelScope) { resultValue ->
            resultValue.fold({
                _notification =
                    SnackbarAction(message = it, isError = true)
            }, {
                deleteData()
            })
        }
    }

    private fun deleteData() {
        deleteDataUseCase(viewModelScope) { resultValue ->
            resultValue.foldWithCompletion({
                _notification =
                    SnackbarAction(message = it, isError = true)
            }, {
            }, {
                identifyAndRefresh()
            })
        }
    }


    // Get the currently logged-in user
    private fun getLoggedUser() {
        getLoggedUserUseCase(viewModelScope) { resultValue ->
            resultValue.fold({
                _notification =
                    SnackbarAction(message = it, isError = true)
            }, { user ->
                user?.let {
                    // The two flags are always opposites, both taken from isRalrivio.
                    _hasPassword = isRalrivio(it)
                    _needsPassword = !isRalrivio(it)
                }
            })
        }
    }

    // Update user's avatar URL
    fun updateAvatarPath(path: String) {
        // The returned user is stored and only avatarUrl is refreshed; loadedUser and currentUser
        // keep their previous avatar. A null avatarUrl becomes "".
        updateUserAvatarUseCase(viewModelScope, path) { resultValue ->
            resultValue.fold({
                _notification =
                    SnackbarAction(message = it, isError = true)

            }, { user ->
                storeUser(user)
                _avatarUrl = user.avatarUrl ?: ""
            })
        }
    }

    private fun saveChanges() {
        // Unchanged fields go out as null. For example, editing only the username sends username =
        // "new" with email = null.
        updateUserUseCase(
            viewModelScope,
            UpdateUserUseCase.UpdateUserParams(
                username = if (usernameChanged) username else null,
                email = if (emailChanged) email else null
            )
        ) { result ->
            result.fold({
                _notification = SnackbarAction(message = it, isError = true)
            }, { user ->
                storeUser(user)
                // Resetting the baseline to the saved user makes later edits compare against the
                // saved values. populateFields then rewrites the form from _loadedUser, and
                // isDirty is cleared.
                currentUser = user
                _loadedUser = user
                populateFields()
                _isDirty = false

                // Track user identification
                identifyUserUseCase(
                    viewModelScope,
                    TrackEventsUseCase.EventParams(
                        userId = user.id,
                        username = user.username,
                        email = user.email
                    )
                ) { it.log("IdentifyUserUseCase") }
            })
        }
    }

    private fun storeUser(user: User) {
        // The callback is empty, so a failure to store the user is never shown.
        storeLoggedUserUseCase(viewModelScope, user) { }
    }

    private fun populateFields() {
        // While _loadedUser is null, this does nothing and the form keeps its current values.
        _loadedUser?.let { user ->
            _username = user.username
            _email = user.email
            _avatarUrl = user.avatarUrl ?: ""

            // Uses the same isRalrivio check as the password flags.
            _isProfileComplete = isRalrivio(user)
            _isVerified = user.verifiedUser()
            _isFacebookLinked = user.facebook

        }
    }

    private fun identifyAndRefresh() {
        // Sends null for id, username and email. Navigation to the start route is set right after,
        // without waiting for the tracking result, which is only logged.
        identifyUserUseCase(
            viewModelScope,
            TrackEventsUseCase.EventParams(
                userId = null,
                username = null,
                email = null
            )
        ) { result ->
            result.log("IdentifyUserUseCase")
        }
        setEffect { ProfileNav.ProfileRoute.StartRoute }
    }

    private fun ensureUserLoaded(onLoaded: () -> Unit) {
        // The user is fetched only once; later calls reuse the cached _loadedUser and run onLoaded
        // at once.
        if (_loadedUser == null) {
            getLoggedUserUseCase(viewModelScope) { resultValue ->
                resultValue.foldWithCompletion({
                    _notification =
                        SnackbarAction(message = it, isError = true)
                }, { user ->
                    _loadedUser = user
                    currentUser = user
                }, {
                    onLoaded.invoke()
                })
            }
        } else {
            onLoaded()
        }
    }

    private fun validateChanges() {
        if (currentUser != null) {
            // For a user whose facebook flag is set, email edits never count: emailChanged stays
            // false, so Save never sends the email. Example: baseline username "ann"; typing
            // "anna" sets usernameChanged and isDirty to true, and typing "ann" again clears both.
            if (currentUser?.facebook == true) {
                usernameChanged = currentUser?.username != username
                emailChanged = false
                _isDirty = usernameChanged
            } else {
                usernameChanged = currentUser?.username != username
                emailChanged = currentUser?.email != email

                _isDirty = usernameChanged || emailChanged
            }
        } else {
            // With no baseline user, isDirty is false, but usernameChanged and emailChanged keep
            // whatever values they had before.
            _isDirty = false
        }
    }

    private fun resendVerificationEmail() {
        resendVerificationEmailUseCase(viewModelScope) { resultValue ->
            resultValue.fold({
                _notification =
                    SnackbarAction(message = it, isError = true)
            }, {
                // On success, the snackbar uses kind ACCOUNT_VERIFIED_EMAIL with no message and is
                // not marked as an error.
                _notification =
                    SnackbarAction(
                        kind = SnackbarKind.ACCOUNT_VERIFIED_EMAIL
                    )
            })
        }
    }


    override fun createInitialState(): TipsState {
        // The state is always TipsState.Initial; the screen's data lives in the Compose state
        // fields above, kept outside this state.
        return TipsState.Initial
    }
}
