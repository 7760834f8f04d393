/*
 * Drives the account settings screen as a presenter. Public methods start use cases on
 * viewModelScope, and each result comes back through a fold into separate error, success and, for
 * some calls, empty handlers that update the attached AccountView. currentUser is the shared copy
 * of the profile: the local load, the remote getMe call and a successful save all set it, and
 * onFieldsChanged compares the form against it. The change flags set by onFieldsChanged decide
 * which fields saveProfile sends. Account deletion is a chain: the remote delete, then local data
 * removal, then an analytics identity reset and navigation to start.
 */
package com.calnonia.presentation.settings.account

import androidx.lifecycle.viewModelScope
import app.analytics.BasePresenter
import analytics.usecase.TrackBIEventUseCase
import analytics.usecase.TrackEventsUseCase
import app.common.resultkit.Result
import app.common.resultkit.fold
import app.common.resultkit.log
import app.di3.DeleteDataUseCase
import app.di3.LoadLoggedUserUseCase
import app.di3.SaveUserUseCase
import app.extensions.UserHelpers
import app.sync.DeleteAccountUseCase
import app.sync.GetMeUseCase
import app.sync.ResendVerificationEmailUseCase
import app.sync.UpdateUserAvatarUseCase
import app.sync.UpdateUserUseCase
import com.calnonia.model.user.User

class AccountViewModel(
    private val getLoggedUserUseCase: LoadLoggedUserUseCase,
    private val updateUserAvatarUseCase: UpdateUserAvatarUseCase,
    private val updateUserUseCase: UpdateUserUseCase,
    private val storeLoggedUserUseCase: SaveUserUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val deleteDataUseCase: DeleteDataUseCase,
    private val resendVerificationEmailUseCase: ResendVerificationEmailUseCase,
    private val getMeUseCase: GetMeUseCase,
    private val trackBIEventUseCase: TrackBIEventUseCase,
    private val identifyUserUseCase: TrackEventsUseCase
) :
    BasePresenter<AccountViewModel.AccountView>() {

    /**
     * loadProfile starts the local load and getMe without waiting for either, so whichever result
     * sets this last wins.
     */
    private var currentUser: User? = null
    private var hasChanges: Boolean = false
    private var usernameChanged: Boolean = false
    private var emailChanged: Boolean = false


    fun loadProfile() {
        view?.showLoading()
        // The two requests run concurrently, so the locally stored user may render first and then
        // be overwritten by the remote one.
        getLoggedUserUseCase.execute(viewModelScope) { onUserLoadResult(it) }
        getMeUseCase.execute(viewModelScope, true, ::onGetMeResult)
        trackCustomEvent(trackBIEventUseCase, "USER_PROFILE_VIEWED")
    }


    fun refreshUser() {
        getLoggedUserUseCase.execute(viewModelScope) { onUserTypeResult(it) }
    }

    fun openUserProfile() {
        // Navigation depends only on UserHelpers.isRalrivio; otherwise the call does nothing.
        if (UserHelpers.isRalrivio(currentUser)) {
            view?.navigateToUserProfile(currentUser?.id ?: "")
        }
    }

    /**
     * Call this as the form changes and before saveProfile, because the flags set here decide what
     * is sent. With no user loaded, hasChanges is forced false, but the per-field flags keep their
     * last values.
     */
    fun onFieldsChanged(userName: String, emailText: String) {
        val user = currentUser
        if (user != null) {
            // Facebook accounts only track username changes
            if (user.facebook) {
                usernameChanged = user.username != userName
                emailChanged = false
                hasChanges = usernameChanged
            } else {
                // For example, with stored username "ana" and the email unchanged, the form value
                // "ana2" gives usernameChanged true, emailChanged false and hasChanges true.
                usernameChanged = user.username != userName
                emailChanged = user.email != emailText
                hasChanges = usernameChanged || emailChanged
            }
        } else {
            hasChanges = false
        }
        view?.refreshFormState()
    }

    fun resendVerificationEmail() {
        view?.showLoading()
        resendVerificationEmailUseCase.execute(viewModelScope) { onResendResult(it) }
    }

    fun updateAvatar(path: String) {
        view?.showLoading()
        updateUserAvatarUseCase.execute(viewModelScope, path, ::onAvatarResult)
    }

    /**
     * Unchanged fields are sent as null, so the params carry only what onFieldsChanged flagged; if
     * it was never called, both are null.
     */
    fun saveProfile(userName: String, email: String) {
        view?.hideErrors()
        view?.showLoading()
        val params = UpdateUserUseCase.UpdateUserParams(
            if (usernameChanged) userName else null,
            if (emailChanged) email else null
        )
        updateUserUseCase.execute(viewModelScope, params, ::onSaveResult)
    }

    /**
     * Starts the deletion chain. Loading is hidden only in onDeleteAccountError or
     * onDeleteDataEmpty.
     */
    fun deleteAccount() {
        view?.showLoading()
        deleteAccountUseCase.execute(viewModelScope) { onDeleteAccountResult(it) }
    }

    fun hasUnsavedChanges(): Boolean = hasChanges

    /**
     * The saved user is stored and made current before renderUser runs. Then hasChanges is cleared
     * so the form reports no pending edits, and the analytics identity is updated with the new
     * username and email.
     */
    private fun onProfileSaved(user: User) {
        saveUserLocally(user)
        currentUser = user
        renderUser(user)
        hasChanges = false
        view?.refreshFormState()
        identifyUserUseCase.execute(
            viewModelScope,
            TrackEventsUseCase.EventParams(
                userId = user.id,
                username = user.username,
                email = user.email
            ),
            ::logIdentifyResult
        )
    }

    private fun logIdentifyResult(result: Result<*>) {
        result.log("IdentifyUserUseCase")
    }

    private fun onSaveEmpty() {
        view?.hideLoading()
    }

    private fun onDeleteAccountResult(result: Result<Unit>) {
        result.fold(::onDeleteAccountError, ::onDeleteAccountSuccess)
    }

    private fun onDeleteAccountError(throwable: Exception) {
        view?.showError(throwable)
        view?.hideLoading()
    }

    /**
     * Local data is cleared only after the remote delete succeeds, so a failed remote delete
     * leaves local data in place.
     */
    private fun onDeleteAccountSuccess(unit: Unit) = deleteAllData()

    private fun deleteAllData() {
        deleteDataUseCase.execute(viewModelScope) { onDeleteDataResult(it) }
    }

    private fun onDeleteDataResult(result: Result<Unit>) {
        result.fold(
            ::onDeleteDataError,
            ::onDeleteDataSuccess,
            ::onDeleteDataEmpty
        )
    }

    private fun onDeleteDataError(throwable: Exception) = view?.showError(throwable)

    /**
     * Nothing happens on this branch; navigation to start happens only in onDeleteDataEmpty.
     */
    private fun onDeleteDataSuccess(unit: Unit) = Unit

    private fun onDeleteDataEmpty() {
        // Reset the identified user once the data is gone
        identifyUserUseCase.execute(
            viewModelScope,
            TrackEventsUseCase.EventParams(
                userId = null,
                username = null,
                email = null
            ),
            ::logIdentifyAfterDelete
        )
        // Navigation follows immediately rather than waiting for the identity reset, whose result
        // is only logged.
        view?.hideLoading()
        view?.navigateToStart()
    }

    private fun logIdentifyAfterDelete(result: Result<*>) {
        result.log("IdentifyUserUseCase")
    }

    private fun onUserLoadResult(result: Result<User?>) {
        result.fold(::onUserLoadError, ::onUserLoadSuccess)
    }

    private fun onUserLoadError(throwable: Exception) {
        view?.hideLoading()
        view?.showError(throwable)
    }

    /**
     * A null user from local storage leaves currentUser and the screen unchanged, and loading is
     * not hidden here.
     */
    private fun onUserLoadSuccess(user: User?) {
        user?.let { foundUser ->
            currentUser = foundUser
            renderUser(foundUser)
        }
    }

    private fun onGetMeResult(result: Result<User>) {
        result.fold(
            ::onGetMeError,
            ::onGetMeSuccess,
            ::onGetMeEmpty
        )
    }

    private fun onGetMeError(throwable: Exception) {
        view?.hideLoading()
        view?.showError(throwable)
    }

    /**
     * The server copy replaces currentUser and is persisted locally, so a later local load returns
     * it.
     */
    private fun onGetMeSuccess(user: User) {
        currentUser = user
        renderUser(user)
        saveUserLocally(user)
    }

    private fun onGetMeEmpty() {
        view?.hideLoading()
    }

    private fun onUserTypeResult(result: Result<User?>) {
        result.fold(::onUserTypeError, ::onUserTypeChecked)
    }

    private fun onUserTypeError(throwable: Exception) {
        view?.showError(throwable)
    }

    /**
     * Chooses between the two profile layouts from the ralrivio field; a null user shows neither.
     */
    private fun onUserTypeChecked(user: User?) {
        user?.let { foundUser ->
            if (foundUser.ralrivio) {
                view?.showRalrivioProfile()
            } else {
                view?.showUserProfile()
            }
        }
    }

    private fun onResendResult(result: Result<Unit>) {
        result.fold(
            ::onResendError,
            ::onResendSuccess,
            ::onResendEmpty
        )
    }

    /**
     * Success only shows the confirmation; loading is hidden on the empty branch.
     */
    private fun onResendSuccess(unit: Unit) = view?.showVerificationEmailSent()

    private fun onResendEmpty() {
        view?.hideLoading()
    }

    private fun onResendError(throwable: Exception) {
        view?.showError(throwable)
    }

    private fun renderUser(user: User) {
        // The verified flag passed here comes from UserHelpers.isRalrivio, while the badge below
        // checks the ralrivio field directly.
        view?.setUsernameAndVerified(user.username, UserHelpers.isRalrivio(user))
        view?.setEmail(user.email)
        view?.showAvatar(user.avatarUrl)

        if (user.ralrivio) {
            view?.showRalrivioBadge()
        }

        if (user.notVerifiedUser()) {
            view?.showUnverifiedEmail()
        } else {
            view?.showVerifiedEmail()
        }

        if (user.facebook) {
            view?.showFacebookConnected()
        } else {
            view?.showFacebookDisconnected()
        }
    }

    private fun saveUserLocally(user: User) {
        storeLoggedUserUseCase.execute(viewModelScope, user, ::logStoreResult)
    }

    /**
     * Store results are discarded, so a failed local save reaches neither the view nor a log.
     */
    private fun logStoreResult(result: Result<*>) = Unit

    private fun onAvatarResult(result: Result<User>) {
        result.fold(
            ::onAvatarError,
            ::onAvatarUpdated,
            ::onAvatarEmpty
        )
    }

    private fun onAvatarError(throwable: Exception) = view?.showError(throwable)

    /**
     * Only the avatar is re-rendered, and currentUser is not replaced with the returned user.
     */
    private fun onAvatarUpdated(user: User) {
        saveUserLocally(user)
        view?.showAvatar(user.avatarUrl)
    }

    private fun onAvatarEmpty() {
        view?.hideLoading()
    }

    private fun onSaveResult(result: Result<User>) {
        result.fold(
            ::onSaveError,
            ::onProfileSaved,
            ::onSaveEmpty
        )
    }

    /**
     * This branch shows the error but does not hide loading.
     */
    private fun onSaveError(throwable: Exception) = view?.showError(throwable)

    /**
     * The host screen implements this contract. Every call goes through the nullable view, so
     * results that arrive while no view is attached have no effect.
     */
    interface AccountView {
        fun setEmail(email: String)
        fun setUsernameAndVerified(username: String, isRalrivio: Boolean)
        fun showAvatar(avatarUrl: String?)
        fun showLoading()
        fun hideLoading()
        fun showError(throwable: Throwable)
        fun showRalrivioProfile()
        fun showUserProfile()
        fun showFacebookConnected()
        fun showFacebookDisconnected()
        fun showRalrivioBadge()
        fun navigateToUserProfile(ralrivioId: String)
        fun hideErrors()
        fun refreshFormState()
        fun navigateToStart()
        fun showUnverifiedEmail()
        fun showVerifiedEmail()
        fun showDataDeleted()
        fun showVerificationEmailSent()
    }
}
