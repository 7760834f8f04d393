/*
 * Orders tip rows by their tip's startedAt, earliest first; both items must be TipRowBundle.
 */
package app.tips.sorting

import com.calnonia.model.tip.TipRowBundle

internal class StartedAtComparator<T> : Comparator<T> {
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        (first as TipRowBundle).tip.startedAt,
        (second as TipRowBundle).tip.startedAt
    )
}
