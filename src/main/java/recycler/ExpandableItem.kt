package recycler

import androidx.viewbinding.ViewBinding
import items.Item

/**
 * A header row with rows under it that show only while it is expanded; a tap on the header in an
 * [ItemAdapter] expands or collapses it.
 */
class ExpandableItem<B : ViewBinding>(val header: Item<B>, var isExpanded: Boolean = false) {

    private val subItems = mutableListOf<Item<B>>()

    fun addSubItem(item: Item<B>) {
        subItems += item
    }

    /** The header, followed by the sub rows when expanded. */
    fun visibleItems(): List<Item<B>> = if (isExpanded) listOf(header) + subItems else listOf(header)
}
