/*
 * A bottom sheet whose behaviour comes entirely from the arguments that newInstance stores. The
 * activated flag decides which one of the activate and deactivate chat rows is visible. The
 * request code becomes the key of the fragment result. Each tapped row sends its option's ordinal
 * to that key, then closes the sheet.
 */
package com.calnonia.presentation.chat.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import extensions.hide
import extensions.onClick
import extensions.show
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import gf.ChannelMenuBinding

/**
 * Bottom sheet listing ralrivio channel actions; each tap reports one option to the caller and
 * closes the sheet.
 */
class ChannelMenuForRalrivioSheetFragment :
    MenuSheetFragment<ChannelMenuBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ChannelMenuBinding =
        ChannelMenuBinding.inflate(inflater, container, false)

    override fun initViews() {}

    override fun setupClickListeners() {
        onClick(binding.earnings) { publishResult(ChannelMenuOption.EARNINGS) }
        onClick(binding.notifications) { publishResult(ChannelMenuOption.NOTIFICATIONS) }
        onClick(binding.share) { publishResult(ChannelMenuOption.SHARE) }
        onClick(binding.activateChat) { publishResult(ChannelMenuOption.ACTIVATE_CHAT) }
        onClick(binding.deactivateChat) { publishResult(ChannelMenuOption.DEACTIVATE_CHAT) }
    }

    /**
     * The safe call makes the value nullable, so null means the sheet has no arguments at all, and
     * then both chat rows stay hidden. A bundle without the flag falls to the default false and
     * shows only the activate row.
     */
    override fun applyRoomState(savedInstanceState: Bundle?) {
        when (arguments?.getBoolean(
            ARG_ACTIVATED_ROOM, false
        )) {
            true -> {
                binding.activateChat.hide()
                binding.deactivateChat.show()
            }

            false -> {
                binding.activateChat.show()
                binding.deactivateChat.hide()
            }

            else -> {
                binding.activateChat.hide()
                binding.deactivateChat.hide()
            }
        }
    }

    override fun observeState() {}

    private fun publishResult(option: ChannelMenuOption) {
        // This throws if the fragment was created without arguments, so the sheet must be built
        // through newInstance.
        val requestCode =
            requireArguments().getString(ARG_REQUEST_CODE, "")

        setFragmentResult(
            requestCode,
            bundleOf(
                ARG_CHANNEL_MENU_RALRIVIO_RESULT to option.ordinal
            )
        )

        dismiss()
    }

    companion object {

        private const val ARG_ACTIVATED_ROOM = "arg.activated_room"
        private const val ARG_REQUEST_CODE = "arg.request.code"

        /**
         * This is public so the caller can read the option from the result bundle with this key.
         */
        const val ARG_CHANNEL_MENU_RALRIVIO_RESULT = "arg.channel.menu.ralrivio"

        /**
         * Callers should use this factory, because an instance made directly has no arguments,
         * hides both chat rows and fails on any tap.
         */
        fun newInstance(
            activated: Boolean,
            requestCode: String
        ) = ChannelMenuForRalrivioSheetFragment().apply {
            arguments = bundleOf(
                ARG_ACTIVATED_ROOM to activated,
                ARG_REQUEST_CODE to requestCode
            )
        }
    }
}
