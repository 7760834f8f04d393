/*
 * Renders the tickets screen as the passive view of TicketsAvailablePresenter. The fragment
 * attaches itself to the presenter and starts loading with the source string from the host
 * activity's intent. The presenter then calls back through the TicketsAvailableView methods to set
 * counts, icons and visibility. Taps on the drop-down and on list rows go back into the presenter,
 * and tapping the content layout closes the screen.
 */
package com.calnonia.presentation.settings.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.calnonia.R
import com.calnonia.model.ticket.RalrivioCouponCountBundle
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import calnonia.ui.coupon.CouponCountAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.RelativeRecyclerBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.extensions.setDebouncedClickListener
import javax.inject.Inject
import app.snackbar.SnackbarView

@AndroidEntryPoint
class TicketsAvailableFragment :
  Hilt_TicketsAvailableFragment<RelativeRecyclerBinding>(),
  TicketsAvailablePresenter.TicketsAvailableView {

  @Inject
  lateinit var snackbarView: SnackbarView

  @Inject
  override lateinit var navigator: AppNavigator

  private val viewModel: TicketsAvailablePresenter by viewModels()
  private lateinit var adapter: CouponCountAdapter

  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = RelativeRecyclerBinding.inflate(inflater, container, false)

  override fun initViews() {
    // Binding to the view lifecycle, not the fragment lifecycle, keeps the presenter from calling
    // into a destroyed view hierarchy.
    viewModel.attachView(this, viewLifecycleOwner.lifecycle)
  }

  override fun bindObservers() {
    // A missing extra becomes an empty string, which is then sent as the analytics source.
    val from = activity?.intent?.extras?.getString("arg.from") ?: ""
    viewModel.load(from)
  }

  override fun setupAdapters() {
    getBinding().contentLayout.setDebouncedClickListener { requireActivity().finish() }
    getBinding().ralrivioDropDown.setDebouncedClickListener { viewModel.toggleExpanded() }
  }

  override fun clearViewRefs() {}
  override fun loadData() {}

  /**
   * This receives the universal coupon amount; for example, 0 shows the "don't have" icon and 3
   * shows the other icon.
   */
  override fun updateAvailableCoupons(count: Int) {
    getBinding().timeText.text = count.toString()
    getBinding().statusIcon.setImageResource(
      if (count == 0) R.drawable.ic_circular_dont_have_ticket
      else R.drawable.ic_circular_already_used_ticket
    )
  }

  /**
   * The value comes from the presenter's setRalrivioCount.
   */
  override fun updateUniversalCoupons(count: Int) {
    // The count is written to subtitleText, using the same zero or non-zero icon rule as timeText.
    getBinding().subtitleText.text = count.toString()
    getBinding().subtitleIcon.setImageResource(
      if (count == 0) R.drawable.ic_circular_dont_have_ticket
      else R.drawable.ic_circular_already_used_ticket
    )
  }

  override fun showDropDown() {
    makeVisible(getBinding().ralrivioDropDown)
  }

  override fun hideDropDown() {
    makeGone(getBinding().ralrivioDropDown)
  }

  override fun showRalrivioList() {
    makeVisible(getBinding().recycler)
  }

  override fun hideRalrivioList() {
    makeGone(getBinding().recycler)
  }

  override fun showTipsters(tipsters: List<RalrivioCouponCountBundle>) {
    // The presenter calls this on each expansion, so a new layout manager and a new adapter over
    // the current list are built every time.
    getBinding().recycler.layoutManager = LinearLayoutManager(context)

    // A row tap goes back to the presenter, which answers with openRalrivioSpace and that row's
    // ralrivio id.
    adapter = CouponCountAdapter(tipsters) { viewModel.onRalrivioClicked(it) }
    getBinding().recycler.adapter = adapter
  }

  override fun showDropDownIconExpanded() {
    getBinding().ralrivioDropDown.setImageResource(R.drawable.ic_arrow_expanded)
  }

  override fun showDropDownIconCollapsed() {
    getBinding().ralrivioDropDown.setImageResource(R.drawable.ic_arrow_expanded)
  }

  override fun showError(exception: Exception) {
    manageGenericError(exception)
  }

  override fun openRalrivioSpace(ralrivioId: String) {
    // Navigation uses the injected AppNavigator with the id passed up from the presenter.
    navigator.navigateToBrariVexWithIntent(requireContext(), ralrivioId)
  }
}
