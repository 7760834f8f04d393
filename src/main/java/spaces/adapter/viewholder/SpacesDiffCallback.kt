/*
 * Tells DiffUtil how two snapshots of the mixed spaces list relate, so the adapter can dispatch
 * fine-grained updates. Each element is one of four kinds, tested by its is-flags, and only
 * elements of the same kind are compared; any other pairing counts as different. areItemsTheSame
 * decides identity, then areContentsTheSame decides whether a matched row needs rebinding. Both
 * methods catch any exception, log it and answer false, so a failed comparison turns into a
 * replaced row rather than a crash.
 */
package spaces.adapter.viewholder

import androidx.recyclerview.widget.DiffUtil
import app.audio2.logTrace
import com.calnonia.model.spaces.SpacesListElement
import com.calnonia.model.spaces.*

class SpacesDiffCallback(private val oldSpacesList: List<SpacesListElement>, private val newSpacesList: List<SpacesListElement>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldSpacesList.size

    override fun getNewListSize(): Int = newSpacesList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return try {
            val oldItem = oldSpacesList[oldItemPosition]
            val newItem = newSpacesList[newItemPosition]
            when {
                oldItem.isFilters && newItem.isFilters -> oldItem.filters.id == newItem.filters.id
                oldItem.isEmptyState && newItem.isEmptyState -> oldItem.emptyState.id == newItem.emptyState.id
                oldItem.isChannel && newItem.isChannel -> oldItem.channel.id == newItem.channel.id
                // Banner rows are matched by element-wise equality of their full banner lists
                // rather than by an id, so changing any banner makes DiffUtil treat the row as
                // removed and inserted instead of updated.
                oldItem.isPremiumBanners && newItem.isPremiumBanners -> arrayOf(*oldItem.premiumBanners.banners.toTypedArray()) contentDeepEquals arrayOf(*newItem.premiumBanners.banners.toTypedArray())
                else -> false
            }
        } catch (ex: Exception) {
            logTrace("NUEVO_DEV", ex.localizedMessage)
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return try {
            val oldItem = oldSpacesList[oldItemPosition]
            val newItem = newSpacesList[newItemPosition]
            when {
                oldItem.isFilters && newItem.isFilters -> {
                    // Filters rows rebind only when one of the four selection flags differs; other
                    // fields of the filters element are not compared.
                    oldItem.filters.allSelected == newItem.filters.allSelected
                            && oldItem.filters.premiumSelected == newItem.filters.premiumSelected
                            && oldItem.filters.specialSelected == newItem.filters.specialSelected
                            && oldItem.filters.freeSelected == newItem.filters.freeSelected
                }
                oldItem.isEmptyState && newItem.isEmptyState -> {
                    // Comparing ordinals matches exactly when both types are the same constant of
                    // their enum.
                    oldItem.emptyState.type.ordinal == newItem.emptyState.type.ordinal
                }
                oldItem.isChannel && newItem.isChannel -> {
                    oldItem.channel == newItem.channel
                }
                oldItem.isPremiumBanners && newItem.isPremiumBanners -> {
                    val oldBanners = oldItem.premiumBanners
                    val newBanners = newItem.premiumBanners
                    // Banner lists count as equal when their distinct ids match in order
                    val oldIds = oldBanners.banners.map { it.id }.toSet().toTypedArray()
                    val newIds = newBanners.banners.map { it.id }.toSet().toTypedArray()
                    oldIds contentDeepEquals newIds
                }
                else -> false
            }
        } catch (ex: Exception) {
            logTrace("NUEVO_DEV", ex.localizedMessage)
            false
        }
    }
}
