/*
 * Binds one explore list row: name, circular avatar, optional country flag, a top-cornered image,
 * a value line in two sizes, the first sport's localized name, and exactly one action button. Taps
 * on the row or the profile button send the item id to onClick, and both follow buttons send it to
 * onFollow.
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
import app.ui.binding.ListRowBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.calnonia.R
import com.calnonia.model.explore.ExploreSectionDataItem

class ExploreSectionViewHolder(private val binding: ListRowBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(
        item: ExploreSectionDataItem,
        isOwnUser: Boolean,
        onClick: (id: String) -> Unit,
        onFollow: (id: String) -> Unit,
    ) {
        binding.run {
            footerText.text = item.name
            logoImage.loadAvatar(item.avatarUrl, circular = true)
            item.country?.let {
                country.loadCircular(root.context.getDrawableId(it.flagResId), R.dimen.flagSize)
            }
            iconImage.loadCornered(item.backgroundImageUrl, centerCrop = true, cornerRadius = R.dimen.cornerRadius, cornerType = RoundedCornersTransformation.CornerType.TOP)
            try {
                // Value "7" with descriptor "wins" becomes "7 wins", with "7" at valueFontSize (or
                // 16) and "wins" at size 10. A null descriptor yields "7 " with a trailing space.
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

            // An empty sports list leaves detailText unchanged, so the row keeps whatever it
            // showed before.
            item.sports.getOrNull(0)?.let {
                detailText.text = it.getLocalizedName(root.context)
            }
            // When followed, only profile shows; otherwise isOwnUser picks follow over
            // followBordered.
            follow.setVisibleIf(item.followed.not() && isOwnUser)
            followBordered.setVisibleIf(item.followed.not() && !isOwnUser)
            profile.setVisibleIf(item.followed)
            follow.setOnClickListener { onFollow(item.id) }
            followBordered.setOnClickListener { onFollow(item.id) }
            profile.setOnClickListener { onClick(item.id) }
            root.setOnClickListener { onClick(item.id) }
        }
    }
}
