/*
 * Shows a sheet of premium plan rows and sends each row's activate, deactivate and edit actions to
 * the presenter. initViews attaches the fragment as the presenter's view, then onRestoreState
 * starts the first load and listens for the edit result. While plans load, a Compose shimmer is
 * shown, and each delivered bundle becomes one PremiumPlanView in plansLinear. After an activation
 * or deactivation, a snackbar shows the plan's day count and the matching row is rebound in place.
 * An edit result clears every row and reloads.
 */
package com.calnonia.presentation.premium.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.children
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.viewModels
import com.calnonia.R
import com.calnonia.model.premium.PremiumPlanBundle
import com.calnonia.navigation.AppNavigator
import app.ui.binding.ComposeLayoutBinding
import app.extensions.makeGone
import app.extensions.makeVisible
import app.audio2.logVerbose
import app.premium.ui.PremiumPlanView
import app.snackbar.SnackbarType
import app.snackbar.SnackbarView
import javax.inject.Inject

class PremiumActivationManagementSheetFragment
    : Hilt_PremiumActivationManagementSheetFragment<ComposeLayoutBinding>(),
        PremiumActivationPresenter.PremiumActivationView,
        FragmentResultListener {

    companion object {
        fun newInstance(): PremiumActivationManagementSheetFragment {
            return PremiumActivationManagementSheetFragment()
        }
    }

    @Inject
    lateinit var snackbarCenter: SnackbarView

    @Inject
    lateinit var navigator: AppNavigator

    // The presenter is scoped to this fragment through viewModels, so it outlives a configuration
    // change that recreates the view.
    private val viewModel by viewModels<PremiumActivationPresenter>()

    override fun bindData() {
        // no-op
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeLayoutBinding = ComposeLayoutBinding.inflate(inflater, container, false)

    override fun initViews() {
        // Passing the view lifecycle ties the presenter's callbacks to the current view rather
        // than to the fragment.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        viewModel.loadPlans()
        // Bound to the view lifecycle owner, this listener is removed when the view is destroyed,
        // and results under this key are delivered only while that lifecycle is at least started.
        getParentFragmentManager().setFragmentResultListener(
            "PREMIUM_UPDATE_EDITED", getViewLifecycleOwner(), this
        )
    }

    override fun releaseBinding() {
        // no-op
    }

    override fun showLoading() {
        binding.shimmer.makeVisible()
        // Each call sets the content again, replacing the shimmer composition, and the strategy
        // disposes it once the view leaves the window.
        binding.shimmer.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
            )
            setContent { PremiumActivationSheetContent() }
        }
    }

    override fun showError(exception: Exception) {
        handleError(exception)
    }

    override fun showPlans(plans: List<PremiumPlanBundle>) {
        // Rows are appended and never replaced, so a second delivery without clearing doubles the
        // list; an empty list adds nothing.
        for (plan in plans) {
            val planView = PremiumPlanView(requireContext())
            planView.bindPlan(
                bundle = plan,
                onActivate = { selectedPlan ->
                    viewModel.onPlanSelected(selectedPlan)
                },
                onDeactivate = { selectedPlan ->
                    viewModel.deactivatePlan(selectedPlan)
                },
                onEdit = { selectedPlan ->
                    viewModel.showPlanDetails(selectedPlan)
                }
            )
            binding.plansLinear.addView(planView)
        }
    }

    // Rebinds the existing row that shows the same plan id
    private fun refreshPlanRow(plan: PremiumPlanBundle) {
        // Rows are matched on plan id through each row's current bundle; a row with no bundle
        // never matches, and only the first match is used.
        val existingRow = binding.plansLinear
            .children
            .filterIsInstance<PremiumPlanView>()
            .firstOrNull { it.getCurrentBundle()?.plan?.id == plan.plan.id }
        // When no row shows this plan, the update is dropped without adding a row.
        if (null != existingRow) {
            existingRow.bindPlan(
                bundle = plan,
                onActivate = {
                    viewModel.onPlanSelected(it)
                },
                onDeactivate = {
                    viewModel.deactivatePlan(it)
                },
                onEdit = {
                    viewModel.showPlanDetails(it)
                }
            )
        }
    }

    override fun onPlanActivated(planBundle: PremiumPlanBundle) {
        // The day count is formatted as plain text, for example 30 becomes "30".
        val message = getString(
            R.string.premium_management_error_toast_restore_req_sent_template,
            planBundle.plan.code.days.toString()
        )
        snackbarCenter.showText(view, message, SnackbarType.INFO)
        refreshPlanRow(planBundle)
    }

    override fun onPlanDeactivated(planBundle: PremiumPlanBundle) {
        val message = getString(
            R.string.premium_management_error_toast_restore_req_failed_template,
            planBundle.plan.code.days.toString()
        )
        snackbarCenter.showText(view, message, SnackbarType.ERROR)
        refreshPlanRow(planBundle)
    }

    override fun hideLoading() {
        binding.shimmer.makeGone()
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // Any other request key is ignored.
        when (requestKey) {
            "PREMIUM_UPDATE_EDITED" -> {
                logVerbose("PREMIUM_UPDATE_EDITED", "received result for $requestKey")
                showLoading()
                // Rows are cleared before reloading because showPlans only appends.
                binding.plansLinear.removeAllViews()
                viewModel.loadPlans()
            }
        }
    }

    override fun openPlanDetails(planBundle: PremiumPlanBundle) {
        navigator.showPremiumEdit(this, planBundle)
    }
}
