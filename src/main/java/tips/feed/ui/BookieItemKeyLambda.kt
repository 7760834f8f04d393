/*
 * Maps a list index to key(items[index]) for lazy-list content types.
 */
package tips.feed.ui

internal class BookieItemKeyLambda(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
