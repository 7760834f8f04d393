/*
 * Sorts content cards highest priority first by passing priority to compareValues in swapped
 * order.
 */
package app.banner.contentcards

import com.calnonia.model.banner.ContentCardModel

class PriorityComparator : Comparator<ContentCardModel> {
    override fun compare(a: ContentCardModel, b: ContentCardModel): Int {
        return compareValues(b.priority, a.priority)
    }
}
