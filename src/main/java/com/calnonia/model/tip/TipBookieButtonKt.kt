/*
 * Null-safe color getters for a button that may be null, each returning a fixed hex fallback when
 * the button or its field is null or empty.
 */
package com.calnonia.model.tip

fun TipBookieButton?.getBackgroundColor(): String? {
    return if (this?.backgroundColor.isNullOrEmpty()) {
        "#f5f5f5"
    } else {
        this?.backgroundColor
    }
}


fun TipBookieButton?.getButtonColor(): String? {
    return if (this?.buttonColor.isNullOrEmpty()) {
        "#27de81"
    } else {
        this?.buttonColor
    }
}

fun TipBookieButton?.getTextColorString(): String? {
    return if (this?.buttonTextColor.isNullOrEmpty()) {
        "#242424"
    } else {
        this?.buttonTextColor
    }
}
