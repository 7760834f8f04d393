/*
 * Orders tip rows newest first by comparing the second row's createdAt against the first's.
 */
package app.tips.sorting

import com.calnonia.model.tip.TipRowBundle

internal class CreatedAtDescComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (second as TipRowBundle).tip.createdAt,
        (first as TipRowBundle).tip.createdAt
    )
}
