/*
 * Sets up the chat room's message list on the fragment. It uses a layout manager that stacks from
 * the end and an adapter whose callbacks open image details, forward message actions to the view
 * model and navigate from an avatar. The first and last rows get extra spacing. A scroll listener
 * shows or hides the floating button and requests older messages at the top. scrollToLatestMessage
 * reads the adapter that setupChatRoomList assigns.
 */
package app.belnemex

import androidx.recyclerview.widget.RecyclerView
import app.chatroom.adapter.ChatRoomMessageAdapter
import app.extensions.setupRefresh
import app.recyclerview.decoration.BottomSpacingDecoration
import app.recyclerview.decoration.ConditionalItemDecoration
import app.recyclerview.decoration.TopSpacingDecoration
import app.dratatix.loadOlderMessages
import com.calnonia.R
import com.calnonia.model.chat_room.messages.ChatRoomMessageType
import com.calnonia.presentation.brarivex.chat.BrariVexChatRoomFragment
import com.calnonia.presentation.brarivex.navigateToBrariVexWithIntent
import com.calnonia.view.WrappedLinearLayoutManager

/** Adapter, listener de clicks y decoraciones de la lista de la sala. */

internal fun BrariVexChatRoomFragment.setupChatRoomList() {
    val linearLayoutManager = WrappedLinearLayoutManager(context)

    // Rows fill from the bottom, so a short conversation sits at the bottom edge.
    linearLayoutManager.stackFromEnd = true

    binding.recyclerList.layoutManager = linearLayoutManager

    adapter =
        ChatRoomMessageAdapter(
            dataSet = mutableListOf(),
            onClick = { listMessage ->
                when (listMessage.message.type) {
                    // Only image messages react to a tap, passing their data to the image detail
                    // screen; every other type is ignored.
                    ChatRoomMessageType.IMAGE, ChatRoomMessageType.IMAGE_WRITER -> {
                        navigator.openImageDetail(
                            requireActivity(),
                            listMessage.message.data
                        )
                    }

                    else -> {
                    }
                }
            },
            onMessageAction = { message ->
                viewModel.onMessageAction(message)
            },
            onReferencedClick = { _, _ -> },
            onRalrivioAvatarClick = { member ->
                member?.let {
                    // A null member makes the avatar tap do nothing; otherwise its id is handed to
                    // navigation.
                    navigator.navigateToBrariVexWithIntent(
                        requireContext(),
                        it.id
                    )
                }
            },
        )

    binding.recyclerList.adapter = adapter

    binding.recyclerList.addItemDecoration(
        TopSpacingDecoration(
            resources.getDimension(R.dimen.chat_room_padding).toInt(),
            ConditionalItemDecoration.OffsetRule { position -> position == 0 },
        ),
    )

    // The last index is read from adapter.dataSet.size each time offsets are computed, so the
    // bottom margin follows the list as messages arrive. With an empty list the rule compares
    // against -1, which no item matches.
    binding.recyclerList.addItemDecoration(
        BottomSpacingDecoration(
            resources.getDimension(R.dimen.chat_room_message_send_margin).toInt(),
            ConditionalItemDecoration.OffsetRule { position ->
                position == adapter.dataSet.size - 1
            },
        ),
    )

    binding.recyclerList.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)

                // The button shows while neither the first visible row nor the last fully visible
                // row is the final one. With 20 items, a last fully visible row of 19 hides it and
                // 15 shows it. An empty list compares -1 < -1 and hides it.
                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()

                if (firstVisibleItem < totalItemCount - 1 &&
                    lastVisibleItem < totalItemCount - 1
                ) {
                    binding.floatingButton.show()
                } else {
                    binding.floatingButton.hide()
                }

                // Older messages are requested when row 0 is fully visible, the list is not empty
                // and the last row is not fully visible. Five messages that all fit give a last
                // row of 4, so nothing loads. The check runs on every onScrolled call that meets
                // it.
                if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 && adapter.dataSet.size > 0 && lastVisibleItem < totalItemCount - 1) {
                    viewModel.loadOlderMessages()
                }
            }
        },
    )

    binding.refreshLayout.setupRefresh(this)

    // The refresh layout is configured with the fragment and then switched off, so pulling does
    // not start a refresh.
    binding.refreshLayout.isEnabled = false
}

internal fun BrariVexChatRoomFragment.scrollToLatestMessage() {
    if (bindingOrNull != null) {
        // Stored in pendingRunnable, replacing whatever runnable the field held before.
        pendingRunnable =
            Runnable {
                // Checked again because the view may be destroyed between posting and running.
                if (bindingOrNull != null) {
                    // For an empty adapter, itemCount - 1 is -1, and maxOf keeps the position at
                    // 0.
                    binding.recyclerList.scrollToPosition(
                        maxOf(0, adapter.itemCount - 1),
                    )
                }
            }
        binding.recyclerList.post(pendingRunnable)
    }
}
