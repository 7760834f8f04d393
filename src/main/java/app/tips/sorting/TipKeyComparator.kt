package app.tips.sorting

import app.tip.status.TipStateChecks

import com.calnonia.model.tip.TipRowBundle

// Orders tips by their derived sort key, highest first.
internal class TipKeyComparator<T> : Comparator<T> {
    /**
     * Second's key is passed first to get descending order; non-tip-row elements fail the cast.
     */
    override fun compare(
        first: T,
        second: T
    ): Int = compareValues(
        TipStateChecks.sortKey(
            (second as TipRowBundle).tip
        ),
        TipStateChecks.sortKey(
            (first as TipRowBundle).tip
        )
    )
}
