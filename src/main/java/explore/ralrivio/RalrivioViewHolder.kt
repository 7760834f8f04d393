/*
 * Fills one ranking row from an item: its name, follow label, first sport's icon and name, avatar,
 * and an optional coloured value. Tapping the follow label reports a follow through onChangeFollow
 * and updates the label at once, while tapping the row passes the item to onClick. Listeners are
 * set again on every bind, so a recycled row always acts on its latest item.
 */
package explore.ralrivio

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getIconBigRes
import app.extensions.getLocalizedName
import app.extensions.loadCircular
import app.extensions.loadImageTransformed
import app.extensions.makeGone
import app.extensions.makeVisible
import app.tip.status.getResourceColor
import app.ui.binding.BadgeBinding
import com.calnonia.R
import com.calnonia.model.explore.ExploreRalrivioRankingRalrivio

class RalrivioViewHolder(
    private val itemBinding: BadgeBinding,
) : RecyclerView.ViewHolder(itemBinding.root) {


    private fun onFollowClicked(
        ralrivio: ExploreRalrivioRankingRalrivio,
        onChangeFollow: (String, String, Boolean) -> Unit,
        holder: RalrivioViewHolder,
        it: View,
    ) {
        // Only an unfollowed ralrivio reacts; clicking a followed one does nothing, so this label
        // never unfollows.
        if (!ralrivio.followed) {
            onChangeFollow.invoke(ralrivio.id, ralrivio.name, !ralrivio.followed)
            // The label switches to the following state at once; this code does not change the
            // item's followed flag, so a later rebind shows whatever the item holds then.
            holder.updateFollowState(!ralrivio.followed)
        }
    }


    private fun onItemClicked(
        onClick: (ExploreRalrivioRankingRalrivio) -> Unit,
        ralrivio: ExploreRalrivioRankingRalrivio,
        view: View,
    ) {
        onClick.invoke(ralrivio)
    }

    private fun updateFollowState(isFollowed: Boolean) {
        // Both branches set the text and the colour, so a recycled row never keeps the previous
        // item's follow state: followed gives the following text in green, otherwise the follow
        // text in blue_primary.
        if (isFollowed) {
            itemBinding.titleText.text = itemBinding.root.context.getString(R.string.ralrivio_following)
            itemBinding.titleText.setTextColor(getResourceColor(R.color.green, itemBinding.root.context))
        } else {
            itemBinding.titleText.text = itemBinding.root.context.getString(R.string.ralrivio_follow)
            itemBinding.titleText.setTextColor(getResourceColor(R.color.blue_primary, itemBinding.root.context))
        }
    }

    fun bind(
        item: ExploreRalrivioRankingRalrivio,
        valueColor: String?,
        onClick: (ExploreRalrivioRankingRalrivio) -> Unit,
        onChangeFollow: (String, String, Boolean) -> Unit,
    ) {
        itemBinding.labelText.text = item.name
        updateFollowState(item.followed)
        itemBinding.titleText.setOnClickListener {
            onFollowClicked(item, onChangeFollow, this, it)
        }
        // A row with no sports leaves the sport icon as the recycled view had it.
        item.sports.getOrNull(0)?.let { sport ->
            itemBinding.valueText.text = sport.getLocalizedName(itemBinding.root.context)
            itemBinding.sport.loadCircular(sport.getIconBigRes(), R.drawable.default_sport_icon)
        }
        itemBinding.valueIcon.loadImageTransformed(item.avatarUrl, circleCrop = true)
        // An empty value hides valueText; otherwise the value is shown with a trailing space.
        if (item.value.isEmpty()) {
            itemBinding.valueText.makeGone()
        } else {
            itemBinding.valueText.makeVisible()
            itemBinding.valueText.text = item.value + " "

            // Falls back to the default colour when the given colour string cannot be parsed
            itemBinding.valueText.setTextColor(
                try {
                    Color.parseColor(valueColor)
                } catch (e: Exception) {
                    getResourceColor(R.color.red, itemBinding.root.context)
                }
            )
        }

        itemBinding.root.setOnClickListener { onItemClicked(onClick, item, it) }

    }
}
