/*
 * Returns null for every item, so all filter rows share one type.
 */
package tips.feed.ui

internal object FilterKeyLambda : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? = null
}
