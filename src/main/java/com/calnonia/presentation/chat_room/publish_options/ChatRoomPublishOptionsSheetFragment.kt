/*
 * A bottom sheet offering three composer choices (camera, camera roll, poll). Each tap posts the
 * chosen ComposerMode as a fragment result under the request code given to newInstance, then
 * closes the sheet. The referencing-message flag goes into the arguments and is read back in
 * onRestoreState.
 */
package com.calnonia.presentation.chat_room.publish_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LinearGroupBinding
import app.extensions.setDebouncedClickListener
import app.model.composer.ComposerMode

@AndroidEntryPoint
class ChatRoomPublishOptionsSheetFragment : Hilt_ChatRoomPublishOptionsSheetFragment<LinearGroupBinding>() {

    /**
     * Read from the arguments in onRestoreState. It stays null when the fragment has no arguments.
     */
    private var referencingMessage: Boolean? = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearGroupBinding = LinearGroupBinding.inflate(inflater, container, false)

    override fun releaseBinding() {
    }

    override fun initViews() {
    }

    /**
     * The three columns map in order to CAMERA, CAMERA_ROLL and POLL, and all of them go through
     * sendResult.
     */
    override fun bindData() {
        binding.firstColumn.setDebouncedClickListener { onCameraClick() }
        binding.secondColumn.setDebouncedClickListener { onCameraRollClick() }
        binding.thirdColumn.setDebouncedClickListener { onPollClick() }
    }

    private fun onCameraClick() {
        sendResult(ComposerMode.CAMERA)
    }

    private fun onCameraRollClick() {
        sendResult(ComposerMode.CAMERA_ROLL)
    }

    private fun onPollClick() {
        sendResult(ComposerMode.POLL)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        referencingMessage = arguments?.getBoolean("arg.referencing_message", false)
    }

    /**
     * The result carries option.ordinal rather than the enum, so the receiver must map it back by
     * position. For example, POLL is sent as its index in ComposerMode, and reordering that enum
     * changes what an existing number means.
     */
    private fun sendResult(option: ComposerMode) {
        val requestCode = requireArguments().getString("arg.request.code", "")
        val bundle = bundleOf("arg_publish_option" to option.ordinal)
        setFragmentResult(requestCode, bundle)
        // The sheet closes only after the result is posted, so the listener is handed the choice
        // before the dialog goes away.
        dismiss()
    }

    companion object {

        /**
         * The requestCode is stored in the arguments and later used as the fragment result key, so
         * the caller must listen under the same string.
         */
        fun newInstance(
            referencingMessage: Boolean,
            requestCode: String,
        ): ChatRoomPublishOptionsSheetFragment {
            return ChatRoomPublishOptionsSheetFragment().apply {
                arguments = bundleOf(
                    "arg.request.code" to requestCode,
                    "arg.referencing_message" to referencingMessage,
                )
            }
        }

    }
}
