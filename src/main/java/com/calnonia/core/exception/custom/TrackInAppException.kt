/*
 * Exception that holds only a message string; it attaches no cause.
 */
package com.calnonia.core.exception.custom

class TrackInAppException(message: String) : Exception(message)
