/*
 * A bottom sheet that lets the user choose which promotion to share, channel or premium web.
 * newInstance stores four optional URLs as arguments, and setUpViews reads them into fields and
 * shows only the options whose primary URL is non-empty. Tapping an option passes its type, its
 * primary and secondary URL, and the source "settings" to the injected navigator, then dismisses
 * the sheet.
 */
package com.calnonia.presentation.settings.promote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import app.ui.binding.FragmentPromoteSelectionBinding
import extensions.onClick
import extensions.setVisible
import navigation.ChatNavigator
import org.koin.android.ext.android.inject

class PromoteSelectionSheetFragment : PromoteBottomSheetFragment<FragmentPromoteSelectionBinding>() {
    companion object {

        fun newInstance(
            channelUrl: String?,
            premiumUrl: String?,
            channelUrlSecondary: String?,
            premiumUrlSecondary: String?
        ) =
            PromoteSelectionSheetFragment()
                .apply {
                    arguments = bundleOf(
                        "arg.url.channel" to channelUrl,
                        "arg.url.premium" to premiumUrl,
                        "arg.url.secondary" to channelUrlSecondary,
                        "arg.url.secondary.premium" to premiumUrlSecondary
                    )
                }
    }

    /**
     * These are filled from arguments in setUpViews, and the click handlers read them later, so
     * they hold whatever was passed to newInstance.
     */
    private var channelUrl: String? = null
    private var premiumUrl: String? = null

    private var secondaryUrl: String? = null
    private var secondaryPremiumUrl: String? = null

    private val service: ChatNavigator by inject()

    override fun bindClickListeners() {
        binding.channel.onClick {
            service.openPromotion(this, PromotionType.CHANNEL, channelUrl, secondaryUrl, "settings")

            dismiss()
        }

        binding.premium.onClick {
            service.openPromotion(
                this,
                PromotionType.PREMIUM_WEB,
                premiumUrl,
                secondaryPremiumUrl,
                "settings"
            )

            dismiss()
        }
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        channelUrl = arguments?.getString("arg.url.channel")
        premiumUrl = arguments?.getString("arg.url.premium")

        secondaryUrl = arguments?.getString("arg.url.secondary")
        secondaryPremiumUrl = arguments?.getString("arg.url.secondary.premium")

        // A null or empty primary URL hides its option, so a secondary URL alone never makes the
        // option visible.
        binding.channel.setVisible(!channelUrl.isNullOrEmpty())
        binding.premium.setVisible(!premiumUrl.isNullOrEmpty())
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPromoteSelectionBinding {
        return FragmentPromoteSelectionBinding.inflate(inflater, container, false)
    }

    override fun onDestroyBinding() {
    }

    override fun onCancelled() {
    }

}
