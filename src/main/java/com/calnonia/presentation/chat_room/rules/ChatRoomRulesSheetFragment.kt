/*
 * A bottom sheet that shows a room's name, image and rules text, and asks the user to accept them.
 * newInstance packs everything into the arguments, and onRestoreState reads them back into the
 * views and roomId. Accepting posts roomId as a fragment result under the request code and then
 * dismisses. Back press dismisses with no result, and outside taps are turned off.
 */
package com.calnonia.presentation.chat_room.rules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.calnonia.R
import com.calnonia.presentation.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.CoordinatorActionBinding
import extensions.loadImage
import app.extensions.setDebouncedClickListener

@AndroidEntryPoint
class ChatRoomRulesSheetFragment : Hilt_ChatRoomRulesSheetFragment<CoordinatorActionBinding>() {

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = CoordinatorActionBinding.inflate(inflater, container, false)

    /**
     * Set only in onRestoreState from the arguments. sendResult sends it back, so it stays null if
     * the arguments lack the id.
     */
    private var roomId: String? = null

    override fun releaseBinding() {
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so that taps outside the sheet and swipes cannot close it. The only ways
        // out are the accept button and the back callback registered in bindData.
        isCancelable = false
    }

    override fun initViews() {
    }

    override fun bindData() {
        // Back press just dismisses, so no result is posted and the caller sees no acceptance.
        addBackPressCallback { onCancelClick() }
        binding.actionButton.setDebouncedClickListener { onAcceptClick() }
    }

    private fun onCancelClick() {
        dismiss()
    }

    private fun onAcceptClick() {
        sendResult()
    }

    /**
     * This method both fills roomId and writes into the binding, so it must run after the binding
     * exists. Missing name or rules show as empty text.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        roomId = arguments?.getString("arg.room_rules.id")
        val name = arguments?.getString("arg.room_rules.name")
        val url = arguments?.getString("arg.room_rules.url")
        val rules = arguments?.getString("arg.room_rules.rules")
        binding.titleText.text = name.orEmpty()
        binding.subtitleText.text = rules.orEmpty()
        // When url is null, the placeholder avatar is passed alongside it for loadImage to use.
        binding.iconImage.loadImage(url, R.drawable.img_chat_default_avatar)
    }

    /**
     * The result holds only the room id under "arg.room_rules.accept.room_id". The listener must
     * read that key from the bundle posted under the request code.
     */
    private fun sendResult() {
        val requestCode = requireArguments().getString("arg.request.code", "")
        val bundle = bundleOf(
            "arg.room_rules.accept.room_id" to roomId
        )
        setFragmentResult(requestCode, bundle)
        dismiss()
    }

    companion object {

        fun newInstance(
            roomId: String,
            roomName: String,
            roomUrl: String?,
            roomRules: String?,
            requestCode: String,
        ) = ChatRoomRulesSheetFragment().apply {
            arguments = bundleOf(
                "arg.room_rules.id" to roomId,
                "arg.room_rules.name" to roomName,
                "arg.room_rules.url" to roomUrl,
                "arg.room_rules.rules" to roomRules,
                "arg.request.code" to requestCode,
            )
        }
    }
}
