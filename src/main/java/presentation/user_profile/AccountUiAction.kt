package presentation.user_profile

/**
 * The actions the account screen sends to UserProfileViewModel. Not sealed: the view model
 * handles the actions it knows and leaves the others alone.
 */
interface AccountUiAction {
    data object Back : AccountUiAction
    data object EditBio : AccountUiAction
    data object Refresh : AccountUiAction
    data object ResendVerification : AccountUiAction
    data object Save : AccountUiAction
    data object Dismiss : AccountUiAction
    data class EmailChanged(val value: String) : AccountUiAction
    data class UsernameChanged(val value: String) : AccountUiAction
    data object CancelAction : AccountUiAction
    data object EditAction : AccountUiAction
    data object ChangePasswordClicked : AccountUiAction
    data object DeleteAccountClicked : AccountUiAction

    companion object {
        /** The screen's names for actions the view model handles under other names. */
        val SaveClicked: AccountUiAction get() = Save
        val VerifyClicked: AccountUiAction get() = ResendVerification
        fun NameChanged(value: String): AccountUiAction = UsernameChanged(value)
    }
}
