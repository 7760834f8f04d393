/*
 * Shows a bottom sheet with two options, change or delete, for a bio section passed in through its
 * arguments. Tapping either option posts a fragment result under the caller's request code and
 * then closes the sheet. The result carries the chosen action and the same section bundle, so the
 * caller knows which section to act on.
 */
package com.calnonia.presentation.tipsters.new_detail.bio.edit_bio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calnonia.presentation.tipsters.model.RalrivioBioSectionBundle
import app.ui.binding.TextPairBinding
import app.extensions.setDebouncedClickListener

class EditBioMediaOptionsSheetFragment :
    Hilt_EditBioMediaOptionsSheetFragment<TextPairBinding>() {

    companion object Factory {

        /**
         * The request code is the key the result is posted under, so the caller must listen for
         * results under the same string.
         */
        fun newInstance(bundle: RalrivioBioSectionBundle, requestCode: String): EditBioMediaOptionsSheetFragment = EditBioMediaOptionsSheetFragment().also {
            it.arguments = bundleOf(
                "ARG_EDIT_BIO_BUNDLE" to bundle,
                "arg.request.code" to requestCode,
            )
        }
    }

    private var selectedBundle: RalrivioBioSectionBundle? = null

    private fun onChangeClicked() {
        setResultAndDismiss(BioEditAction.CHANGE)
    }

    private fun onDeleteClicked() {
        setResultAndDismiss(BioEditAction.DELETE)
    }

    override fun releaseBinding() = Unit

    override fun createBinding(inflater: LayoutInflater, rootView: ViewGroup?, savedState: Bundle?): TextPairBinding {
        return TextPairBinding.inflate(inflater, rootView, false)
    }

    override fun initViews() = Unit

    override fun bindData() {
        binding.firstText.setDebouncedClickListener { onChangeClicked() }
        binding.secondText.setDebouncedClickListener { onDeleteClicked() }
    }

    override fun onRestoreState(savedState: Bundle?) {
        // If the bundle argument is missing, the sheet closes at once and never posts a result.
        selectedBundle = arguments?.getParcelable("ARG_EDIT_BIO_BUNDLE")
        if (selectedBundle == null) dismiss()
    }

    private fun setResultAndDismiss(action: BioEditAction) {
        // The action is sent as its ordinal, so the receiver must map it back by position in
        // BioEditAction, and reordering that enum changes what each value means.
        val bundle = bundleOf(
            "ARG_EDIT_BIO_OPTION" to action.ordinal,
            "ARG_EDIT_BIO_BUNDLE" to selectedBundle,
        )
        setFragmentResult(requireArguments().getString("arg.request.code", ""), bundle)
        dismiss()
    }
}
