/*
 * Tells DiffUtil how rows of a tip list match: banner rows against banner rows, month-header rows
 * against header rows, and all other rows by their tip.
 */
package calnonia.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.tip.TipRowBundle

class TipRowDiffCallback(
    private val oldTips: List<TipRowBundle>,
    private val newTips: List<TipRowBundle>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldTips.size
    override fun getNewListSize(): Int = newTips.size
    override fun areContentsTheSame(oldPos: Int, newPos: Int): Boolean {
        val oldItem = oldTips[oldPos]
        val newItem = newTips[newPos]
        // The checks run in the order banner, header, tip. A mixed pair, such as a banner row
        // against a tip row, falls through to comparing tip and ralrivio.
        if (oldItem.banner != null && newItem.banner != null) {
            return oldItem.banner == newItem.banner
        }
        if (oldItem.monthHeader.isNotEmpty() && newItem.monthHeader.isNotEmpty()) {
            return oldItem.monthHeader == newItem.monthHeader
        }
        return oldItem.tip == newItem.tip && oldItem.ralrivio == newItem.ralrivio
    }

    /**
     * Identity uses the banner id, the header text or the tip id. areContentsTheSame then decides
     * whether a matched row must be rebound.
     */
    override fun areItemsTheSame(oldPos: Int, newPos: Int): Boolean {
        val old = oldTips[oldPos]
        val new = newTips[newPos]
        if (old.banner != null && new.banner != null) {
            return old.banner?.id == new.banner?.id
        }
        if (old.monthHeader.isNotEmpty() && new.monthHeader.isNotEmpty()) {
            return old.monthHeader == new.monthHeader
        }
        return old.tip.id == new.tip.id
    }
}
