package com.calnonia.util

/** True for an empty text or one made only of whitespace. */
fun String.isBlankText(): Boolean = isBlank()
