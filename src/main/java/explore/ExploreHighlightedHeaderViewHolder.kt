/*
 * Binds a highlighted header with the item's title and a cornered icon loaded from its URL. Only
 * the label is clickable, and its text color comes from the item's optional color string.
 */
package explore

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.extensions.loadCornered
import app.tip.status.getResourceColor
import app.ui.binding.HighlightedHeaderBinding
import com.calnonia.R
import com.calnonia.model.explore.ExploreHighlightedHeaderItem

class ExploreHighlightedHeaderViewHolder(private val binding: HighlightedHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ExploreHighlightedHeaderItem, onClick: () -> Unit) {
        binding.run {
            titleText.text = item.title
            iconImage.loadCornered(item.iconUrl)
            // A null or empty color leaves the label's current color, and an unparseable one falls
            // back to the accent color.
            item.color?.takeIf { it.isNotEmpty() }?.let { colorString ->
                val color = try {
                    Color.parseColor(colorString)
                } catch (e: Exception) {
                    getResourceColor(R.color.accentColor, binding.root.context)
                }
                labelText.setTextColor(color)
            }
            labelText.setOnClickListener { onClick() }
        }
    }
}
