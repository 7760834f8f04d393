/*
 * Shows the onboarding screen in Compose, with WelcomeViewModel as its presenter; the start and
 * login callbacks go to the injected navigator, which opens sign-up or login using this fragment's
 * context.
 */
package com.calnonia.presentation.onboarding

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingFragment : Hilt_OnboardingFragment() {

    @Inject
    lateinit var navigator: AppNavigator

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment lives.
     */
    private val viewModel by viewModels<WelcomeViewModel>()

    private fun navigateToLogin() {
        navigator.openLogin(requireContext())
    }

    private fun navigateToRegister() {
        navigator.openSignUp(requireContext())
    }

    @Composable
    override fun BuildUi() {
        OnboardingScreen(presenter = viewModel,
            onStartClick = { navigateToRegister() },
            onLoginClick = { navigateToLogin() }
        )
    }

    override fun setupView(savedInstanceState: Bundle?) {
    }
}
