/*
 * Exception type that wraps only a message; the superclass gets no cause.
 */
package com.calnonia.core.exception.custom

class TrackAudioReproducedException(message: String) : Exception(message)
