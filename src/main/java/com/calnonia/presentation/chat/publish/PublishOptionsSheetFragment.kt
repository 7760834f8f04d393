/*
 * A bottom sheet of composer options. Tapping any option posts the chosen ComposerMode as a
 * fragment result under the request code given to newInstance, then closes the sheet. A boolean
 * argument hides the poll option when set.
 */
package com.calnonia.presentation.chat.publish

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.extensions.setDebouncedClickListener
import app.extensions.setVisibleIf
import app.model.composer.ComposerMode
import app.ui.binding.PublishOptionsBinding

class PublishOptionsSheetFragment : Hilt_PublishOptionsSheetFragment<PublishOptionsBinding>() {

    companion object {

        private const val ARG_REQUEST_CODE = "arg.request.code"
        private const val ARG_NO_POLL = "arg.referencing_message"
        private const val ARG_OPTION_CLICKED = "arg_publish_option"

        /**
         * Both values go into the fragment arguments, which Android keeps when it recreates the
         * fragment, so they are read back from there rather than held in fields.
         */
        fun newInstance(noPoll: Boolean, requestCode: String) = PublishOptionsSheetFragment().apply {
            arguments = bundleOf(
                ARG_REQUEST_CODE to requestCode,
                ARG_NO_POLL to noPoll
            )
        }

    }

    /**
     * Holds the noPoll flag; true hides the poll button.
     */
    private var referencingMessage: Boolean = false

    override fun releaseBinding() {
        // do nothing
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): PublishOptionsBinding {
        return PublishOptionsBinding.inflate(inflater, container, false)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // A missing argument reads as false, which leaves the poll option visible.
        referencingMessage = arguments?.getBoolean(ARG_NO_POLL, false) ?: false
        binding.poll.setVisibleIf(!referencingMessage)
    }

    override fun initViews() {
        // do nothing
    }

    override fun bindData() {
        binding.column1.setDebouncedClickListener {
            dismiss(ComposerMode.CAMERA)
        }
        binding.column2.setDebouncedClickListener {
            dismiss(ComposerMode.CAMERA_ROLL)
        }
        binding.poll.setDebouncedClickListener {
            dismiss(ComposerMode.POLL)
        }
        binding.column6.setDebouncedClickListener {
            dismiss(ComposerMode.TIP)
        }
        binding.column3.setDebouncedClickListener {
            dismiss(ComposerMode.FINISH_TIP)
        }
        binding.column4.setDebouncedClickListener {
            dismiss(ComposerMode.LIVE_TIP)
        }
    }

    private fun dismiss(option: ComposerMode) {
        val args = requireArguments()
        val requestCode = args.getString(ARG_REQUEST_CODE, "")
        // The result carries the enum ordinal, not the enum itself, so the listener must map it
        // back through ComposerMode's declaration order. Reordering the enum constants changes
        // which option a number means. The request code must match the key the listener registered
        // under.
        setFragmentResult(requestCode, bundleOf(ARG_OPTION_CLICKED to option.ordinal))
        dismiss()
    }

}
