/*
 * Shows one match of a tip under correction and lets the user pick its outcome, one stacked screen
 * per match. The fragment reads a CorrectionBundle and an edit flag from its arguments and hands
 * them, with the tip held by the activity-wide CloseTipViewModel, to
 * CloseTipCorrectMatchPresenter. It then renders what the presenter sends back through the View2
 * callbacks. The outcome buttons forward a CorrectionType to the presenter. The navigation
 * callbacks store any bundle they receive in the shared view model before moving, so corrections
 * made on earlier screens are kept.
 */
package com.calnonia.presentation.tips.close.correct

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.tip.Match
import com.calnonia.model.tip.MatchForecast
import com.calnonia.model.tip.correct.CorrectionBundle
import com.calnonia.model.tip.correct.CorrectionType
import com.calnonia.presentation.tips.close.CloseTipViewModel
import com.calnonia.presentation.tips.close.tip
import app.ui.binding.LinearFormBinding
import app.extensions.setDebouncedClickListener
import app.tip.status.formatMatchTitle
import app.tip.status.getLocalizedMarket
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView

class CloseTipCorrectMatchFragment : Hilt_CloseTipCorrectMatchFragment<LinearFormBinding>(), CloseTipCorrectMatchPresenter.View2 {
  @Inject
  lateinit var snackbarCenter: SnackbarView

  /**
   * Scoped to this fragment, so each stacked match screen has its own presenter. The tip view
   * model below is shared by every screen in the activity.
   */
  private val correctMatchViewModel: CloseTipCorrectMatchPresenter by viewModels()
  private val tipViewModel: CloseTipViewModel by activityViewModels()

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearFormBinding.inflate(inflater, container, false)

  override fun initViews() {
    // Tied to the view lifecycle rather than the fragment, so the presenter stops driving views
    // once they are destroyed.
    correctMatchViewModel.attachView(this, viewLifecycleOwner.lifecycle)
  }

  override fun bindObservers() {
    // Both values come from newInstance. Without a bundle, setup is never called and the screen
    // stays unfilled. A missing edit flag counts as false.
    val correction = arguments?.getParcelable<CorrectionBundle?>(EXTRA_CORRECTION_BUNDLE)
    val isEdit = arguments?.getBoolean(EXTRA_CORRECTION_EDIT) ?: false

    if (correction != null) {
      val currentTip = tipViewModel.tip
      if (currentTip != null) {
        correctMatchViewModel.setup(
          tip = currentTip,
          bundle = correction,
          isCompleteEdit = isEdit,
        )
      } else {
        // When the activity holds no tip, the presenter receives a callback that shows an error
        // snackbar. Its action ends the whole flow.
        correctMatchViewModel.trackNullTip {
          snackbarCenter.showText(
            view = view,
            text = getString(R.string.close_tip_error),
            type = SnackbarType.ERROR,
            action = {
              requireActivity().finish()
            },
          )
        }
      }
    }
  }

  override fun clearViewRefs() {
  }

  override fun loadData() {}

  override fun setupAdapters() {
    binding.toolbar.setNavigationOnClickListener {
      correctMatchViewModel.goBack()
    }

    binding.textFourteen.setDebouncedClickListener {
      correctMatchViewModel.applyCorrectionType(CorrectionType.WON)
    }

    binding.textTwelve.setDebouncedClickListener {
      correctMatchViewModel.applyCorrectionType(CorrectionType.LOST)
    }

    binding.textThirteen.setDebouncedClickListener {
      correctMatchViewModel.applyCorrectionType(CorrectionType.VOID)
    }

    binding.textOne.setDebouncedClickListener {
      correctMatchViewModel.applyCorrectionType(CorrectionType.CANCELED)
    }

    binding.textTen.setDebouncedClickListener {
      correctMatchViewModel.applyCorrectionType(CorrectionType.HALF_WON)
    }

    binding.textNine.setDebouncedClickListener {
      correctMatchViewModel.applyCorrectionType(CorrectionType.HALF_LOST)
    }

    // System back goes to retry, while the toolbar arrow goes to goBack, so the two back paths can
    // behave differently.
    registerBackCallback {
      correctMatchViewModel.retry()
    }
  }

  override fun showMatch(match: Match?) {
    binding.textSix.text = match?.matchName
    binding.textTwo.text = match?.formatMatchTitle()
  }

  override fun showForecast(matchForecast: MatchForecast) {
    binding.textFive.text = matchForecast.getLocalizedMarket(requireContext())
  }

  override fun finishCorrection() {
    requireActivity().finish()
  }

  /**
   * With a null correction, the screen is popped without storing anything.
   */
  override fun goBackToPreviousMatch(correction: CorrectionBundle?) {
    correction?.also {
      tipViewModel.upsertCorrection(it)
    }
    requireActivity().supportFragmentManager.popBackStack()
  }

  override fun showLastMatch(bundle: CorrectionBundle) {
    tipViewModel.upsertCorrection(bundle)

    tipViewModel.setCorrectionStarted(true)
    // The correction is marked as started before the final screen opens.
    val finalFlowFragment = CloseTipFinalCorrectionFragment.newInstance()
    val tag = finalFlowFragment.javaClass.name

    // Uses add rather than replace, so earlier match screens stay underneath and each back pop
    // reveals the previous one.
    parentFragmentManager
      .beginTransaction()
      .setCustomAnimations(
        R.anim.open_slide_up,
        R.anim.close_slide_up,
        R.anim.close_slide_down,
        R.anim.out_to_right,
      )
      .add(R.id.container, finalFlowFragment, tag)
      .addToBackStack(tag)
      .commit()
  }

  override fun showNextMatch(bundle: CorrectionBundle) {
    tipViewModel.upsertCorrection(bundle)

    // The current bundle's position is used as the index of the next bundle; for example, a bundle
    // at position 2 asks for index 2. When nothing exists there, this match is treated as the last
    // one.
    val nextCorrection = tipViewModel.getCorrectionBundleAt(index = bundle.position)

    if (nextCorrection != null) {
      val nextCorrectMatchFragment = newInstance(correction = nextCorrection)
      val tag = nextCorrectMatchFragment.javaClass.name

      parentFragmentManager
        .beginTransaction()
        .setCustomAnimations(
          R.anim.open_slide_up,
          R.anim.close_slide_up,
          R.anim.close_slide_down,
          R.anim.out_to_right,
        )
        .add(R.id.container, nextCorrectMatchFragment, tag)
        .addToBackStack(tag)
        .commit()
    } else {
      // Stores the bundle again in showLastMatch, which is harmless because upsertCorrection is an
      // upsert.
      showLastMatch(bundle)
    }
  }

  override fun showOdds(validRateFormatted: String) {
    binding.textThree.text = validRateFormatted
  }

  override fun setPick(pick: String) {
    binding.textSeven.text = pick
  }

  override fun setPosition(position: Int?, canNavigateBack: Boolean) {
    // The close icon appears only on the first match when the presenter reports that it cannot
    // navigate back. Every other case gets the arrow.
    val backIconRes = if (position == 1 && !canNavigateBack) {
      R.drawable.ic_back_close
    } else {
      R.drawable.ic_back_arrow
    }

    binding.toolbar.setNavigationIcon(backIconRes)
    binding.textEleven.text = getString(R.string.close_tip_correction_match_details, position.toString())
  }

  override fun setCompleteDateForTip(dateTime: String) {
    binding.textFour.text = dateTime
  }

  companion object {
    private const val EXTRA_CORRECTION_BUNDLE = "arg.correction.bundle"
    private const val EXTRA_CORRECTION_EDIT = "arg.correction.edit"

    /**
     * Screens opened from showNextMatch omit isEdit, so only the caller of the first screen can
     * set it to true.
     */
    fun newInstance(
      correction: CorrectionBundle,
      isEdit: Boolean = false,
    ) = CloseTipCorrectMatchFragment().apply {
      arguments = bundleOf(
        EXTRA_CORRECTION_BUNDLE to correction,
        EXTRA_CORRECTION_EDIT to isEdit,
      )
    }
  }
}
