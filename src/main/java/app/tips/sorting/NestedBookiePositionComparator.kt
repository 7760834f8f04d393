/*
 * Orders bookie bundles by position ascending, with the lowest position first; both items must be
 * NordeVelBookieBundle.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle

internal class NestedBookiePositionComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (first as NordeVelBookieBundle).position,
        (second as NordeVelBookieBundle).position
    )
}
