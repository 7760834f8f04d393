/*
 * Plain Exception subclass that forwards just a message to its superclass.
 */
package com.calnonia.core.exception.custom

class TrackBookieClickException(message: String) : Exception(message)
