/*
 * Hosts a Compose account screen backed by a UserProfileViewModel and turns its callbacks into
 * navigation. Editing a bio opens the editor, back finishes the activity, and a long press on the
 * avatar opens onboarding and closes this screen. The screen slides in from the right when opened
 * and slides out to the right when finished.
 */
package com.calnonia.presentation.settings.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.calnonia.R
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import presentation.user_profile.UserProfileViewModel
import settings.account.compose.AccountScreen

@AndroidEntryPoint
class AccountScreenActivity : Hilt_AccountScreenActivity() {

    companion object {
        /**
         * Builds the explicit intent that callers use to start this screen.
         */
        fun createIntent(context: Context) =
            Intent(context, AccountScreenActivity::class.java)
    }

    @Inject
    lateinit var navigator: AppNavigator

    @Composable
    override fun Content() {
        // Scoped to this activity, so the same instance survives recomposition and configuration
        // changes.
        val viewModel: UserProfileViewModel = hiltViewModel()

        AccountScreen(
            viewModel = viewModel,
            onEditBio = { ralrivioId ->
                navigator.openEditBio(this, ralrivioId)
            },
            onBack = { finish() },
            onAvatarLongClick = {
                navigator.openOnboarding(this)
                finish()
            }
        )
    }

    override fun setupScreen(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }
}
