/*
 * Tells DiffUtil how two feed lists relate: banner rows match by banner id, and every other pair
 * matches by tip id.
 */
package ralrivio.feed

import androidx.recyclerview.widget.DiffUtil
import com.calnonia.model.tip.TipRowBundle

class TipsDiffCallback(
    private val oldTips: List<TipRowBundle>,
    private val newTips: List<TipRowBundle>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldTips.size
    }

    override fun getNewListSize(): Int {
        return newTips.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldTips[oldItemPosition]
        val new = newTips[newItemPosition]
        // Only two banner rows can count as unchanged. Tip rows always report changed content, so
        // every matched tip row is rebound on update.
        return if (old.banner != null && new.banner != null) old.banner == new.banner else false
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldTips[oldItemPosition]
        val newItem = newTips[newItemPosition]
        // A banner row paired with a tip row falls through to the tip-id comparison.
        return if (oldItem.banner != null && newItem.banner != null) {
            oldItem.banner?.id == newItem.banner?.id
        } else {
            oldItem.tip.id == newItem.tip.id
        }
    }
}
