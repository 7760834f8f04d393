/*
 * Shows a list of MediaModel items in a RecyclerView, inflating one FullscreenVideoBinding row per
 * item and passing each row its model plus the click, delete and add callbacks. The list given to
 * the constructor is the adapter's storage: updateList rewrites it in place, and getMediaList and
 * mediaList both hand back that same object. When the current list is empty, a load rebinds
 * everything. Otherwise the old and new contents are diffed and each insert, remove, change and
 * move goes to the matching notify call, with a log line.
 */
package app.media.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import app.audio2.Logger
import app.ui.binding.FullscreenVideoBinding
import com.calnonia.model.media_files.MediaModel

class MediaAdapter(
    private val dataSet: MutableList<MediaModel>,
    private val onClick: (MediaModel) -> Unit,
    private val onDelete: (MediaModel) -> Unit,
    private val onAdd: () -> Unit
) : RecyclerView.Adapter<MediaViewHolder>() {

    /**
     * Returns the backing list itself, typed as read-only, so it reflects later updateList calls
     * and edits made through mediaList.
     */
    fun getMediaList(): List<MediaModel> {
        return dataSet
    }

    /** The backing list itself, for the screens that reorder it in place (drag and drop). */
    val mediaList: MutableList<MediaModel>
        /**
         * A property named mediaList would normally get a JVM getter called getMediaList, which
         * clashes with the function above; the explicit JvmName avoids that clash.
         */
        @JvmName("mediaListInPlace") get() = dataSet

    fun updateList(newList: List<MediaModel>) {
        // With nothing to diff against, the list is filled and every row is rebound; this path is
        // also taken when newList is empty.
        if (dataSet.isEmpty()) {
            dataSet.addAll(newList)
            notifyDataSetChanged()
        } else {
            val diffCallback = MediaDiffCallback(dataSet, newList)
            // The diff must run before dataSet is cleared, because MediaDiffCallback holds dataSet
            // itself as its old list, not a copy.
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            // Contents are replaced before dispatch so that rebinds triggered by the notifications
            // read new items at new positions.
            dataSet.clear()
            dataSet.addAll(newList)

            // Each callback forwards to the adapter's own notify call and adds a log line; for
            // example, old [A, B] and new [A, C, B] gives onInserted(1, 1).
            diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) {
                    notifyItemRangeInserted(position, count)
                    Logger.logVerbose("REFRESH", "notify changes \ninserted message: $position")
                }

                override fun onRemoved(position: Int, count: Int) {
                    notifyItemRangeRemoved(position, count)
                    Logger.logVerbose("REFRESH", "notify changes \nremoved message: $position")
                }

                // MediaDiffCallback does not override getChangePayload, so payload is null here
                // and changed rows get a full rebind.
                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    notifyItemRangeChanged(position, count, payload)
                    Logger.logVerbose("REFRESH", "notify changes \nchanged message: $position")
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    notifyItemMoved(fromPosition, toPosition)
                    Logger.logVerbose("REFRESH", "notify changes \nmoved message: $fromPosition to $toPosition")
                }
            })
        }
    }

    override fun onBindViewHolder(holderGrid: MediaViewHolder, position: Int) {
        holderGrid.bind(dataSet[position], onClick, onDelete, onAdd)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val itemBinding = FullscreenVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MediaViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }
}
