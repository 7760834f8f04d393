/*
 * A RecyclerView adapter that mutates the list passed in as dataSet and builds rows from
 * simple_image_row. submitList refreshes everything when the list was empty. Otherwise it diffs
 * old against new through RankedRalrivioDiffCallback, swaps the data and forwards each update to
 * the matching notify call. submit does the same as submitList.
 */
package ui.ralrivio.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.calnonia.R
import com.calnonia.model.ralrivio.RankedRalrivio

class RankedRalrivioAdapter(
    private val dataSet: MutableList<RankedRalrivio>,
    private val onClick: (RankedRalrivio) -> Unit
) : RecyclerView.Adapter<RankedRalrivioViewHolder>() {

    fun submitList(newList: List<RankedRalrivio>){
        // An empty current list takes notifyDataSetChanged without a diff, so submitting an empty
        // new list in that state changes nothing.
        if(dataSet.isEmpty()) {
            dataSet.addAll(newList)
            notifyDataSetChanged()
        }else {
            val callback = RankedRalrivioDiffCallback(dataSet,newList)
            // The diff must be calculated before clear, because the callback holds dataSet by
            // reference and would afterwards compare the new list with itself.
            val diffResult = DiffUtil.calculateDiff(callback)
            // The data is swapped before dispatch so that rebinds caused by the notify calls read
            // the new items.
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
    }


    override fun onBindViewHolder(
        holder: RankedRalrivioViewHolder,
        position: Int
    ) {
        holder.bind(dataSet[position],onClick)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RankedRalrivioViewHolder {
        // The row is inflated without attaching, and RecyclerView attaches it itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.simple_image_row, parent, false)
        return RankedRalrivioViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /** submitList under the name the chat screen uses. */
    fun submit(newList: List<RankedRalrivio>) = submitList(newList)
}
