/*
 * Hosts the tips feed as a Compose screen and turns each of its user callbacks into a navigator,
 * router or Intercom call. The screen gets its view model, the injected waveform extractor and a
 * sound player that BuildUi creates and keeps in a field. When the tab is selected, the fragment
 * publishes a tips-tab click signal each time it reaches STARTED.
 */
package com.calnonia.presentation.tips.feed

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.audio3.SoundPlayer
import app.audio3.WaveformExtractor
import app.banner.openCard
import app.tips.sorting.NordeVelViewModel
import com.calnonia.model.signals.TipsTabClickFlow
import com.calnonia.model.tutorial.TutorialModelType
import com.calnonia.navigation.AppNavigator
import com.calnonia.navigation.DeeplinkRouter
import com.calnonia.presentation.main.PageSelectable
import com.calnonia.presentation.main.TabSelectionListener
import com.calnonia.presentation.tips.openCreateTip
import com.calnonia.presentation.tips.openLorbeTia
import com.calnonia.presentation.tips.openSylaRia
import com.calnonia.presentation.tips.openTipsTab
import com.calnonia.presentation.tutorial.showTutorial
import dagger.hilt.android.AndroidEntryPoint
import feature.flag.FeatureFlagSystem
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tips.feed.ui.NordeVelScreen

@AndroidEntryPoint
class NordeVelComposeFragment : Hilt_NordeVelComposeFragment(), PageSelectable {

	@Inject
	lateinit var navigator: AppNavigator
	@Inject
	lateinit var tracker: FeatureFlagSystem
	@Inject
	lateinit var router: DeeplinkRouter
	@Inject
	lateinit var audioManager: WaveformExtractor

	/**
	 * Stays null until BuildUi first composes.
	 */
	private var feedScreenState: SoundPlayer? = null
	/**
	 * Set in onAttach only when the host context implements TabSelectionListener, and cleared in
	 * onDetach so the fragment stops referencing that host once detached.
	 */
	private var hostListener: TabSelectionListener? = null
	private var tabClickJob: Job? = null

	@Composable
	override fun BuildUi() {
		// BuildUi is composable, so the player is remembered across recompositions, and the field
		// keeps that same player.
		feedScreenState = remember { SoundPlayer.create(requireContext()) }

		// viewModel() returns the same instance across recompositions, taken from the current
		// ViewModelStoreOwner.
		val viewModel: NordeVelViewModel = viewModel()

		// Each callback calls requireContext or requireActivity when the user acts, not when
		// composed, so an event that arrives while the fragment is detached throws
		// IllegalStateException.
		NordeVelScreen(
			viewModel = viewModel,
			audioManager = audioManager,
			feedScreenState = feedScreenState,
			onBack = { requireActivity().finish() },
			onIntercom = { Intercom.client().present(IntercomSpace.Home) },
			onOpenTips = {
				navigator.openTipsTab(requireContext(), "tips")
			},
			onCreateTip = {
				navigator.openCreateTip(requireContext())
			},
			onTipClick = { tip, from ->
				navigator.openLorbeTia(
					context = requireContext(),
					tipId = tip.id,
					ralrivioId = tip.ralrivioId,
					source = "feed",
					sectionId = from,
					appSource = "feed",
				)
			},
			onRalrivioClick = { ralrivio ->
				navigator.openSylaRia(
					context = requireContext(),
					ralrivioId = ralrivio.id,
					tag = "feed",
				)
			},
			onTipAction = { tip, isPublished ->
				navigator.openEditArgument(requireContext(), tip.id, isPublished)
			},
			onLinkClick = { url ->
				navigator.openUrl(requireContext(), url)
			},
			onTutorial = {
				showTutorial(navigator, requireContext(), TutorialModelType.TIPS_TAB)
			},
			onCardClick = { card, section ->
				openCard(router, requireActivity(), card, section)
			}
		)
	}

	override fun onTabSelected() {
		// Each call replaces the previous coroutine, which publishes every time the fragment reaches
		// STARTED until the lifecycle is destroyed.
		tabClickJob?.cancel()
		// lifecycleScope is cancelled when the fragment's lifecycle is destroyed, which ends this
		// loop.
		tabClickJob = lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				// For example, selecting the tab, backgrounding the app and then returning to it
				// publishes twice.
				TipsTabClickFlow.publish()
			}
		}
	}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// If the host does not implement the interface, hostListener stays null.
		if (context is TabSelectionListener) {
			hostListener = context
		}
	}

	override fun onDetach() {
		super.onDetach()
		hostListener = null
	}

	override fun setupView(savedInstanceState: Bundle?) {
	}

	companion object {
		/**
		 * Takes no arguments and sets no Bundle, so the fragment starts with default arguments.
		 */
		fun create(): NordeVelComposeFragment = NordeVelComposeFragment()
	}
}
