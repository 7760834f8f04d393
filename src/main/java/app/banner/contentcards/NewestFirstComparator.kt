/*
 * Sorts content cards newest first by passing createdAt to compareValues in swapped order.
 */
package app.banner.contentcards

import com.calnonia.model.banner.ContentCardModel

class NewestFirstComparator : Comparator<ContentCardModel> {
    override fun compare(a: ContentCardModel, b: ContentCardModel): Int {
        return compareValues(b.createdAt, a.createdAt)
    }
}
