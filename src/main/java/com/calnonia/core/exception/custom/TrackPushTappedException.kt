/*
 * Exception subclass that takes a message alone, with no cause parameter.
 */
package com.calnonia.core.exception.custom

class TrackPushTappedException(message: String) : Exception(message)
