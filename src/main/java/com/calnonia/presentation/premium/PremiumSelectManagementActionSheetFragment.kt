/*
 * Presents a sheet of premium management choices, where each option opens another premium flow or
 * just closes the sheet. Every click handler is debounced and calls dismiss after starting its
 * target. The injected navigator is used only inside the handlers that bindData sets up.
 */
package com.calnonia.presentation.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnonia.navigation.AppNavigator
import com.calnonia.presentation.premium.guarantee_price.showGuaranteePriceSheet
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorTextBinding2
import app.extensions.setDebouncedClickListener
import javax.inject.Inject

@AndroidEntryPoint
class PremiumSelectManagementActionSheetFragment :
    Hilt_PremiumSelectManagementActionSheetFragment<CoordinatorTextBinding2>() {

    @Inject
    lateinit var navigator: AppNavigator

    companion object {
        fun newInstance(): PremiumSelectManagementActionSheetFragment {
            return PremiumSelectManagementActionSheetFragment()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = CoordinatorTextBinding2.inflate(inflater, container, false)

    override fun initViews() {}

    override fun onRestoreState(savedInstanceState: Bundle?) {}

    override fun releaseBinding() {
    }

    override fun bindData() {
        binding.textThree.setDebouncedClickListener {
            // This option passes the fragment itself to the navigator, while the manage-users
            // option passes a context.
            navigator.showPremiumActivation(this)
            dismiss()
        }
        binding.textFour.setDebouncedClickListener {
            navigator.openPremiumManageUsers(requireContext())
            dismiss()
        }
        binding.textTwo.setDebouncedClickListener {
            // The guarantee-price sheet is requested before this sheet dismisses itself, with this
            // fragment given as its host.
            showGuaranteePriceSheet(navigator, this)
            dismiss()
        }
        // textOne starts nothing and only closes the sheet.
        binding.textOne.setDebouncedClickListener {
            dismiss()
        }
    }
}
