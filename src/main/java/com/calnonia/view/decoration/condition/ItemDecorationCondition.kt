package com.calnonia.view.decoration.condition

/** Decides, by adapter position, whether a decoration applies to a row. */
fun interface ItemDecorationCondition {
    fun applies(position: Int): Boolean
}
