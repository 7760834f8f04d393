/*
 * Feeds a RecyclerView of chat room messages. updateMessages replaces the backing list and
 * dispatches DiffUtil changes. getItemViewType maps each message's type and currentWriter flag to
 * a ChatRoomMessageType ordinal. onCreateViewHolder and onBindViewHolder turn that ordinal back
 * into an entry to pick a layout binding, a view holder and the callbacks it receives. The ordinal
 * is the only link between these methods, so a type returned by getItemViewType needs a matching
 * branch in both of the others before it shows content.
 */
package app.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.chatroom.viewholder.ChatMessageViewHolder
import app.chatroom.viewholder.ChatRoomMessageViewHolder
import app.chatroom.viewholder.FileMessageViewHolder
import app.chatroom.viewholder.TextMessageViewHolder
import app.ui.binding.ListItemBinding
import app.ui.binding.ListItemPostBinding
import app.ui.binding.ProgressItemBinding
import app.ui.binding.StatusScreenBinding
import com.calnonia.model.chat_room.member.ChatRoomMember
import com.calnonia.model.chat_room.messages.ChatRoomListMessage
import com.calnonia.model.chat_room.messages.ChatRoomMessageType
import com.calnonia.view.ItemViewHolder

/**
 * dataSet is the list the caller passed in, and updateMessages changes it in place.
 * onMessageAction may be null and is handed to holders as it is.
 */
class ChatRoomMessageAdapter(
    val dataSet: MutableList<ChatRoomListMessage>,
    private val onClick: (ChatRoomListMessage) -> Unit,
    private val onMessageAction: ((ChatRoomListMessage) -> Unit)?,
    private val onReferencedClick: (String?, String?) -> Unit,
    private val onRalrivioAvatarClick: (ChatRoomMember?) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateMessages(newList: List<ChatRoomListMessage>){
        // The diff must be computed before dataSet is cleared, because the callback holds this
        // same list object as its old list and calculateDiff reads it synchronously here. newList
        // must not be dataSet itself, or clear() would empty it before addAll runs.
        val diffResult = DiffUtil.calculateDiff(ChatRoomMessageDiffCallback(dataSet , newList))
        this.dataSet.clear()
        this.dataSet.addAll(newList)
        // Forwards each DiffUtil range to the adapter's own notify calls, so only the affected
        // rows rebind or animate. The onChanged payload is passed through unchanged.
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback{
            override fun onChanged(position: Int, count: Int, payload: Any?) {
                this@ChatRoomMessageAdapter.notifyItemRangeChanged(position, count, payload)
            }
            override fun onInserted(position: Int, count: Int) {
                this@ChatRoomMessageAdapter.notifyItemRangeInserted(position, count)
            }
            override fun onMoved(fromPosition: Int, toPosition: Int) {
                this@ChatRoomMessageAdapter.notifyItemMoved(fromPosition, toPosition)
            }
            override fun onRemoved(position: Int, count: Int) {
                this@ChatRoomMessageAdapter.notifyItemRangeRemoved(position, count)
            }
        })
    }

    /** The form the chat room screen calls: the same as updateMessages. */
    fun setMessages(messages: List<ChatRoomListMessage>) = updateMessages(messages)

    override fun getItemCount() = dataSet.size

    override fun getItemViewType(position: Int): Int {
        val message = dataSet[position]
        // Types with no branch map to 0, the ordinal of the first ChatRoomMessageType entry.
        return when (message.message.type) {
            // Example: a TEXT message with currentWriter true yields TEXT_WRITER's ordinal, which
            // onCreateViewHolder turns into a ListItemBinding inside a TextMessageViewHolder.
            ChatRoomMessageType.TEXT -> if (message.currentWriter) ChatRoomMessageType.TEXT_WRITER.ordinal else ChatRoomMessageType.TEXT.ordinal
            ChatRoomMessageType.IMAGE -> when {
                // Moderated images are shown as text messages
                message.message.moderated() -> if (message.currentWriter) ChatRoomMessageType.TEXT_WRITER.ordinal else ChatRoomMessageType.TEXT.ordinal
                else -> if (message.currentWriter) ChatRoomMessageType.IMAGE_WRITER.ordinal else ChatRoomMessageType.IMAGE.ordinal
            }
            ChatRoomMessageType.AUDIO -> if (message.currentWriter) ChatRoomMessageType.AUDIO_WRITER.ordinal else ChatRoomMessageType.AUDIO.ordinal
            ChatRoomMessageType.VIDEO -> if (message.currentWriter) ChatRoomMessageType.VIDEO_WRITER.ordinal else ChatRoomMessageType.VIDEO.ordinal
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = dataSet[position]
        // itemViewType holds the ordinal from getItemViewType, so indexing entries recovers the
        // enum. Each branch checks the holder's class and skips binding on a mismatch instead of
        // throwing. Types with no branch bind nothing.
        ChatRoomMessageType.entries[holder.itemViewType].let { type ->
            when (type) {
                ChatRoomMessageType.TEXT -> {
                    if(holder is ChatRoomMessageViewHolder) holder.bind(message, onMessageAction , onRalrivioAvatarClick, onReferencedClick)
                }
                ChatRoomMessageType.TEXT_WRITER -> {
                    if(holder is TextMessageViewHolder) holder.bind(message, onMessageAction , onReferencedClick)
                }
                ChatRoomMessageType.IMAGE -> {
                    // Only this non-writer image holder receives both onClick and the avatar
                    // callback.
                    if(holder is FileMessageViewHolder) holder.bind(message, onClick , onMessageAction, onReferencedClick , onRalrivioAvatarClick)
                }
                ChatRoomMessageType.IMAGE_WRITER -> {
                    if(holder is ChatMessageViewHolder) holder.bindMessage(message, onClick , onMessageAction, onReferencedClick)
                }
                else -> {

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the same ordinal-to-entry lookup as onBindViewHolder. Every branch inflates with
        // attachToParent false, which leaves adding the view to RecyclerView. Any other type gets
        // a bare View wrapped in an ItemViewHolder.
        return when (ChatRoomMessageType.entries[viewType]) {
            ChatRoomMessageType.TEXT -> {
               val binding = ListItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatRoomMessageViewHolder(binding)
            }
            ChatRoomMessageType.TEXT_WRITER -> {
                val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextMessageViewHolder(binding)
            }
            ChatRoomMessageType.IMAGE -> {
                val binding = ProgressItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FileMessageViewHolder(binding)
            }
            ChatRoomMessageType.IMAGE_WRITER -> {
                val binding = StatusScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ChatMessageViewHolder(binding)
            }
            else -> ItemViewHolder(View(parent.context))
        }
    }
}
