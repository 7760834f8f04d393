/*
 * Orders tip rows by their tip's validStake(), largest first, because the second row is compared
 * against the first.
 */
package app.tips.sorting

import com.calnonia.model.tip.TipRowBundle

internal class ValidStakeDescComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (second as TipRowBundle).tip.validStake(),
        (first as TipRowBundle).tip.validStake()
    )
}
