package com.calnonia.presentation.tipsters.new_detail

/**
 * A single shared object, since it holds no presenter and no state.
 */
object EmptyResultHandler : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Nothing to do on success.
    }
}
