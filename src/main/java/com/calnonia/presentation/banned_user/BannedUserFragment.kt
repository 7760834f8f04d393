/*
 * Shows the banned-user screen in Compose and sends its contact action to the injected navigator's
 * support flow; setupView has nothing to set up.
 */
package com.calnonia.presentation.banned_user

import android.os.Bundle
import androidx.compose.runtime.Composable
import presentation.banned_user.BannedUserScreen
import com.calnonia.navigation.AppNavigator
import javax.inject.Inject

class BannedUserFragment : Hilt_BannedUserFragment() {
    @Inject
    lateinit var navigator: AppNavigator

    companion object {
        fun create(): BannedUserFragment {
            return BannedUserFragment()
        }
    }

    @Composable
    override fun BuildUi() {
        // Context is fetched at click time, so the fragment must still be attached when the user
        // taps contact.
        BannedUserScreen(onContactClick = {
            navigator.contactSupport(requireContext())
        })
    }

    override fun setupView(savedInstanceState: Bundle?) {

    }
}
