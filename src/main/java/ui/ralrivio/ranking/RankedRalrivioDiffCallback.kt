package ui.ralrivio.ranking

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.ralrivio.RankedRalrivio

class RankedRalrivioDiffCallback(
    private val oldTipsters: List<RankedRalrivio>,
    private val newTipsters: List<RankedRalrivio>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldTipsters.size

    override fun getNewListSize(): Int = newTipsters.size

    /**
     * Compared with RankedRalrivio's equals; false rebinds the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldTipsters[oldItemPosition] == newTipsters[newItemPosition]
    }



    /**
     * Same id means the same ralrivio, so it moves or changes rather than being removed and
     * reinserted.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldTipsters[oldItemPosition]
        val newItem = newTipsters[newItemPosition]
        return oldItem.id == newItem.id
    }
}
