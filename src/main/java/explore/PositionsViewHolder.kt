package explore

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getLocalizedName
import app.extensions.loadAvatar
import app.extensions.setVisibleIf
import app.tip.status.getResourceColor
import app.ui.binding.ItemDetailBinding
import com.calnonia.R
import com.calnonia.model.explore.ExploreSectionDataItemPositions

/**
 * One ranked ralrivio of a carousel that shows positions: its position, avatar, name, first sport
 * and value, and a follow action while it is not followed and follow buttons are shown.
 */
class PositionsViewHolder(private val binding: ItemDetailBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ExploreSectionDataItemPositions,
        showFollowButton: Boolean,
        onClick: (id: String) -> Unit,
        onFollow: (id: String) -> Unit,
    ) {
        binding.run {
            labelText.text = item.position.toString()
            nameText.text = item.name
            avatarImage.loadAvatar(item.avatarUrl, circular = true)
            detailText.text = item.sports.getOrNull(0)?.getLocalizedName(root.context).orEmpty()
            valueText.text = item.value + " " + (item.valueDescriptor ?: "")
            // An unparsable or missing colour keeps the default text colour.
            item.valueFontColor?.let { color ->
                runCatching { Color.parseColor(color) }.getOrNull()?.let { valueText.setTextColor(it) }
            }
            actionText.setVisibleIf(showFollowButton && !item.followed)
            actionText.text = root.context.getString(R.string.ralrivio_follow)
            actionText.setTextColor(getResourceColor(R.color.blue_primary, root.context))
            actionText.setOnClickListener { onFollow(item.id) }
            root.setOnClickListener { onClick(item.id) }
        }
    }
}
