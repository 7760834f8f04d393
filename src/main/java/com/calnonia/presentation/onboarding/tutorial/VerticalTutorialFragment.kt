/*
 * Shows a one-message tutorial and leaves it for the main screen when the message is tapped or
 * back is pressed. loadData records the start time in the view model. finishTutorial reports the
 * viewing time, then opens the main screen and finishes the host activity. markStart therefore has
 * to run before trackTutorialViewed for the reported duration to mean anything.
 */
package com.calnonia.presentation.onboarding.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.IconMessageBinding
import app.extensions.setGradientBackgroundWithStops
import javax.inject.Inject

@AndroidEntryPoint
class VerticalTutorialFragment : Hilt_VerticalTutorialFragment<IconMessageBinding>() {

    override fun loadData() {

        viewModel.markStart()
    }

    @Inject
    override lateinit var navigator: AppNavigator
    private val viewModel: VerticalTutorialViewModel by viewModels()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): IconMessageBinding {
        return IconMessageBinding
            .inflate(inflater, container, false)
    }

    override fun clearViewRefs() {}

    /**
     * Tracking runs first, so the measured time ends at the moment the user leaves. Finishing the
     * activity keeps the tutorial off the back stack behind the main screen.
     */
    private fun finishTutorial() {
        viewModel.trackTutorialViewed()
        navigator.openMain(requireContext())
        requireActivity().finish()
    }

    override fun setupAdapters() {
        binding.welcomeText.setOnClickListener { finishTutorial() }
    }

    override fun initViews() {
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        // Styles the tappable message with a two-color gradient background.
        binding.welcomeText.setGradientBackgroundWithStops(40f, "#21e3e3", "#27de81")
        // Back goes through the same exit path as a tap, so either way of leaving logs the event
        // and opens the main screen.
        registerBackCallback { finishTutorial() }
    }
}
