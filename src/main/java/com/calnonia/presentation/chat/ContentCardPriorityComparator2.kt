/*
 * Orders content cards by ascending priority with compareValues, so lower priorities sort first.
 */
package com.calnonia.presentation.chat

import com.calnonia.model.banner.ContentCardModel

class ContentCardPriorityComparator2 : Comparator<ContentCardModel> {
    override fun compare(a: ContentCardModel, b: ContentCardModel): Int {
        return compareValues(a.priority, b.priority)
    }
}
