/*
 * Exception that carries only its message and leaves the cause unset.
 */
package com.calnonia.core.exception.custom

class TrackBannersViewException(message: String) : Exception(message)
