/*
 * Stateless exception callback that swallows every error; callers share the single instance
 * because the constructor is private.
 */
package com.calnonia.presentation.tips.list

private class IgnoreExceptionHandler private constructor() : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // Intentionally empty
    }
    companion object {
        val instance = IgnoreExceptionHandler()
    }
}
