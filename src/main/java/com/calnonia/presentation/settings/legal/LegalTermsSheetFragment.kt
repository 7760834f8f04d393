/*
 * Bottom sheet with three text rows, each of which opens one legal page through the injected
 * AppNavigator and then closes the sheet. The sheet has no state to restore and no binding to
 * release, so those hooks do nothing.
 */
package com.calnonia.presentation.settings.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import com.calnonia.navigation.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.TripleTextBinding
import app.extensions.setDebouncedClickListener
import javax.inject.Inject

@AndroidEntryPoint
class LegalTermsSheetFragment : Hilt_LegalTermsSheetFragment<TripleTextBinding>() {

    @Inject
    lateinit var navigator: AppNavigator

    companion object {
        fun newInstance() = LegalTermsSheetFragment()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = TripleTextBinding.inflate(inflater, container, false)

    override fun initViews() = Unit

    override fun bindData() {
        // The rows map in reverse order: the third opens the terms, the second opens privacy and
        // the first opens the content page.
        binding.thirdText.setDebouncedClickListener { openTerms() }
        binding.secondText.setDebouncedClickListener { openPrivacy() }
        binding.firstText.setDebouncedClickListener { openLicenses() }
    }

    override fun onRestoreState(savedInstanceState: Bundle?) = Unit

    override fun releaseBinding() = Unit

    private fun openTerms() {
        // If the fragment is no longer attached, context is null and navigation is skipped, but
        // the sheet is still dismissed.
        context?.let { navigator.openTerms(it) }
        dismiss()
    }

    private fun openPrivacy() {
        context?.let { navigator.openPrivacy(it) }
        dismiss()
    }

    private fun openLicenses() {
        context?.let { navigator.openContentPage(it) }
        dismiss()
    }
}
