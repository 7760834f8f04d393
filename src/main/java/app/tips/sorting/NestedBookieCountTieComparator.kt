/*
 * Uses the wrapped comparator first and settles its ties by bundle count, larger count first. For
 * example, two bundles at position 1 with counts 3 and 7 give 7 before 3.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle

internal class NestedBookieCountTieComparator<T>(private val comparator: Comparator<T>) :
    Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val result = comparator.compare(first, second)
        if (result != 0) return result
        // The swapped arguments make counts descending, and a non-bundle item throws on the cast.
        return compareValues(
            (second as NordeVelBookieBundle).count,
            (first as NordeVelBookieBundle).count
        )
    }
}
