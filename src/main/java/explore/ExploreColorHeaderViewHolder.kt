/*
 * Binds a header row whose icon tint and label color come from an optional color string, and whose
 * background depends on the highlighted flag. Tapping anywhere on the row calls onClick.
 */
package explore

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.tip.status.getResourceColor
import app.ui.binding.IconLabelBinding
import com.calnonia.R

class ExploreColorHeaderViewHolder(private val binding: IconLabelBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(color: String?, onClick: () -> Unit, highlighted: Boolean) {
        binding.run {
            // A null or empty color leaves the icon tint and label color as they already were.
            color?.takeIf { it.isNotEmpty() }?.let { colorString ->
                val textColor = try {
                    // A malformed string makes parseColor throw, so both the icon and the label
                    // fall back to the primary font color.
                    Color.parseColor(colorString)
                } catch (e: Exception) {
                    getResourceColor(R.color.primaryFontColor, binding.root.context)
                }
                ImageViewCompat.setImageTintList(iconImage, ColorStateList.valueOf(textColor))
                labelText.setTextColor(textColor)
            }
            if (highlighted) root.setBackgroundColor(getResourceColor(R.color.background, root.context))
            else root.setBackgroundResource(R.drawable.editor_bottom_drawable)
            root.setOnClickListener { onClick() }
        }
    }
}
