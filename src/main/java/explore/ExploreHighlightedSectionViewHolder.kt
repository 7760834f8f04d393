/*
 * Binds one highlighted explore entry: name, circular avatar, optional country flag, a background
 * image cornered only at the top, a value line in two sizes, the first sport's localized name, and
 * one of three action buttons. Taps on the row or the profile button send the item id to onClick,
 * and both follow buttons send it to onFollow.
 */
package explore

import androidx.recyclerview.widget.RecyclerView
import app.audio3.SpannableUtils
import app.audio3.getDrawableId
import app.extensions.getLocalizedName
import app.extensions.loadAvatar
import app.extensions.loadCircular
import app.extensions.loadCornered
import app.extensions.setVisibleIf
import app.ui.binding.HighlightedBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.calnonia.R
import com.calnonia.model.explore.ExploreSectionDataItemHighlighted

class ExploreHighlightedSectionViewHolder(private val binding: HighlightedBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ExploreSectionDataItemHighlighted,
             isAthlete: Boolean,
             onClick: (id: String) -> Unit,
             onFollow: (id: String) -> Unit) {
        binding.run {
            nameText.text = item.name
            avatarImage.loadAvatar(item.avatarUrl, circular = true)
            item.country?.let {
                country.loadCircular(root.context.getDrawableId(it.flagResId), R.dimen.flagSize)
            }
            backgroundImage.loadCornered(item.backgroundImageUrl, centerCrop = true, cornerRadius = R.dimen.cornerRadius, cornerType = RoundedCornersTransformation.CornerType.TOP)
            try {
                // For value "42" and descriptor "km" this builds "42 km", with "42" at
                // valueFontSize (or 16) and "km" at size 10. A null descriptor leaves a trailing
                // space.
                val value =
                    item.value + " " + (item.valueDescriptor ?: "")
                val spannable =
                    SpannableUtils.sizeSpanIn(
                        SpannableUtils.sizeSubstring(value, item.value, item.valueFontSize ?: 16),
                        item.valueDescriptor ?: "", textSize = 10)
                valueText.text = spannable
            } catch (e: Exception) {
                val value =
                    item.value + " " + (item.valueDescriptor ?: "")
                valueText.text = value
            }


            // An empty sports list leaves sportText unchanged.
            item.sports.getOrNull(0)?.let {
                sportText.text = it.getLocalizedName(root.context)
            }
            // Exactly one button shows: profile when followed, otherwise follow for athletes and
            // followBordered for everyone else.
            follow.setVisibleIf(item.followed.not() && isAthlete)
            followBordered.setVisibleIf(item.followed.not() && !isAthlete)
            profile.setVisibleIf(item.followed)

            follow.setOnClickListener { onFollow(item.id) }
            followBordered.setOnClickListener { onFollow(item.id) }
            profile.setOnClickListener { onClick(item.id) }
            root.setOnClickListener { onClick(item.id) }
        }
    }
}
