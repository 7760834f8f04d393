/*
 * Delegates to the wrapped comparator first and, only when it reports a tie, puts the bundle with
 * the higher count first.
 */
package app.tips.sorting

import com.calnonia.presentation.tips.feed.contract.model.NordeVelBookieBundle

internal class BookieCountTieComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {
    override fun compare(first: T, second: T): Int {
        val result = comparator.compare(first, second)
        if (result != 0) return result
        // The arguments are swapped so counts sort descending, and both items must be
        // NordeVelBookieBundle or the cast throws.
        return compareValues(
            (second as NordeVelBookieBundle).count,
            (first as NordeVelBookieBundle).count
        )
    }
}
