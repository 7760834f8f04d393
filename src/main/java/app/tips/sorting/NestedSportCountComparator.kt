/*
 * Orders sport bundles by count, largest first, because the second item's count is compared
 * against the first's.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelSportBundle

internal class NestedSportCountComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (second as NordeVelSportBundle).count,
        (first as NordeVelSportBundle).count
    )
}
