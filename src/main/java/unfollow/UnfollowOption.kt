package unfollow

/**
 * The option picked in the unfollow sheet. It travels in fragment results as its ordinal, so the
 * senders and readers must keep this order.
 */
enum class UnfollowOption {
    UNFOLLOW,
    SILENCE,
    UN_SILENCE,
    SHARE,
    PIN,
    UNPIN,
    UNDEFINED
}
