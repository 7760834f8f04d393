/*
 * Orders sport bundles by count descending by comparing the second item against the first; both
 * items must be NordeVelSportBundle.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelSportBundle

internal class SportCountComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (second as NordeVelSportBundle).count,
        (first as NordeVelSportBundle).count
    )
}
