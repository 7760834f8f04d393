/*
 * Shows the final confirmation screen for closing a live tip: it reads the tip and its live
 * correction bundle from an activity-shared view model, hands them to a presenter, and renders
 * whatever the presenter calls back through the view interface. initViews attaches the presenter
 * to the view lifecycle and bindObservers passes it the data, so the presenter has a view to call
 * when it starts. Tapping the correct button asks the presenter to finish the tip. Every exit path
 * finishes the whole activity rather than popping back.
 */
package com.calnonia.presentation.tips.close.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.tip.Tip
import com.calnonia.model.tip.correct.CorrectionLiveBundle
import com.calnonia.model.tip.correct.CorrectionType
import com.calnonia.presentation.base.BaseFragment
import com.calnonia.presentation.tips.close.CloseTipViewModel
import com.calnonia.presentation.tips.close.liveBundle
import com.calnonia.presentation.tips.close.tip
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ProfileScreenBinding
import app.extensions.disable
import app.extensions.enable
import app.extensions.loadCornered
import app.extensions.makeInvisible
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView

@AndroidEntryPoint
class CloseLiveTipFinalFragment :
  Hilt_CloseLiveTipFinalFragment<ProfileScreenBinding>(),
  CloseLiveTipPresenter.CloseLiveTipView {

  /**
   * Used only on the error path in bindObservers, when there is no tip to close.
   */
  @Inject
  lateinit var snackbarCenter: SnackbarView

  /**
   * Scoped to this fragment, while closeTipViewModel is shared with the activity, so this screen
   * reads the tip and bundle set earlier in the flow.
   */
  private val presenter: CloseLiveTipPresenter by viewModels()
  private val closeTipViewModel: CloseTipViewModel by activityViewModels()

  override fun initViews() {
    // Tying the presenter to the view lifecycle rather than the fragment's keeps its callbacks to
    // the lifetime of the inflated binding.
    presenter.attachView(this, viewLifecycleOwner.lifecycle)
  }

  override fun clearViewRefs() {}
  override fun loadData() {}

  /**
   * Both values must be present to bind; if the tip is set but the bundle is null, the error
   * branch runs instead.
   */
  override fun bindObservers() {
    val tip: Tip? = closeTipViewModel.tip
    val liveBundle: CorrectionLiveBundle? = closeTipViewModel.liveBundle
    if (tip != null && liveBundle != null) {
      presenter.bind(tip, liveBundle)
    } else {
      // Nothing to close: show an error and leave the screen once it is handled
      presenter.trackNullTip {
        // The snackbar action finishes the activity, so acting on the error leaves the whole flow.
        snackbarCenter.showText(
          view,
          getString(R.string.something_went_wrong),
          type = SnackbarType.ERROR,
          action = {
            requireActivity().finish()
          }
        )
      }
    }
  }

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = ProfileScreenBinding.inflate(inflater, container, false)

  /**
   * The toolbar arrow and the system back both finish the activity rather than returning to a
   * previous fragment.
   */
  override fun setupAdapters() {
    binding.correct.setDebouncedClickListener {
      // While this request runs, showLoading and hideLoading disable and re-enable this same
      // button.
      presenter.finishTip()
    }
    binding.toolbar.setNavigationOnClickListener {
      requireActivity().finish()
    }
    registerBackCallback {
      requireActivity().finish()
    }
  }

  /**
   * Shares nameText with setLiveCompleteDateForTip, so if both are called, the later call's text
   * is the one shown.
   */
  override fun setLiveTipTimeToday(hourAndMinute: String) {
    with(binding.nameText) {
      makeVisible()
      text = context.getString(R.string.tip_live_time_today, hourAndMinute)
      setTextColor(ContextCompat.getColor(context, R.color.green))
    }
  }

  override fun setLiveCompleteDateForTip(dateTime: String) {
    with(binding.nameText) {
      makeVisible()
      text = context.getString(R.string.tip_live_start_time, dateTime)
      setTextColor(ContextCompat.getColor(context, R.color.green))
    }
  }

  override fun showTip(tip: Tip) {
    with(binding.betslipImage) {
      makeVisible()
      loadCornered(tip.betslipImageUrl())
    }
  }

  /**
   * With nothing to show, the screen simply closes.
   */
  override fun showEmptyMessages() {
    requireActivity().finish()
  }

  /**
   * Loading is shown only by disabling the correct button; no progress view is involved.
   */
  override fun showLoading() {
    binding.correct.disable()
  }

  override fun hideLoading() {
    binding.correct.enable()
  }

  override fun showError(error: Throwable) {
    manageGenericError(error)
  }

  /**
   * The result label styles pair up by outcome: won and half won use the green background, lost
   * and half lost use red, canceled uses gray and void uses yellow, all with white text.
   */
  override fun showWon() {
    with(binding.resultLabel) {
      makeVisible()
      text = context.getString(R.string.tip_status_won)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      setBackgroundResource(R.drawable.background_rectangle_green)
    }
  }

  override fun showHalfWon() {
    with(binding.resultLabel) {
      makeVisible()
      text = context.getString(R.string.tip_status_half_won)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      setBackgroundResource(R.drawable.background_rectangle_green)
    }
  }

  override fun showLost() {
    with(binding.resultLabel) {
      makeVisible()
      text = context.getString(R.string.tip_status_lost)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      setBackgroundResource(R.drawable.background_rectangle_red)
    }
  }

  override fun showHalfLost() {
    with(binding.resultLabel) {
      makeVisible()
      text = context.getString(R.string.tip_status_half_lost)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      setBackgroundResource(R.drawable.background_rectangle_red)
    }
  }

  override fun showCanceled() {
    with(binding.resultLabel) {
      makeVisible()
      text = context.getString(R.string.tip_status_canceled)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      setBackgroundResource(R.drawable.bg_rounded_gray)
    }
  }

  override fun showVoid() {
    with(binding.resultLabel) {
      makeVisible()
      text = context.getString(R.string.tip_status_void)
      setTextColor(ContextCompat.getColor(context, R.color.white))
      setBackgroundResource(R.drawable.background_rectangle_yellow)
    }
  }

  /**
   * Hides the result label when the presenter cannot map the correction to a known outcome.
   */
  override fun showUnknownCorrection() {
    binding.resultLabel.makeInvisible()
  }

  /**
   * Half outcomes reuse the full titles: HALF_WON shows selected_tip_won on bg_green, and
   * HALF_LOST shows selected_tip_lost on bg_red. A null type shows the nothing-to-correct title.
   * The back chevron is set on every call.
   */
  override fun showCorrectionType(correctionType: CorrectionType?) {
    binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left)
    when (correctionType) {
      CorrectionType.CANCELED -> showCanceledTitle()
      CorrectionType.LOST -> showLostTitle()
      CorrectionType.WON -> showWonTitle()
      CorrectionType.VOID -> showVoidTitle()
      CorrectionType.HALF_WON -> showWonTitle()
      CorrectionType.HALF_LOST -> showLostTitle()
      null -> showNoCorrectionTitle()
    }
  }

  private fun showVoidTitle() {
    binding.titleText.text = getString(R.string.selected_tip_voided)
    binding.headerLayout.setBackgroundResource(R.drawable.bg_yellow)
  }

  /**
   * Shares the gray header with showCanceledTitle, so only the title text tells these two states
   * apart.
   */
  private fun showNoCorrectionTitle() {
    binding.titleText.text = getString(R.string.nothing_to_correct)
    binding.headerLayout.setBackgroundResource(R.drawable.bg_gray)
  }

  private fun showWonTitle() {
    binding.titleText.text = getString(R.string.selected_tip_won)
    binding.headerLayout.setBackgroundResource(R.drawable.bg_green)
  }

  private fun showLostTitle() {
    binding.titleText.text = getString(R.string.selected_tip_lost)
    binding.headerLayout.setBackgroundResource(R.drawable.bg_red)
  }

  private fun showCanceledTitle() {
    binding.titleText.text = getString(R.string.selected_tip_canceled)
    binding.headerLayout.setBackgroundResource(R.drawable.bg_gray)
  }

  companion object {
    /**
     * Takes no arguments, because the screen reads its tip from the activity-scoped
     * CloseTipViewModel.
     */
    fun newInstance() = CloseLiveTipFinalFragment()
  }
}
