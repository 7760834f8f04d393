package ok

/** Which rows of a list an item decoration applies to. */
interface ItemDecorationFilter {

    /** Tells the decoration whether the row at an adapter position counts as the first one. */
    interface PositionPredicate {
        fun isFirstItem(position: Int): Boolean
    }
}
