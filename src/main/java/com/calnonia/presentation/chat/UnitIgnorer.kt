/*
 * Success handler for a Unit value that has no effect.
 */
package com.calnonia.presentation.chat

internal object UnitIgnorer : (Unit) -> Unit {

    override fun invoke(p1: Unit) = Unit
}
