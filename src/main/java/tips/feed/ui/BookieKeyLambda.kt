/*
 * Returns null for every item, so all rows share one type.
 */
package tips.feed.ui

internal object BookieKeyLambda : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
