/*
 * Orders bookie bundles by position ascending, so lower positions come first; both items must be
 * NordeVelBookieBundle.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle

internal class BookiePositionComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (first as NordeVelBookieBundle).position,
        (second as NordeVelBookieBundle).position
    )
}
