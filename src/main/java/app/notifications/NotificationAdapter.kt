/*
 * This RecyclerView adapter keeps notifications in a caller-supplied mutable list and renders each
 * one through NotificationViewHolder on the card_layout view. updateList copies all items into the
 * list on the first load. Later loads are diffed by id and by equality, so RecyclerView receives
 * precise insert, remove, move and change notifications. Link taps from any row go to the
 * onDispatchLink callback given at construction.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.model.notification.NotificationCenterModel

class NotificationAdapter(
    private val dataSet: MutableList<NotificationCenterModel>,
    private val onDispatchLink: (String, NotificationCenterModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun updateList(newList: List<NotificationCenterModel>) {
        // An empty current list counts as the first load: it skips diffing and refreshes
        // everything.
        if(dataSet.isEmpty()){
            dataSet.addAll(newList)
            notifyDataSetChanged()
            return
        }

        // The diff must be computed against the old contents before they are replaced. dataSet is
        // swapped before dispatch so that rebinds read new items. For example, old ids [A,B] and
        // new ids [B,C] yield one removal and one insertion.
        val diffCallback = NotificationDiffCallback(dataSet, newList)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        dataSet.clear()
        dataSet.addAll(newList)
        diffResult.dispatchUpdatesTo(object : ListUpdateCallback {
            override fun onInserted(position: Int, count: Int) {
                notifyItemRangeInserted(position, count)
            }

            override fun onRemoved(position: Int, count: Int) {
                notifyItemRangeRemoved(position, count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                notifyItemMoved(fromPosition, toPosition)
            }

            override fun onChanged(position: Int, count: Int, payload: Any?) {
                notifyItemRangeChanged(position, count, payload)
            }

        })
    }

    override fun getItemCount(): Int = dataSet.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataSet[position]
        // onCreateViewHolder always returns a NotificationViewHolder and ignores viewType, so this
        // check always passes for holders this adapter creates.
        if (holder is NotificationViewHolder)
            holder.bind(item, onDispatchLink)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)

        return NotificationViewHolder(layout.inflate(R.layout.card_layout, parent, false))
    }

}
