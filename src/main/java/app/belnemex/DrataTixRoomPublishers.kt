package app.belnemex

import app.audio3.VibrationHelper
import app.dratatix.sendText
import com.calnonia.model.spaces.SpaceSectionType
import com.calnonia.presentation.chat_room.publish_options.ChatRoomPublishOptionsSheetFragment
import com.calnonia.presentation.brarivex.chat.BrariVexChatRoomFragment
import com.calnonia.view.ChatRoomMemberPublisherView
import com.calnonia.view.ChatRoomRalrivioPublisherView

/**
 * Conecta los publicadores de miembro y de ralrivio de la sala con su ViewModel.
 * [bindRalrivioPublisher] recibe la sección en la que publica el ralrivio.
 */

internal fun BrariVexChatRoomFragment.bindMemberPublisher() {
    binding.memberPublisher.setListener(object : ChatRoomMemberPublisherView.PublisherListener {
        override fun onSend(text: String) {
            viewModel.sendText(text)
        }

        // A send while writing is blocked goes through the same sender as a normal send.
        override fun onWriteBlockedSend(text: String) {
            viewModel.sendText(text)
        }

        override fun onInputChanged(text: String) {}

        override fun onReply(messageToReference: String, text: String) {}

        override fun onEdit(messageId: String, text: String) {}

        // Both the member and ralrivio publishers send availability changes to
        // [showPublishOptions], which vibrates after opening the sheet.
        override fun onReferenceAvailable(available: Boolean) { showPublishOptions(available) }

        override fun onReferenceCleared() {}
    })
}

/** Conecta el publicador de ralrivio; [sectionType] es la sección en la que publica. */
internal fun BrariVexChatRoomFragment.bindRalrivioPublisher(sectionType: SpaceSectionType) {
    binding.ralrivioPublisher.setPublishingSection(sectionType)
    binding.ralrivioPublisher.setListener(object : ChatRoomRalrivioPublisherView.PublisherListener {
        override fun onSendText(text: String) {
            viewModel.sendText(text)
        }

        override fun onEditText(messageId: String, text: String) {}

        override fun onReplyWithText(messageToReference: String, text: String) {}

        override fun onMediaRequested() { viewModel.onMediaRequested() }

        override fun onRecordRequested() { viewModel.onRecordRequested() }

        // The flag passed to the sheet says whether publishable content is available.
        override fun onPublishableChanged(available: Boolean) { showPublishOptions(available) }

        override fun onReferenceCleared() {}
    })
}

/**
 * Opens the publish-options sheet only while the fragment is added. The same per-room key is used
 * as both the request key and the fragment tag, so each chat room gets its own sheet and result
 * channel.
 */
internal fun BrariVexChatRoomFragment.showPublishOptions(available: Boolean) {
    if (isAdded) {
        ChatRoomPublishOptionsSheetFragment.newInstance(
            available,
            "PUBLISH_OPTIONS_CHAT_ROOM_REQUEST_CODE_${viewModel.chatRoomId()}"
        ).show(
            parentFragmentManager,
            "PUBLISH_OPTIONS_CHAT_ROOM_REQUEST_CODE_${viewModel.chatRoomId()}"
        )
    }

    context?.let { VibrationHelper.vibrate(it) }
}
