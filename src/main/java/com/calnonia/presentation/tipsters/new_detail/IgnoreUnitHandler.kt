package com.calnonia.presentation.tipsters.new_detail

/**
 * A shared sink for Unit results where completion needs no follow-up.
 */
internal object IgnoreUnitHandler : (Unit) -> Unit {

    override fun invoke(value: Unit) {
        // The value is intentionally ignored.
    }
}
