/*
 * Describes one tip filter for display and derives its filter kind from the raw type string each
 * time it is read.
 */
package com.calnonia.model.tip

data class TipsFilter(
    val type: String,
    val text: String,
    val iconUrl: String,
    val backgroundColor: String,
    val focusedBgColor: String?,
    val textColor: String,
    val value: String,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
    val filterType: TipsFilterType get() = TipsFilterType.getFromName(type)
    val isDefault get() = filterType == TipsFilterType.DEFAULT

    fun isTipPromoted(): Boolean{
        return filterType == TipsFilterType.PROMOTED_TIP
    }
}
