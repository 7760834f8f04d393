package tips.feed.ui

// Applies the mapper to the list element at the given index
class ListItemMapper(
    private val mapper: (Any?) -> Any?,
    private val list: List<Any?>,
) : (Int) -> Any? {
    /**
     * Throws IndexOutOfBoundsException outside the list. The mapper reruns on every call.
     */
    override fun invoke(index: Int): Any? = mapper(list[index])
}
