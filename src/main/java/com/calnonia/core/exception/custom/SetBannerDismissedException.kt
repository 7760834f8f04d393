/*
 * Plain Exception that holds just the given message; it passes no cause.
 */
package com.calnonia.core.exception.custom

class SetBannerDismissedException(message: String) : Exception(message)
