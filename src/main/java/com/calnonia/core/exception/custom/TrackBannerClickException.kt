/*
 * Exception subclass built from a single message string, with no cause.
 */
package com.calnonia.core.exception.custom

class TrackBannerClickException(message: String) : Exception(message)
