/*
 * Orders sport bundles with the highest count first by swapping the arguments; both items must be
 * NordeVelSportBundle.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelSportBundle

internal class SportCountOrderComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (second as NordeVelSportBundle).count,
        (first as NordeVelSportBundle).count
    )
}
