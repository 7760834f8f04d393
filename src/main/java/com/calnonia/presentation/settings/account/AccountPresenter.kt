/*
 * Drives an account settings screen by loading the user, showing it through AccountView, tracking
 * which profile fields were edited, and sending updates, avatar uploads, verification resends and
 * account deletion through use cases launched in viewModelScope. currentUser and the three change
 * flags are the state these methods share. onProfileFieldsChanged must run before updateProfile,
 * because its flags decide which fields are sent. Deletion is chained, so local data is cleared
 * only after the account deletion succeeds.
 */
package com.calnonia.presentation.settings.account

import app.sync.DeleteAccountUseCase
import app.sync.GetMeUseCase
import app.sync.ResendVerificationEmailUseCase
import app.sync.UpdateUserAvatarUseCase
import app.sync.UpdateUserUseCase
import androidx.lifecycle.viewModelScope
import com.calnonia.model.user.User
import com.calnonia.presentation.base.NewBasePresenter
import app.di3.DeleteDataUseCase
import app.di3.GetLoggedUserInMemoryUseCase as GetLoggedUserUseCase
import app.di3.SaveUserUseCase as StoreLoggedUserUseCase
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventUseCase
import app.common.resultkit.launchCoroutine
import app.common.resultkit.onResult

class AccountPresenter(
    private val getLoggedUserUseCase: GetLoggedUserUseCase,
    private val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val storeLoggedUserUseCase: StoreLoggedUserUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val trackEventUseCase: TrackEventUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase
) : NewBasePresenter<AccountPresenter.AccountView>() {

    /**
     * Baseline that onProfileFieldsChanged compares edits against; it stays null until a load
     * returns a user, and while null no edit counts as a change.
     */
    private var currentUser: User? = null
    /**
     * Reported by hasPendingChanges; true when either field flag is set, or when forced through
     * setHasChanges.
     */
    private var hasChanges = false
    /**
     * Set only by onProfileFieldsChanged; updateProfile puts the username into the request only
     * when this is true.
     */
    private var usernameChanged = false
    private var emailChanged = false

    /**
     * Runs two lookups, one after the other, and both draw into the same view. The first ignores a
     * null user. The second always overwrites currentUser and also persists what it gets.
     */
    fun loadProfile() {
        view?.showLoading()
        launchCoroutine(getLoggedUserUseCase, viewModelScope) { result ->
            onResult(
                result,
                {
                    // On success the first lookup never hides loading, so only the blocks of the
                    // GetMeUseCase call below end the spinner.
                    view?.hideLoading()
                    view?.showError(it)
                },
                { user ->
                    if (user != null) {
                        currentUser = user
                        showUser(user)
                    }
                }
            )
        }

        launchCoroutine(getMeUseCase, viewModelScope) { result ->
            onResult(
                result,
                {
                    view?.hideLoading()
                    view?.showError(it)
                },
                { user ->
                    currentUser = user
                    showUser(user)
                    storeUser(user)
                },
                { view?.hideLoading() }
            )
        }

        trackEvent(trackEventUseCase, "Viewed User Profile")
        trackCustomEvent(trackBIEventUseCase, "USER_PROFILE_VIEWED")
    }

    fun loadLoggedUser() {
        launchCoroutine(getLoggedUserUseCase, viewModelScope) { result ->
            onResult(
                result,
                { view?.showError(it) },
                { user ->
                    if (user != null) {
                        // A null user shows neither settings variant.
                        if (user.ralrivio)
                            view?.showRalrivioSettings()
                        else
                            view?.showNonRalrivioSettings()
                    }
                }
            )
        }
    }

    fun uploadAvatar(path: String) {
        view?.showLoading()

        // On success the user is stored, but only the avatar is redrawn; currentUser and the other
        // fields are left as they were.
        updateUserAvatarUseCase.execute(viewModelScope, path) { result ->
            onResult(
                result,
                { view?.showError(it) },
                { user ->
                    storeUser(user)
                    view?.setAvatar(user.avatarUrl)
                },
                { view?.hideLoading() }
            )
        }
    }

    fun updateProfile(userName: String, email: String) {
        view?.clearErrors()
        view?.showLoading()

        // Example: with baseline username "ann" and email "a@x", editing only the name to "anna"
        // leaves emailChanged false, so the params hold ("anna", null).
        val name = if (usernameChanged) userName else null
        val message = if (emailChanged) email else null
        val params = UpdateUserUseCase.UpdateUserParams(name, message)
        updateUserUseCase.execute(viewModelScope, params) { result ->
            onResult(
                result,
                { view?.showError(it) },
                { user ->
                    storeUser(user)
                    currentUser = user
                    showUser(user)
                    // Clears the pending-change state only after the server returns the updated
                    // user, so a failed update still counts as unsaved.
                    setHasChanges(false)
                    view?.showUpdateSuccess()
                },
                { view?.hideLoading() }
            )
        }
    }

    fun storeUser(user: User) {
        // The result callback is empty, so a failed save is not reported to the view.
        storeLoggedUserUseCase.execute(viewModelScope, user) {}
    }

    private fun showUser(user: User) {
        view?.setUsername(user.username)
        view?.setEmail(user.email)
        view?.setAvatar(user.avatarUrl)
        if (user.ralrivio) {
            view?.showRalrivioBadge()
        }

        // Exactly one of the warning and the verified badge is shown on each call.
        if (user.notVerifiedUser()) {
            view?.showUnverifiedWarning()
        } else {
            view?.showVerifiedBadge()
        }

        // The Facebook flag also governs onProfileFieldsChanged, where it makes email edits count
        // as no change.
        if (user.facebook) {
            view?.showFacebookInfo()
        } else {
            view?.hideFacebookInfo()
        }
    }

    fun deleteAccount() {
        view?.showLoading()
        // If deletion fails, the error is shown and deleteUserData never runs, so local data stays
        // in place.
        launchCoroutine(deleteAccountUseCase, viewModelScope) { result ->
            onResult(
                result,
                {
                    view?.showError(it)
                    view?.hideLoading()
                },
                { deleteUserData() }
            )
        }
    }

    private fun deleteUserData() {
        // Navigation to login happens in the third block, not in the success block, which is
        // empty.
        launchCoroutine(deleteDataUseCase, viewModelScope) { result ->
            onResult(
                result,
                { view?.showError(it) },
                {},
                {
                    view?.hideLoading()
                    view?.navigateToLogin()
                }
            )
        }
    }

    fun onProfileFieldsChanged(userName: String, emailText: String) {
        // Example: for a Facebook user "ann", typing "ann" with a new email gives usernameChanged
        // false and emailChanged false, so hasChanges is false.
        hasChanges = if (currentUser != null) {
            // e-mail changes are ignored for Facebook accounts
            if (currentUser?.facebook == true) {
                usernameChanged = currentUser?.username != userName
                emailChanged = false
                usernameChanged || emailChanged
            } else {
                usernameChanged = currentUser?.username != userName
                emailChanged = currentUser?.email != emailText
                usernameChanged || emailChanged
            }
        } else {
            false
        }
        // Called after the flags are updated, so a view that reads hasPendingChanges here sees the
        // new value.
        view?.refreshFormState()
    }

    fun resendVerificationEmail() {
        view?.showLoading()
        launchCoroutine(resendVerificationEmailUseCase, viewModelScope) { result ->
            onResult(
                result,
                { view?.showError(it) },
                { view?.showVerificationEmailSent() },
                { view?.hideLoading() }
            )
        }
    }

    /**
     * Lets the view set the flag directly; the field flags are left untouched.
     */
    fun setHasChanges(hasChanges: Boolean) {
        this.hasChanges = hasChanges
    }

    fun hasPendingChanges() = hasChanges

    /**
     * Every call goes through view?., so nothing is drawn while no view is attached.
     */
    interface AccountView {
        fun showLoading()
        fun hideLoading()

        fun showError(error: Throwable)

        fun setUsername(username: String)
        fun setEmail(email: String)
        fun setAvatar(avatarUrl: String?)

        fun showRalrivioBadge()
        fun showVerifiedBadge()

        fun showUnverifiedWarning()

        fun showRalrivioSettings()
        fun showNonRalrivioSettings()

        fun showFacebookInfo()
        fun hideFacebookInfo()

        fun clearErrors()
        fun refreshFormState()
        fun showUpdateSuccess()
        fun navigateToLogin()

        fun showVerificationEmailSent()
    }
}
