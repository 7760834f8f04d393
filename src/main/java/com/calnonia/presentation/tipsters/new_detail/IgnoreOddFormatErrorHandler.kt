package com.calnonia.presentation.tipsters.new_detail

/**
 * Has no state, so one shared instance serves every caller.
 */
internal object IgnoreOddFormatErrorHandler : (Exception) -> Unit {

    override fun invoke(error: Exception) {
        // The error is intentionally ignored.
    }
}
