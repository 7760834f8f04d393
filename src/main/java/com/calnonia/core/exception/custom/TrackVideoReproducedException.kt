/*
 * Exception that forwards only the message to Exception, with no cause.
 */
package com.calnonia.core.exception.custom

class TrackVideoReproducedException(message: String) : Exception(message)
