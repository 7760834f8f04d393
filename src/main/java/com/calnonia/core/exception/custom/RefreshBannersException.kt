/*
 * Exception subclass that carries only a message string, with no cause.
 */
package com.calnonia.core.exception.custom

class RefreshBannersException(message: String) : Exception(message)
