/*
 * A dialog that shows a promotion link and an optional secondary YouTube link, and copies either
 * one to the clipboard. newInstance packs the promotion type, both URLs and the source screen into
 * arguments. setUpViews reads them back, hands the type and source to the presenter, and styles
 * the dialog. Clicks go to the presenter, which calls back copyRalrivioUrl or copyYoutubeUrl; each
 * copies its link text and then dismisses.
 */
package com.calnonia.presentation.settings.promote

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.calnonia.R
import com.calnonia.presentation.base.BaseDialogFragment
import app.ui.binding.FragmentPromoteLinkBinding
import extensions.onClick
import extensions.toColor
import org.koin.androidx.viewmodel.ext.android.viewModel

class PromoteLinkFragment : PromoteDialogFragment<FragmentPromoteLinkBinding>(), PromoteLinkPresenter.PromoteLinkView {

    companion object {

        fun newInstance(
            promotionType: PromotionType,
            url: String?,
            secondaryUrl: String?,
            from: String
        ): PromoteLinkFragment {

            return PromoteLinkFragment().apply {
                arguments = bundleOf(
                    "arg.url" to url,
                    "arg.url.secondary" to secondaryUrl,
                    "arg.from" to from,
                    "arg.promotion.type" to promotionType.ordinal
                )
            }
        }
    }

    private val presenter: PromoteLinkPresenter by viewModel()

    override fun bindClickListeners() {
        binding.buttonSocial.onClick { presenter.onSocialClick() }
        binding.buttonYoutube.onClick { presenter.onYoutubeClick() }
    }

    override fun setUpViews(savedInstanceState: Bundle?) {
        presenter.attachView(this, viewLifecycleOwner.lifecycle)

        // Missing arguments fall back to index 0, the first PromotionType, and an ordinal outside
        // the enum would throw ArrayIndexOutOfBoundsException.
        val promotionType = PromotionType.values()[arguments?.getInt("arg.promotion.type") ?: 0]

        val from = arguments?.getString("arg.from").orEmpty()

        // This must run before any click, because the presenter keeps type and source in lateinit
        // fields that trackEvent reads.
        presenter.setTypeAndFrom(promotionType, from)
        binding.image.setImageResource(promotionType.iconRes)

        binding.title.setText(promotionType.textRes)

        // Only CHANNEL gets green text, and every other type uses gold.
        val colorRes = when (promotionType) {
            PromotionType.CHANNEL -> R.color.super_green
            else -> R.color.gold
        }

        binding.buttonSocial.setTextColor(colorRes.toColor(requireContext()))
        binding.buttonYoutube.setTextColor(colorRes.toColor(requireContext()))

        // A null URL shows as an empty field, so its copy button would copy empty text.
        binding.link.setText(arguments?.getString("arg.url") ?: "")
        binding.linkYoutube.setText(arguments?.getString("arg.url.secondary") ?: "")
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPromoteLinkBinding {
        return FragmentPromoteLinkBinding.inflate(inflater, container, false)
    }

    override fun copyYoutubeUrl() {
        val clipboard: ClipboardManager? =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Ralrivio Youtube Url", binding.linkYoutube.text)
        // The manager is cast nullably, so a missing clipboard service skips the copy but the
        // dialog is still dismissed.
        clipboard?.setPrimaryClip(clip)

        dismiss()
    }

    override fun copyRalrivioUrl() {
        val clipboard: ClipboardManager? =
            requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("Ralrivio Url", binding.link.text)
        clipboard?.setPrimaryClip(clip)

        dismiss()
    }

    override fun onDestroyBinding() {

    }
}
