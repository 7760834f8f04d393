/*
 * Binds a header row: the item's title fills the text view, and tapping the image calls onRandom.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.IconTextRowBinding
import com.calnonia.model.explore.ExploreHeaderItem

class ExploreHeaderViewHolder(private val binding: IconTextRowBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ExploreHeaderItem, onRandom: () -> Unit) {
        binding.run {
            textView.text = item.title
            imageView.setOnClickListener { onRandom() }
        }
    }
}
