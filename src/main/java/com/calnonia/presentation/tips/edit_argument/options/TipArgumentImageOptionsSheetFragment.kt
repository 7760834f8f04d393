/*
 * Bottom sheet of image actions for a tip argument. Three labels map to the change, take and
 * delete options, and the fourth only closes the sheet. newInstance stores a request key and the
 * image type's ordinal in the arguments. When an option is tapped, sendResultAndDismiss reads both
 * back and publishes them as a fragment result under that key. The caller must therefore listen on
 * the same request code it passed in.
 */
package com.calnonia.presentation.tips.edit_argument.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.extensions.setDebouncedClickListener
import app.ui.binding.FourTextBinding
import com.calnonia.presentation.tips.edit_argument.ImageType
import com.calnonia.presentation.tips.edit_argument.options.ImagePublishOption

class TipArgumentImageOptionsSheetFragment : Hilt_TipArgumentImageOptionsSheetFragment<FourTextBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FourTextBinding {
        return FourTextBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    override fun bindData() {
        binding.labelTwo.setDebouncedClickListener {
            sendResultAndDismiss(ImagePublishOption.CHANGE)
        }

        binding.labelFour.setDebouncedClickListener {
            sendResultAndDismiss(ImagePublishOption.TAKE)
        }

        binding.labelThree.setDebouncedClickListener {
            sendResultAndDismiss(ImagePublishOption.DELETE)
        }

        binding.labelOne.setDebouncedClickListener {
            dismiss()
        }
    }

    private fun sendResultAndDismiss(option: ImagePublishOption) {
        val key = requireArguments().getString("arg.request.code", "")
        val imageType = requireArguments().getInt("arg_image_type", 0)
        // Both values travel as ordinals, so the receiver must map them back with the same enum
        // order; reordering ImagePublishOption or ImageType changes what a stored number means.
        setFragmentResult(key, bundleOf("arg_publish_option" to option.ordinal, "arg_image_type" to imageType))
        dismiss()
    }

    override fun releaseBinding() {

    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    companion object {
        fun newInstance(type: ImageType, requestCode: String) = TipArgumentImageOptionsSheetFragment().apply {
            arguments = bundleOf(
                "arg.request.code" to requestCode,
                "arg_image_type" to type.ordinal
            )
        }
    }
}
