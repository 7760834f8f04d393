package app.solmelin

/**
 * The tip card view; the presenter only keeps a reference to it.
 */
interface SolmeLinView {
    /** The tip card's like count. */
    fun setLikesCount(likesCount: Int)
}
