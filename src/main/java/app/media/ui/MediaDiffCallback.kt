/*
 * Tells DiffUtil how an old and new MediaModel list relate: items match when they are equal, and
 * matched items count as unchanged when their url is the same.
 */
package app.media.ui

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.media_files.MediaModel

class MediaDiffCallback(
    private val oldChats: List<MediaModel>, private val newChats: List<MediaModel>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldChats.size

    override fun getNewListSize() = newChats.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldChats[oldItemPosition] == newChats[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldChats[oldItemPosition]
        val newItem = newChats[newItemPosition]
        // Only pairs that areItemsTheSame accepted reach this check, and a difference in any field
        // other than url is not reported.
        return oldItem.url == newItem.url
    }
}
