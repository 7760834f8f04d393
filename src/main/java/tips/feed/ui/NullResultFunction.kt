package tips.feed.ui

// Always yields null, whatever the argument
object NullResultFunction : (Any?) -> Nothing? {
    /**
     * Returning Nothing? lets this stand in for any (Any?) -> T? function.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
