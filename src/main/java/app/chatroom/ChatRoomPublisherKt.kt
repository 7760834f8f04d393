package app.chatroom

import app.ui.binding.ChatRoomBinding
import app.audio3.VibrationHelper
import com.calnonia.presentation.chat_room.ChatRoomFragment
import com.calnonia.presentation.chat_room.publish_options.ChatRoomPublishOptionsSheetFragment
import com.calnonia.view.ChatRoomMemberPublisherView
import com.calnonia.view.ChatRoomRalrivioPublisherView

/**
 * Binds the member-facing publisher view ([ChatRoomMemberPublisherView]) to the
 * fragment's view model.
 */
fun ChatRoomFragment.bindMemberPublisher() {
    val b = binding as ChatRoomBinding
    b.memberPublisherView.setListener(object : ChatRoomMemberPublisherView.PublisherListener {

        override fun onSend(text: String) {
            viewModel.sendMessage(text)
        }

        override fun onReply(messageToReference: String, text: String) {}

        override fun onEdit(messageId: String, text: String) {}

        // A write-blocked send still goes through the same viewModel.sendMessage path as onSend,
        // so the text is not dropped.
        override fun onWriteBlockedSend(text: String) {
            viewModel.sendMessage(text)
        }


        override fun onInputChanged(text: String) {}

        override fun onReferenceAvailable(available: Boolean) {
            // Called for both true and false, so the sheet opens whenever availability changes,
            // with the flag passed as its referencing argument.
            showPublishOptions(available)
        }

        override fun onReferenceCleared() { /* noop */ }
    })
}

/**
 * Binds the ralrivio-facing publisher view ([ChatRoomRalrivioPublisherView]) to
 * the fragment's view model.
 *
 * Two of the callbacks are not implemented yet and throw.
 */
fun ChatRoomFragment.bindRalrivioPublisher() {
    val b = binding as ChatRoomBinding
    b.ralrivioPublisherView.setListener(object : ChatRoomRalrivioPublisherView.PublisherListener {

        override fun onSendText(text: String) {
            viewModel.sendMessage(text)
        }

        override fun onReplyWithText(messageToReference: String, text: String) {}

        override fun onEditText(messageId: String, text: String) {}

        override fun onMediaRequested() {
            TODO("Not yet implemented")
        }

        override fun onRecordRequested() {
            TODO("Not yet implemented")
        }

        override fun onPublishableChanged(publishable: Boolean) {
            // As in the member publisher, the sheet is shown for both values of publishable.
            showPublishOptions(publishable)
        }

        override fun onReferenceCleared() {}
    })
}

/**
 * Shows the publish options bottom sheet (only while the fragment is added)
 * and then vibrates the device.
 */
fun ChatRoomFragment.showPublishOptions(referencing: Boolean) {
    if (isAdded) {
        // The same literal is both the sheet's request key and its fragment tag, so change the two
        // together.
        ChatRoomPublishOptionsSheetFragment
            .newInstance(
                referencing,
                "PUBLISH_OPTIONS_REQUEST_CODE",
            )
            .show(
                parentFragmentManager,
                "PUBLISH_OPTIONS_REQUEST_CODE",
            )
    }
    // Vibration sits outside the isAdded check and is skipped while there is no context.
    val ctx = context ?: return
    VibrationHelper.vibrate(ctx)
}
