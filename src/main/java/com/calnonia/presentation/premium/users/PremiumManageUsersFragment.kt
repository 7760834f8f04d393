/*
 * Shows the premium users screen as a stack of plan views inside the toolbar layout's container.
 * The fragment registers itself as the view model's callback, then asks it to load users in
 * loadData. The view model answers with one showPlanBundle per plan followed by a single
 * showTotalCount. Each of these appends a new PremiumUserPlanView, so the total ends up below the
 * plans. Errors go to the shared generic error handling.
 */
package com.calnonia.presentation.premium.users

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.ToolbarScreenBinding
import com.calnonia.R
import com.calnonia.model.premium.PremiumUserPlanBundle
import com.calnonia.presentation.base.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import app.tip.status.getResourceDrawable
import app.premium.ui.PremiumUserPlanView

@AndroidEntryPoint
class PremiumManageUsersFragment : Hilt_PremiumManageUsersFragment<ToolbarScreenBinding>(),
    PremiumManageUsersViewModel.ViewCallback {
    private val viewModel: PremiumManageUsersViewModel  by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ToolbarScreenBinding {
        return ToolbarScreenBinding.inflate(inflater, container, false)
    }

    override fun setupAdapters() {
    }

    /**
     * Views are only ever appended to the container, so each call to loadData adds a further full
     * set of plan and total views below the earlier ones.
     */
    override fun showTotalCount(total: Int) {
        val planView = PremiumUserPlanView(requireContext())
        planView.setTotal(total)
        binding.container.addView(planView)
    }

    override fun showPlanBundle(bundle: PremiumUserPlanBundle) {
        val planView = PremiumUserPlanView(requireContext())
        planView.setBundle(bundle)
        binding.container.addView(planView)
    }

    override fun initViews() {
        // This registers the fragment as the callback target and hands over the view's lifecycle
        // rather than the fragment's own.
        viewModel.attachView(this, viewLifecycleOwner.lifecycle)
    }

    override fun bindObservers() {
        initToolbar(
            toolbar = binding.toolbar,
            title = getString(R.string.users),
            showBackButton = true,
            isTransparent = false,
            normalColorIcon1 = getResourceDrawable(R.drawable.ic_user, requireContext())
        )
    }

    override fun clearViewRefs() {
    }

    override fun loadData() {
        viewModel.loadUsers()
    }

    override fun showError(exception: Exception) {
        manageGenericError(exception)
    }
}
